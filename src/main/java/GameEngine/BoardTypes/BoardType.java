package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class determines the type of the board that represents the current connection matrix of the game
 * We assume that every stand on a square board that was cut into
 * **rectangle** shapes by a **matrix of the size of squares** and the game move from one square to another
 * through some type of connection.
 * An example for a connection is: to move to the up square or the up right square,
 * some other complete connection is to move to up,down,left,right,up-right, up-left, down-right,down-left
 * When we talk later about squares we mean this pixel and directions relative to this square
 * <p>
 * This class helps us move through the matrix squares
 * it supply for a square or a set of squares the neighbors - the square that connected to the previous
 */
public abstract class BoardType {

    /**
     * Maps a square (x,y) to another square of the board
     */
    public interface Rounder {
        Move1On2 round(int x, int y, boolean forward);
    }

    //A per square/direction/negative or not/ array of the neighbors for this square - in the wanted direction/-direction
    //if the neighbor is outside the board we put null instead
    private Move1On2[][][][] allNeighbors;
    //A per square/first neighbors  array
    private Move1On2[][][] firstNeighborsMat, secondNeighborsMat = firstNeighborsMat = null;

    /**
     * @param neighbors the input array
     * @param size      the size of the output array
     * @return the array without the null elements (maybe shorter then input)
     */
    protected Move1On2[] removeNulls(Move1On2[] neighbors, int size) {
        // size must equal the number of non-null entries: a larger size leaves trailing nulls, a
        // smaller one throws ArrayIndexOutOfBoundsException. The order of the non-null entries is
        // kept.
        Move1On2[] movesArr = new Move1On2[size];
        int j = 0;
        for (int i = 0; i < neighbors.length; i++)
            if (neighbors[i] != null) {
                movesArr[j] = neighbors[i];
                j++;
            }
        return movesArr;
    }

    /**
     * A method that for some square
     * returns several neighbors that are situated in some directions from the square
     * if in some direction the neighbor is out of range and **wrappingInOutOfRange**
     * has *True* for this direction
     * the function returns the last square in range when going in the opposite direction
     *
     * @param x                  the center square - given by X
     * @param y                  the center square - given by Y
     * @param dx                 for each neighbor that the client wants to get - we get from dx[i] the X diff from the center
     * @param dy                 for each neighbor that the client wants to get - we get from dy[i] the Y diff from the center
     * @param wrappingInOutOfRange for each neighbor that the client wants to get - we get from
     *                           wrappingInOutOfRange[i%wrappingInOutOfRange.length] if the action is to wrap in case the
     *                           generated square is outside the range
     * @return The neighbors that are located in the given directed from the square.
     */

    protected Move1On2[] getNeighbors(int x, int y, int[] dx, int[] dy, boolean[] wrappingInOutOfRange) {
        // A null array means no direction wraps, so this falls back to the plain overload.
        if (wrappingInOutOfRange == null)
            return getNeighbors(x, y, dx, dy);
        Move1On2[] neighbors = new Move1On2[dx.length];
        int length = 0;
        for (int i = 0; i < dx.length; i++) {
            if (inRange(x + dx[i], y + dy[i])) {//if it is inner
                neighbors[i] = new Move1On2(x + dx[i], y + dy[i]);
                length++;
                continue;
            }
            //if it is not **WRAPPING** this direction - Skip it
            if (!wrappingInOutOfRange[i % wrappingInOutOfRange.length])
                continue;

            // k counts how many steps back in the opposite direction stay in range, and the
            // wrapped square is the farthest of them. Example: a row of 5, x=4, dx=1: x+1=5 is
            // out, 3, 2, 1 and 0 are in and -1 is out, so k=4 and wrappingX=0.
            int k = 0;//we want to get the opposite square as the wrapping action was instructed

            //walk in the opposite direction as long as the position is still in range
            while (inRange(x - dx[i] * (k + 1), y - dy[i] * (k + 1))) //if it is still in range
                k++;

            //wrap the square such as it loops to the beginning - distance to end of the line from the current
            int wrappingX = x - dx[i] * k;
            int wrappingY = y - dy[i] * (k);

            //if we already have the wrapping inserts to the line
            boolean alreadyContain = false;

            //check if the board already contains this generated square
            for (int j = 0; j < i; j++)
                if (neighbors[j] != null && neighbors[j].getX() == wrappingX && neighbors[j].getY() == wrappingY) {
                    alreadyContain = true;
                }
            //if it was already in
            //we should not insert again to prevent duplications in the array
            if (alreadyContain)
                continue;
            // Only earlier slots are compared, so the first direction that produces a given
            // wrapped square keeps it. length counts kept squares so removeNulls gets the exact
            // size.
            length++;
            neighbors[i] = new Move1On2(wrappingX, wrappingY);
        }

        return removeNulls(neighbors, length);
    }

