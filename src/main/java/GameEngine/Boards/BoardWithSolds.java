/*
 * Keeps a board where each cell holds at most one piece, plus a per-player table of slots
 * recording where each of that player's pieces stands, so a player's pieces can be listed without
 * scanning the grid. Placement, capture, move and owner change all go through addSold and
 * deleteSoldIfNeeded, which update the cell and the slot table together, keeping a cell's place
 * and the slot's x, y and myIndex in step. Cells outside the board shape are null and every
 * mutator skips them. changeByString and toString read and write cell contents and the slot table
 * as text.
 */
package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Moves.Move1On2;

import java.util.Iterator;

public class BoardWithSolds extends Board{//на доске могут быть не более одной шашки на ячейке

    /**
     * Indexed [player][slot]; a null entry is a free slot, so at most countSold pieces per player
     * can be tracked.
     */
    private SoldPlace[][] soldPlaces;
    private int countPlayers;// индекс 0 для шашек первого игрока
    private int countSold;//количество шашек каждого игрока

    /**
     * Builds an all-empty grid: in-range cells get an empty SoldWithPlace (player -1, no slot),
     * out-of-range cells stay null, and the slot table starts with no pieces.
     */
    public BoardWithSolds(BoardType type, int countPlayers, int countSold) {
        super(type, false);
        this.countPlayers = countPlayers;
        solds = new Sold[getLenX()][getLenY()];
        for (int i = 0; i<getLenX(); i++)
            for (int j = 0; j < getLenY(); j++)
                if (type.inRange(i, j)){
                    solds[i][j] = new SoldWithPlace(-1, 0, null);
                }
                else
                    solds[i][j] = null;

        this.countSold = countSold;
        soldPlaces = new SoldPlace[countPlayers][countSold];
    }//countPlayers - максимально возможное количество игроков (не менее 2)

    /**
     * Rebuilds the other board's pieces through copySolds instead of sharing its cells, so the two
     * boards change independently; every player index on the source must be below countPlayers.
     */
    public BoardWithSolds(BoardWithSolds boardWithSolds, int countPlayers, int countSold) {
        super(boardWithSolds.type, false);
        this.countPlayers = countPlayers;
        this.countSold = countSold;
        solds = new Sold[getLenX()][getLenY()];
        soldPlaces = new SoldPlace[countPlayers][countSold];
        copySolds(boardWithSolds);
    }//countPlayers - максимально возможное количество игроков (не менее 2)

    @Override
    public void setAllBoard(BoardBasic boardBasic){
        copySolds(boardBasic);
    }

    /**
     * Discards the slot table and re-adds each occupied cell in scan order, i outer and j inner,
     * so slot numbers are reassigned from 0 rather than copied. Source cells must be
     * SoldWithPlace. If a player has more pieces than countSold, the surplus cells end up empty
     * because addSold finds no free slot.
     */
    private void copySolds(BoardBasic boardBasic){
        soldPlaces = new SoldPlace[countPlayers][countSold];
        for (int i = 0; i<type.getLenX(); i++)
            for (int j = 0; j<type.getLenY(); j++)
                if (boardBasic.solds[i][j] != null){
                    int player = ((SoldWithPlace)boardBasic.solds[i][j]).player;
                    if (player == -1)
                        solds[i][j] = new SoldWithPlace(-1, 0, null);
                    else {
                        solds[i][j] = new SoldWithPlace(-1, 0, null);
                        addSold(i, j, player, ((SoldWithPlace) boardBasic.solds[i][j]).type);
                    }
                }
                else
                    solds[i][j] = null;
    }

    /**
     * Returns the lowest free slot of the player, or -1 when all countSold slots are taken.
     */
    private int findEmptyIndex(int player){
        for (int i = 0; i<countSold; i++)
            if (soldPlaces[player][i] == null)
                return i;
        return -1;
    }

    /**
     * Writes the piece into an existing empty cell and links cell and new slot both ways. Example:
     * with slots [A, null, C] the piece gets slot 1. When no slot is free the cell is left
     * unchanged, so the piece is silently dropped.
     */
    private void addSold(int i, int j, int player, int type){
        int myIndex = findEmptyIndex(player);
        if (myIndex != -1){
            ((SoldWithPlace)solds[i][j]).player = player;
            ((SoldWithPlace)solds[i][j]).type = type;
            soldPlaces[player][myIndex] = new SoldPlace(i, j, myIndex);
            ((SoldWithPlace)solds[i][j]).place = soldPlaces[player][myIndex];
        }
    }

    /**
     * Empties the cell and frees its slot; an already empty cell is left alone, so callers can use
     * it before any overwrite.
     */
    private void deleteSoldIfNeeded(int i, int j){
        if (((SoldWithPlace)solds[i][j]).player != -1){
            int player = ((SoldWithPlace)solds[i][j]).player;
            ((SoldWithPlace)solds[i][j]).player = -1;//удаляем шашку (на картинке)
            ((SoldWithPlace)solds[i][j]).type = 0;
            soldPlaces[player][((SoldWithPlace)solds[i][j]).place.myIndex] = null;//удаляем шашку (в массиве шашек на доске)
            ((SoldWithPlace)solds[i][j]).place = null;
        }
    }

