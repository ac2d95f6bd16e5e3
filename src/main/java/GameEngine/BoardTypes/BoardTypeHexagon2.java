package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * A rectangle of hexagons in doubled coordinates:
 * only the squares with (x+y) even (or odd) are in range,
 * the neighbors of (x,y) are (x+-1,y+-1) and (x,y+-2)
 */
public class BoardTypeHexagon2 extends BoardTypeSimple {

    private static Move1On2[] directions = {
            new Move1On2(1, 1), new Move1On2(1, -1), new Move1On2(0, 2)};
    private static DirectionType[] directionsTypes = {
            DirectionType.downRight, DirectionType.upRight, DirectionType.down};

    private int lenX, lenY;
    private boolean startInRange;

    public BoardTypeHexagon2(int lenX, int lenY, boolean startInRange) {
        super(directions, directionsTypes);
        this.lenX = lenX;
        this.lenY = lenY;
        this.startInRange = startInRange;
    }

    @Override
    public boolean inRange(int x, int y) {
        return x >= 0 && y >= 0 && x < lenX && y < lenY && ((x + y) % 2 == 0) == startInRange;
    }

    @Override
    public int getLenX() {
        return lenX;
    }

    @Override
    public int getLenY() {
        return lenY;
    }

    @Override
    public String toString() {
        return "BoardTypeHexagon2(" + lenX + "," + lenY + "," + startInRange + ")";
    }
}