    /**
     * A method that for some square
     * returns several neighbors that are situated in some directions from the square
     *
     * @param x,y center square
     * @param dy and dx the i-th neighbor is (x + dx[i], y + dy[i])
     * @return the neighbors in range
     */
    protected Move1On2[] getNeighbors(int x, int y, int[] dx, int[] dy) {
        Move1On2[] neighbors = new Move1On2[dx.length];
        int length = 0;
        for (int i = 0; i < dx.length; i++)
            if (inRange(x + dx[i], y + dy[i])) {//if it is inner
                neighbors[i] = new Move1On2(x + dx[i], y + dy[i]);
                length++;
            }
        return removeNulls(neighbors, length);
    }

    /**
     * diffs are offsets from (x,y); only in-range results are kept, in diffs order.
     */
    protected Move1On2[] getNeighbors(int x, int y, Move1On2[] diffs) {
        Move1On2[] moves = new Move1On2[diffs.length];
        int toMove = 0;
        for (int i = 0; i < diffs.length; i++)
            if (inRange(x + diffs[i].getX(), y + diffs[i].getY())) {
                moves[i] = new Move1On2(diffs[i].getX() + x, diffs[i].getY() + y);
                toMove++;
            }

        return removeNulls(moves, toMove);
    }


    /**
     * By a given direction and a way (+ / -)
     * @param directionIndex the index of the direction in this {@link BoardType}
     * @param forward true iff we want to get + or -
     * @return all the squares in the board that **don't have a neighbors that is inside the board in the opposite direction**
     */
    public Vector<Move1On2> getDirectionStart(int directionIndex, boolean forward) {
        // The cache is built on first use and never rebuilt, so the subclass's geometry must be
        // fixed before any neighbor query.
        if (allNeighbors == null)//if not initialized yet
            initAllNeighbors();
        //get the start squares of the given directionIndex and forward/-
        Vector<Move1On2> starts = new Vector<Move1On2>();
        // Slot forward?0:1 is the way opposite to the one asked for: a square with no neighbor
        // behind it is where a walk in the asked way starts. Out-of-range squares are never
        // starts.
        for (int x = 0; x < getLenX(); x++)
            for (int y = 0; y < getLenY(); y++)
                if (inRange(x, y) && allNeighbors[x][y][directionIndex][forward ? 0 : 1] == null)
                    starts.add(new Move1On2(x, y));
        return starts;
    }

    /**
     * Any non-zero int means forward, matching the 1/0 slot index used elsewhere.
     */
    public Vector<Move1On2> getDirectionStart(int directionIndex, int forward) {
        return getDirectionStart(directionIndex, forward != 0);
    }


    public Iterator<Move1On2> getDirectionsIterator(int x, int y, int directionIndex, boolean forward) {
        if (allNeighbors == null)
            initAllNeighbors();

        // The iterator's first next() returns (x,y) itself, then follows cached neighbors until
        // one is null.
        return new BoardTypeIterator(x, y, directionIndex, forward);

    }

    public Iterator<Move1On2> getDirectionsIterator(int x, int y, int directionIndex, int forward) {
        return getDirectionsIterator(x, y, directionIndex, forward != 0);
    }

    public boolean inRange(Move1On2 position) {
        return inRange(position.getX(), position.getY());
    }

    /**
     * @param rounder the rounder to check
     * @return true iff the rounder maps every square in range to a square in range
     */
    protected boolean isRounderOK(Rounder rounder) {
        // Only the forward mapping (true) is checked.
        for (int x = 0; x < getLenX(); x++)
            for (int y = 0; y < getLenY(); y++)
                if (inRange(x, y) && !inRange(rounder.round(x, y, true)))
                    return false;
        return true;
    }

