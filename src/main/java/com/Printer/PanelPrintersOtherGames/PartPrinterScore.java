/*
 * Draws one board's score strip: the shown score right-aligned left of a centred crown, the stored
 * best score to the right of the crown, and an optional "xN" multiplier further left. Each pulse
 * call moves the shown score one unit toward the board's score (or straight to it without
 * animation), advances the crown colour cycle when a tap has turned it on, and updates the
 * multiplier's value, colour, size and position. print only draws this state and builds missing
 * crown bitmaps. recycleBitmap releases the cached crowns.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.Games.GameBasic;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.Zenvitor.AndroidGui;
import com.Belrador.HighScoreDetails;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldPrinterFactoryWithKings;

import java.util.Vector;

public class PartPrinterScore
{
	private Paint textPaint,textPaintRToL;
	private BoardWithScoreAndVectorsInterface board;
	private Bitmap[] crownBitmaps;
	private Rect centerRect,zone;
	/**
	 * Score being drawn; -1 means not yet read, and the first print replaces it with the board
	 * score.
	 */
	private long scoreForShow;
	private boolean isChangeColor,haveAnimation;
	private int bitmapIndex,countDelay;
	private String bestScore;
	private ImagesAndColorsTotal imagesAndColors;
	// score multiplier taken from the board; null when the board has none
	private Vector<Integer> factor;
	private Paint factorPaint;
	/**
	 * factorX is the target right edge of the multiplier text and factorXForShow the edge actually
	 * drawn. factorStep runs from 0 to countPulseToFactor and back, and factorMinusGrow is the
	 * pixel shrink derived from it.
	 */
	private int factorX,factorXForShow,factorToShow,factorStep,addToFactorStep,factorMinusGrow,factorXMove;
	
	/**
	 * Six transitions of 20 steps form a 120-step crown cycle, and each multiple of 20 is held for
	 * 80 pulses.
	 */
	private static int countPulsePerChangeColor=20;
	private static int countPulsePerStayInColor=countPulsePerChangeColor*4;
	private static int countPulseToFactor=10;
	
	public PartPrinterScore(GameBasic<AndroidGui> aGame,BasicGameFlow<?,?>.BasicGameState gameState,BoardWithScoreAndVectorsInterface aBoard,HighScoreDetails aHighScoreDetails,ImagesAndColorsTotal aImagesAndColorsTotal,Rect aZoneRect,SharedPreferences settings,boolean hasAnimation)
	{
		board=aBoard;
		scoreForShow=-1;
		haveAnimation=hasAnimation;
		isChangeColor=false;
		bitmapIndex=0;
		countDelay=0;
		imagesAndColors=aImagesAndColorsTotal;
		String shortName=aGame.getName();
		shortName=shortName.replace(" ","");
		// The best score is read under the game name without spaces plus "_Score_" and the
		// converted state type, or "0" when there is no state.
		if(aHighScoreDetails!=null)
			bestScore=""+settings.getLong(shortName+"_Score_"+(gameState==null?"0":aHighScoreDetails.strTypeToStrTypeForHighScore(gameState.getTypeStr())),0);
		else
			bestScore="0";
	
		textPaint=new Paint();
		textPaint.setColor(aImagesAndColorsTotal.getTextColor());
		textPaint.setTextSize(aZoneRect.height()*3/5);

		textPaintRToL=new Paint();
		textPaintRToL.setColor(aImagesAndColorsTotal.getTextColor());
		textPaintRToL.setTextSize(aZoneRect.height()*3/5);
		textPaintRToL.setTextAlign(Paint.Align.RIGHT);

		int centerX=(aZoneRect.left+aZoneRect.right)/2;
		// A square with sides equal to the zone height, centred horizontally, which holds the
		// crown and is the touch target.
		centerRect=new Rect(centerX-aZoneRect.height()/2, aZoneRect.top, centerX+aZoneRect.height()/2, aZoneRect.bottom);
		zone=aZoneRect;
		// One slot per colour step, filled lazily by print; only step 0 is built here.
		crownBitmaps=new Bitmap[countPulsePerChangeColor*6];
		crownBitmaps[0]=getCrown(0);

		factor=aBoard.getVectorInt("scoreFactor");
		// An empty vector is turned into null, so the factor code only needs a null test.
		if(factor!=null&&factor.size()==0)
			factor=null;
		if(factor!=null)
		{
			factorXForShow=-1;
			factorPaint=new Paint();
			factorPaint.setColor(aImagesAndColorsTotal.getTextColor());
			factorPaint.setTextSize(aZoneRect.height()*3/5);
			factorPaint.setTextAlign(Paint.Align.RIGHT);
			factorToShow=1;
			factorStep=0;
			addToFactorStep=1;
			factorMinusGrow=0;
			factorXMove=aZoneRect.height()/20;
		}
		// scoreForShow is still -1 here, so the first target is measured from "-1   ", and pulse
		// measures again once the score moves.
		fixFactorX();
		fixFactorPaint();
	}

	
