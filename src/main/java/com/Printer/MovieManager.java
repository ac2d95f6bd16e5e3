/*
 * Animates piece moves by stepping each queued piece from its start to its end over a number of
 * frames. Callers queue moves with makeMove or makeDragMove, and then startMovie sets the frame
 * count and blocks the calling thread. Each printMovies call draws every queued piece one frame
 * further on. Once makeEvent has been called, it also lets each panel draw its own frame. On the
 * last frame it runs each piece's end step, clears the queue, wakes the waiting thread and ends
 * every panel's move.
 */
package com.Printer;

import GameEngine.Boards.Board;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardMulti;
import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;

import com.Belrador.GameConfig;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.LinkedList;
import java.util.Vector;

public class MovieManager {
	protected class MovieSold {
		protected Move1On2 locForm;
		protected Move1On2 locTo;
		protected int type;
		private int turnFrom;
		private int turnTo;
		protected MoveOption moveOption;
		private boolean isPrimeMark;
		private Move1On2 needToMovePrimeMarkTo;
		private int moveFactor;
		
		public MovieSold(Move1On2 from,Move1On2 to,int type,int turnFrom,int turnTo,MoveOption moveOption,boolean isDrag)
		{
			// Only moves get this up-left shift, which comes from the jump growth and the piece
			// radius: a growth of 1.5 with a radius of 40 gives (1.5-1.0)*40 = 20 pixels.
			if(moveOption.isMove())
				moveFactor=(int)((sold.getJumpGrow()-1.0)*(double)mainPanel.getSoldRadius());
			else
				moveFactor=0;
			int x,y;
			// A drag's start is already in pixels, while board squares are turned into pixels by
			// the main panel, so setPanelPrinters must have run before any move is queued.
			if(isDrag)
			{
				x=from.getX();
				y=from.getY();
			}
			else
			{
				x=mainPanel.locX(from.getX(),from.getY());
				y=mainPanel.locY(from.getX(),from.getY());
			}
			locForm=new Move1On2(x,y);
			if(to!=null)
			{
				x=mainPanel.locX(to.getX(),to.getY());
				y=mainPanel.locY(to.getX(),to.getY());
				locTo=new Move1On2(x,y);
			}
			this.moveOption=moveOption;
			this.type=type;
			this.turnFrom=turnFrom;
			this.turnTo=turnTo;
			Move1On2 square=isDrag?dragFrom:from;// a drag's from is in pixels
			this.isPrimeMark=mainPanel.isPrimeMark(square.getX(),square.getY());
			// The destination is kept as a board square, not pixels, because end hands it to
			// movePrimeMarkTo.
			if(isPrimeMark)
				needToMovePrimeMarkTo=to;
		}
		
		public void print(Canvas canvas,int countTimes)
		{
			Move1On2 loc=this.locForm;
			// Guards the divisions below once printMovies has reset the step count to zero.
			if(countStepInCurrentMovie == 0)
				return;
			if(locTo!=null)
			{	
				// Linear blend of start and end: with 20 steps at frame 5, a start x of 100 and an
				// end x of 300 give (100*15+300*5)/20 = 150.
				int x=(locForm.getX()*(countStepInCurrentMovie-countTimes)+locTo.getX()*countTimes)/countStepInCurrentMovie;
				int y=(locForm.getY()*(countStepInCurrentMovie-countTimes)+locTo.getY()*countTimes)/countStepInCurrentMovie;
				loc=new Move1On2(x,y);
			}
			// Maps the frame onto the fixed 20-step sprite scale: a movie of 40 steps at frame 10
			// gives 10*20/40 = 5.
			int indexMovie=countTimes*countSteps/countStepInCurrentMovie;
			sold.printSold(
					canvas,
					this.turnFrom,this.type,
					this.turnTo,
					loc.getX()-moveFactor,loc.getY()-moveFactor,
					moveOption,
					indexMovie);
			
		}
		
		public void end()
		{
			if(needToMovePrimeMarkTo!=null)
				mainPanel.movePrimeMarkTo(this.needToMovePrimeMarkTo.getX(), this.needToMovePrimeMarkTo.getY());
			
		}
	}

	public static final int countSteps=20;
	private LinkedList<MovieSold> movies;
	private Vector<PanelPrinter> panels;
	protected MainPanelPrinter mainPanel;
	private int movieCounter;
	private boolean haveMovie;
	private int countStepInCurrentMovie;
	private boolean haveMoveOfPanelPrinters;
	private GameConfig config;
	private SoldBitmapCreatorFactory.SoldBitmapCreator sold;
	private int dragType;
	private int dragColor;
	private boolean isDrag;
	private Move1On2 dragFrom;// the square where the drag started
	private int[] dragTypeMulit,dragColorMulti;
	private BoardBasic board;
	
	public MovieManager(BoardBasic board,GameConfig config)
	{
		this.config=config;
		this.haveMovie=false;
		this.movies=new LinkedList<MovieSold>();
		this.haveMoveOfPanelPrinters=false;
		dragTypeMulit=null;dragColorMulti=null;
		this.isDrag=false;
		this.board=board;
	}
	