    /**
     * Returns {index, 1} when the type itself matches and {index, 0} when its negative matches.
     * The first matching index wins, null means the direction is absent, and every entry of types
     * must be non-null.
     */
    protected int[] getDirection(DirectionType[] types, DirectionType wantedType) {
        for (int i = 0; i < types.length; i++) {
            if (types[i] == wantedType) return new int[]{i, 1};
            if (types[i].getNegative() == wantedType) return new int[]{i, 0};
        }
        return null;
    }

    /**
     * For class extension
     *
     * @param type The direction we want to know the index of in this boardType defined by DirectionType
     * @return {directionIndex , 1(if going with the positive) or 0(if going negative)}
     */
    public abstract int[] getDirection(DirectionType type);

    /**
     * @return the count of all the directions in the this boardType
     */
    public abstract int getCountDirections();

    /**
     * For the class extension: the function is inserting all the current neighbors into the first neighbors matrix
     *
     * @param x - the position to get
     * @param y - the position to get
     * @return the neighbors of the current square that **can be reached in one step**
     */
    public abstract Move1On2[] getFirstNeighborsInner(int x, int y);

    /**
     * For the class extension: the function is inserting all the current first neighbors into the second neighbors matrix
     *
     * @param x - the position to get
     * @param y - the position to get
     * @return the neighbors of the current square that **can't be reached in one step** and **can be reached through the first neighbors**
     */
    public abstract Move1On2[] getSecondNeighborsInner(int x, int y);

    /**
     * For the class extension: computes a single neighbor,
     * the function result is inserted into **allNeighbors** for being more efficient
     *
     * @return the neighbor as a matter of move (by x and y), or null if it is outside the board
     */
    public abstract Move1On2 getNeighborInner(int x, int y, int wantedDirection, boolean alongTheWay);

    /**
     * For the class extension: the function tell us weather a square is in range
     *
     * @param x an X to check if it is in range
     * @param y an Y to check if it is in range
     * @return true iff (x,y) square is in range
     */
    public abstract boolean inRange(int x, int y);


    /**
     * For the class extension: if we want a rounder return it here (optional)
     */
    public Rounder getRounder(int index) {
        return null;
    }


    /**
     * Returns the neighbor from the cached *allNeighbors* matrix
     *
     * @param x              the position to get
     * @param y              the position to get
     * @param directionIndex the direction to follow
     * @param forward        forward or not
     * @return the neighbor in position (x,y) in this board that is in this **directionIndex**
     */
    public Move1On2 getNeighbor(int x, int y, int directionIndex, boolean forward) {
        return getNeighbor(x, y, directionIndex, forward ? 1 : 0);
    }

    /**
     * Returns the neighbor from the cached *allNeighbors* matrix
     *
     * @param x              the position to get
     * @param y              the position to get
     * @param directionIndex the direction to follow
     * @param forward        forward or not
     * @return the neighbor in position (x,y) in this board that is in this **directionIndex**
     */
    public Move1On2 getNeighbor(int x, int y, int directionIndex, int forward) {
        if (allNeighbors == null)
            initAllNeighbors();
        // forward must be 0 or 1 and (x,y) inside getLenX() by getLenY(), else the array access
        // throws; a null result means no neighbor that way.
        return allNeighbors[x][y][directionIndex][forward];
    }

    /**
     * return the coordinate after going **stepsNeighbor** times in the given **directionIndex**
     *
     * @param x              the x position
     * @param y              the y position
     * @param stepsNeighbor  stepsNeighbor times to go in the given directionIndex
     * @param directionIndex the direction to go
     * @param forward        go positive or negative
     * @return the square after going **stepsNeighbor** times in this direction
     */
    public Move1On2 getNeighbor(int x, int y, int stepsNeighbor, int directionIndex, boolean forward) {
        return getNeighbor(x, y, stepsNeighbor, directionIndex, forward ? 1 : 0);
    }


    /**
     * return the coordinate after going **stepsNeighbor** times in the given **directionIndex**
     *
     * @param x              the x position
     * @param y              the y position
     * @param stepsNeighbor  stepsNeighbor times to go in the given directionIndex
     * @param directionIndex the direction to go
     * @param forward        go positive or negative
     * @return the square after going **stepsNeighbor** times in this direction
     */
    public Move1On2 getNeighbor(int x, int y, int stepsNeighbor, int directionIndex, int forward) {
        if (allNeighbors == null)
            initAllNeighbors();
        // The first step is always taken, so stepsNeighbor of 0 or 1 both give one step; e.g. 3
        // gives three hops. The walk stops at the first null, so leaving the board returns null
        // rather than a partial square.
        Move1On2 neighbor = allNeighbors[x][y][directionIndex][forward];
        for (int i = 1; i < stepsNeighbor && neighbor != null; i++)
            neighbor = allNeighbors[neighbor.getX()][neighbor.getY()][directionIndex][forward];
        return neighbor;
    }

