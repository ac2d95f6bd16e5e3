/*
 * Lays out a board whose playable cells repeat in a 4 by 4 pattern: each cell's x % 4 and y % 4
 * select a direction type in directionTypeMat, and that type selects the offset list used as its
 * first neighbors. init sizes the grid, picks the lists by allNeighbors, builds the pattern
 * tables, derives second neighbors from the first table and then computes inRange from the pattern
 * and the border rules. Only cells with odd x + y get a type, and every offset keeps that parity,
 * so moves stay on one checkerboard colour.
 */
package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

import java.util.Iterator;

public class BoardTypePentagon extends BoardType {

    // direction types repeat every 4 cells along both axes

    // remove middle neighbor
    private static Move1On2[] directionUpNotAllNeighbors = {
            new Move1On2(1, 1), new Move1On2(1, -1),
            new Move1On2(-1, 1), new Move1On2(-1, -1),
            new Move1On2(0, 2)};
    /**
     * Like the other three lists without the middle neighbor, this one holds the four diagonals
     * plus one straight two-cell step, here (0,-2).
     */
    private static Move1On2[] directionDownNotAllNeighbors = {
            new Move1On2(1, 1), new Move1On2(1, -1),
            new Move1On2(-1, 1), new Move1On2(-1, -1),
            new Move1On2(0, -2)};
    private static Move1On2[] directionRightNotAllNeighbors = {
            new Move1On2(1, 1), new Move1On2(1, -1),
            new Move1On2(-1, 1), new Move1On2(-1, -1),
            new Move1On2(-2, 0)};
    private static Move1On2[] directionLeftNotAllNeighbors = {
            new Move1On2(1, 1), new Move1On2(1, -1),
            new Move1On2(-1, 1), new Move1On2(-1, -1),
            new Move1On2(2, 0)};

    // include middle neighbor
    private static Move1On2[] directionUpAllNeighbors = {
            new Move1On2(1, 1), new Move1On2(1, -1),
            new Move1On2(-1, 1), new Move1On2(-1, -1),
            new Move1On2(0, 2), new Move1On2(-2, 0), new Move1On2(2, 0)};
    /**
     * The all-neighbors lists add both straight steps across the cell's own axis, so each holds
     * seven offsets.
     */
    private static Move1On2[] directionDownAllNeighbors = {
            new Move1On2(1, 1), new Move1On2(1, -1),
            new Move1On2(-1, 1), new Move1On2(-1, -1),
            new Move1On2(0, -2), new Move1On2(-2, 0), new Move1On2(2, 0)};
    private static Move1On2[] directionRightAllNeighbors = {
            new Move1On2(1, 1), new Move1On2(1, -1),
            new Move1On2(-1, 1), new Move1On2(-1, -1),
            new Move1On2(-2, 0), new Move1On2(0, -2), new Move1On2(0, 2)};
    private static Move1On2[] directionLeftAllNeighbors = {
            new Move1On2(1, 1), new Move1On2(1, -1),
            new Move1On2(-1, 1), new Move1On2(-1, -1),
            new Move1On2(2, 0), new Move1On2(0, -2), new Move1On2(0, 2)};

    /**
     * Static but reassigned by every constructor through initDirection; firstNeighborsMat stores
     * the array references at that moment, so a board keeps the lists chosen when it was built.
     */
    private static Move1On2[] directionUp;
    private static Move1On2[] directionDown;
    private static Move1On2[] directionRight;
    private static Move1On2[] directionLeft;

    public static final int typeNormal = 0;

    public static final int directionTypeNotInRange = -1;
    public static final int directionTypeUp = 0, directionTypeDown = 1,
            directionTypeRight = 4, directionTypeLeft = 3;

    private int lenX, lenY;
    private int type;

    private boolean allNeighbors;

    private Move1On2[][][] firstNeighborsMat, secondNeighborsMat;

    private int[][] directionTypeMat;

    private boolean[][] inRange;

    public BoardTypePentagon(int lenX, int lenY, int type, boolean allNeighbors) {
        this.allNeighbors = allNeighbors;
        this.type = type;
        init(lenX, lenY);
    }

    /**
     * The mask is applied after init, so it is indexed by the final size: for typeNormal with lenX
     * 3 it must cover x 0 to 6. It can only remove cells.
     */
    public BoardTypePentagon(int lenX, int lenY, int type, boolean allNeighbors, boolean[][] mask) {
        this.allNeighbors = allNeighbors;
        this.type = type;
        init(lenX, lenY);
        for (int x = 0; x < getLenX(); x++) {
            for (int y = 0; y < getLenY(); y++) {
                inRange[x][y] &= mask[x][y];
            }
        }
    }

    /**
     * Order matters: initFirstNeighborsMat reads the lists set by initDirection and the table from
     * initDirectionTypeMat, second neighbors need the first table, and initInRange needs the sizes
     * and that table.
     */
    private void init(int lenX, int lenY) {
        initLens(lenX, lenY);
        initDirection();
        initDirectionTypeMat();
        initFirstNeighborsMat();

        secondNeighborsMat = getSecondDirectionsMat(firstNeighborsMat);

        initInRange();
    }

