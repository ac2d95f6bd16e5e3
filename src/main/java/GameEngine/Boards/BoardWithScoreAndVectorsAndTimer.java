/*
 * Uses SoldWithTimer cells for a score board. Removing or setting a piece also resets the cell's
 * moveOption to MoveOption.non().
 */
package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;
import GameEngine.MoveOption;

public class BoardWithScoreAndVectorsAndTimer extends BoardWithScoreAndVectors{
    public BoardWithScoreAndVectorsAndTimer(BoardType boardType) {
        super(boardType);
    }

    /**
     * Moves the cell object itself, keeping its state, into the target. The target's previous
     * object is dropped and the source gets a new SoldWithTimer(-1, 0); a move onto the same cell
     * does nothing.
     */
    @Override
    public void moveSold(int fromX, int fromY, int toX, int toY){
        if(fromX != toX | fromY!=toY) {
            solds[toX][toY] = solds[fromX][fromY];
            solds[fromX][fromY] = new SoldWithTimer(-1, 0);
        }
    }

    @Override
    public void removeSold(int x, int y){
        ((SoldWithTimer)solds[x][y]).player = -1;
        ((SoldWithTimer)solds[x][y]).type = 0;
        ((SoldWithTimer)solds[x][y]).moveOption = MoveOption.non();
    }
    @Override
    public void setSold(int x, int y, int player, int type) {
        ((SoldWithTimer)solds[x][y]).player = player;
        ((SoldWithTimer)solds[x][y]).type = type;
        ((SoldWithTimer)solds[x][y]).moveOption = MoveOption.non();
    }

    @Override
    protected SoldBasic createEmptySold(){
        return new SoldWithTimer();
    }
}