public void print(Canvas canvas)
{
	if(scoreForShow==-1)
		scoreForShow=board.getScore();
	// Baselines sit a quarter of the height above the bottom, with half a height of gap on each
	// side of the crown.
	canvas.drawText(bestScore,centerRect.right+zone.height()/2,zone.bottom-zone.height()/4,textPaint);
	canvas.drawText(""+scoreForShow,centerRect.left-zone.height()/2,zone.bottom-zone.height()/4,textPaintRToL);
	if(crownBitmaps[bitmapIndex]==null)
		crownBitmaps[bitmapIndex]=getCrown(bitmapIndex);
	canvas.drawBitmap(crownBitmaps[bitmapIndex],centerRect.left,centerRect.top,null);
	// A multiplier of 1 is not drawn. The grow offset moves the shrinking text left and up.
	if(factor!=null&&factorToShow>1)
		canvas.drawText("x"+factorToShow,factorXForShow-factorMinusGrow,zone.bottom-zone.height()/4-factorMinusGrow*2/3,factorPaint);
}
private void fixFactorX()
{
	if(factor!=null)
	{
		// The target lies left of the score text plus three spaces of gap. Example: with crown
		// left 450 and height 100, the target is 400 minus the measured width.
		factorX=centerRect.left-zone.height()/2-(int)textPaintRToL.measureText(scoreForShow+"   ");
		// The first measurement also sets the drawn position, so the text does not slide in.
		if(factorXForShow==-1)
			factorXForShow=factorX;
	}
}
private void fixFactorPaint()
{
	if(factor!=null&&factor.size()>0)
	{
		// The colour changes only when the value changes, and the palette index drops by one when
		// the palette has a white entry.
		if(factor.get(0).intValue()!=factorToShow)
		{
			factorToShow=factor.get(0).intValue();
			if(factorToShow!=1)
				factorPaint.setColor(imagesAndColors.getPlayerColor1(factorToShow-(imagesAndColors.haveWhite()?1:0)));
		}
		// pulsing size of the multiplier text
		if(factorToShow!=1&haveAnimation)
		{
			factorStep+=addToFactorStep;
			if(factorStep==countPulseToFactor)
				addToFactorStep=-1;
			if(factorStep==0)
				addToFactorStep=1;
			// Example at text size 60: step 10 gives a grow of 60*10/40=15 and a size of 60-30=30,
			// so the text shrinks to half at the peak.
			factorMinusGrow=(int)(textPaintRToL.getTextSize()*factorStep/(countPulseToFactor*4));
			factorPaint.setTextSize(textPaintRToL.getTextSize()-factorMinusGrow*2);
		}
		// slide the multiplier towards its target position
		if(factorXForShow!=factorX)
		{
			// The position snaps when it is within one step (a twentieth of the height) or
			// animation is off, so it never overshoots.
			if(!haveAnimation|Math.abs(factorX-factorXForShow)<factorXMove)
				factorXForShow=factorX;
			else if(factorXForShow>factorX)
				factorXForShow-=factorXMove;
			else if(factorXForShow<factorX)
				factorXForShow+=factorXMove;
		}
	}
}
public void pulse()
{
	long newScore=board.getScore();
	// This is tested before stepping, so the multiplier position is measured again on every pulse
	// while the shown score still trails.
	boolean scoreChanged=newScore!=scoreForShow;
	if(!haveAnimation)
		scoreForShow=newScore;
	else
	{
		// The score moves one unit per pulse, so a jump of 500 takes 500 pulses.
		if(newScore>scoreForShow)
			scoreForShow++;
		if(newScore<scoreForShow)
			scoreForShow--;
	}
	
	if(haveAnimation&isChangeColor)
	{
		if(countDelay==0)
		{
			// Indices 0, 20 ... 100 (yellow, green, cyan, blue, magenta, red) are each held for 80
			// pulses. The steps between them advance once per pulse and wrap at 120.
			bitmapIndex=(bitmapIndex+1)%(6*countPulsePerChangeColor);
			if(bitmapIndex%countPulsePerChangeColor==0)
				countDelay=countPulsePerStayInColor;
		}
		else
			countDelay--;
	}
	if(scoreChanged)
		fixFactorX();
	fixFactorPaint();
}
public void recycleBitmap()
{
	for(int i=0;i<crownBitmaps.length;i++)
		if(crownBitmaps[i]!=null)
			crownBitmaps[i].recycle();
}
private int getRed(int counter)
{
	// Red: falls across 0-19 (counter 10 gives 127), is 0 for 20-60, rises across 61-79 and is 255
	// from 80.
	if(counter>=countPulsePerChangeColor&counter<=3*countPulsePerChangeColor)
		return 0;
	else if(counter>=4*countPulsePerChangeColor)
		return 255;
	else if(counter<countPulsePerChangeColor)
		return 255*(countPulsePerChangeColor-counter)/countPulsePerChangeColor;
	else
		return 255*(counter-3*countPulsePerChangeColor)/countPulsePerChangeColor;
}
private int getGreen(int counter)
{
	// Green: 255 up to 40, falls across 41-59, 0 for 60-100, and rises after that (counter 110
	// gives 127).
	if(counter<=2*countPulsePerChangeColor)
		return 255;
	else if(counter>=3*countPulsePerChangeColor&counter<=5*countPulsePerChangeColor)
		return 0;
	else if(counter>=5*countPulsePerChangeColor)
		return 255*(counter-5*countPulsePerChangeColor)/countPulsePerChangeColor;
	else
		return 255*(3*countPulsePerChangeColor-counter)/countPulsePerChangeColor;
}
private int getBlue(int counter)
{
	// Blue: 0 up to 20 and from 100, rises across 21-39, 255 for 40-80 and falls across 81-99.
	if(counter<=countPulsePerChangeColor|counter>=5*countPulsePerChangeColor)
		return 0;
	else if(counter>=2*countPulsePerChangeColor&counter<=4*countPulsePerChangeColor)
		return 255;
	else if(counter<=2*countPulsePerChangeColor)
		return 255*(counter-countPulsePerChangeColor)/countPulsePerChangeColor;
	else
		return 255*(5*countPulsePerChangeColor-counter)/countPulsePerChangeColor;
}
private Bitmap getCrown(int counter)
{
	Paint paint=new Paint();
	int red=getRed(counter);
	int green=getGreen(counter);
	int blue=getBlue(counter);
	// -16777216 is 0xFF000000 (full alpha), with red, green and blue packed into the lower three
	// bytes.
	paint.setColor(-16777216+red*256*256+green*256+blue);
	return SoldPrinterFactoryWithKings.getCrownBitmap(zone.height(),paint);
}
public void onTouchEvent(MotionEvent event)
{
	// A tap inside the crown square starts or stops the colour cycle, and stopping leaves the
	// crown on its current colour.
	if(centerRect.contains((int)event.getX(),(int)event.getY()))
		isChangeColor=!isChangeColor;
}
}
