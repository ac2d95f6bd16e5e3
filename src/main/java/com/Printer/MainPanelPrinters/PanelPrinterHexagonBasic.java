/*
 * Abstract base for hexagon-cell board printers; subclasses supply the geometry through
 * `locX`/`locY`, `getSquarePath`, `getFramePath` and `getCountY1`. `initPaths` precomputes the
 * frame outline and, for each in-range cell, its path and bounding box. `updateBackground` fills
 * the frame, then draws each cell. The cells are either filled one by one or appended to one
 * shared `path` for a single fill, as the color settings decide. `realXAndY` reverses the mapping,
 * turning a touch point into the cell under it.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public abstract class PanelPrinterHexagonBasic extends MainPanelPrinterWithHand {

	/**
	 * Stays null, with `type` left at 0, when the board's type is not a `BoardTypeHexagon1`.
	 */
	protected BoardTypeHexagon1 boardType=null;
	/**
	 * Indexed [x][y]. Entries are null for cells outside the board's range.
	 */
	private Path framePath;	private RectF frameRect;	protected Path[][] squaresPath;	protected RectF[][] squaresRect;
	protected double soldSize;	protected double squareSize;	protected int type;
	private boolean markWithNumbers;
	/**
	 * `path` collects every cell outline when all cells are filled together. `locEndOfY1` is the
	 * bottom pixel of the board area.
	 */
	private Path path;	protected int locEndOfY1;
	public final static double soldSizeDefult=1.25;	public final static double soldSizeNoSquare=1.875;
	public final static double squareSizeDefult=0.625;	public final static double squareForIcon=0.5;
	public PanelPrinterHexagonBasic(Rect zone,
			BoardBasic board,
			MarksBoard markBoard, boolean basicSquare,
			double soldSize,
			SoldBitmapCreatorFactory soldBitmapCreatorFactory,
			ImagesAndColorsTotal imagesAndColors, boolean markWithNumbers,
			boolean haveAnimation,BasicGameFlow<?, ?>.BasicGameState gameState,
			MainActivity mainActivity) {
		
		
		super(zone, board, markBoard,soldBitmapCreatorFactory, imagesAndColors, haveAnimation, gameState, mainActivity);
		this.soldSize=soldSize;
		this.markWithNumbers=markWithNumbers;
		if(board.getBoardType() instanceof BoardTypeHexagon1)
		{
			boardType=(BoardTypeHexagon1)(board.getBoardType());
			type=((BoardTypeHexagon1)board.getBoardType()).getType();
		}
		path=new Path();
		this.squareSize=basicSquare ? squareForIcon : squareSizeDefult;
	}
	
	
	
	
	@Override
	protected void initPaths()
	{
		framePath=getFramePath();
		// The arrays cover the full lenX×lenY grid, but only in-range cells are filled. Every loop
		// that reads them checks `inRange` first.
		Path[][]p=new Path[board.getLenX()][board.getLenY()];
		for(int i=0;i<board.getLenX();++i)
			for(int j=0;j<board.getLenY();j++)
				if(board.inRange(i, j))
				{
					int x=locX(i,j);int y=locY(i,j);
					p[i][j]=getSquarePath(x,y);
				}
		squaresPath=p;
		RectF[][] r=new RectF[board.getLenX()][board.getLenY()];
		for(int i=0;i<squaresPath.length;++i)
			for(int j=0;j<squaresPath[0].length;j++)
				if(board.inRange(i, j))
				{
					RectF rec=new RectF();
					squaresPath[i][j].computeBounds(rec,true);
					r[i][j]=rec;
				}
		squaresRect=r;
		RectF rec=new RectF();
		framePath.computeBounds(rec,true);
		frameRect=rec;
	}
	@Override 
	protected void initPathsOuter()
	{
		// Set before `super.initPathsOuter` so that frame builders using it see the current
		// `growY`. Example: top=0, growY=60 and countY1=5.8 give 348.
		locEndOfY1=(int)((double)zone.top+((double)growY)*getCountY1());
		super.initPathsOuter();
	}
	
	@Override
	protected void printSquare(Canvas canvas,int i,int j)
	{
		// A number is written only when numbering is on, the mark is neither `primeMark` nor 0,
		// and the cell is empty.
		int gr=markBoard.getMarkPower(i, j);
		if(!imagesAndColorsTotal.fillAllSquareTogether()){
			imagesAndColorsTotal.fillSquare(canvas, squaresPath[i][j],squaresRect[i][j], gr);
			if((markWithNumbers)&&(gr!=MarksBoard.primeMark)&(gr!=0)&(board.isEmpty(i, j)))
			{
				writeNumber(canvas,i,j,gr);
			}
		}
		else
			path.addPath(squaresPath[i][j]);
		
	}
	
	protected abstract double getCountY1();
	@Override
	protected void printBackground(Canvas canvas)
	{
		imagesAndColorsTotal.fillFrame(canvas,framePath);
		printFromAddToBackground(canvas);
	}
	
	@Override
	public void updateBackground(Canvas canvas)
	{
		printBackground(canvas);
		// Cleared on each call; otherwise outlines from earlier redraws would pile up in the
		// combined fill.
		path.reset();
		for(int i=0;i<board.getLenX();++i)
			for(int j=0;j<board.getLenY();++j)
				if(board.inRange(i, j))
					printSquare(canvas,i,j);
		if(imagesAndColorsTotal.fillAllSquareTogether())
			imagesAndColorsTotal.fillSquare(canvas,path, frameRect, 0);
	}
	public void writeNumber(Canvas canvas,int x,int y,int power)
	{
		
	}
	
	protected abstract Path getFramePath();
	
	protected abstract Path getSquarePath(int x,int y);
	
	@Override	public Move1On2 realXAndY(int x,int y)
	{
		// Scans every in-range cell and returns the first whose center lies within ±growX/2
		// horizontally and ±growY vertically of the point. It returns null if none does. Because
		// the vertical window is a full row, neighboring cells can both match, and the scan order
		// decides which one is returned.
		for(int i=0;i<board.getLenX();i++)
			for(int j=0;j<board.getLenY();j++)
				if(board.inRange(i, j))
					if(((locX(i,j)>=x-growX/2)&(locX(i,j)<=x+growX/2))&((locY(i,j)>=y-growY)&(locY(i,j)<=y+growY)))
					return(new Move1On2(i,j));
		return(null);
	}
}
