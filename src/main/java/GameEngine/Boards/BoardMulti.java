/*
 * Stores, for each cell, a players array and a types array, so one square can hold several
 * entries. Cells are SoldMulti objects made by createEmptySold, and every accessor casts the solds
 * entries to SoldMulti. makeString and changeByString convert the in-range cells to and from one
 * text form. Both visit cells x first, then y, so a string loads correctly only into a board of
 * the same shape.
 */
package GameEngine.Boards;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Moves.Move1On2;

public class BoardMulti extends BoardBasic{

    public BoardMulti(BoardType boardType) {
        super(boardType, true);
    }
    protected BoardMulti(BoardType boardType, boolean createSolds) {
        super(boardType, createSolds);
    }
    /**
     * Copy constructor: builds fresh cells for the same board type, then copies the other board's
     * contents through setAllBoardInner.
     */
    public BoardMulti(BoardMulti b){
        super(b.getBoardType(), true);
        setAllBoardInner(b);
    }

    @Override
    protected SoldBasic createEmptySold(){
        return new SoldMulti();
    }
    /**
     * Writes each in-range cell as {players},{types}, separated by commas and wrapped in one pair
     * of parentheses; flag puts the '(' before the first cell only. Example: a cell with players
     * [1] and types [2], then an empty cell, gives ({1},{2},{},{}).
     */
    @Override
    public String makeString(){
        boolean flag = true;
        String res = "";
        for(int x = 0; x < getLenX(); x++)
            for(int y = 0; y < getLenY(); y++)
                if(inRange(x,y)){
                    if(flag){
                        res += "(";
                        flag = false;
                    }
                    else {
                        res += ",";
                    }
                    res += "{"+vecToString(getPlayers(x,y))+"},{"+vecToString(getTypes(x,y))+"}";

                }
        return res+ ")";
    }
    /**
     * Parses a comma-separated list of ints. An empty string gives an empty array, and a
     * non-number makes Integer.parseInt throw NumberFormatException.
     */
    private int[] stringToVec(String s){
        int n = s.length();
        if(n == 0)
            return new int[0];
        String[] as = s.split(",");
        int[] res = new int[as.length];
        for(int i = 0; i < res.length; i++)
            res[i] = Integer.parseInt(as[i]);
        return res;
    }

    private String vecToString(int[] vec) {
        if(vec.length == 0)
            return "";
        String res = ""+vec[0];
        for(int i = 1; i < vec.length; i++)
            res += ","+vec[i];
        return res;
    }

    /**
     * Keeps only the text before the first ')' and splits it on '}', so each cell yields two
     * pieces such as '({1' and ',{2'. substring(2) drops the two leading characters. Cells are
     * filled two pieces at a time, in makeString's order. Example: '({1},{2})' gives players [1]
     * and types [2].
     */
    @Override
    public void changeByString(String s) {
        String[] soldsAsStrings = s.split("\\)")[0].split("\\}");
        int i = 0;
            for(int x = 0; x < getLenX(); x++)
                for(int y = 0; y < getLenY(); y++)
                    if(inRange(x,y)){
                        int[] players = stringToVec(soldsAsStrings[i].substring(2));
                        int[] types = stringToVec(soldsAsStrings[i+1].substring(2));
                        i+=2;
                        setSold(x, y, players, types);
                    }
    }

    /**
     * The setters store the given array itself, while the getters hand out clones. A null cell is
     * skipped silently.
     */
    public void setPlayers(int x, int y, int[] players){
        if(solds[x][y] != null)//TODO: maybe it should be exception
            ((SoldMulti)solds[x][y]).players = players;
    }
    public void setPlayers(Move1On2 move, int[] players){
        setPlayers(move.getX(), move.getY(), players);
    }

    public void setTypes(int x, int y, int[] types){
        if(solds[x][y] != null)//TODO: maybe it should be exception
            ((SoldMulti)solds[x][y]).types = types;
    }
    public void setTypes(Move1On2 move, int[] types){
        setTypes(move.getX(), move.getY(), types);
    }


    public void setSold(int x, int y, int[] players, int[] types){
        if(solds[x][y] != null){//TODO: maybe it should be exception
            ((SoldMulti)solds[x][y]).players = players;
            ((SoldMulti)solds[x][y]).types = types;
        }
    }
    public void setSold(Move1On2 move, int[] players, int[] types){
        setSold(move.getX(), move.getY(), players, types);
    }

    public int[] getPlayers(int x, int y){
        return ((SoldMulti)solds[x][y]).players.clone();
    }
    public int[] getPlayers(Move1On2 move){
        return getPlayers(move.getX(), move.getY());
    }

    public int[] getTypes(int x, int y){
        return ((SoldMulti)solds[x][y]).types.clone();
    }
    public int[] getTypes(Move1On2 move){
        return ((SoldMulti)solds[move.getX()][move.getY()]).types.clone();
    }
    /**
     * Counts every occurrence across all non-null cells, so a player listed twice in one cell
     * counts twice. solds[0].length is used as the row length for every x.
     */
    public int getCountPlayer(int player){
        int res = 0;
        for(int x = 0; x < solds.length; x++)
            for(int y = 0; y < solds[0].length; y++)
                if(solds[x][y] != null){
                    for(int i = 0; i < ((SoldMulti)solds[x][y]).players.length; i++)
                        if(((SoldMulti)solds[x][y]).players[i] == player)
                            res++;

                }
        return res;
    }
    public int getCountType(int type){
        int res = 0;
        for(int x = 0; x < solds.length; x++)
            for(int y = 0; y < solds[0].length; y++)
                if(solds[x][y] != null){
                    for(int i = 0; i < ((SoldMulti)solds[x][y]).types.length; i++)
                        if(((SoldMulti)solds[x][y]).types[i] == type)
                            res++;

                }
        return res;
    }

    public void removeSold(int x, int y){
        ((SoldMulti)solds[x][y]).makeMeEmpty();
    }

    /**
     * A null cell counts as empty. Otherwise a cell is empty when its players array has no
     * entries, whatever its types hold.
     */
    @Override
    public boolean isEmpty(int x, int y) {
        if(solds[x][y] == null)
            return true;
        return ((SoldMulti)solds[x][y]).players.length == 0;
    }
}