    /**
     * Every entry of directionsNeighbors must be non-null.
     */
    private boolean isDirectionsNeighbors(Move1On2[] directionsNeighbors, Move1On2 curr) {
        for (int i = 0; i < directionsNeighbors.length; i++)
            if (directionsNeighbors[i].equals(curr))
                return true;
        return false;
    }

    /**
     * We want to get the second neighbor of a square
     *
     * @param moves the first neighbors matrix
     * @param x     position x of the square
     * @param y     position y of the square
     * @return the position of all the possible neighbors of this square that are **not the first neighbours** of this square
     */
    private Move1On2[] getSecondDirectionsMat(Move1On2[][][] moves, int x, int y) {
        HashSet<Move1On2> res = new HashSet<Move1On2>();
        Move1On2[] directionsNeighbors = moves[x][y];
        Move1On2 curr;
        Move1On2[] steps;
        for (int i = 0; i < directionsNeighbors.length; i++) {
            //get all the possible way that can go from the possible new neighbors ahead 1 (and with they way for me to it)
            steps = moves[(x + moves.length + directionsNeighbors[i].getX()) % moves.length][(y + moves[0].length + directionsNeighbors[i].getY()) % moves[0].length];
            for (int j = 0; j < steps.length; j++) { //going second step
                curr = new Move1On2(directionsNeighbors[i].getX() + steps[j].getX(), directionsNeighbors[i].getY() + steps[j].getY());
                //skip first neighbors and the square itself
                if (isDirectionsNeighbors(directionsNeighbors, curr) | curr.getX() == 0 & curr.getY() == 0) continue;
                // The HashSet drops squares reachable along several routes, relying on Move1On2's
                // equals and hashCode.
                res.add(curr);
            }
        }
        //importing the HashSet into array
        Move1On2[] ans = new Move1On2[res.size()];
        Iterator<Move1On2> iter = res.iterator();
        int itr = 0;
        while (iter.hasNext()) {
            ans[itr] = iter.next();
            itr++;
        }
        return ans;
    }

    /**
     * Iterate through all rectangle
     *
     * @param firstNeighbors the first neighbors of the following board
     * @return the secondNeighbors of this board
     */
    protected Move1On2[][][] getSecondDirectionsMat(Move1On2[][][] firstNeighbors) {
        //We are getting the second neighbors matrix
        Move1On2[][][] secondDirectionsMat = new Move1On2[firstNeighbors.length][firstNeighbors[0].length][];
        // Squares whose first-neighbor array is null stay null here.
        for (int x = 0; x < firstNeighbors.length; x++)
            for (int y = 0; y < firstNeighbors[x].length; y++)
                if (firstNeighbors[x][y] != null)
                    secondDirectionsMat[x][y] = getSecondDirectionsMat(firstNeighbors, x, y);
        return secondDirectionsMat;
    }


    /**
     * Each entry is replaced by the instance already in repeats, so equal squares share one
     * object; an unseen square becomes the shared instance.
     */
    private Move1On2[] rebuildArr(Move1On2[] neighbors, HashMap<Move1On2, Move1On2> repeats) {
        Move1On2[] res = new Move1On2[neighbors.length];
        for (int i = 0; i < neighbors.length; i++) {
            //we want only 1 pointer to every object
            if (!repeats.containsKey(neighbors[i]))
                repeats.put(neighbors[i], neighbors[i]);
            res[i] = repeats.get(neighbors[i]);
        }
        return res;
    }

    private void setupMap(HashMap<Move1On2, Move1On2> repeats, Move1On2[][][] toInsert) {
        if (toInsert == null) return;
        for (int i = 0; i < toInsert.length; i++)
            for (int j = 0; j < toInsert[i].length; j++) {
                if (toInsert[i][j] != null)
                    for (int k = 0; k < toInsert[i][j].length; k++) {
                        if (!repeats.containsKey(toInsert[i][j][k])) repeats.put(toInsert[i][j][k], toInsert[i][j][k]);

                    }

            }
    }

