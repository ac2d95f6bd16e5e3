/*
 * Board keeps a player number and a piece type for each on-board location in Sold objects held in
 * the inherited solds grid. Off-board locations are null entries, and most loops skip them through
 * inRange. Player -1 marks an empty location, normally with type 0. makeString and changeByString
 * share one text format: player,type pairs for every in-range cell in x-major, then y, order. The
 * Move1On2 overloads unpack the location and call the x,y versions.
 */
package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * High level functions and game - oriented
 */
public class Board extends BoardBasic {

    public Board(BoardType type) {
        super(type);
    }

    protected Board(BoardType type, boolean createSolds) {
        super(type, createSolds);
    }

    /**
     * Builds fresh empty cells through super, then replaces each one with a clone of the other
     * board's cell. The copy never runs into the size check in setAllBoardInner because both
     * boards share the same BoardType.
     */
    public Board(Board board) {
        super(board.getBoardType());
        setAllBoardInner(board);
    }

    @Override
    public void changeByString(String incoming){
        // Keeps the text before the first ')' and drops its first character. For example
        // "(1,2,-1,0)" becomes the numbers 1,2,-1,0: the first in-range cell gets player 1 and
        // type 2, and the second gets -1 and 0. Too few numbers throw
        // ArrayIndexOutOfBoundsException, and extra numbers are ignored.
        String hold = incoming.split("\\)")[0].substring(1);
        String[] holds = hold.split(",");
        int iter = 0;
        for (int x = 0; x < getLenX(); x++){
            for (int y = 0; y < getLenY(); y++){
                if (!inRange(x,y))
                    continue;
                int p,t;
                p = Integer.parseInt(holds[iter]);
                t = Integer.parseInt(holds[iter+1]);
                iter += 2;
                setSold(x,y,p,t);
            }
        }
    }

    /**
     * i.e (-1,0,-1,0 ...)
     * @return the player and type of every in-board location, in brackets
     */
    @Override
    public String makeString() {
        // flag marks the first pair, so that pair is preceded by "(" and every later pair by a
        // comma. A board with no in-range cells yields just ")".
        String ans = "";
        boolean flag = true;
        for (int x = 0; x < getLenX(); x++){
            for (int y = 0; y < getLenY(); y++){
                if (!inRange(x,y))
                    continue;
                if (flag){
                    ans+="(";
                    flag = false;
                }
                else {
                    ans+=",";
                }
                ans+=getPlayer(x,y) + "," + getType(x,y);
            }
        }
        ans+=")";
        return ans;
    }

    /**
     * The early return matters: without it, moving onto the same cell would leave that cell empty.
     * The Sold object itself moves, so whatever was at the destination is discarded. Neither
     * location is range-checked.
     */
    public void moveSold(int x1, int y1, int x2, int y2){
        if (x1 == x2 & y1 == y2)
            return;
        solds[x2][y2] = solds[x1][y1];
        solds[x1][y1] = new Sold(-1,0);
    }
    public void moveSold(Move2On2 move2On2){
        moveSold(move2On2.getX1(),move2On2.getY1(),move2On2.getX2(),move2On2.getY2());
    }

    public void moveSold(Move1On2 move1, Move1On2 move2){
        moveSold(move1.getX(),move1.getY(),move2.getX(),move2.getY());
    }

    @Override
    protected SoldBasic createEmptySold() {
        return new Sold();
    }

    public void removeSolds(Collection<Move1On2> locs){
        for (Move1On2 move:
             locs) {
            removeSold(move);
        }
    }

    /**
     * Mutates the existing Sold in place, so every reference to that cell's object sees the
     * change.
     */
    public void removeSold(int x, int y){
        ((Sold)solds[x][y]).player = -1;
        ((Sold)solds[x][y]).type = 0;
    }

    public void removeSold(Move1On2 loc){
        removeSold(loc.getX(),loc.getY());
    }

    public void changeType(int x, int y, int type){
        ((Sold)solds[x][y]).type = type;
    }

    public void changeType(Move1On2 loc, int type){
        changeType(loc.getX(),loc.getY(),type);
    }

    public void changeTypes(Collection<Move1On2> locs, int type){
        for (Move1On2 loc :
                locs) {
            changeType(loc, type);
        }
    }

    public void changePlayer(int x, int y, int player){
        ((Sold)solds[x][y]).player = player;
    }

    public void changePlayer(Move1On2 loc, int p){
        changePlayer(loc.getX(),loc.getY(),p);
    }

    public void changePlayers(Move1On2[] mats, int p){
        for (int i = 0; i < mats.length; i++) {
            changePlayer(mats[i].getX(),mats[i].getY(),p);
        }
    }

    public void changePlayers(Collection<Move1On2> mats, int p){
        for (Move1On2 loc :
                mats) {
            changePlayer(loc, p);
        }
    }

    public void changePlayers(Vector<Collection<Move1On2>> matsMat, int p){
        for (Collection<Move1On2> t :
                matsMat) {
            changePlayers(t,p);
        }
    }

    /**
     * Starts at 0, so the result is never negative; a board whose cells all hold -1 returns 0.
     * Null off-board cells are skipped to avoid a cast on null.
     */
    public int getMaxPlayer(){
        int ans = 0;
        for (int i = 0; i < solds.length; i++) {
            for (int j = 0; j < solds[i].length; j++) {
                if (solds[i][j] == null)
                    continue;
                ans = ans < ((Sold)solds[i][j]).player ? ((Sold)solds[i][j]).player : ans;
            }
        }
        return ans;
    }

