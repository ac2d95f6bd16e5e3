package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * A board of hexagons in axial coordinates:
 * the neighbors of (x,y) are (x+-1,y), (x,y+-1) and (x+-1,y+-1)
 * types: 0 rhombus (len2 cells cut from two corners), 1 hexagon of side len1,
 * 2 and 3 triangles (the halves of the rhombus)
 */
public class BoardTypeHexagon1 extends BoardTypeSimple {
    public static final int typeRhombus = 0;
    public static final int typeHexagon = 1;
    public static final int typeTriangle1 = 2;
    public static final int typeTriangle2 = 3;

    private static Move1On2[] directions = {
            new Move1On2(1, 1), new Move1On2(0, 1), new Move1On2(1, 0)};
    private static DirectionType[] directionsTypes = {
            DirectionType.down, DirectionType.downLeft, DirectionType.downRight};

    private int len1, len2, type;
    private int lenX, lenY;
    private boolean[][] inRangeBoard;

    public BoardTypeHexagon1(int len1, int type) {
        this(len1, type, null);
    }

    /**
     * @param mat mask combined with the shape of the board (may be null)
     */
    public BoardTypeHexagon1(int len1, int type, boolean[][] mat) {
        super(directions, directionsTypes);
        this.len1 = len1;
        this.len2 = 0;
        this.type = type;
        lenX = lenY = type == typeHexagon ? 2 * len1 - 1 : len1;
        inRangeBoard = new boolean[lenX][lenY];
        for (int x = 0; x < lenX; x++)
            for (int y = 0; y < lenY; y++)
                inRangeBoard[x][y] = isInShape(x, y) && (mat == null || mat[x][y]);
    }

    private boolean isInShape(int x, int y) {
        if (type == typeRhombus)
            return Math.abs(x - y) <= len1 - 1 - len2;
        if (type == typeHexagon)
            return Math.abs(x - y) <= len1 - 1;
        if (type == typeTriangle1)
            return y <= x;
        if (type == typeTriangle2)
            return x <= y;
        return false;
    }

    /**
     * @return the count of steps between (x1,y1) and (x2,y2)
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        int dx = x1 - x2, dy = y1 - y2;
        return Math.max(Math.max(Math.abs(dx), Math.abs(dy)), Math.abs(dx - dy));
    }

    @Override
    public boolean inRange(int x, int y) {
        return x >= 0 && y >= 0 && x < lenX && y < lenY && inRangeBoard[x][y];
    }

    @Override
    public int getLenX() {
        return lenX;
    }

    @Override
    public int getLenY() {
        return lenY;
    }

    public int getType() {
        return type;
    }

    public int getLen2() {
        return len2;
    }

    @Override
    public String toString() {
        return "BoardTypeHexagon1(" + len1 + "," + type + ")";
    }
}