    private void setupMap(HashMap<Move1On2, Move1On2> repeats, Move1On2[][][][] toInsert) {
        if (toInsert == null) return;
        for (int i = 0; i < toInsert.length; i++)
            for (int j = 0; j < toInsert[i].length; j++) {
                if (toInsert[i][j] != null)
                    for (int k = 0; k < toInsert[i][j].length; k++) {
                        for (int l = 0; l < toInsert[i][j][k].length; l++)
                            if (!repeats.containsKey(toInsert[i][j][k][l])) repeats.put(toInsert[i][j][k][l], toInsert[i][j][k][l]);
                    }

            }
    }


    /**
     * Collects the instances held by every cache built so far, so a newly built cache reuses them.
     * Null entries go in under the HashMap's null key.
     */
    private HashMap<Move1On2, Move1On2> getMap() {
        HashMap<Move1On2, Move1On2> map = new HashMap<Move1On2, Move1On2>();
        setupMap(map, allNeighbors);
        setupMap(map, firstNeighborsMat);
        setupMap(map, secondNeighborsMat);
        return map;
    }

    /**
     * Builds the allNeighbors 4d array
     * dimensions: lenX * lenY * getCountDirections() * 2
     * = by the size of the 2 dimensions of the board
     * = by counting all the directions
     * = by the 2 ways (+ / -) of every direction
     * <p>
     * The allNeighbors is used for not re-calculation of the next square when moving alone with different step numbers
     */
    private void initAllNeighbors() {
        /**
         * this map allows us to put in every place the **reference** to the new Move1On2
         * thus not using more resources
         */
        HashMap<Move1On2, Move1On2> repeats = getMap();

        //creating the allNeighbors matrix
        allNeighbors = new Move1On2[getLenX()][getLenY()][getCountDirections()][2];

        //fill the allNeighbors for all squares and directions and ways
        for (int x = 0; x < getLenX(); x++)
            for (int y = 0; y < getLenY(); y++)
                for (int move = 0; move < getCountDirections(); move++)
                    for (int negative = 0; negative < 2; negative++) {
                        // Slot 1 holds the neighbor for forward true and slot 0 for false, the
                        // layout getNeighbor(..., forward ? 1 : 0) reads. Null neighbors are
                        // stored as null.
                        Move1On2 curr = getNeighborInner(x, y, move, negative != 0);
                        if (!repeats.containsKey(curr)) // the map does not include the Move1On2
                            repeats.put(curr, curr);
                        allNeighbors[x][y][move][negative] = repeats.get(curr);
                    }
    }

    /**
     * @param secondNeighbors if the matrix needed is the matrix of the secondNeighbors
     * @return The matrix (size **lenX*lenY**) that contains the arrays of the neighbors,
     * the second neighbors if **secondNeighbors** is true else the first neighbors
     */
    private Move1On2[][][] getNeighborsMat(boolean secondNeighbors) {

        /**
         * this map allows us to put in every place the **reference** to the new Move1On2
         * thus not using more resources
         */
        HashMap<Move1On2, Move1On2> repeats = getMap();
        Move1On2[] moves = null;
        // Out-of-range squares keep a null array.
        Move1On2[][][] toReturn = new Move1On2[getLenX()][getLenY()][];
        for (int x = 0; x < getLenX(); x++)
            for (int y = 0; y < getLenY(); y++)
                if (inRange(x, y)) {
                    // The whole matrix is built in one pass, so the subclass method must return an
                    // array for every in-range square; rebuildArr reads its length.
                    moves = secondNeighbors ? getSecondNeighborsInner(x, y) : getFirstNeighborsInner(x, y);
                    toReturn[x][y] = rebuildArr(moves, repeats);
                }
        return toReturn;
    }

    /**
     * @param x the position
     * @param y the position
     * @return the neighbors of the current square that can be reached in one step
     */
    public Move1On2[] getFirstNeighbors(int x, int y) {
        //if not initialized
        if (firstNeighborsMat == null)
            /**
             * building the matrix size **lenX*lenY**
             * that contains the arrays of the neighbors (by the class's implementation)
             */
            firstNeighborsMat = getNeighborsMat(false);
        // Cached on first call; the returned array is the cache's own, so changing it changes
        // later answers.
        return firstNeighborsMat[x][y];
    }

