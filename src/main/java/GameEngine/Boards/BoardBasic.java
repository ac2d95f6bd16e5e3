package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.DirectionType;
import GameEngine.Moves.Move1On2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class serves as a matrix of Solds (an array of solds) in the Board.
 */
public abstract class BoardBasic {
    /**
     * Wrapper of all board's parameters done by the BoardType class.
     */
    protected final BoardType type;

    /**
     * The solds in the game, in board, in array - inited with NULL
     */
    protected SoldBasic[][] solds;

    /**
     * FunctionName: Board initializing
     * Input: The type of board that's going to be created
     * Output: creates the array of solds
     * Notes: this function is protected because it's important for inheritance classes that we initialize them
     * before the call to createEmptySold function (so we will create the appropriate sold's type).
     * @param type_ the board's type
     * @param createSolds is to create the solds array
     */
    protected BoardBasic(BoardType type_, boolean createSolds){
        // createEmptySold is called from this constructor before a subclass's own fields are
        // initialised, so an override must not depend on them.
        type = type_;
        if (createSolds){
            solds = new SoldBasic[type.getLenX()][type.getLenY()];
            for (int x = 0; x< type.getLenX(); x++)
                for (int y = 0; y< type.getLenY();y++){
                    // Off-board cells stay null, and inRange and most loops use that null to tell
                    // them apart.
                    if (!type.inRange(x,y))
                        continue;
                    solds[x][y] = createEmptySold();
                }
        }
    }

    protected BoardBasic(BoardType type_){
        this(type_,true);
    }

    /**
     * Getters
     */

    public int getLenX(){
        return type.getLenX();
    }

    public int getLenY(){
        return type.getLenY();
    }

    /**
     * Give this, another Board copy it's parameters into it.
     * @param other-the other Board that his parameters are going to overwrite this Board.
     */
    public void setAllBoard(BoardBasic other){
        setAllBoardInner(other);
    }

    protected void setAllBoardInner(BoardBasic other){
        // Boards of a different size are left unchanged without any signal.
        if (!((getLenX() == other.getLenX()) & (getLenY() == other.getLenY())))
            return;
        for (int x = 0; x< type.getLenX(); x++){
            for (int y = 0; y< type.getLenY(); y++){
                // Each sold is cloned so the two boards never share one. Null off-board cells are
                // copied as null, so this board takes on the other's shape.
                if (other.solds[x][y] != null)
                    solds[x][y] = other.solds[x][y].clone();
                else
                    solds[x][y] = null;
            }
        }
    }

    public abstract void changeByString(String incoming);

    public abstract String makeString();

    /**
     * @param x,y coordinates
     * @return true if the location on board serves our game else false
     */
    public boolean inRange(int x, int y){
        // The bounds tests must stay before the && so the array is never indexed outside its
        // limits. For example, inRange(-1,0) returns false without reading solds.
        return ((x >= 0) & (y >= 0) & (x<type.getLenX()) & (y<type.getLenY())) && (solds[x][y] != null);
    }

    public boolean inRange(Move1On2 loc){
        return inRange(loc.getX(), loc.getY());
    }

    /**
     * @return the boardType that was used to create this board
     */
    public BoardType getBoardType() {
        return type;
    }

    public abstract boolean isEmpty(int x, int y);

    public boolean isEmpty(Move1On2 loc){
        return isEmpty(loc.getX(),loc.getY());
    }

    /**
     * @param centerX,y the coordinates of the center point
     * @return An array of all the locations of the neighbors of an in board location-center point (x,y location)
     */
    public Move1On2[] getFirstNeighbors(int centerX, int centerY){
        return type.getFirstNeighbors(centerX,centerY);
    }

    public Move1On2[] getFirstNeighbors(Move1On2 loc){
        return type.getFirstNeighbors(loc.getX(), loc.getY());
    }

    /**
     *
     * @param x,y the coordinates
     * @return true if the locations are first neighbors, else false
     */
    public boolean isFirstNeighbors(int x, int y, int xc, int yc){
        // True when (xc,yc) appears in the neighbour list of (x,y). That list comes from the board
        // type, not from which cells are occupied.
        Move1On2[] neighbors = type.getFirstNeighbors(x,y);
        for (int i = 0; i < neighbors.length; i++) {
            if ((neighbors[i].getX() == xc) & (neighbors[i].getY() == yc))
                return true;
        }
        return false;
    }

    /**
     * FunctionName: getSecondNeighbors
     * Input: a location on the board
     * Output: An array of all the locations of the second neighbors of an in board location (x,y)
     * @param x,y the coordinates of the location
     * @return an array of the locations
     */
    public Move1On2[] getSecondNeighbors(int x, int y){
        return type.getSecondNeighbors(x,y);
    }

    public Move1On2[] getSecondNeighbors(Move1On2 loc){
        return type.getSecondNeighbors(loc.getX(), loc.getY());
    }

