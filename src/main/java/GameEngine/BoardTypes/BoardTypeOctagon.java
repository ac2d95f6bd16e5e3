package GameEngine.BoardTypes;

/**
 * A board of octagons with small squares between them:
 * the squares and the octagons alternate as on a checkerboard
 */
public class BoardTypeOctagon extends BoardTypeSquare {

    public BoardTypeOctagon(int lenX, int lenY) {
        super(lenX, lenY, true);
    }

    public boolean isSquare(int x, int y) {
        return (x + y) % 2 == 1;
    }
}