    /**
     * Same scan as getMaxPlayer, taken over types, with 0 as the floor.
     */
    public int getMaxType(){
        int ans = 0;
        for (int i = 0; i < solds.length; i++) {
            for (int j = 0; j < solds[i].length; j++) {
                if (solds[i][j] == null)
                    continue;
                ans = ans < ((Sold)solds[i][j]).type ? ((Sold)solds[i][j]).type : ans;
            }
        }
        return ans;
    }

    public int getType(int x, int y){
        return ((Sold)solds[x][y]).type;
    }

    public int getType(Move1On2 loc){
        return getType(loc.getX(),loc.getY());
    }

    public int getPlayer(int x, int y){
        return ((Sold)solds[x][y]).player;
    }

    public int getPlayer(Move1On2 loc){
        return getPlayer(loc.getX(),loc.getY());
    }

    public void setSold(int x, int y, int player, int type){
        ((Sold)solds[x][y]).player = player;
        ((Sold)solds[x][y]).type = type;
    }

    public void setSold(Move1On2 loc, int player, int type){
        setSold(loc.getX(),loc.getY(),player,type);
    }

    public void setSold(int x, int y, int player){
        setSold(x,y,player,0);
    }

    public void setSold(Move1On2 loc, int player){
        setSold(loc.getX(),loc.getY(),player,0);
    }

    public void setSolds(Collection<Move1On2> locs, int player){
        for (Move1On2 loc :
                locs) {
            setSold(loc,player);
        }
    }

    /**
     * Each row is scanned up to solds[0].length, which assumes every row has the same length. That
     * holds for the grid allocated in BoardBasic.
     */
    public int countSold(int player){
        int count = 0;
        for (int x = 0; x < solds.length; x++) {
            for (int y = 0; y < solds[0].length; y++) {
                if (solds[x][y] == null)
                    continue;
                if (getPlayer(x,y) == player)
                    count++;
            }
        }
        return count;
    }

    public int countSold(int player, int type){
        int count = 0;
        for (int x = 0; x < solds.length; x++) {
            for (int y = 0; y < solds[0].length; y++) {
                if (solds[x][y] == null)
                    continue;
                // The non-short-circuit & evaluates both getters on every non-null cell.
                if ((getPlayer(x,y) == player) & (getType(x,y) == type))
                    count++;
            }
        }
        return count;
    }

    @Override
    public String toString() {
        // The header lists x column numbers, and each printed row is one y value, so the grid
        // appears transposed relative to solds[x][y]. Off-board cells print "***", empty cells
        // three spaces, and others "player\type". For example, x=3 pads to "  3 ".
        String ans = "    ";
        for (int x = 0; x < getLenX(); x++)
            ans += (x < 10 ? "  " : " ") + x + " ";
        ans += "\n";
        for (int y = 0; y < getLenY(); y++){
            ans += y + (y < 10 ? "  " : " ");
            ans += "(";
            for (int x = 0; x < getLenX(); x++){
                if (!inRange(x,y))
                    ans+="***";
                else if (getPlayer(x, y) == -1)
                    ans+="   ";
                else
                    ans+=getPlayer(x,y)+"\\"+getType(x, y);
                if (x + 1 != getLenX())
                    ans+=",";
            }
            ans+=")\n";
        }
        return ans;
    }

    @Override
    public int getCountDirections(){
        return type.getCountDirections();
    }

    @Override
    public Vector<Move1On2> getDirectionStart(int dirIndex, int reflected){
        return type.getDirectionStart(dirIndex, reflected);
    }

    @Override
    public int[] whatDirection(int xStart, int yStart, int xFinish, int yFinish){
        // Tries every direction index with both modes 0 and 1. It discards the first element each
        // iterator yields and compares the second with the target. The first match is returned as
        // {d, r}, and null means no one-step direction joins the two locations.
        for (int d = 0; d < getCountDirections(); d++){
            for (int r = 0; r < 2; r++){
                Iterator<Move1On2> iterator = getDirectionsIterator(xStart,yStart,d,r);
                iterator.next();
                if (iterator.hasNext()){
                    Move1On2 loc = iterator.next();
                    if ((loc.getX() == xFinish) & (loc.getY() == yFinish))
                        return new int[]{d, r};
                }
            }
        }
        return null;
    }

    /**
     * Appends to the caller's collection without clearing it, so earlier contents stay.
     */
    public void addAllEmplyLocs(Collection<Move1On2> vu){
        for (int x = 0; x < type.getLenX(); x++){
            for (int y = 0; y < type.getLenY(); y++){
                if (!inRange(x,y))
                    continue;
                if (getPlayer(x, y) == -1)
                    vu.add(new Move1On2(x,y));
            }
        }
    }

    /**
     * Returns a new Vector in the same scan order as makeString. Passing -1 lists the empty
     * locations.
     */
    public Vector<Move1On2> getAllLocOfPlayer(int player){
        Vector<Move1On2> vu = new Vector<>();
        for (int x = 0; x < getLenX(); x++){
            for (int y = 0; y < getLenY(); y++){
                if (!inRange(x,y))
                    continue;
                if (getPlayer(x, y) == player)
                    vu.add(new Move1On2(x,y));
            }
        }
        return vu;
    }

    @Override
    public Vector<Move1On2> getAllEmpty() {
        return getAllLocOfPlayer(-1);
    }

    @Override
    public boolean isEmpty(int x, int y) {
        // Off-board cells are null, so callers must check inRange first or this cast throws a
        // NullPointerException.
        return ((Sold)solds[x][y]).player == -1;
    }
}