    /**
     *
     * @param x,y the coordinates
     * @param xc,yc the coordinates
     * @return true if the locations are second neighbors
     */
    public boolean isSecondNeighbors(int x, int y, int xc, int yc){
        Move1On2[] neighborsX = type.getSecondNeighbors(x,y);
        for (int i = 0; i < neighborsX.length; i++) {
            if ((neighborsX[i].getX() == xc) & (neighborsX[i].getY() == yc))
                return true;
        }
        return false;
    }

    public Move1On2 secondNeighborsCenter(int xStart, int yStart, int xFinish, int yFinish){
        // Returns the first neighbour of the start that is also a neighbour of the finish, in the
        // order getFirstNeighbors gives. If several are shared, only the first is returned, and
        // null is returned when none are.
        Move1On2[] nearStart = getFirstNeighbors(xStart,yStart);
        for (int i = 0; i < nearStart.length; i++) {
            Move1On2[] nextFirsts = getFirstNeighbors(nearStart[i]);
            for (int j = 0; j < nextFirsts.length; j++) {
                if (nextFirsts[j].equals(xFinish, yFinish))
                    return nearStart[i];
            }
        }
        return null;
    }


    /**
     * Directions functions
     */

    /**
     * @return the number of directions in board
     */
    public int getCountDirections(){
        return type.getCountDirections();
    }
    public Iterator<Move1On2> getDirectionsIterator(int x, int y, int directionIndex, boolean forward){
        return type.getDirectionsIterator(x,y,directionIndex,forward);
    }
    public Iterator<Move1On2> getDirectionsIterator(Move1On2 loc, int directionIndex, boolean forward){
        return type.getDirectionsIterator(loc.getX(),loc.getY(),directionIndex,forward);
    }
    public Iterator<Move1On2> getDirectionsIterator(Move1On2 loc, int directionIndex, int mode){
        return type.getDirectionsIterator(loc.getX(),loc.getY(),directionIndex, mode);
    }
    public Vector<Move1On2> getDirectionStart(int dirIndex, boolean reflect){
        return type.getDirectionStart(dirIndex, reflect);
    }


    /**
     * Changes any direction of type to (x,y,dirIndex,mode) to Iterator
     */
    public Iterator<Move1On2> getDirectionsIterator(int x, int y, int dirIndex, int mode){
        return type.getDirectionsIterator(x,y,dirIndex,mode);
    }
    /**
     * Changes any direction of type to (x,y,dirIndex,mode) Vector<Move1On2>
     */
    public Vector<Move1On2> getDirectionsVector(int x, int y, int dirIndex, int mode) {
        // Includes every element the iterator yields, in the order it yields them.
        Vector<Move1On2> vu = new Vector<Move1On2>();
        Iterator<Move1On2> iter = getDirectionsIterator(x,y,dirIndex,mode);
        while (iter.hasNext()){
            vu.add(iter.next());
        }
        return vu;
    }
    /**
     * The starting locations of the direction (dirIndex,directionMode) as Vector<Move1On2>
     */
    public Vector<Move1On2> getDirectionStart(int dirIndex, int directionMode){
        return type.getDirectionStart(dirIndex, directionMode);
    }
    /**
     * Changes any direction of type to (Reflected/Regular) Vector<Vector<Move1On2>>
     */
    public Vector<Vector<Move1On2>> getDirectionStart(boolean reflected){
        Vector<Vector<Move1On2>> vu = new Vector<Vector<Move1On2>>();
        for (int i = 0, limit = getCountDirections(); i < limit; i++)
            vu.add(type.getDirectionStart(i,reflected));
        return vu;
    }
    /**
     * Changes any direction of type to Vector<Vector<Vector<Move1On2>>>
     */
    public Vector<Vector<Vector<Move1On2>>> getAllDirectionsStart(){
        // In the result, [d][0] is the regular start set of direction d and [d][1] is the
        // reflected one.
        Vector<Vector<Vector<Move1On2>>> vu = new Vector<>();
        for (int i = 0, limit = getCountDirections(); i < limit; i++){
            Vector<Vector<Move1On2>> vuI = new Vector<>();
            vuI.add(getDirectionStart(i,false));
            vuI.add(getDirectionStart(i,true));
            vu.add(vuI);
        }
        return vu;
    }

    /**
     * FunctionName: what direction
     * Input: 2 locations
     * Output: 2 integers referred to the direction on the board that in it you can move the first sold to the second
     * sold in a legal way.
     * @param x,y the coordinates of starting point
     * @param xc,yc the coordinates of the target point
     * @return null if not possible to move one sold to another, else a couple of arguments (direction index, mode)
     * that describes the legal direction that the sold can move
     */
    public int[] whatDirection(int x, int y, int xc, int yc){
        // Returns the first {direction, mode} whose step right after the start equals the target,
        // trying mode 0 before 1, or null if none matches. The iterator's first element is
        // skipped.
        for (int d = 0; d < getCountDirections(); d++){
            for (int r = 0; r < 2; r++){
                Iterator<Move1On2> iter = getDirectionsIterator(x,y,d,r);
                iter.next();
                if (iter.hasNext()){
                    Move1On2 next = iter.next();
                    if ((next.getX() == xc) & (next.getY() == yc))
                        return new int[]{d,r};
                }
            }
        }
        return null;
    }

