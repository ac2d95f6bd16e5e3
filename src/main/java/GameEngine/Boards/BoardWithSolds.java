package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Moves.Move1On2;

import java.lang.reflect.Array;
import java.util.Iterator;

public class BoardWithSolds extends Board{//на доске могут быть не более одной шашки на ячейке

    private Sold3[][] sold3;
    private int countPlayers;// индекс 0 для шашек первого игрока
    private int countSold;//количество шашек каждого игрока

    public BoardWithSolds(BoardType type, int countPlayers, int countSold) {
        super(type, false);
        this.countPlayers = countPlayers;
        solds = new Sold[getLenX()][getLenY()];
        for (int i = 0; i<getLenX(); i++)
            for (int j = 0; j < getLenY(); j++)
                if (type.inRange(i, j)){
                    solds[i][j] = new Sold2(-1, 0, null);
                }
                else
                    solds[i][j] = null;

        this.countSold = countSold;
        sold3 = new Sold3[countPlayers][countSold];
    }//countPlayers - максимально возможное количество игроков (не менее 2)

    public BoardWithSolds(BoardWithSolds boardWithSolds, int countPlayers, int countSold) {
        super(boardWithSolds.type, false);
        this.countPlayers = countPlayers;
        this.countSold = countSold;
        solds = new Sold[getLenX()][getLenY()];
        sold3 = new Sold3[countPlayers][countSold];
        copySolds(boardWithSolds);
    }//countPlayers - максимально возможное количество игроков (не менее 2)

    @Override
    public void setAllBoard(BoardBasic boardBasic){
        copySolds(boardBasic);
    }

    private void copySolds(BoardBasic boardBasic){
        sold3 = new Sold3[countPlayers][countSold];
        for (int i = 0; i<type.getLenX(); i++)
            for (int j = 0; j<type.getLenY(); j++)
                if (boardBasic.solds[i][j] != null){
                    int player = ((Sold2)boardBasic.solds[i][j]).player;
                    if (player == -1)
                        solds[i][j] = new Sold2(-1, 0, null);
                    else {
                        solds[i][j] = new Sold2(-1, 0, null);
                        addSold(i, j, player, ((Sold2) boardBasic.solds[i][j]).type);
                    }
                }
                else
                    solds[i][j] = null;
    }

    private int findEmptyIndex(int player){
        for (int i = 0; i<countSold; i++)
            if (sold3[player][i] == null)
                return i;
        return -1;
    }

    private void addSold(int i, int j, int player, int type){
        int myIndex = findEmptyIndex(player);
        if (myIndex != -1){
            ((Sold2)solds[i][j]).player = player;
            ((Sold2)solds[i][j]).type = type;
            sold3[player][myIndex] = new Sold3(i, j, myIndex);
            ((Sold2)solds[i][j]).sold3 = sold3[player][myIndex];
        }
    }

    private void deleteSoldIfNeeded(int i, int j){
        if (((Sold2)solds[i][j]).player != -1){
            int player = ((Sold2)solds[i][j]).player;
            ((Sold2)solds[i][j]).player = -1;//удаляем шашку (на картинке)
            ((Sold2)solds[i][j]).type = 0;
            sold3[player][((Sold2)solds[i][j]).sold3.myIndex] = null;//удаляем шашку (в массиве шашек на доске)
            ((Sold2)solds[i][j]).sold3 = null;
        }
    }

    @Override
    public void moveSold(int fromI, int fromJ, int toI, int toJ){
        if ((solds[fromI][fromJ] != null) & (solds[toI][toJ] != null)){//для шашек данное событие можно считать корректным
            deleteSoldIfNeeded(toI, toJ);
            solds[toI][toJ] = solds[fromI][fromJ];
            if (((Sold2)solds[toI][toJ]).sold3 != null) {//вообще false быть не должно
                ((Sold2) solds[toI][toJ]).sold3.x = toI;
                ((Sold2) solds[toI][toJ]).sold3.y = toJ;
            }
            solds[fromI][fromJ] = new Sold2(-1, 0, null);//character is empty
        }
    }

