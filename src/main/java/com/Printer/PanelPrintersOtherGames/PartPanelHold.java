/*
 * A hold panel that reads the board's hold pieces and turns taps on them into game-flow events.
 * The constructor builds one square tap area per hold, centred on getSoldCenter for that index.
 * onTouchEvent sends "hold" plus the index to the flow state for every area that contains the
 * touch.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.Moves.Move1On2;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

public class PartPanelHold  extends PartPanelNextOrHoldWithHand
{
	private RectF[] holdsZone;
	private BasicGameFlow<?,?>.BasicGameState flowState;

	public PartPanelHold(BoardWithScoreAndVectorsInterface board,ImagesAndColorsTotal imageAndColors,Rect zone,MainActivity mainActivity,SoldBitmapCreatorFactory soldBitmapFactory,IntToSold intToSold, BasicGameFlow<?,?>.BasicGameState flowState,float textSizeF,float textYF) 
	{
		super(board, imageAndColors,zone,mainActivity,soldBitmapFactory,intToSold,textSizeF,textYF,0.4f);
		holdsZone=new RectF[vec.size()];
		for(int i=0;i<holdsZone.length;i++)
		{
			Move1On2 sold=getSoldCenter(i);
			// Each square's side equals the zone height, so a zone 120 high and a centre at
			// (300,80) give the area (240,20)-(360,140). The areas stay fixed to the hold count
			// seen at construction.
			int r=zone.height()/2;
			holdsZone[i]=new RectF(
					sold.getX()-r,
					sold.getY()-r,
					sold.getX()+r,
					sold.getY()+r);
		}
		this.flowState=flowState;
	}

	@Override
	protected Vector<Integer> getVec() 
	{
		// Either key is accepted, and a board with neither yields an empty vector, so this never
		// returns null.
		Vector<Integer> res=board.getVectorInt("hold");
		if(res==null)
			res=board.getVectorInt("holds");
		if(res==null)
			res=new Vector<Integer>();
		return res;
	}

	@Override
	protected String getStr() 
	{
		if(vec.size()==1)
			return " Hold ";
		else
			return " Holds ";
	}

	@Override
	protected Vector<Integer> getMarkVec() 
	{
		// Unlike getVec, this returns null when neither mark key exists.
		Vector<Integer> res=board.getVectorInt("markHold");
		if(res==null)
			res=board.getVectorInt("markHolds");
		return res;
	}

	public void onTouchEvent(MotionEvent event) 
	{
		for(int i=0;i<holdsZone.length;i++)
		{
			// Overlapping areas each fire, so one touch can send several events.
			if(holdsZone[i].contains((int)event.getX(), (int)event.getY()))
			{
				flowState.onOtherClick("hold"+i);
			}
		}
	}

	@Override
	protected String getHandEvent()
	{
		return "handHold";
	}

	@Override
	protected String getUnhandEvent()
	{
		return "clearHandHold";
	}

	@Override
	protected String getStrForChangeAnimation() 
	{
		return "changeHold";
	}

	@Override
	protected String getStrForCreateAnimation()
	{
		return "createHold";
	}

	@Override
	protected String getStrForDestroyAnimation()
	{
		return "destroyHold";
	}
}
