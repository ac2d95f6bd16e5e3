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


    public int getBoard(int i0, int i1, int i2, int i3){
        return bounds[boardType.getBoundIndex(i0, i1, i2, i3)];
    }
    public void setBoard(int i0, int i1, int i2, int i3, int v){
        bounds[boardType.getBoundIndex(i0, i1, i2, i3)] = v;
    }

    @Override
    public void setAllBoard(BoardBasic b){
        super.setAllBoard(b);
        int[] otherBounds = ((BoardWithBound)b).bounds;
        for(int i = 0; i < bounds.length; i++)
            bounds[i] = otherBounds[i];
    }
}
