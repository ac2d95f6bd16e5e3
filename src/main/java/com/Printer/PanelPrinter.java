/*
 * Base for a rectangular screen panel that holds its zone plus the game's turn, state and winner,
 * which subclasses read when drawing. Drawing, height and pulse are left to subclasses, and the
 * other hooks do nothing by default.
 */
package com.Printer;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

public abstract class PanelPrinter {
	
	protected Rect zone;
	protected int turn;
	protected GameState state;
	protected int winner;
	
	public PanelPrinter(Rect zone)
	{
		this.zone=zone;
		this.turn=0;
		this.state=GameState.noranl;
		this.winner=-1;
	}
	
	public void setTurn(int turn)
	{
		this.turn=turn;
	}
	
	public void setState(GameState state)
	{
		this.state=state;
	}
	
	public void setWinner(int winner)
	{
		this.winner=winner;
	}
	
	/**
	 * The bottom comes from getEndOfY rather than from the stored zone.
	 */
	public Rect getRect()
	{
		return new Rect(this.zone.left,this.zone.top,this.zone.right,this.getEndOfY());
	}
	
	/**
	 * Shifts the zone by an offset, replacing the Rect rather than editing it.
	 */
	public void move (int x,int y)
	{
		this.zone=new Rect(this.zone.left+x,this.zone.top+y,this.zone.right+x,this.zone.bottom+y);
	}
	
	public abstract void updateBackground(Canvas canvas);
	public abstract void print(Canvas canvas);
	public void printMovie(Canvas canvas,int timesMovie,int maxTimesMovie){}
	public void startMove(String why){}
	public void endMove(){}
	public abstract int getEndOfY();
	public abstract void pulse();
	public boolean onTouchEvent(MotionEvent event) {return false;}

	public void printInEnd(Canvas canvas) {}
	public void getMainPanelPrinter(MainPanelPrinter mainPanel) 
	{
		//for children
	}
	
	public void recycleBitmap()
	{
		//should be override by childrens
	}
}
