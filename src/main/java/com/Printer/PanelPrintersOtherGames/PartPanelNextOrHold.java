/*
 * Base for next and hold panels whose slots each hold a single piece code, with -1 meaning empty.
 * Subclasses supply the board vectors, the label and three move prefixes. startMove matches a move
 * against those prefixes, queues a change, create or destroy movie in the main panel and hides the
 * slot. endMove shows every slot recorded as animated again.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.GeneralTools.Parser;
import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinters.MovieInMainPanel;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.TreeSet;
import java.util.Vector;

public abstract class PartPanelNextOrHold extends PartPanelNextOrHoldBasic<Integer>
{
	private String strForChangeAnimation,strForCreateAnimation,strForDestroyAnimation;
	private boolean useDimmingChangeAnimation=false;
	/**
	 * Slot indexes hidden by an animation; the TreeSet keeps each index only once.
	 */
	private TreeSet<Integer> inMove;

	protected abstract Vector<Integer> getVec();
	protected abstract Vector<Integer> getMarkVec();
	protected abstract String getStr();
	protected abstract String getStrForChangeAnimation();
	protected abstract String getStrForCreateAnimation();
	protected abstract String getStrForDestroyAnimation();

	public PartPanelNextOrHold(BoardWithScoreAndVectorsInterface board,ImagesAndColorsTotal imageAndColors, Rect zone,SoldBitmapCreatorFactory soldBitmapFactory,IntToSold intToSold,float textSizeF,float textYF,float soldRadius) 
	{
		super(board, imageAndColors, zone, soldBitmapFactory, intToSold, textSizeF, textYF, soldRadius);
		inMove=new TreeSet<Integer>();
		// These abstract getters run from the constructor before subclass fields are initialised,
		// so overrides must return constants rather than read their own fields.
		strForChangeAnimation=getStrForChangeAnimation();
		strForCreateAnimation=getStrForCreateAnimation();
		strForDestroyAnimation=getStrForDestroyAnimation();
	}
	
	public void setUseDimmingChangeAnimation(boolean useDimmingChangeAnimation)
	{
		this.useDimmingChangeAnimation=useDimmingChangeAnimation;
	}
	
	@Override
	protected boolean isEqual(Integer o1, Integer o2)
	{
		// equals compares the boxed values, whereas == would compare references and can fail for
		// codes outside the small Integer cache.
		return o1.equals(o2);
	}
	
	@Override
	public void startMove(String move) 
	{
		super.startMove(move);
		// The three checks are separate ifs, not else-if, so a move matching two prefixes starts
		// two movies. The parser's first three numbers are taken as the slot index, the old code
		// and the new code.
		if(move.startsWith(strForChangeAnimation))
		{
			Parser parser=new Parser(new String[]{strForChangeAnimation,"From","To"});
			Vector<Integer> vec=parser.parse(move);
			int soldIndex=vec.get(0);
			int sold1=vec.get(1);
			int sold2=vec.get(2);
			if(useDimmingChangeAnimation)
				mainPanelPrinter.addMovie(new ChangeSoldAnimationDimming(soldIndex,sold1,sold2));
			else
				mainPanelPrinter.addMovie(new ChangeSoldAnimation(soldIndex,sold1,sold2));
			inMove.add(soldIndex);
			// The slot's static image is hidden so that only the movie shows at that position
			// until endMove.
			setSoldVisibility(soldIndex, false);
		}
		
		if(move.startsWith(strForCreateAnimation))
		{
			Parser parser=new Parser(new String[]{strForCreateAnimation,"Sold"});
			Vector<Integer> vec=parser.parse(move);
			int soldIndex=vec.get(0);
			mainPanelPrinter.addMovie(new CreateSoldAnimation(soldIndex,vec.get(1)));
			inMove.add(soldIndex);
			setSoldVisibility(soldIndex, false);
		}
		
		if(move.startsWith(strForDestroyAnimation))
		{
			Parser parser=new Parser(new String[]{strForDestroyAnimation,"Sold"});
			Vector<Integer> vec=parser.parse(move);
			int soldIndex=vec.get(0);
			mainPanelPrinter.addMovie(new DestorySoldAnimation(soldIndex,vec.get(1)));
			inMove.add(soldIndex);
			setSoldVisibility(soldIndex, false);
		}
	}
	
	@Override
	public void endMove()
	{
		super.endMove();
		// Runs after the base class's own end handling and makes every recorded slot visible
		// again.
		for(Integer soldIndex:inMove)
		{
			setSoldVisibility(soldIndex, true);
		}
	}
	
	@Override
	protected boolean isEmpty(Integer o1)
	{
		// -1 is the empty code, which matches defult.
		return (o1.intValue()==-1);
	}
	
	@Override
	protected Bitmap getSoldBitmap(Integer sold)
	{
		return soldBitmapCreator.getBitmapNon(intToSold.getPlayer(sold),intToSold.getType(sold),-1,0);
	}
	
	@Override
	protected Integer defult() 
	{
		return -1;
	}
	
	private class ChangeSoldAnimation implements MovieInMainPanel
	{
		private int fromSoldPlayer,toSoldPlayer,type,locX,locY;
		
		public ChangeSoldAnimation(int soldIndex,int sold1,int sold2)
		{
			fromSoldPlayer=intToSold.getPlayer(sold1);
			toSoldPlayer=intToSold.getPlayer(sold2);
			// Only the player changes: the type comes from the old code, so the new code's type is
			// not used here.
			type=intToSold.getType(sold1);
			Move1On2 soldCenter=getSoldCenter(soldIndex);
			locX=soldCenter.getX();
			locY=soldCenter.getY();
		}

		@Override
		public void showMovie(Canvas canvas, int time, int finishTime) 
		{
			// Progress is mapped onto steps 0 to 20 by integer division, so time 150 of 300 gives
			// step 10.
			soldBitmapCreator.printSold(canvas,fromSoldPlayer,type,toSoldPlayer,locX,locY,MoveOption.non(),time*20/finishTime);
		}
	}
	
	private class CreateSoldAnimation implements MovieInMainPanel
	{
		private int player,type,locX,locY;
		
		public CreateSoldAnimation(int soldIndex,int sold1)
		{
			type=intToSold.getType(sold1);
			player=intToSold.getPlayer(sold1);
			Move1On2 soldCenter=getSoldCenter(soldIndex);
			locX=soldCenter.getX();
			locY=soldCenter.getY();
		}

		@Override
		public void showMovie(Canvas canvas, int time, int finishTime) 
		{
			// -1 is passed where ChangeSoldAnimation passes the target player.
			soldBitmapCreator.printSold(canvas,player,type,-1,locX,locY,MoveOption.create(),time*20/finishTime);
		}
	}
	
	private class DestorySoldAnimation implements MovieInMainPanel
	{
		private int player,type,locX,locY;
		
		public DestorySoldAnimation(int soldIndex,int sold1)
		{
			type=intToSold.getType(sold1);
			player=intToSold.getPlayer(sold1);
			Move1On2 soldCenter=getSoldCenter(soldIndex);
			locX=soldCenter.getX();
			locY=soldCenter.getY();
		}

		@Override
		public void showMovie(Canvas canvas, int time, int finishTime) 
		{
			soldBitmapCreator.printSold(canvas,player,type,-1,locX,locY,MoveOption.destroy(),time*20/finishTime);
		}
	}
	
	private class ChangeSoldAnimationDimming implements MovieInMainPanel
	{
		private int index;
		private Bitmap bitmapFrom,bitmapTo;
		
		public ChangeSoldAnimationDimming(int soldIndex,int sold1,int sold2)
		{
			bitmapFrom=soldBitmapCreator.getBitmapNon(intToSold.getPlayer(sold1),intToSold.getType(sold1),-1,0);
			bitmapTo=soldBitmapCreator.getBitmapNon(intToSold.getPlayer(sold2),intToSold.getType(sold2),-1,0);
			index=soldIndex;
		}

		@Override
		public void showMovie(Canvas canvas, int time, int finishTime) 
		{
			Paint p=new Paint();
			// This is a cross-fade: the old image's alpha falls from 255 to 0 as the new one's
			// rises, so at time 150 of 300 both are 127. Both images are drawn at
			// soldStartX/soldStartY instead of the slot centre.
			p.setAlpha((finishTime-time)*255/finishTime);
			canvas.drawBitmap(bitmapFrom,soldStartX[index],soldStartY,p);	
			p=new Paint();
			p.setAlpha(time*255/finishTime);
			canvas.drawBitmap(bitmapTo,soldStartX[index],soldStartY,p);
		}
	}
}
