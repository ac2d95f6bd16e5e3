/*
 * Draws a circular-arrow undo icon and gives its PartPrinterButtonWithHand superclass fixed event
 * and vector names. All paths are built once in the constructor, and printIcon only draws them.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class PartPrinterUndo extends PartPrinterButtonWithHand
{
	private Paint undoIconPaint;
	private Path undoLinePath,undoLinePath2,undoLinePath3; 

	@Override
	protected void printIcon(Canvas canvas)
	{
		// Only the ring part under undoLinePath2 is painted. save/restore keeps the clip off the
		// arrowhead.
		canvas.save();		
		canvas.clipPath(undoLinePath);
		canvas.drawPath(undoLinePath2,undoIconPaint);
		canvas.restore();
		canvas.drawPath(undoLinePath3,undoIconPaint);
	}
	public PartPrinterUndo(BoardWithScoreAndVectorsInterface aBoard,MainActivity mainAct,ImagesAndColorsTotal aImagesAndColorsTotal,Rect aZoneRect,BasicGameFlow<?,?>.BasicGameState gameState,boolean hasAnimation)
	{
		super(aBoard,mainAct,aImagesAndColorsTotal,aZoneRect,gameState,hasAnimation);
		undoLinePath= new Path();
		undoLinePath.addOval(new RectF(aZoneRect.left+aZoneRect.width()/10,aZoneRect.top+aZoneRect.height()/10,aZoneRect.right-aZoneRect.width()/10,aZoneRect.bottom-aZoneRect.height()/10),Path.Direction.CW);
		// The inner oval runs opposite to the outer one, so under the default winding rule it
		// becomes a hole, leaving a ring between the 10% and 30% insets.
		undoLinePath.addOval(new RectF(aZoneRect.left+aZoneRect.width()*3/10,aZoneRect.top+aZoneRect.height()*3/10,aZoneRect.right-aZoneRect.width()*3/10,aZoneRect.bottom-aZoneRect.height()*3/10),Path.Direction.CCW);

		undoLinePath2=new Path();
		// The outline goes centre, bottom-middle, bottom-right, top-right, top-left and closes
		// back to the centre. It covers the right half and the upper-left triangle above the
		// diagonal, so the ring stays open at the lower left.
		undoLinePath2.moveTo(aZoneRect.left+aZoneRect.width()/2,aZoneRect.top+aZoneRect.height()/2);
		undoLinePath2.lineTo(aZoneRect.left+aZoneRect.width()/2,aZoneRect.bottom);
		undoLinePath2.lineTo(aZoneRect.right,aZoneRect.bottom);
		undoLinePath2.lineTo(aZoneRect.right,aZoneRect.top);
		undoLinePath2.lineTo(aZoneRect.left,aZoneRect.top);

		undoLinePath3=new Path();
		// A filled triangle from the inset top-left corner to the centre and down to the left
		// middle forms the arrowhead at the open end of the ring.
		undoLinePath3.moveTo(aZoneRect.left+aZoneRect.width()/10,aZoneRect.top+aZoneRect.height()/10);
		undoLinePath3.lineTo(aZoneRect.left+aZoneRect.width()*5/10,aZoneRect.top+aZoneRect.height()*5/10);
		undoLinePath3.lineTo(aZoneRect.left+aZoneRect.width()/10,aZoneRect.top+aZoneRect.height()*5/10);
		
		undoIconPaint=new Paint();
		undoIconPaint.setColor(aImagesAndColorsTotal.getTextColor());
	}
	
	@Override
	protected String getHandEvent()
	{
		return "handUndo";
	}

	/**
	 * "undo" is used both as the click event name and, below, as the vector name.
	 */
	@Override
	protected String getClickEventName()
	{
		return "undo";
	}

	@Override
	protected String getUnhandEvent()
	{
		return "clearHandUndo";
	}

	@Override
	protected String getVecName()
	{
		return "undo";
	}

	@Override
	protected String getMarkVecName()
	{
		return "markUndo";
	}
}