	/**
	 * Returns at once when animation is off. Otherwise 0.5 seconds gives 10 steps, and anything
	 * under 0.05 seconds truncates to 0 and is raised to 1. The caller then waits on this object
	 * until printMovies reaches the last step and calls notifyAll, so printMovies must run on
	 * another thread.
	 */
	public void startMovie(double seconds)
	{
		if(config.animation)
		{
			synchronized (this) {
				this.haveMovie=true;
				this.movieCounter=0;
				this.countStepInCurrentMovie=(int)(seconds*countSteps);	
				if(this.countStepInCurrentMovie==0)
				{
					this.countStepInCurrentMovie=1;
				}
				try {
					this.wait();
				} catch (InterruptedException e) {}
			}
		}
	}
	
	public void printMovies(Canvas canvas)
	{
		if(haveMovie)
		{
			synchronized (this) {
				if(this.haveMoveOfPanelPrinters)
					for(PanelPrinter pp:this.panels)
						pp.printMovie(canvas,this.movieCounter,this.countStepInCurrentMovie);
				if(this.movieCounter<=this.countStepInCurrentMovie)
				{
					for(MovieSold ms:movies)
					{
						ms.print(canvas, movieCounter);
					}
					movieCounter++;
					// On the last frame the prime marks move, the queue empties and the startMovie
					// caller is released. The step count then drops to zero, which stops further
					// drawing.
					if(movieCounter==this.countStepInCurrentMovie)
					{
						for(MovieSold ms:movies)
							ms.end();
						movies.clear();
						this.notifyAll();
						countStepInCurrentMovie=0;
						this.haveMoveOfPanelPrinters=false;
						for(PanelPrinter pp:this.panels)
							pp.endMove();
					}
				}
			}
		}
	}
	
	/**
	 * Draws the lifted piece at a pixel position, in whichever single or per-layer form startDrag
	 * recorded.
	 */
	public void privateDrag(Canvas canvas,Move1On2 position)
	{
		if(isDrag)
		{
			if(this.dragColorMulti==null)
				sold.printSold(canvas, this.dragColor, this.dragType, -1,position.getX(),position.getY(),MoveOption.non(),0);
			else
				sold.printSold(canvas, this.dragColorMulti, this.dragTypeMulit, null,position.getX(),position.getY(),MoveOption.non(),0);
			
		}
	}
	
	protected MovieSold createMovieInfo(Move1On2 from,Move1On2 to,int turnFrom,int turnTo,int type,MoveOption moveOption)
	{
		return new MovieSold(from,to,type,turnFrom,turnTo,moveOption,false);
	}

	public void makeMove(Move1On2 from,Move1On2 to,int turnFrom,int turnTo,int type,MoveOption moveOption)
	{
		if(config.animation)
		{
			MovieSold movesold=this.createMovieInfo(from,to,turnFrom,turnTo,type,moveOption);
			synchronized (this) {			
				this.movies.add(movesold);
			}
		}
	}
	
	/**
	 * Positions off the board are ignored. A Board gives one colour and type, while a BoardMulti
	 * gives arrays; once the arrays are set, privateDrag uses the multi form.
	 */
	public void startDrag(Move1On2 position)
	{
		if(!this.board.inRange(position))
			return;
		this.isDrag=true;
		this.dragFrom=position;
		if(board instanceof Board)
		{
			dragColor=((Board)board).getPlayer(position);
			this.dragType=((Board)board).getType(position);
		}
		if(board instanceof BoardMulti)
		{
			dragColorMulti=((BoardMulti)board).getPlayers(position);
			dragTypeMulit=((BoardMulti)board).getTypes(position);
		}
		
	}
	
	protected void endDrag()
	{
		this.isDrag=false;
	}
	
	/**
	 * The drag's colour recorded by startDrag is passed in as turnFrom, and from must be in
	 * pixels.
	 */
	public void makeDragMove(Move1On2 from,Move1On2 to,int turnTo,MoveOption moveOption)
	{
		if(config.animation)
		{
			MovieSold movesold=new MovieSold(from,to,dragType,dragColor,turnTo,moveOption,true);
			synchronized (this) {
				this.movies.add(movesold);
			}
		}
			
	}

	/**
	 * Keeps the last MainPanelPrinter in the list together with its piece printer, and returns
	 * null if none was ever found.
	 */
	public MainPanelPrinter setPanelPrinters(Vector<PanelPrinter> panels)
	{
		this.panels=panels;
		for(PanelPrinter pp:this.panels)
			if(pp instanceof MainPanelPrinter)
			{
				this.mainPanel=(MainPanelPrinter) pp;
				this.sold=mainPanel.getSoldPrinter();
			}
		return this.mainPanel;
	}
	
	public SoldBitmapCreatorFactory.SoldBitmapCreator getSold()
	{
		return this.sold;
	}
	
	/**
	 * The event name is not read; any call makes later frames also run each panel's printMovie.
	 */
	public void makeEvent(String eventName)
	{
		synchronized (this) {
			this.haveMoveOfPanelPrinters=true;

		}
	}
}