    /**
     * @param x the position
     * @param y the position
     * @return the neighbors of the current square that can be reached just by two steps
     */
    public Move1On2[] getSecondNeighbors(int x, int y) {
        //if not initialized
        if (secondNeighborsMat == null)
            /**
             * building the matrix size **lenX*lenY**
             * that contains the arrays of the neighbors (by the class's implementation)
             */
            secondNeighborsMat = getNeighborsMat(true);
        return secondNeighborsMat[x][y];
    }

    /**
     * @return all the squares that can be located
     */
    public int countSquares() {
        // Counts only in-range squares, so the result can be less than getLenX() * getLenY().
        int ans = 0;
        for (int i = 0; i < getLenX(); i++)
            for (int j = 0; j < getLenY(); j++)
                if (inRange(i, j)) ans++;
        return ans;
    }

    /**
     * @param position the position to get neighbors
     * @return the neighbors of this square in every direction needed by the neighbors
     */
    public Move1On2[] getFirstNeighbors(Move1On2 position) {
        // Calls the subclass directly, bypassing both the cache and the shared-instance map.
        return getFirstNeighborsInner(position.getX(), position.getY());
    }

    protected Move1On2[] concat(Move1On2[] arr, Move1On2 last) {
        Move1On2[] newArr = new Move1On2[arr.length + 1];
        for (int i = 0; i < arr.length; i++)
            newArr[i] = arr[i];
        newArr[arr.length] = last;
        return newArr;
    }

    /**
     * The function is inserting all the current neighbors into the first neighbors matrix
     *
     * @param x - the position to get
     * @param y - the position to get
     * @return - the neighbors of the current square that can be reached in one step
     */
    protected Move1On2[] getFirstNeighborsByDirections(int x, int y) {
        // Two slots per direction, i*2 for false and i*2+1 for true, keep direction order after
        // compaction; e.g. 4 directions give 8 slots.
        Move1On2[] ans = new Move1On2[getCountDirections() * 2]; //2 is for + or -
        int length = 0;
        for (int i = 0; i < getCountDirections(); i++)
            for (boolean negative : new boolean[]{true, false}) {
                Move1On2 curr = getNeighborInner(x, y, i, negative);
                if (curr != null) {
                    ans[i * 2 + (negative ? 1 : 0)] = curr;
                    length++;
                }
            }
        //make the array to be exactly of size **length**
        return removeNulls(ans, length);
    }

    /**
     * This class implements
     * the iterator to implement Iterable for making iterator on all the ways to go
     * from a square in a given direction (for type and for ascending / descending)
     */
    private class BoardTypeIterator implements Iterator<Move1On2> {

        private Move1On2 current;
        private int directionIndex, forward;

        public BoardTypeIterator(int x, int y, int wantedDirection, boolean forward) {
            current = new Move1On2(x, y);
            directionIndex = wantedDirection;
            this.forward = forward ? 1 : 0;
        }

        @Override
        public boolean hasNext() {
            return current != null;
        }

        @Override
        public Move1On2 next() {
            // Call only while hasNext() is true; at the end current is null and the lookup below
            // dereferences it.
            Move1On2 curr = current;
            //"jump" in the **allNeighbors** in the current direction and ascending / descending
            this.current = allNeighbors[current.getX()][current.getY()][directionIndex][forward];
            return curr;
        }

        /**
         * Removal is unsupported and silently does nothing.
         */
        @Override
        public void remove() {
            //not to implement
        }

        @Override
        public String toString() {
            return "BoardTypeIterator(" + current + "," + directionIndex + "," + (forward != 0) + ")";
        }
    }

    public abstract int getLenX();

    public abstract int getLenY();

    public Iterator<Move1On2> getDirectionsIterator(Move1On2 position, int wantedDirection, boolean forward) {
        return getDirectionsIterator(position.getX(), position.getY(), wantedDirection, forward);
    }


    public Iterator<Move1On2> getDirectionsIterator(Move1On2 position, int wantedDirection, int forward) {
        return getDirectionsIterator(position.getX(), position.getY(), wantedDirection, forward);
    }

    /**
     * getDirection gives {index, 1 or 0}, which is passed straight on as the slot index; a null
     * from getDirection throws here.
     */
    public Move1On2 getNeighbor(int x, int y, DirectionType type) {
        int[] ansRes = getDirection(type);
        return getNeighbor(x, y, ansRes[0], ansRes[1]);
    }


}
