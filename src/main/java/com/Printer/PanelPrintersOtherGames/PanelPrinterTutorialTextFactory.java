/*
 * Draws tutorial text in a panel, choosing the lines by the first value of the board's "stage"
 * vector. The factory holds the stage-to-lines map and the line count the layout is sized for. The
 * printer it builds lays the text out again only when the stage changes, shrinking the font until
 * each line's estimated width fits and spacing the lines down the zone.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.MarksBoard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.HashMap;
import java.util.Vector;

public class PanelPrinterTutorialTextFactory implements PanelPrinterFactory
{
	private HashMap<Integer,String[]> texts;
	private int countLines;
	private double growY;
	
	public PanelPrinterTutorialTextFactory(HashMap<Integer,String[]> texts,int countLines,double growY)
	{
		this.texts=texts;
		this.countLines=countLines;
		this.growY=growY;
	}
	
	public double getGrowY() 
	{
		return growY;
	}

	public PanelPrinter buildPanelPrinter(MainActivity mainActivity, Rect zone,BoardBasic board, MarksBoard marksBoard,SoldBitmapCreatorFactory soldBitmapFactory, ImagesAndColorsTotal imageAndColor,BasicGameFlow<?,?>.BasicGameState basicGameState) 
	{
		// The board must implement BoardWithScoreAndVectorsInterface, or this cast throws
		// ClassCastException.
		return new PanelPrinterTutorialText(zone, (BoardWithScoreAndVectorsInterface)board,imageAndColor);
	}
	
	private class PanelPrinterTutorialText extends PanelPrinter
	{
		private Paint textpaint;
		private String[] currentText;
		private Vector<Integer> stage;
		private int currentStage;
		private int startX;
		private int[] startYArr;
		private int startY,lineLen;
		private int textSize;
		
		public PanelPrinterTutorialText(Rect zone,BoardWithScoreAndVectorsInterface board,ImagesAndColorsTotal imageAndColor)
		{
			super(zone);
			stage=board.getVectorInt("stage");
			currentStage=-1;
			
			textpaint=new Paint();
			textpaint.setColor(imageAndColor.getTextColor());
			textpaint.setTypeface(Typeface.create("", Typeface.BOLD));
			// The margin is an eighth of the shorter side, and the text size fills 70% of each
			// line's share of the remaining height. An 800x400 zone with 4 lines gives margin 50,
			// size (300/4)*70/100 = 52 and line width 700.
			int sy=Math.min(zone.width(),zone.height())/8;
			textSize=(zone.height()-sy*2)/countLines*70/100;
			startX=zone.left+sy;
			startYArr=new int[countLines];
			startY=zone.top+sy+textSize;
			lineLen=zone.width()-sy*2;
		}

		@Override
		public void updateBackground(Canvas canvas) 
		{
			
		}
		
		@Override
		public void pulse() 
		{
			
		}

		@Override
		public void print(Canvas canvas) 
		{
			initText();
			if(currentText==null)
				return;
			for(int i=0;i<currentText.length;i++)
			{
				canvas.drawText(currentText[i],startX,startYArr[i],textpaint);
			} 
		}

		@Override
		public int getEndOfY() 
		{ 
			return zone.bottom; 
		}
		
		private void initText()
		{
			// Layout runs only when the stage value differs from the cached one, so the measuring
			// below happens once per stage rather than on every frame.
			if(stage.get(0)==currentStage)
				return;
			currentStage=stage.get(0);
			
			String[] newText=texts.get(currentStage);
			// The same array reference means there is nothing to lay out again. A stage missing
			// from the map becomes an empty array, so print then draws nothing.
			if(newText==currentText)
				return;
			if(newText==null)
				newText=new String[0];
			currentText=newText;
			
			float len=textSize;
			for(int i=0;i<currentText.length;i++)
			{
				textpaint.setTextSize(len);
				float line=textpaint.measureText(currentText[i]);
				// shrink the text size until the line fits the panel width, and so every line before it
				while(line>lineLen)
				{
					// The width is scaled by 0.9 along with the size instead of being measured
					// again, so the loop assumes width grows in proportion to text size.
					line*=0.9f;
					len*=0.9f;
				}
				textpaint.setTextSize(len);
			}
			
			// Baselines sit 1.2 sizes apart from startY, so with size 52 the second line is
			// (int)(52*1.2) = 62 pixels below the first.
			for(int i=0;i<currentText.length;i++)
				startYArr[i]=(int)(startY+i*len*1.2);
		}
	}

}
