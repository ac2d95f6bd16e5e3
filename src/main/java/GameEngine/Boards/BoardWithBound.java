/*
 * Stores one int per bound alongside the board, addressed through the board type's
 * getBoundIndex(x, y, dir, first). Every value starts at -1.
 */
package GameEngine.Boards;

import GameEngine.BoardTypes.BoardTypeWithBound;

public class BoardWithBound extends Board {
    private BoardTypeWithBound boardType;
    private int[] bounds;


    public BoardWithBound(BoardTypeWithBound boardTypeWithBound){
        super(boardTypeWithBound);
        this.boardType = boardTypeWithBound;
        bounds = new int[boardTypeWithBound.getCountBounds()];
        for(int i = 0; i < bounds.length; i++)
            bounds[i] = -1;
    }


    public int getBound(int x, int y, int dir, int first){
        return bounds[boardType.getBoundIndex(x, y, dir, first)];
    }
    public void setBound(int x, int y, int dir, int first, int v){
        bounds[boardType.getBoundIndex(x, y, dir, first)] = v;
    }

    /**
     * Copies values element by element into the existing array, so the source must be a
     * BoardWithBound with at least as many bounds.
     */
    @Override
    public void setAllBoard(BoardBasic b){
        super.setAllBoard(b);
        int[] otherBounds = ((BoardWithBound)b).bounds;
        for(int i = 0; i < bounds.length; i++)
            bounds[i] = otherBounds[i];
    }
}
