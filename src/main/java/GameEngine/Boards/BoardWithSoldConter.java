/*
 * Keeps counter[player], the number of cells each player owns, and countSquares, the number of
 * in-range cells, so countSold answers without scanning the board. Every method that changes a
 * cell's owner adjusts counter, with -1 meaning no owner. Players must lie in 0 to counter.length
 * - 1. copySolds clones the cells and rebuilds the counts from them.
 */
package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;

public class BoardWithSoldConter extends Board {
    private int[] counter;
    private int countSquares;


    /**
     * Create new board, with empty squares.
     */
    public BoardWithSoldConter(BoardType boardType, int countPlayers){
        super(boardType);
        counter = new int[countPlayers];
        initCountSquare();
    }

    /**
     * Copies through copySolds, which rebuilds counter from the copied cells instead of copying
     * the array.
     */
    public BoardWithSoldConter(BoardWithSoldConter boardWithSoldConter){
        super(boardWithSoldConter.getBoardType());
        counter = new int[boardWithSoldConter.counter.length];
        initCountSquare();
        copySolds(boardWithSoldConter);
    }

    /**
     * Does nothing when the sizes differ. A source of this class supplies countSquares and the
     * counter length; otherwise a counter of length 6 is made and countSquares is recomputed.
     * Counters start at zero before copySolds recounts them.
     */
    @Override
    public void setAllBoard(BoardBasic b){
        if(getLenX() == b.getLenX() & getLenY() == b.getLenY()){
            if(b instanceof BoardWithSoldConter){
                BoardWithSoldConter boardWithSoldConter = (BoardWithSoldConter)b;
                counter = new int[boardWithSoldConter.counter.length];
                countSquares =  boardWithSoldConter.countSquares;
            }
            else {
                counter = new int[6];
                initCountSquare();
            }
            copySolds(b);
        }
    }

    private void initCountSquare() {
        countSquares = 0;
        for(int i = 0; i < getLenX(); i++)
            for(int j = 0; j < getLenY(); j++)
                if(inRange(i, j))
                    countSquares++;
    }


    private void copySolds(BoardBasic b) {
        for(int i = 0; i < type.getLenX(); i++)
            for(int j = 0; j < type.getLenY(); j++){
                if(b.solds[i][j] != null) {
                    solds[i][j] = b.solds[i][j].clone();
                    if (((Sold)solds[i][j]).player != -1)
                        counter[((Sold)solds[i][j]).player]++;
                }
                else
                    solds[i][j] = null;
            }
    }

    /**
     * Acts only when both cells exist. The target's previous owner loses one. The mover's count
     * stays the same, since its piece is still on the board, and the source becomes an empty
     * Sold(-1, 0).
     */
    @Override
    public void moveSold(int fromX, int fromY, int toX, int toY){
        if (fromX == toX & fromY == toY)
            return;
        if(solds[fromX][fromY] != null & solds[toX][toY]!=null) {
            if( ((Sold)solds[toX][toY]).player != -1)
                counter[((Sold)solds[toX][toY]).player]--;
            solds[toX][toY] = solds[fromX][fromY];
            solds[fromX][fromY] = new Sold(-1, 0);
        }
    }

    @Override
    public void removeSold(int x, int y){
        //there is not reset
        if(solds[x][y] != null) {
            if(((Sold)solds[x][y]).player != -1)
                counter[((Sold)solds[x][y]).player]--;
            ((Sold)solds[x][y]).player = -1;
            ((Sold)solds[x][y]).type = 0;
        }
    }

    /**
     * Adds to the new owner before subtracting from the old one, so setting the same player leaves
     * the count unchanged.
     */
    @Override
    public void changePlayer (int x, int y, int player){
        if(solds[x][y] != null){
            if(player != -1)
                counter[player]++;
            if(((Sold)solds[x][y]).player != -1)
                counter[((Sold)solds[x][y]).player]--;


            ((Sold)solds[x][y]).player = player;
        }
    }

    @Override
    public void setSold(int x, int y, int player, int type) {
        if(solds[x][y] != null){
            if(player != -1)
                counter[player]++;
            if(((Sold)solds[x][y]).player != -1)
                counter[((Sold)solds[x][y]).player]--;

            ((Sold)solds[x][y]).player = player;
            ((Sold)solds[x][y]).type = type;
        }
    }

    /**
     * For -1, returns the empty in-range cells: with 64 squares and counters 12 and 12, the result
     * is 64 - 24 = 40.
     */
    @Override
    public int countSold(int player){
        if(player == -1){
            int c = countSquares;
            for(int i = 0; i < counter.length; i++)
                c -= counter[i];
            return c;
        }
        return counter[player];
    }

}
