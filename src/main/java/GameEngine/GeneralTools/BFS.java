/*
 * Generic breadth-first walk over a board from one start cell. Subclasses decide which neighbor
 * may be entered (canGoHere) and what happens on entering it (act), and onStart is an optional
 * hook run first. The constructor seeds the queue, and makeBFS drains it.
 */
package GameEngine.GeneralTools;

import GameEngine.Boards.BoardBasic;
import GameEngine.Moves.Move1On2;

import java.util.LinkedList;

public abstract class BFS<B extends BoardBasic>{
    protected B board;
    private LinkedList<Move1On2> queue;
    private boolean[][] visit;
    protected int x;
    protected int y;
    public BFS(B b,int x,int y){
        this.x=x;
        this.y=y;
        board=b;
        queue=new LinkedList<>();
        visit=new boolean[b.getLenX()][b.getLenY()];
        visit[x][y]=true;
        queue.addLast(new Move1On2(x,y));

    }
    public void makeBFS(){
        onStart(x,y);
        while(queue.size()>0){
            Move1On2 now=queue.removeFirst();
            for(Move1On2 m:board.getFirstNeighbors(now)){
                int x=m.getX();
                int y=m.getY();
                if(!board.inRange(x,y)){continue;}
                // A cell is marked visited only after canGoHere accepts it, so a rejected cell is
                // tested again when it is reached from another neighbor; the start cell never
                // reaches act.
                if(visit[x][y]){continue;}
                if(!canGoHere(x,y)){continue;}
                // act runs before the cell is marked and queued, and it gets the cell it was
                // reached from.
                act(x,y,now.getX(),now.getY());
                visit[x][y]=true;
                queue.addLast(new Move1On2(x,y));
            }
        }
    }
    protected void onStart(int x,int y){}
    protected abstract void act(int x,int y,int previo_x,int previo_y);
    protected abstract boolean canGoHere(int x,int y);
}
