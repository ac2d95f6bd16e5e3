/*
 * Builds a larger board type by laying copies of an inner board type side by side along X or Y,
 * and treats a step between copies as one extra direction. Each query reduces (x,y) to local
 * coordinates with modulo the inner lengths, asks the inner type, then shifts the answer back by
 * the copy's offset. Whether a square is on the board is worked out once in the constructor and
 * kept in a boolean grid.
 */
package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * Adds a 3th dimension of size len3thDimension to an inner board type
 * by laying len3thDimension copies of it side by side:
 * if inX the copies are placed along X (lenX = innerType.getLenX() * len3thDimension)
 * else along Y (lenY = innerType.getLenY() * len3thDimension)
 */
public class BoardType3D<BT extends BoardType> extends BoardType {

    private BT innerBoardType;

    private int len3thDimension;

    boolean[][] inRangeBoard;


    private boolean inX;
    private int lenX, lenY;

    public BoardType3D(BT innerBoard, int len3thDimension, boolean inX) {
        this.innerBoardType = innerBoard;
        this.len3thDimension = len3thDimension;
        this.inX = inX;
        if (inX) {
            lenX = innerBoard.getLenX() * len3thDimension;
            lenY = innerBoard.getLenY();
        } else {
            lenX = innerBoard.getLenX();
            lenY = innerBoard.getLenY() * len3thDimension;
        }
        // Each cell takes the inner type's answer for the matching local square; with an inner 3x3
        // board copied along X, (4,1) uses the inner (1,1).
        inRangeBoard = new boolean[lenX][lenY];
        for (int i = 0; i < lenX; i++)
            for (int j = 0; j < lenY; j++)
                inRangeBoard[i][j] = innerBoard.inRange(i % innerBoard.getLenX(), j % innerBoard.getLenY());
    }

    @Override
    public int[] getDirection(DirectionType type) {
        return null;
    }

    @Override
    public int getCountDirections() {
        // The extra index, equal to the inner direction count, stands for the step to the
        // neighboring copy, which getNeighborInner handles first.
        return innerBoardType.getCountDirections() + 1;
    }

    @Override
    public Move1On2[] getFirstNeighborsInner(int x, int y) {
        Move1On2[] inner = innerBoardType.getFirstNeighborsInner(x % innerBoardType.getLenX(), y % innerBoardType.getLenY());
        Move1On2[] neigbours = new Move1On2[inner.length];
        // x - x % innerLenX is the first column of the copy holding x; with inner lenX 3 and x = 4
        // the offset is 3, so an inner neighbor (2,1) becomes (5,1).
        for (int i = 0; i < inner.length; i++)//moved into the copy that holds (x,y)
            neigbours[i] = new Move1On2(x - x % innerBoardType.getLenX() + inner[i].getX(), y - y % innerBoardType.getLenY() + inner[i].getY());
        Move1On2 curr;
        // i = -1 and then 1 add the same square in the previous and the next copy; a square
        // outside the board is skipped.
        for (int i = -1; i <= 1; i += 2) {
            if (inX) curr = new Move1On2(x + innerBoardType.getLenX() * i, y);
            else curr = new Move1On2(x, y + innerBoardType.getLenY() * i);
            if (inRange(curr)) neigbours = concat(neigbours, curr);
        }
        return neigbours;
    }

    @Override
    public Move1On2[] getSecondNeighborsInner(int x, int y) {
        return null;
    }

    @Override
    public Move1On2 getNeighborInner(int x, int y, int wantedDirection, boolean forward) {
        if (wantedDirection == innerBoardType.getCountDirections()) {//if moving in the 3th dimension
            Move1On2 curr;
            // Moves a whole copy at once; with inner lenX 3, x = 1 and forward, the result has x =
            // 4.
            int diff = forward ? 1 : -1;
            if (inX)
                curr = new Move1On2(x + diff * innerBoardType.getLenX(), y);
            else curr = new Move1On2(x, y + diff * innerBoardType.getLenY());
            return inRange(curr) ? curr : null;
        }
        Move1On2 neighbor = innerBoardType.getNeighborInner(x % innerBoardType.getLenX(), y % innerBoardType.getLenY(), wantedDirection, forward);
        // A null inner neighbor means the step leaves the inner board, so it stays null here
        // rather than moving into another copy.
        if (neighbor == null) return null;
        Move1On2 curr;
        // Only the tiled axis gets the copy's start added; the other coordinate comes straight
        // from the inner neighbor.
        if (inX) curr = new Move1On2(innerBoardType.getLenX() * (x / innerBoardType.getLenX()) + neighbor.getX(), neighbor.getY());
        else curr = new Move1On2(neighbor.getX(), innerBoardType.getLenY() * (y / innerBoardType.getLenY()) + neighbor.getY());
        return inRange(curr) ? curr : null;
    }

    @Override
    public boolean inRange(int x, int y) {
        // The bounds check runs before reading inRangeBoard, so negative or too large coordinates
        // give false instead of an array index error.
        if (lenX <= x || lenY <= y || x < 0 || y < 0) return false;
        return inRangeBoard[x][y];
    }


    @Override
    public int getLenX() {
        return lenX;
    }

    @Override
    public int getLenY() {
        return lenY;
    }

    public BT getInnerBoardType() {
        return innerBoardType;
    }


    public int getLen3thDimension() {
        return len3thDimension;
    }

    public boolean isInX() {
        return inX;
    }

    @Override
    public String toString() {
        return null;
    }
}