    private void initLens(int lenX, int lenY) {
        if (type == typeNormal) {
            // Each unit becomes two cells plus one closing line, e.g. 3 gives 7 cells, x 0 to 6.
            this.lenX = lenX * 2 + 1;
            this.lenY = lenY * 2 + 1;
        } else {
            this.lenX = lenX;
            this.lenY = lenY;
        }
    }

    private void initInRange() {
        inRange = new boolean[lenX][lenY];

        for (int x = 0; x < lenX; x++) {
            for (int y = 0; y < lenY; y++) {
                // A cell is playable only if its pattern slot has a list; with the typeNormal
                // table that means odd x + y, so (0,1) is in and (1,1) is out.
                inRange[x][y] = firstNeighborsMat[x % 4][y % 4] != null;
            }
        }

        // Down cells step (0,-2), Up cells (0,2), Right cells (-2,0) and Left cells (2,0), so on
        // the matching edge row or column that step leaves the board and those cells are dropped.
        if (type == typeNormal) {
            // block first and last
            for (int x = 0; x < lenX; x++) {
                if (getDirectionType(x, 0) == directionTypeDown)
                    inRange[x][0] = false;
                if (getDirectionType(x, lenY - 1) == directionTypeUp)
                    inRange[x][lenY - 1] = false;
            }
            for (int y = 0; y < lenY; y++) {
                if (getDirectionType(0, y) == directionTypeRight)
                    inRange[0][y] = false;
                // With 7 columns the last is x = 6, and 6 % 4 = 2 makes cells with y % 4 == 3
                // Left, so (6,3) is removed while the Right cell (6,1) stays.
                if (getDirectionType(lenX - 1, y) == directionTypeLeft)
                    inRange[lenX - 1][y] = false;
            }
        }
    }

    private void initDirection() {
        directionUp = !allNeighbors ? directionUpNotAllNeighbors : directionUpAllNeighbors;
        directionDown = !allNeighbors ? directionDownNotAllNeighbors : directionDownAllNeighbors;
        directionRight = !allNeighbors ? directionRightNotAllNeighbors : directionRightAllNeighbors;
        directionLeft = !allNeighbors ? directionLeftNotAllNeighbors : directionLeftAllNeighbors;
    }

    private void initDirectionTypeMat() {
        if (type == typeNormal) {
            // Rows are x % 4 and columns y % 4: row 0 gives (0,1) Left and (0,3) Right, and the
            // NotInRange slots fall on even x + y.
            directionTypeMat = new int[][]{{directionTypeNotInRange, directionTypeLeft, directionTypeNotInRange,
                    directionTypeRight}, {directionTypeDown, directionTypeNotInRange, directionTypeUp,
                    directionTypeNotInRange}, {directionTypeNotInRange, directionTypeRight, directionTypeNotInRange,
                    directionTypeLeft}, {directionTypeUp, directionTypeNotInRange, directionTypeDown,
                    directionTypeNotInRange}};
        }
    }

    /**
     * NotInRange slots match no branch and stay null.
     */
    private void initFirstNeighborsMat() {
        this.firstNeighborsMat = new Move1On2[4][4][];
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                if (directionTypeMat[x][y] == directionTypeUp) {
                    firstNeighborsMat[x][y] = directionUp;
                } else if (directionTypeMat[x][y] == directionTypeDown) {
                    firstNeighborsMat[x][y] = directionDown;
                } else if (directionTypeMat[x][y] == directionTypeLeft) {
                    firstNeighborsMat[x][y] = directionLeft;
                } else if (directionTypeMat[x][y] == directionTypeRight) {
                    firstNeighborsMat[x][y] = directionRight;
                }
            }
        }
    }

    @Override
    public Move1On2[] getFirstNeighborsInner(int x, int y) {
        // x and y must not be negative, since a negative remainder would index outside the 4 by 4
        // table.
        return getNeighbors(x, y, firstNeighborsMat[x % 4][y % 4]);
    }

    @Override
    public Move1On2[] getSecondNeighborsInner(int x, int y) {
        return getNeighbors(x, y, secondNeighborsMat[x % 4][y % 4]);
    }

    @Override
    public boolean inRange(int x, int y) {
        return x >= 0 && y >= 0 && x < lenX && y < lenY && inRange[x][y];
    }

    @Override
    public Move1On2 getNeighborInner(int atX, int atY, int index, boolean first) {
        return null; // not supported
    }

    @Override
    public int getCountDirections() {
        return 0; // not supported
    }

    @Override
    public int[] getDirection(DirectionType dir) {
        return null; // not supported
    }

    @Override
    public Iterator<Move1On2> getDirectionsIterator(int atX, int atY, int index, boolean first) {
        return null; // not supported
    }


    @Override
    public int getLenX() {
        return lenX;
    }

    @Override
    public int getLenY() {
        return lenY;
    }

    public boolean getAllNeighbors() {
        return allNeighbors;
    }

    public int getDirectionType(int x, int y) {
        // Same lookup as the neighbor getters, with the same non-negative precondition.
        return directionTypeMat[x % 4][y % 4];
    }
}
