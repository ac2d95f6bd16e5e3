package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * Adds a 3th and a 4th dimension to an inner board type
 * by laying len3thDimension * len4thDimension copies of it in a grid:
 * the copy (i3,i4) fills the block starting at (i3 * innerLenX, i4 * innerLenY)
 * the directions are the inner ones, then one step along the 3th dimension and one along the 4th
 */
public class BoardType4D<BT extends BoardType> extends BoardType {

    private BT innerBoardType;

    private int len3thDimension, len4thDimension;

    private int lenX, lenY;

    public BoardType4D(BT innerBoard, int len3thDimension, int len4thDimension) {
        this.innerBoardType = innerBoard;
        this.len3thDimension = len3thDimension;
        this.len4thDimension = len4thDimension;
        lenX = innerBoard.getLenX() * len3thDimension;
        lenY = innerBoard.getLenY() * len4thDimension;
    }

    @Override
    public int[] getDirection(DirectionType type) {
        return innerBoardType.getDirection(type);
    }

    @Override
    public int getCountDirections() {
        return innerBoardType.getCountDirections() + 2;
    }

    /**
     * @return the squares of the inner board moved into the copy that holds (x,y)
     */
    private Move1On2[] toCopy(Move1On2[] inner, int x, int y) {
        int baseX = x - x % innerBoardType.getLenX(), baseY = y - y % innerBoardType.getLenY();
        Move1On2[] moves = new Move1On2[inner.length];
        for (int i = 0; i < inner.length; i++)
            moves[i] = new Move1On2(baseX + inner[i].getX(), baseY + inner[i].getY());
        return moves;
    }

    @Override
    public Move1On2[] getFirstNeighborsInner(int x, int y) {
        Move1On2[] neighbors = toCopy(innerBoardType.getFirstNeighborsInner(x % innerBoardType.getLenX(), y % innerBoardType.getLenY()), x, y);
        for (int direction = innerBoardType.getCountDirections(); direction < getCountDirections(); direction++)
            for (boolean forward : new boolean[]{true, false}) {
                Move1On2 curr = getNeighborInner(x, y, direction, forward);
                if (curr != null) neighbors = concat(neighbors, curr);
            }
        return neighbors;
    }

    @Override
    public Move1On2[] getSecondNeighborsInner(int x, int y) {
        return toCopy(innerBoardType.getSecondNeighborsInner(x % innerBoardType.getLenX(), y % innerBoardType.getLenY()), x, y);
    }

    @Override
    public Move1On2 getNeighborInner(int x, int y, int wantedDirection, boolean forward) {
        int diff = forward ? 1 : -1;
        Move1On2 curr;
        if (wantedDirection == innerBoardType.getCountDirections())//moving in the 3th dimension
            curr = new Move1On2(x + diff * innerBoardType.getLenX(), y);
        else if (wantedDirection == innerBoardType.getCountDirections() + 1)//moving in the 4th dimension
            curr = new Move1On2(x, y + diff * innerBoardType.getLenY());
        else {
            Move1On2 neighbor = innerBoardType.getNeighborInner(x % innerBoardType.getLenX(), y % innerBoardType.getLenY(), wantedDirection, forward);
            if (neighbor == null) return null;
            curr = toCopy(new Move1On2[]{neighbor}, x, y)[0];
        }
        return inRange(curr) ? curr : null;
    }

    @Override
    public boolean inRange(int x, int y) {
        if (lenX <= x || lenY <= y || x < 0 || y < 0) return false;
        return innerBoardType.inRange(x % innerBoardType.getLenX(), y % innerBoardType.getLenY());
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

    public int getLen4thDimension() {
        return len4thDimension;
    }

    @Override
    public String toString() {
        return "BoardType4D(" + innerBoardType + "," + len3thDimension + "," + len4thDimension + ")";
    }
}
