/*
 * A next-piece panel where each slot holds one piece code, read from the board's "next" or "nexts"
 * vector. The animation prefixes returned here are what the base class's startMove matches moves
 * against.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.GeneralTools.IntToSold.IntToSold;

import android.graphics.Rect;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

public class PartPanelNext extends PartPanelNextOrHold
{
	private float soldRadius;

	public PartPanelNext(BoardWithScoreAndVectorsInterface board,ImagesAndColorsTotal imageAndColors, Rect zone,SoldBitmapCreatorFactory soldBitmapFactory,IntToSold intToSold,float textSizeF,float textYF,float soldRadius) 
	{
		super(board,imageAndColors,zone,soldBitmapFactory,intToSold,textSizeF,textYF,soldRadius);
	}
	
	protected Vector<Integer> getVec()
	{
		// Never returns null: a board with neither key yields an empty vector.
		Vector<Integer> res=board.getVectorInt("next");
		if(res==null)
			res=board.getVectorInt("nexts");
		if(res==null)
			res=new Vector<Integer>();
		return res;
	}
	
	protected Vector<Integer> getMarkVec()
	{
		// This may return null when the board has neither mark key.
		Vector<Integer> res=board.getVectorInt("markNext");
		if(res==null)
			res=board.getVectorInt("markNexts");
		return res;
	}
	
	protected String getStr() 
	{
		return " Next ";
	}

	@Override
	protected String getStrForChangeAnimation() 
	{
		return "changeNext";
	}

	@Override
	protected String getStrForCreateAnimation() 
	{
		return "createNext";
	}

	@Override
	protected String getStrForDestroyAnimation() 
	{
		return "destroyNext";
	}
}
