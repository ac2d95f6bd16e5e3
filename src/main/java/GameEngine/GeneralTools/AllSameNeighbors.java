/*
 * Finds the connected group of cells around a start cell whose player and/or type match that cell,
 * by extending the generic BFS and recording every cell the walk may enter. A static scan repeats
 * this from each usable cell and keeps only the groups of at least n cells.
 */
package GameEngine.GeneralTools;

import GameEngine.Boards.Board;
import GameEngine.Moves.Move1On2;

import java.util.HashSet;
import java.util.LinkedList;

public class AllSameNeighbors extends BFS<Board> {
    private LinkedList<Move1On2> all;
    private boolean checkColor;
    private boolean checkType;
    private int color;
    private int type;
    private boolean includeZero;
    /**
     * super(b, x, y) runs first, so the start cell is already visited and queued; it is added to
     * the list here because act is only called for cells reached later.
     */
    public AllSameNeighbors(Board b,int x,int y,boolean checkColor,boolean checkType,boolean includeZero) {
        super(b, x, y);
        this.includeZero=includeZero;
        all=new LinkedList<>();
        type=b.getType(x,y);
        color=b.getPlayer(x,y);
        all.add(new Move1On2(x,y));
        this.checkColor=checkColor;
        this.checkType=checkType;

    }

    @Override
    protected void act(int x, int y, int previo_x, int previo_y) {
        all.add(new Move1On2(x,y));
    }

    @Override
    protected boolean canGoHere(int x, int y) {
        if(checkColor){
            // Rejects a cell whose player differs from the start cell's, unless includeZero is set
            // and the cell's player is 0, so with includeZero a player-0 cell can join groups of
            // different colors.
            if(board.getPlayer(x,y)!=color & !(includeZero&board.getPlayer(x,y)==0)){return false;}
        }
        if(checkType){
            // A type mismatch rejects the cell, except when includeZero is set and the cell's type
            // is 0.
            if(((board.getType(x,y)!=0)|(!includeZero))&(board.getType(x,y)!=type)){return false;}
        }
        return true;
    }
    public LinkedList<Move1On2> getAllNeighbors(){
        return all;
    }

    public static ListsAndSet getAllHaveAtLeastTNeighbors(Board b, int n,boolean checkColor,boolean checkType,boolean includeZero){
        HashSet<Move1On2> allAccepted=new HashSet<>();
        LinkedList<LinkedList<Move1On2>> lists=new LinkedList<>();
        for(int x=0;x<b.getLenX();x++){
            for(int y=0;y<b.getLenY();y++){
                // Cells out of range or with player -1 are never used as a start, and cells
                // already in an accepted group are skipped.
                if(!b.inRange(x,y)){continue;}
                if(b.getPlayer(x,y)==-1){continue;}
                if(allAccepted.contains(new Move1On2(x,y))){continue;}
                AllSameNeighbors bfs=new AllSameNeighbors(b,x,y,checkColor,checkType,includeZero);
                bfs.makeBFS();
                LinkedList<Move1On2> group=bfs.getAllNeighbors();
                // Smaller groups are dropped without marking their cells; with n=3 a two-cell
                // group is discarded and its other cell is searched again when the scan reaches
                // it.
                if(group.size()>=n){
                    lists.add(group);
                    allAccepted.addAll(group);
                }
            }
        }
        return new ListsAndSet(lists,allAccepted);
    }



}
