/*
 * A next panel whose slots each hold a list of piece codes instead of one code, drawn as stacked
 * images. Slots come from numbered board vectors, and an empty list marks an empty slot. The last
 * printed list for each slot is kept in vecOld.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.GeneralTools.IntToSold.IntToSold;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Objects;
import java.util.Vector;

public class PartPanelNextMulti extends PartPanelNextOrHoldBasic<Vector<Integer>>
{
	public PartPanelNextMulti(BoardWithScoreAndVectorsInterface board, ImagesAndColorsTotal imageAndColors,Rect zone,SoldBitmapCreatorFactory soldBitmapFactory,IntToSold intToSold,float textSizeF,float textYF,float soldRadius) 
	{ 
		super(board, imageAndColors, zone, soldBitmapFactory, intToSold, textSizeF, textYF, soldRadius);
	}
	
	@Override
	protected boolean isEqual(Vector<Integer> o1, Vector<Integer> o2)
	{
		// Compares the lists element by element with Objects.equals, so null entries compare
		// without error and list identity does not matter.
		if(o1.size()!=o2.size())
			return false;
		for(int i=0;i<o1.size();i++)
			if(!Objects.equals(o1.get(i),o2.get(i)))
				return false;
		return true;
	}
	
	@Override
	protected void printSold(Canvas canvas, int i, Vector<Integer> sold)
	{
		super.printSold(canvas, i, sold);
		vecOld.set(i, new Vector<Integer>(sold));// a copy: the board changes its vectors in place
	}

	@Override
	protected Vector<Integer> defult() 
	{
		return new Vector<Integer>();
	}
	
	@Override
	protected Bitmap getSoldBitmap(Vector<Integer> sold) 
	{
		// Each code's bitmap is drawn at the corner in list order, so later codes cover earlier
		// ones: for [a, b], b is on top.
		Bitmap res=Bitmap.createBitmap(radius*2,radius*2, Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(res);
		for(int i=0;i<sold.size();i++)
		{
			Bitmap bit=soldBitmapCreator.getBitmapNon(intToSold.getPlayer(sold.get(i)),intToSold.getType(sold.get(i)),-1,0);
			canvas.drawBitmap(bit,0,0,null);
		}
		return res;
	}
	
	@Override
	protected boolean isEmpty(Vector<Integer> sold) 
	{
		return sold.size()==0;
	}
	
	@Override
	protected Vector<Vector<Integer>> getVec() 
	{
		Vector<Vector<Integer>> res=new Vector<Vector<Integer>>();
		int i=0;
		// Reads "next0", "next1" and so on until a key is missing. If "next1" is absent, "next2"
		// is never read even when it exists.
		while(true)
		{
			Vector<Integer> temp=board.getVectorInt("next"+i);
			if(temp==null) break;
			res.add(temp);
			i++;
		}
		return res;
	}

	@Override
	protected Vector<Integer> getMarkVec() 
	{
		Vector<Integer> res=board.getVectorInt("markNext");
		if(res==null)
			res=board.getVectorInt("markNexts");
		return res;
	}

	@Override
	protected String getStr() 
	{
		return " Next ";
	}
}
