/*
 * Rectangular board using down and right, plus the two lower diagonals when allNeighbors is set;
 * the base class adds the reverses, giving 4 or 8 neighbors. Playable cells come from a filled
 * matrix or one the caller supplies. getRounder checks whether the playable cells map onto
 * themselves under a half or quarter turn and, if so, returns an inner Rounder built on roundCW.
 */
package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

public class BoardTypeSquare extends BoardTypeSimple {

    private static Move1On2[] directionsAllNeighbors = {
            new Move1On2(0, 1), new Move1On2(1, 0), // base neighbors
            new Move1On2(-1, 1), new Move1On2(1, 1) }; // diagonal neighbors
    /**
     * Entry i names offset i of directionsAllNeighbors.
     */
    private static DirectionType[] directionsTypesAllNeighbors = {
            DirectionType.down, DirectionType.right,
            DirectionType.downLeft, DirectionType.downRight};

    private static Move1On2[] directionsNotAllNeighbors = {
            new Move1On2(0, 1), new Move1On2(1, 0)};
    private static DirectionType[] directionsTypesNotAllNeighbors = {
            DirectionType.down, DirectionType.right};

    public static Move1On2[] getDirections(boolean allNeighbors) {
        return allNeighbors ? directionsAllNeighbors : directionsNotAllNeighbors;
    }

    public static DirectionType[] getDirectionsTypes(boolean allNeighbors) {
        return allNeighbors ? directionsTypesAllNeighbors : directionsTypesNotAllNeighbors;
    }


    private int lenX, lenY;

    private boolean[][] inRange;
    private boolean allNeighbors;

    public BoardTypeSquare(int lenX, int lenY, boolean allNeighbors, boolean circleRight) {
        this(lenX, lenY, allNeighbors, circleRight, false);
    }

    public BoardTypeSquare(int lenX, int lenY, boolean allNeighbors) {
        this(lenX, lenY, allNeighbors, false, false);
    }

    /**
     * Wrap flags follow direction order, down then right; no array is passed when neither is set.
     */
    public BoardTypeSquare(int lenX, int lenY, boolean allNeighbors, boolean circleRight, boolean circleDown) {
        super(getDirections(allNeighbors), getDirectionsTypes(allNeighbors),
                circleRight || circleDown ? new boolean[] {circleDown, circleRight} : null);

        this.lenX = lenX;
        this.lenY = lenY;
        inRange = new boolean[lenX][lenY];

        for (int x = 0; x < lenX; x++) {
            for (int y = 0; y < lenY; y++) {
                inRange[x][y] = true;
            }
        }

        this.allNeighbors = allNeighbors;
    }

    /**
     * The matrix is kept by reference and must cover lenX by lenY; this form sets no wrap flags.
     */
    public BoardTypeSquare(int lenX, int lenY, boolean allNeighbors, boolean[][] inRange) {
        super(getDirections(allNeighbors), getDirectionsTypes(allNeighbors));

        this.lenX = lenX;
        this.lenY = lenY;

        this.inRange = inRange;
        this.allNeighbors = allNeighbors;
    }

    @Override
    public boolean inRange(int x, int y) {
        return x >= 0 && y >= 0 && x < lenX && y < lenY && inRange[x][y];
    }

    @Override
    public int getLenX() {
        return lenX;
    }

    @Override
    public int getLenY() {
        return lenY;
    }


    /**
     * Gives the image after that many clockwise quarter turns: on a 3x3 board (0,0) goes to (2,0),
     * (2,2) and (0,2) for steps 1, 2 and 3. Quarter turns swap the axes, so when lenX differs from
     * lenY the image may fall outside; other step counts give null.
     */
    private Move1On2 roundCW(int x, int y, int steps) {
        // turn clock-wise
        if (steps == 1) {
            return new Move1On2(lenY - y - 1, x);
        }
        // turn clock-wise twice
        else if (steps == 2) {
            return new Move1On2(lenX - x - 1, lenY - y - 1);
        }
        // turn anti-clock-wise
        else if (steps == 3) {
            return new Move1On2(y, lenX - x - 1);
        } else {
            return null;
        }
    }

    // steps can be 1 or 2
    private boolean haveRounder(int steps) {
        // Any playable cell whose image is not playable fails the check at once.
        for (int x = 0; x < lenX; x++) {
            for (int y = 0; y < lenY; y++) {
                if (inRange(x, y) && !inRange(roundCW(x, y, steps))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public Rounder getRounder(int steps) {
        // 2 means a half turn (two steps) and 4 a quarter turn (one step); any other count, or a
        // shape the turn does not map onto itself, gives null.
        int nSteps;
        if (steps == 2) {
            nSteps = 2;
        } else if (steps == 4) {
            nSteps = 1;
        } else {
            return null;
        }
        if (haveRounder(nSteps)) {
            if (steps == 2) {
                return new RounderSquare2ToRound();
            } else {
                return new RounderSquare4ToRound();
            }
        } else {
            return null;
        }
    }

    /**
     * Clockwise takes one step; otherwise three clockwise steps, which equal one anticlockwise
     * turn.
     */
    private class RounderSquare4ToRound implements Rounder {
        @Override
        public Move1On2 round(int x, int y, boolean cw) {
            if (cw)
                return BoardTypeSquare.this.roundCW(x, y, 1);
            else
                return BoardTypeSquare.this.roundCW(x, y, 3);
        }

        @Override
        public String toString() {
            return "RounderSquare4ToRound()";
        }
    }

    /**
     * On a 3x3 board (0,1) goes to (2,1) in either direction.
     */
    private class RounderSquare2ToRound implements Rounder {
        @Override
        public Move1On2 round(int x, int y, boolean cw) {
            // direction is not relevant with 180 degrees rotation
            return BoardTypeSquare.this.roundCW(x, y, 2);
        }

        @Override
        public String toString() {
            return "RounderSquare2ToRound()";
        }
    }


    @Override
    public String toString() {
        return null;
    }

    public boolean getAllNeighbors() {
        return allNeighbors;
    }
}