    /**
     * Moves the cell object itself, so its slot keeps the same player and myIndex and only gets
     * new coordinates. Any piece on the target is removed first. The source gets a fresh empty
     * cell rather than null, since null would mark it as off the board.
     */
    @Override
    public void moveSold(int fromI, int fromJ, int toI, int toJ){
        if ((solds[fromI][fromJ] != null) & (solds[toI][toJ] != null)){//для шашек данное событие можно считать корректным
            deleteSoldIfNeeded(toI, toJ);
            solds[toI][toJ] = solds[fromI][fromJ];
            if (((SoldWithPlace)solds[toI][toJ]).place != null) {//вообще false быть не должно
                ((SoldWithPlace) solds[toI][toJ]).place.x = toI;
                ((SoldWithPlace) solds[toI][toJ]).place.y = toJ;
            }
            solds[fromI][fromJ] = new SoldWithPlace(-1, 0, null);//character is empty
        }
    }

    @Override
    public void removeSold(int i, int j){
        if (solds[i][j] != null)
            deleteSoldIfNeeded(i, j);
    }

    /**
     * Three cases: -1 removes the piece; an empty cell gets a new piece of type 0; an occupied
     * cell hands its slot object to the new player's first free slot and frees the old one,
     * keeping coordinates and type. If the new player has no free slot the piece is removed.
     */
    @Override
    public void changePlayer(int i, int j, int player){//возможно player = -1, тогда шашка на удаление
        if (solds[i][j] != null)
            if (player == -1)
                removeSold(i, j);
            else if (((SoldWithPlace)solds[i][j]).player == -1)
                addSold(i, j, player, 0);
            else {
                int myIndex = findEmptyIndex(player);

                if (myIndex != -1) {
                    soldPlaces[player][myIndex] = ((SoldWithPlace) solds[i][j]).place;
                    soldPlaces[((SoldWithPlace) solds[i][j]).player][((SoldWithPlace) solds[i][j]).place.myIndex] = null;
                    ((SoldWithPlace) solds[i][j]).player = player;
                    ((SoldWithPlace) solds[i][j]).place.myIndex = myIndex;
                }
                else {
                    deleteSoldIfNeeded(i, j);
                }
            }
    }

    /**
     * Replaces whatever stands on the cell; player must be a real player index, which is why
     * changeByString routes -1 to removeSold instead.
     */
    @Override
    public void setSold(int i, int j, int player, int type){
        if (solds[i][j] != null) {
            deleteSoldIfNeeded(i, j);
            addSold(i, j, player, type);
        }
    }

    /**
     * Walks one player's slot array in slot order, skipping nulls; index points at the next
     * occupied slot, or at countSold when there is none.
     */
    private class SoldIterator implements Iterator<Move1On2>{
        private int index = 0, last = -1;//last: the index that next() returned last
        private SoldPlace[] arr;

        public SoldIterator(int player){
            arr = soldPlaces[player];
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

        /**
         * Removes the piece on the cell last returned by next(); index has already moved past it,
         * so iteration carries on normally.
         */
        @Override
        public void remove(){
            removeSold(arr[last].getMove1On2());
        }
    }

    /**
     * Position of one piece plus its own index in the owner's row of soldPlaces;
     * deleteSoldIfNeeded uses myIndex to free the right slot.
     */
    protected class SoldPlace{
        public int x, y;
        public int myIndex;
        public SoldPlace(int x, int y, int myIndex){
            this.x = x; this.y = y;
            this.myIndex = myIndex;
        }
        public Move1On2 getMove1On2(){
            return new Move1On2(x, y);
        }
        @Override
        public String toString(){
            return "BoardWithSolds.SoldPlace("+x+","+y+","+myIndex+")";
        }
    }

    protected class SoldWithPlace extends Sold{
        public SoldPlace place;

        public SoldWithPlace(int player, int type, SoldPlace place){
            super(player, type);
            this.place = place;
        }
    }

    public Iterator<Move1On2> getSoldsIterator(int player){
        return new SoldIterator(player);
    }

    /**
     * Reads only the first parenthesised group: a comma list of player,type pairs, one pair per
     * in-range cell in i-then-j order. Example: on a board with two in-range cells, "(0,1,-1,0)"
     * puts player 0's type-1 piece on the first and leaves the second empty. Out-of-range cells
     * consume no pair.
     */
    @Override
    public void changeByString(String str){
        soldPlaces = new SoldPlace[countPlayers][countSold];
        String tempstr = str.split("\\)")[0].substring(1);//первая скобка
        String[] tempArr = tempstr.split(",");

        int pos = 0;
        for (int i = 0; i<getLenX(); i++)
            for (int j = 0; j < getLenY(); j++)
                if (inRange(i, j)){
                    int player = Integer.parseInt(tempArr[pos]);
                    int type = Integer.parseInt(tempArr[pos + 1]);
                    pos +=2;
                    solds[i][j] = new SoldWithPlace(-1, 0, null);//its old piece's slot is gone with the old array
                    if (player == -1)
                        removeSold(i, j);
                    else setSold(i, j, player, type);
                }
    }

    /**
     * After the base text, appends one line per player listing each slot as (x,y,myIndex) or null,
     * e.g. ((1,2,0),null) for two slots with one piece at (1,2).
     */
    @Override
    public String toString(){

        String str = super.toString()+"\n";

        String temp;
        for (int i=0; i<soldPlaces.length; i++) {
            temp = str + "(";
            for (int j = 0; j < soldPlaces[i].length; j++) {
                if (j != 0) temp += ",";
                if (soldPlaces[i][j] != null)
                    temp += "(" + soldPlaces[i][j].x + "," + soldPlaces[i][j].y + ","
                            + soldPlaces[i][j].myIndex + ")";
                else temp += "null";
            }
            str = temp + ")\n";
        }
        return str;
    }
}