    public void addAllLocs(Collection<Move1On2> vu){
        // Appends every in-board cell in x-outer, y-inner order, without clearing the collection.
        for (int x = 0; x < type.getLenX(); x++)
            for (int y = 0; y < type.getLenY(); y++) {
                if (!inRange(x,y))
                    continue;
                vu.add(new Move1On2(x,y));
            }
    }

    public Vector<Move1On2> getAllEmpty(){
        Vector<Move1On2> vu = new Vector<>();
        for (int x = 0; x < getLenX(); x++){
            for (int y = 0; y < getLenY(); y++){
                if (!inRange(x,y))
                    continue;
                // Whether a cell is empty is decided by the subclass's isEmpty.
                if (isEmpty(x, y))
                    vu.add(new Move1On2(x,y));
            }
        }
        return vu;
    }

    public BoardType.Rounder getRounder(int index){
        return type.getRounder(index);
    }

    public void rounder(BoardType.Rounder rounder, boolean reflect){
        // Moves every sold to the cell that rounder sends its cell to, one cycle at a time. round
        // must map in-board cells one-to-one onto in-board cells, because the inner loop ends only
        // when it returns to the cycle's start. flags marks cells already written so each cycle
        // runs once.
        boolean[][] flags = new boolean[getLenX()][getLenY()];
        for (int x = 0; x < getLenX(); x++) {
            for (int y = 0; y < getLenY(); y++) {
                if (!inRange(x, y) | flags[x][y])
                    continue;
                Move1On2 startingLoc = new Move1On2(x,y);
                Move1On2 loc = startingLoc;
                SoldBasic sold = solds[loc.getX()][loc.getY()];
                // For a cycle A->B->C->A, A's sold goes to B, B's to C and C's to A, with temp
                // carrying each displaced sold to the next step.
                do{
                    loc = rounder.round(loc.getX(), loc.getY(), reflect);
                    SoldBasic temp = solds[loc.getX()][loc.getY()];
                    solds[loc.getX()][loc.getY()] = sold;
                    flags[loc.getX()][loc.getY()] = true;
                    sold = temp;
                } while(((loc.getX() != startingLoc.getX()) | (loc.getY() != startingLoc.getY())));
            }
        }
    }

    private Move1On2[][] getRounderMat(BoardType.Rounder rounder, boolean reflect){
        // mat[x][y] is the cell that (x,y) maps to, and off-board entries stay null.
        Move1On2[][] mat = new Move1On2[getLenX()][getLenY()];
        for (int x = 0; x < getLenX(); x++) {
            for (int y = 0; y < getLenY(); y++) {
                if (!inRange(x, y))
                    continue;
                mat[x][y] = rounder.round(x,y,reflect);
            }
        }
        return mat;
    }

    public Move1On2[][][] getRounderMats(int index){
        BoardType.Rounder rounder = getRounder(index);
        // Returns null when the board type has no rounder for this index.
        if (rounder == null)
            return null;
        // For index 2 only the reflected mapping is built, and both entries hold the same array
        // object.
        if (index == 2){
            Move1On2[][] mat1 = getRounderMat(rounder, true);
            return new Move1On2[][][]{mat1, mat1};
        }
        // For every other index, entry 0 is the reflected mapping and entry 1 the regular one.
        Move1On2[][][] mats = new Move1On2[2][][];
        mats[0] = getRounderMat(rounder, true);
        mats[1] = getRounderMat(rounder, false);
        return mats;
    }

    public int[] getDirection(DirectionType directionType){
        return type.getDirection(directionType);
    }
    public Move1On2 getNeighbor(int x, int y, int d, int r){
        return type.getNeighbor(x,y,d,r);
    }
    public Move1On2 getNeighbor(Move1On2 loc, int d, int r){
        return type.getNeighbor(loc.getX(), loc.getY(), d, r);
    }
    public Move1On2 getNeighbor(int x, int y, int d, boolean forward){
        return type.getNeighbor(x,y,d,forward);
    }
    public Move1On2 getNeighbor(Move1On2 loc, int d, boolean forward){
        return type.getNeighbor(loc.getX(), loc.getY(), d, forward);
    }
    public Move1On2 getNeighbor(int x, int y, int steps, int d, boolean forward){
        return type.getNeighbor(x,y,steps,d,forward);
    }
    public Move1On2 getNeighbor(Move1On2 loc, int steps, int d, boolean forward){
        return type.getNeighbor(loc.getX(), loc.getY(), steps, d,forward);
    }
    public Move1On2 getNeighbor(int x, int y, DirectionType directionType){
        // The pair is read as (direction index, mode), the same layout whatDirection returns.
        int[] dir = getDirection(directionType);
        return type.getNeighbor(x,y,dir[0],dir[1]);
    }
    public Move1On2 getNeighbor(Move1On2 loc, DirectionType directionType){
        int[] dir = getDirection(directionType);
        return type.getNeighbor(loc.getX(), loc.getY(), dir[0], dir[1]);
    }

    protected abstract SoldBasic createEmptySold();
}
