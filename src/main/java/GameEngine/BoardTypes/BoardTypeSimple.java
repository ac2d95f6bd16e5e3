/*
 * Base for boards where every cell uses the same offsets. The constructor stores each given
 * direction and then its reverse, and derives second neighbors from those; subclasses supply the
 * size and inRange. First-neighbor lookups pass circleInDirection along, second-neighbor lookups
 * do not.
 */
package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

import java.util.HashSet;

public abstract class BoardTypeSimple extends BoardType {

    private int[] secondNeighborsX, secondNeighborsY;

    /**
     * Slot i holds direction i and slot countDirections + i its reverse; with (0,1) and (1,0), X
     * is [0, 1, 0, -1] and Y is [1, 0, -1, 0].
     */
    protected int[] firstNeighborsX, firstNeighborsY;

    private boolean[] circleInDirection;

    private int countDirections;
    private DirectionType[] directionsTypes;

    public BoardTypeSimple(Move1On2[] firstNeighbors, DirectionType[] directionsTypes) {
        this(firstNeighbors, directionsTypes, null);
    }

    public BoardTypeSimple(Move1On2[] firstNeighbors, DirectionType[] directionsTypes, boolean[] circleInDirection) {
        this.circleInDirection = circleInDirection;
        this.countDirections = firstNeighbors.length;
        firstNeighborsX = new int[firstNeighbors.length * 2];
        firstNeighborsY = new int[firstNeighbors.length * 2];
        for (int i = 0; i < firstNeighbors.length; i++) {
            firstNeighborsX[i] = firstNeighbors[i].getX();
            firstNeighborsY[i] = firstNeighbors[i].getY();
            firstNeighborsX[countDirections + i] = -firstNeighbors[i].getX();
            firstNeighborsY[countDirections + i] = -firstNeighbors[i].getY();
        }
        calcSecondNeighbors();

        this.directionsTypes = directionsTypes;
    }
    
    /**
     * Sums over pairs with i <= j, so double steps like (0,2) count; with the four offsets above
     * this leaves eight cells around the origin once the origin itself is removed. Array order
     * follows HashSet iteration.
     */
    private void calcSecondNeighbors() {
        HashSet<Move1On2> secondNeighbors = new HashSet<Move1On2>();
        int index = 0;
        for (int i = 0; i < firstNeighborsX.length; i++) {
            for (int j = i; j < firstNeighborsX.length; j++) {
                secondNeighbors.add(new Move1On2(
                        firstNeighborsX[i] + firstNeighborsX[j],
                        firstNeighborsY[i] + firstNeighborsY[j]
                ));
            }
        }
        // A sum can equal a first neighbor: with diagonals present, (0,1) + (1,0) gives (1,1),
        // which is removed here.
        for (int i = 0; i < firstNeighborsX.length; i++) {
            secondNeighbors.remove(new Move1On2(firstNeighborsX[i], firstNeighborsY[i]));
        }
        secondNeighbors.remove(new Move1On2(0, 0));
        this.secondNeighborsX = new int[secondNeighbors.size()];
        this.secondNeighborsY = new int[secondNeighbors.size()];
        for (Move1On2 cur : secondNeighbors) {
            secondNeighborsX[index] = cur.getX();
            secondNeighborsY[index] = cur.getY();
            index++;
        }
    }

    @Override
    public int getCountDirections() {
        return countDirections;
    }

    @Override
    public Move1On2[] getFirstNeighborsInner(int fromX, int fromY) {
        return getNeighbors(fromX, fromY, firstNeighborsX, firstNeighborsY, circleInDirection);
    }

    @Override
    public Move1On2[] getSecondNeighborsInner(int fromX, int fromY) {
        return getNeighbors(fromX, fromY, secondNeighborsX, secondNeighborsY);
    }

    @Override
    public int[] getDirection(DirectionType dir) {
        return getDirection(directionsTypes, dir);
    }

    public int[] getFirstNeighborsX() {
        return firstNeighborsX;
    }

    public int[] getFirstNeighborsY() {
        return firstNeighborsY;
    }

    public int[] getSecondNeighborsX() {
        return secondNeighborsX;
    }

    public int[] getSecondNeighborsY() {
        return secondNeighborsY;
    }

    public DirectionType[] getAllDirections() {
        return directionsTypes;
    }

    /**
     * index must be below countDirections; first picks that direction, otherwise its reverse, so
     * on a square board index 0 gives (x, y+1) or (x, y-1). Off-board results give null.
     */
    @Override
    public Move1On2 getNeighborInner(int atX, int atY, int index, boolean first) {
        Move1On2 res = new Move1On2(
                atX + firstNeighborsX[first ? index : countDirections + index],
                atY + firstNeighborsY[first ? index : countDirections + index]);
        if (inRange(res)) {
            return res;
        } else {
            return null;
        }
    }
}
