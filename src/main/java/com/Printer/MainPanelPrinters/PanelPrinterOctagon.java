/*
 * Draws a board of octagons with small squares between them and turns touch points back into
 * cells. Cells are equal growX-by-growY squares set inside a 0.3-cell margin, and each shape is
 * built around the centre given by locX/locY. updateBackground paints the frame and then each
 * in-range cell through printSquare. printSquare either fills each shape on its own or gathers the
 * squares into squaresPath for one fill at the end.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypeOctagon;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Zenvitor.MainActivity;
import com.Zenvitor.Pair;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterOctagon extends MainPanelPrinterWithHand {

	private BoardTypeOctagon boardType;
	private Path framePath;
	private RectF frameRect;
	private Path squaresPath;
	private float growToHalfSquare;
	private float growToHalfOctagon;
	public static final double squareSizeFull=1.2;
	private double squareSize;


	public PanelPrinterOctagon(Rect zone, BoardBasic board, MarksBoard markBoard, boolean forIcon,
			SoldBitmapCreatorFactory bitmapCreatorFactory, ImagesAndColorsTotal imagesAndColorsTotal,
			boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState gameState, MainActivity activity) {
		super(zone, board, markBoard, bitmapCreatorFactory, imagesAndColorsTotal, haveAnimation,
				gameState, activity);

		boardType = (BoardTypeOctagon) board.getBoardType();

		// Icons use smaller shapes; otherwise the octagon half-width works out to about 0.55 of a
		// cell.
		if (forIcon) {
			growToHalfSquare = 0.28f;
			growToHalfOctagon = 0.48f;
			squareSize = 0.6666666666666667;
		} else {
			squareSize = 0.8333333333333334;
			growToHalfSquare = 0.38f;
			growToHalfOctagon = 1-growToHalfSquare-0.07f;
		}
	}

	
	protected Path buildFramePath() {
		Path path = new Path();
		path.moveTo(zone.left, zone.top);
		path.lineTo(zone.left, getEndOfY());
		path.lineTo(getEndOfX(), getEndOfY());
		path.lineTo(getEndOfX(), zone.top);

		return path;
	}
	

	@Override
	protected double getCountX() {
		return board.getLenX() + 0.6;
	}
	
	@Override
	protected double getCountY() {
		return board.getLenY() + 0.6;
	}
	
	
	
	
	@Override
	protected int maxDistancesFor1Drage() {
		return growX/2;
	}
	
	
	@Override
	protected double getStartX() {
		return 0.3;
	}
	

	@Override
	protected double getStartY() {
		return 0.3;
	}
	
	
	
	protected void initGrow() {
		// Uses the smaller whole-pixel size of the two axes, so cells stay square and the grid
		// fits the zone.
		growX=growY=Math.min((int)(zone.width()/getCountX()),(int)(zone.height()/getCountY()));

		// With growX 50 outside icons: 50/2+1 = 26, then 26*4/5 = 20, then (int)(20*0.833) = 16.
		soldRadius=growX/2+1;
		soldRadius=soldRadius*4/5;
		soldRadius=(int)(soldRadius*squareSize);
	}



	@Override
	protected void initPaths() {
		squaresPath = new Path();
		frameRect = new RectF(zone.left, zone.top, (zone.left+(int)(growX*getCountX())),zone.top+(int)(growY*getCountY()));
		framePath = buildFramePath();

	}

	
	
	@Override
	public void updateBackground(Canvas canvas) {
		printBackground(canvas);
		squaresPath.reset();

		for (int i = 0; i < board.getLenX(); i++) {
			for (int j = 0; j < board.getLenY(); j++) {
				if (board.inRange(i, j))
					printSquare(canvas, i, j);
			}
		}
		// Fills all the squares that printSquare gathered in one call with mark power 0; when
		// fillAllSquareTogether is false nothing is added, so the path is empty.
		imagesAndColorsTotal.fillSquare(canvas, squaresPath, frameRect, 0);
 	}
	
	
	
	
	private Rect getSquareRect(int i, int j) {
		RectF rectF = getSquareRectF(i, j);
		return new Rect((int)rectF.left, (int)rectF.top, (int)rectF.right, (int)rectF.bottom); 
	}
	
	
	private RectF getSquareRectF(int i, int j) {
		int x1, y1;
		x1 = locX(i, j);
		y1 = locY(i, j);
		// Square centred on the cell with half-side growX*growToHalfSquare, one pixel wider toward
		// right and bottom; with growX 50 and centre 100 it spans about 81 to 120.
		return new RectF(x1-growX*growToHalfSquare, y1-growY*growToHalfSquare, x1+growX*growToHalfSquare+1, y1+growY*growToHalfSquare+1);
	}
	
	
	private Pair<Path, RectF> getOctagonPath(int i, int j) {
		int x1, x2, x3, x4, x5, y1, y2, y3, y4, y5;
		// Diagonal corners are cut at rowDist from the centre and straight edges lie at
		// growToHalfOctagon; with growX 50 outside icons these are about 20 and 27 pixels.
		float rowDist=growToHalfSquare+0.02f;
		x1 = locX(i, j);
		y1 = locY(i, j); 
		x2 = (int)(x1-growX*growToHalfOctagon); y2 = (int)(y1-growY*growToHalfOctagon);
		x3 = (int)(x1-growX*rowDist); y3 = (int)(y1-growY*rowDist);
		x4 = (int)(x1+growX*rowDist); y4 = (int)(y1+growY*rowDist);
		x5 = (int)(x1+growX*growToHalfOctagon); y5 = (int)(y1+growY*growToHalfOctagon);
		Path path = new Path();
		path.moveTo(x2, y3);
		path.lineTo(x3, y2);
		path.lineTo(x4, y2);
		path.lineTo(x5, y3);
		path.lineTo(x5, y4);
		path.lineTo(x4, y5);
		path.lineTo(x3, y5);
		path.lineTo(x2, y4);
		return new Pair<Path, RectF>(path, new RectF(x2,y2,x5,y5));
	}
	
	@Override
	protected void printSquare(Canvas canvas, int i, int j){
		int markPower = markBoard.getMarkPower(i, j);
		// When shapes are filled one by one, each cell gets its own mark power; in combined mode
		// only square cells are collected, and octagon cells are not painted here.
		if (!imagesAndColorsTotal.fillAllSquareTogether())	{
			if (boardType.isSquare(i, j)) {
				Rect rect=getSquareRect(i, j);
				imagesAndColorsTotal.fillSquare(canvas, rect,  
						markPower);
			} else {
				Pair<Path, RectF> path=getOctagonPath(i, j);
				imagesAndColorsTotal.fillSquare(canvas, path.first, path.second,
						markPower); 
			}
		} else
			if (boardType.isSquare(i, j)) {
				squaresPath.addRect(getSquareRectF(i, j), Path.Direction.CW);
			}
	}
	
	
	@Override
	protected void printBackground(Canvas canvas) {
		imagesAndColorsTotal.fillFrame(canvas, framePath);
	}
	
	
	@Override
	public Move1On2 realXAndY(int realX, int realY) {
		int i,j;
		// Subtracts the truncated 0.3-cell margin before dividing; with growX 50 and zone.left 0,
		// realX 120 gives 105, which is cell 2, whose centre locX places at 140. Touches in the
		// margin or past the grid return null, and inRange is not checked.
		i=(realX - zone.left) - (int) (growX * getStartX());
		if (i<0)
			return null;
		i/=growX;
		if (i<0 | i>=board.getLenX())
			return null;
		j=(realY - zone.top) - (int) (growY * getStartY());
		if (j<0)
			return null;
		j/=growY;
		if (j<0 | j>=board.getLenY())
			return null;
		return new Move1On2(i,j);
	}


	@Override
	public int locX( int i, int j ) {
		return (int) (zone.left+(i+0.5+getStartX())*growX);
	}

	@Override
	public int locY( int i, int j ) {
		return (int)(zone.top+(j+0.5+getStartY())*growY);
	}


	@Override
	protected Move1On2[][] distancesForDrage() {
		return null;
	}
}
