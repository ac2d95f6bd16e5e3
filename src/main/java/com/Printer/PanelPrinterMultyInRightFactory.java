/*
 * Stacks several child panels in one column and makes them act as a single panel. Upper children
 * are laid out downward from the zone's top, and lower children follow. The lower group is then
 * shifted so that its last panel ends at the zone's bottom. Every drawing, pulse, touch, turn,
 * state, winner and recycle call is forwarded to each child, upper ones first.
 */
package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterMultyInRightFactory implements PanelPrinterFactory {

	private PanelPrinterFactory[] panelPrinterFactoryUp;
	private PanelPrinterFactory[] panelPrinterFactoryDown;

	public PanelPrinterMultyInRightFactory(PanelPrinterFactory[] panelPrinterFactoryUp,PanelPrinterFactory[] panelPrinterFactoryDown) 
	{
		this.panelPrinterFactoryUp=panelPrinterFactoryUp;
		this.panelPrinterFactoryDown=panelPrinterFactoryDown;
		// Null arrays become empty, so the loops below need no null checks.
		if(this.panelPrinterFactoryUp==null)
			this.panelPrinterFactoryUp=new PanelPrinterFactory[0];
		if(this.panelPrinterFactoryDown==null)
			this.panelPrinterFactoryDown=new PanelPrinterFactory[0];
	}
	private class PanelPrinterMultyInRight extends PanelPrinter
	{
		private PanelPrinter[] panelPrinterUp;
		private PanelPrinter[] panelPrinterDown;

		public PanelPrinterMultyInRight(MainActivity ga, Rect zone, BoardBasic board,MarksBoard mainMarksBoard,SoldBitmapCreatorFactory soldPrinter,ImagesAndColorsTotal images,BasicGameFlow<?, ?>.BasicGameState state) {
			super(zone);
			// The gap between panels, which is also the gap from the right screen edge, is a
			// fiftieth of the screen width: a screen 500 pixels wide gives 10.
			int marges=ga.getWidth()/50;
			panelPrinterUp=new PanelPrinter[panelPrinterFactoryUp.length];
			panelPrinterDown=new PanelPrinter[panelPrinterFactoryDown.length];
			int top=zone.top;
			for(int i=0;i<panelPrinterUp.length;i++)
			{
				// Each child's height is the screen height times its factory's growth, so a screen
				// 800 high at 0.25 gives 200. The next top is taken from the child's own end plus
				// the gap, so a child may end somewhere other than the bottom of its rect.
				Rect rect=new Rect(zone.left,top,ga.getWidth()-marges,top+(int)((double)ga.getHeight()*panelPrinterFactoryUp[i].getGrowY()));
				panelPrinterUp[i]=panelPrinterFactoryUp[i].buildPanelPrinter(ga, rect, board, mainMarksBoard, soldPrinter, images,state);
				top=panelPrinterUp[i].getEndOfY()+marges;
			}
			for(int i=0;i<panelPrinterDown.length;i++)
			{
				Rect rect=new Rect(zone.left,top,ga.getWidth()-marges,top+(int)((double)ga.getHeight()*panelPrinterFactoryDown[i].getGrowY()));
				panelPrinterDown[i]=panelPrinterFactoryDown[i].buildPanelPrinter(ga, rect, board, mainMarksBoard, soldPrinter, images,state);
				top=panelPrinterDown[i].getEndOfY()+marges;
			}
			// Moves the whole lower group by the space left over: a zone bottom of 800 and a last
			// end of 500 give a diff of 300, and a negative diff moves the group up.
			if(panelPrinterDown.length> 0)
			{
				int diff=zone.bottom-panelPrinterDown[panelPrinterDown.length-1].getEndOfY();
				for(int i=0;i<panelPrinterDown.length;i++)
					panelPrinterDown[i].move(0, diff);
			}
		}

		@Override
		public void updateBackground(Canvas canvas) {
			for(int i=0;i<panelPrinterUp.length;i++)
				panelPrinterUp[i].updateBackground(canvas);
			for(int i=0;i<panelPrinterDown.length;i++)
				panelPrinterDown[i].updateBackground(canvas);
			
		}

		@Override
		public void print(Canvas canvas) {
			for(int i=0;i<panelPrinterUp.length;i++)
				panelPrinterUp[i].print(canvas);
			for(int i=0;i<panelPrinterDown.length;i++)
				panelPrinterDown[i].print(canvas);
			
		}

		@Override
		public int getEndOfY() {
			// With no lower panels the end is the last upper panel's, so at least one upper panel
			// must exist in that case.
			if(panelPrinterDown.length>0)
				return zone.bottom;
			return panelPrinterUp[panelPrinterUp.length-1].getEndOfY();
		}

		@Override
		public void pulse() {
			for(int i=0;i<panelPrinterUp.length;i++)
				panelPrinterUp[i].pulse();
			for(int i=0;i<panelPrinterDown.length;i++)
				panelPrinterDown[i].pulse();

		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			for(int i=0;i<panelPrinterUp.length;i++)
				panelPrinterUp[i].onTouchEvent(event);
			for(int i=0;i<panelPrinterDown.length;i++)
				panelPrinterDown[i].onTouchEvent(event);
			
			// Every child sees the event whatever it returns, and this panel never reports the
			// event as handled.
			return false;
		}

		@Override
		public void setTurn(int turn)
		{
			// Keeps its own copy and each child's copy in step.
			super.setTurn(turn);
			for(int i=0;i<panelPrinterUp.length;i++)
				panelPrinterUp[i].setTurn(turn);
			for(int i=0;i<panelPrinterDown.length;i++)
				panelPrinterDown[i].setTurn(turn);
		}

		@Override
		public void setState(GameState state)
		{
			super.setState(state);
			for(int i=0;i<panelPrinterUp.length;i++)
				panelPrinterUp[i].setState(state);
			for(int i=0;i<panelPrinterDown.length;i++)
				panelPrinterDown[i].setState(state);
		}

		@Override
		public void setWinner(int winner)
		{
			super.setWinner(winner);
			for(int i=0;i<panelPrinterUp.length;i++)
				panelPrinterUp[i].setWinner(winner);
			for(int i=0;i<panelPrinterDown.length;i++)
				panelPrinterDown[i].setWinner(winner);
		}

		@Override
		public void recycleBitmap()
		{
			for(int i=0;i<panelPrinterUp.length;i++)
				panelPrinterUp[i].recycleBitmap();
			for(int i=0;i<panelPrinterDown.length;i++)
				panelPrinterDown[i].recycleBitmap();
		}
		
	}
	
	@Override
	public PanelPrinter buildPanelPrinter(MainActivity ga, Rect zone, BoardBasic board,MarksBoard mainMarksBoard,SoldBitmapCreatorFactory soldPrinter,ImagesAndColorsTotal images,BasicGameFlow<?, ?>.BasicGameState state) {
		// The panel is an inner class that reads this factory's arrays, which is why it is created
		// with this.new.
		return this.new PanelPrinterMultyInRight(ga, zone, board,mainMarksBoard,soldPrinter, images,state);
	}
	

	@Override
	public double getGrowY() {
		// Asks for the full screen height.
		return 1.0;
	}
	
	
}
