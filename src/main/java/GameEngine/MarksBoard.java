/*
 * Keeps a grid of integer marks, one per cell, plus one separate prime cell, for marking board
 * positions. Writes and reads ignore coordinates outside the grid, and those cells read as 0,
 * meaning no mark. getMarkPower lays the prime cell over the grid: it reports primeMark there,
 * whatever value is stored. diff compares two boards cell by cell through that overlay. clone
 * gives a copy with its own grid.
 */
package GameEngine;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Boards.BoardBasic;
import GameEngine.GeneralTools.ToString;
import GameEngine.Moves.Move1On2;

import java.util.Collection;
import java.util.LinkedList;

public class MarksBoard 
{
	/**
	 * diff treats this power like no mark, yet isMark still counts the cell as marked because the
	 * value is nonzero.
	 */
	public static final int invisibleMark1=101;
	/**
	 * getMarkPower reports this power at the prime cell; it is never stored in the grid.
	 */
	public static final int primeMark=100;
	
	
	/**
	 * The coordinates keep their last values after clearPrimeMark. The getters hide them behind
	 * primeMarkOn, but toString prints them.
	 */
	private int primeMarkY=-1;
	private int primeMarkX=-1;
	private boolean primeMarkOn=false;
	/**
	 * The grid is indexed [x][y] and 0 means unmarked. Range checks and the height read row 0, so
	 * every row must have the same length.
	 */
	private int[][] mark;
	
	public static boolean isInvisibleMark(int power)
	{
		return power==invisibleMark1;
	}
	
	public MarksBoard(int lenX,int lenY)
	{
		this.mark=new int[lenX][lenY];
	}
	
	public MarksBoard(BoardBasic board)
	{
		this(board.getLenX(),board.getLenY());
	}
	
	public MarksBoard(BoardType boardType)
	{
		this(boardType.getLenX(),boardType.getLenY());
	}	
	
	public void setMark(int x,int y,int power)
	{
		if(inRange(x,y) )
			mark[x][y]=power;
	}
	
	public void setMark(Move1On2 move,int power)
	{
		setMark(move.getX(),move.getY(),power);
	}	
	
	public void setMark(Move1On2[] moves,int power)
	{
		for(int i=0;i<moves.length;i++)
			setMark(moves[i],power);	
	}
	
	public void setMarks(Collection<Move1On2> moves,int power)
	{
		for( Move1On2 move: moves)
			setMark(move.getX(),move.getY(),power);
	}	
	
	public boolean isMark(int x,int y)
	{
		return inRange(x,y)? mark[x][y]!=0: false;
	}

	public boolean isMark(Move1On2 move)
	{
		return isMark(move.getX(),move.getY());	
	}
	
	/**
	 * There is no range check, so a prime cell off the grid is kept, and getMarkPower still
	 * returns primeMark for those coordinates.
	 */
	public void setPrimeMark(int x,int y)
	{
		this.primeMarkOn=true;
		this.primeMarkX=x;
		this.primeMarkY=y;	
	}
	

	public void setPrimeMark(Move1On2 move)
	{
		setPrimeMark(move.getX(),move.getY());
	}
	
	public boolean isPrimeMarkOn(){return primeMarkOn;}
	
	public int getPrimeMarkX(){return primeMarkOn? primeMarkX: -1;}
	public int getPrimeMarkY(){return primeMarkOn?  primeMarkY: -1;}

	public int getMarkPower(Move1On2 move)
	{
		return getMarkPower(move.getX(),move.getY());
	}
	
	
	/**
	 * The prime check comes first, so a stored mark of 7 at the prime cell reads as 100.
	 */
	public int getMarkPower(int x,int y)
	{
		if(primeMarkX==x &&  primeMarkY==y && primeMarkOn)
			return primeMark;
		else 
			return getMark(x,y);
			
	}
	
	
	public int getMark(int x,int y)
	{
		return inRange(x,y)? mark[x][y]: 0;
	}

	public int getMark(Move1On2 move)
	{
		return getMark(move.getX(),move.getY());
	}	
	
	public void clearAllMark()
	{
		clearPrimeMark();
		clearMark();
	}
	
	public void clearPrimeMark(){this.primeMarkOn=false;}

	public void clearMark()
	{
		int lenX=mark.length;
		for(int i=0;i<lenX;i++)
		{
			int lenY=mark[i].length;
			for(int j=0;j<lenY;j++)
				mark[i][j]=0;					
		}		
	}
	
	public void clearMark(int x,int y)
	{
		if(inRange(x,y) )
			mark[x][y]=0;		
	}
	
	public void clearMark(Move1On2 move)
	{
		clearMark(move.getX(),move.getY());
	}	
	
	public boolean isPrimeMark(int x,int y)
	{
		return x==primeMarkX&y==primeMarkY&primeMarkOn;
	}
	
	public boolean isPrimeMark(Move1On2 move)
	{
		return isPrimeMark(move.getX(),move.getY());	
	}
	
	public boolean inRange(Move1On2 move)
	{
		return inRange(move.getX(),move.getY());
	}	
	
	public boolean inRange(int x,int y)
	{
		// The height comes from row 0: an 8 by 5 board accepts x from 0 to 7 and y from 0 to 4.
		return x>=0&y>=0& x<mark.length&y<mark[0].length;
	}	
	
	public int getLenX()
	{
		return mark.length;
	}
	
	public int getLenY()
	{
		return mark[0].length;	
	}
	
	/**
	 * Values are copied one element at a time, so later edits to the clone never reach this grid.
	 */
	public MarksBoard clone()
	{
		MarksBoard markBoard=new MarksBoard(mark.length,mark[0].length);
		for(int i=0;i<mark.length;i++)
			for(int j=0;j<mark[0].length;j++)
				markBoard.mark[i][j]=mark[i][j];
		
		markBoard.primeMarkOn=this.primeMarkOn;
		markBoard.primeMarkX=this.primeMarkX;
		markBoard.primeMarkY=this.primeMarkY;
				
		return markBoard;
	}	
	
	/**
	 * Returns true when the powers differ and at least one is a visible nonzero mark. For example,
	 * (5,0), (0,100) and (101,5) differ, while (101,0) and (0,101) do not.
	 */
	private boolean diff(int power1,int power2)
	{
		if(power1==power2)
			return false;
		else if(power1!=0&&!isInvisibleMark(power1))
			return true;
		else if(power2==0||isInvisibleMark(power2))
			return false;
		else return true;			
	}
	
	/**
	 * Walks this board's dimensions. Cells beyond markBoard2's grid read 0 there, except at its
	 * prime cell. Each differing cell becomes a new Move1On2(x,y), in x-major order.
	 */
	public LinkedList<Move1On2> diff(MarksBoard markBoard2)
	{
		LinkedList<Move1On2> linked=new LinkedList<Move1On2>();
		for(int i=0;i<mark.length;i++)
			for(int j=0;j<mark[0].length;j++)
				if(diff(getMarkPower(i,j),markBoard2.getMarkPower(i,j)) 	 )
					linked.add(new  Move1On2(i,j));
		
		return linked;
	}

	public String toString()
	{
		return "MarkBoard("+primeMarkX+","+primeMarkY+","+primeMarkOn+ToString.toString(mark)+")";
	}

	
}