    @Override
    public void removeSold(int i, int j){
        if (solds[i][j] != null)
            deleteSoldIfNeeded(i, j);
    }

    @Override
    public void changePlayer(int i, int j, int player){//возможно player = -1, тогда шашка на удаление
        if (solds[i][j] != null)
            if (player == -1)
                removeSold(i, j);
            else if (((Sold2)solds[i][j]).player == -1)
                addSold(i, j, player, 0);
            else {
                int myIndex = findEmptyIndex(player);

                if (myIndex != -1) {
                    sold3[player][myIndex] = ((Sold2) solds[i][j]).sold3;
                    sold3[((Sold2) solds[i][j]).player][((Sold2) solds[i][j]).sold3.myIndex] = null;
                    ((Sold2) solds[i][j]).player = player;
                    ((Sold2) solds[i][j]).sold3.myIndex = myIndex;
                }
                else {
                    deleteSoldIfNeeded(i, j);
                }
            }
    }

    @Override
    public void setSold(int i, int j, int player, int type){
        if (solds[i][j] != null) {
            deleteSoldIfNeeded(i, j);
            addSold(i, j, player, type);
        }
    }

    private class SoldIterator implements Iterator<Move1On2>{
        private int index = 0, last = -1;//last: the index that next() returned last
        private Sold3[] arr;

        public SoldIterator(int player){
            arr = sold3[player];
            while ((index < countSold) && (arr[index]==null))
                index++;
        }

        @Override
        public boolean hasNext(){
            return index != countSold;
        }

        @Override
        public Move1On2 next(){
            Move1On2 move = arr[index].getMove1On2();
            last = index;
            index++;
            while ((index < countSold) && (arr[index]==null))
                index++;
            return move;
        }

        @Override
        public void remove(){
            removeSold(arr[last].getMove1On2());
        }
    }

    protected class Sold3{
        public int x, y;
        public int myIndex;
        public Sold3(int x, int y, int myIndex){
            this.x = x; this.y = y;
            this.myIndex = myIndex;
        }
        public Move1On2 getMove1On2(){
            return new Move1On2(x, y);
        }
        @Override
        public String toString(){
            return "BoardWithSolds.Sold3("+x+","+y+","+myIndex+")";
        }
    }

    protected class Sold2 extends Sold{
        public Sold3 sold3;

        public Sold2(int player, int type, Sold3 sold){
            super(player, type);
            this.sold3 = sold;
        }
    }

    public Iterator<Move1On2> getSoldsIterator(int player){
        return new SoldIterator(player);
    }

    @Override
    public void changeByString(String str){
        sold3 = new Sold3[countPlayers][countSold];
        String tempstr = str.split("\\)")[0].substring(1);//первая скобка
        String[] tempArr = tempstr.split(",");

        int pos = 0;
        for (int i = 0; i<getLenX(); i++)
            for (int j = 0; j < getLenY(); j++)
                if (inRange(i, j)){
                    int player = Integer.parseInt(tempArr[pos]);
                    int type = Integer.parseInt(tempArr[pos + 1]);
                    pos +=2;
                    solds[i][j] = new Sold2(-1, 0, null);//its old piece's slot is gone with the old array
                    if (player == -1)
                        removeSold(i, j);
                    else setSold(i, j, player, type);
                }
    }

    @Override
    public String toString(){

        String str = super.toString()+"\n";

        String temp;
        for (int i=0; i<sold3.length; i++) {
            temp = str + "(";
            for (int j = 0; j < sold3[i].length; j++) {
                if (j != 0) temp += ",";
                if (sold3[i][j] != null)
                    temp += "(" + sold3[i][j].x + "," + sold3[i][j].y + ","
                            + sold3[i][j].myIndex + ")";
                else temp += "null";
            }
            str = temp + ")\n";
        }
        return str;
    }
}
