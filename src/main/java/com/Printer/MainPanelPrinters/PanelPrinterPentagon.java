/*
 * Draws a board whose cells are pentagons, each pointing up, down, left or right by the board
 * type's direction code (0, 1, 3, 4), and maps touches back to cells. initGrow sizes one square
 * cell unit from the zone. initPaths then builds a pentagon path, bounding rectangle and region
 * for each in-range cell, plus a rectangular frame, so growX/growY must be set first.
 * updateBackground fills the frame, then fills the cells either one by one or all at once through
 * the shared path. locX and locY give each cell's visual centre, which realXAndY uses for hit
 * testing.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypePentagon;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterPentagon extends MainPanelPrinterWithHand {
	
	/**
	 * Fraction of half a cell used as the piece radius in initGrow.
	 */
	private static final double soldSize = 0.9;
	public static final double squareForIcon = 0.9;
	public static final double squareSizeDefult = 0.9;
	
	/**
	 * Fraction of a cell unit given to the pentagon; a quarter of the rest pushes the flat edge
	 * further out in the path builders.
	 */
	private double squareSize = squareSizeDefult;
	private BoardTypePentagon boardType;
	
	private Path[][] squaresPath;
	private RectF[][] squaresRect;
	private Region[][] squaresRegion;
	
	private Path framePath;
	private RectF frameRect;
	
	/**
	 * Accumulates all cell outlines when the palette fills them together; updateBackground resets
	 * it before each pass.
	 */
	private Path path;

	public PanelPrinterPentagon(Rect zone, BoardBasic board, MarksBoard markBoard, boolean forIcon,
			SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imagesAndColorsTotal,
			boolean haveAnimation,
			BasicGameFlow<?, ?>.BasicGameState gameState,
			MainActivity activity) {
		super(zone, board, markBoard, soldBitmapCreatorFactory, imagesAndColorsTotal, haveAnimation, gameState, activity);
		boardType = (BoardTypePentagon)board.getBoardType();
		this.path = new Path();
	}

	@Override
	protected void printSquare(Canvas canvas, int line, int row) {
		// Mark power only matters when cells are filled one by one; the combined fill in
		// updateBackground passes 0.
		final int power = markBoard.getMarkPower(line, row);
		if(!imagesAndColorsTotal.fillAllSquareTogether())
			imagesAndColorsTotal.fillSquare(canvas, this.squaresPath[line][row], this.squaresRect[line][row], power);
		else
			path.addPath(this.squaresPath[line][row]);
	}

	@Override
	protected void printBackground(Canvas canvas) {
		imagesAndColorsTotal.fillFrame(canvas, framePath);
	}
	
	/**
	 * Length of the flat side, growX*4/(1+2*sqrt(1.5)), about 1.16 times growX; growX 85 gives
	 * 340/3.449, truncated to 98.
	 */
	private int getA(int growX){
		return (int)(growX*4/(1+Math.sqrt(1.5)*2));
	}
	
	/**
	 * Depth from the flat side to the tip, a times sqrt(1.5); an a of 98 gives 120.
	 */
	private int getB(int growX){
		return (int)(getA(growX)*Math.sqrt(1.5));
	}

	/**
	 * The flat edge sits 0.925 of the field growY from the centre, opposite the tip. With up true,
	 * growY 95 and growX 85, the flat edge is at +87, the shoulders are at +2 with x ±84, and the
	 * tip is at -33, so the body lies below the centre. The path is left open; filling treats it
	 * as closed.
	 */
	private Path getPentagonPathUpAndDown(int middleX, int middileY, int growX, boolean up) {
		final int a = getA(growX);
		final int b = getB(growX);
		final int s = up ? -1 : 1;
		final int pentagonTopY = (int)(middileY-s*(growY*(squareSize+((1-squareSize)/4))));
		final Path retorno = new Path();
        retorno.moveTo(middleX-a/2, pentagonTopY);
        retorno.lineTo(middleX+a/2, pentagonTopY);
        retorno.lineTo(middleX+a/2+b-growX, pentagonTopY+growX*s);
        retorno.lineTo(middleX, pentagonTopY+b*s);
        retorno.lineTo(middleX-a/2-b+growX, pentagonTopY+growX*s);
		return retorno;
	}

	/**
	 * The same shape turned a quarter: left true puts the flat edge 0.925*growX to the right of
	 * the centre and the tip toward smaller x.
	 */
	private Path getPentagonPathLeftAndRight(int middleX, int middileY, int growX, boolean left) {
		final int a = getA(growX);
		final int b = getB(growX);
		final int s = left ? -1 : 1;
		final int pentagonTopX = (int)(middleX-s*(this.growX*(squareSize+((1-squareSize)/4))));
		final Path retorno = new Path();
        retorno.moveTo(pentagonTopX, middileY-a/2);
        retorno.lineTo(pentagonTopX, middileY+a/2);
        retorno.lineTo(pentagonTopX+growX*s, middileY+a/2+b-growX);
        retorno.lineTo(pentagonTopX+b*s, middileY);
        retorno.lineTo(pentagonTopX+growX*s, middileY-a/2-b+growX);
		return retorno;
	}
	
	/**
	 * Plain grid centre of a cell, used to place the paths; locX and locY shift it toward each
	 * pentagon's body.
	 */
	private int locX1(int x, int y) {
		return (int) (zone.left + (x + 0.5 + getStartX()) * growX);
	}
	
	private int locY1(int x, int y) {
		return (int) (zone.top + (y + 0.5 + getStartY()) * growY);
	}
	
	@Override
	public int locX(int x, int y) {
		final int a = (int) (zone.left + (x + 0.5 + getStartX()) * growX);
		final int retorno;
		// Direction 3 (tip left, body right) moves right by a third of a cell and direction 4
		// moves left, so the point falls inside the drawn shape; the other types keep the grid
		// centre.
		switch(boardType.getDirectionType(x, y)){
		case 3:
			retorno = a+growX/3;
			break;
		case 4:
			retorno = a-growX/3;
			break;
		case 0: case 1:
			retorno = (int) (zone.left + (x + 0.5 + getStartX()) * growX);
			break;
		default:
			retorno = a;
		}
		return retorno;
	}
	
	@Override
	public int locY(int x, int y) {
		final int a = (int) (zone.top + (y + 0.5 + getStartY()) * growY);
		final int retorno;
		// Likewise, direction 0 (tip up, body below) moves down a third of a cell and direction 1
		// moves up.
		switch(boardType.getDirectionType(x, y)){
		case 0:
			retorno = a+growY/3;
			break;
		case 1:
			retorno = a-growY/3;
			break;
		case 3: case 4:
			retorno = (int) (zone.top + (y + 0.5 + getStartY()) * growY);
			break;
		default:
			retorno = a;
		}
		return retorno;
	}

	@Override
	public Move1On2 realXAndY(int x, int y) {
        // Scans x, then y, and returns the first in-range cell whose shifted centre lies within
        // 13/20 of a cell of the touch on both axes. Boxes that wide overlap their neighbours, so
        // scan order breaks ties; null when nothing matches.
        for (int i = 0; i < board.getLenX(); i++) {
            for (int j = 0; j < board.getLenY(); j++) {
                if (board.inRange(i, j)) {
                	final boolean in = (locX(i, j) >= x - 13 * this.growX / 20) & (locX(i, j) <=
                            x + 13 * this.growX / 20) & (locY(i, j) >= y - 13 * this.growY / 20) & (locY(i, j) <=
                            y + 13 * this.growY / 20);
                    if (in)
                        return new Move1On2(i,j);
                }
            }
        }
		return null;
	}

	@Override
	protected void initGrow() {
		// One square unit fits both axes: a 1000x800 zone with a 10x8 board gives min(96, 95) =
		// 95, and soldRadius becomes (int)(0.9*(47+1)) = 43.
		final int widthGrow = (int) (zone.width() / (getCountX()));
        growX = growY = Math.min(widthGrow,
                (int) (zone.height() / (getCountY())));
        soldRadius = (int) (soldSize * (growX / 2 + 1));
	}

	@Override
	protected double getCountX() {
		// Adds 0.4 of a cell as margin, split as the 0.2 start offset on each side.
		return board.getLenX()+0.4;
	}

	@Override
	protected double getCountY() {
		return board.getLenY()+0.4;
	}

	@Override
	protected double getStartX() {
		return 0.2;
	}

	@Override
	protected double getStartY() {
		return 0.2;
	}
	
	/**
	 * All four builders get the same size, squareSize*growY; any other direction type returns
	 * null.
	 */
	private Path getSquarePath(int x,int y, int middleX, int middleY){
		final Path retorno;
		if(boardType.getDirectionType(x, y)==0)
			retorno = getPentagonPathUpAndDown(middleX, middleY, (int)(squareSize*growY), true);
		else if(boardType.getDirectionType(x, y)==1)
			retorno = getPentagonPathUpAndDown(middleX, middleY, (int)(squareSize*growY), false);
		else if(boardType.getDirectionType(x, y)==3)
			retorno = getPentagonPathLeftAndRight(middleX, middleY, (int)(squareSize*growY), true);
		else if(boardType.getDirectionType(x, y)==4)
			retorno = getPentagonPathLeftAndRight(middleX, middleY, (int)(squareSize*growY), false);
		else
			retorno = null;
		return retorno;
	}

	@Override
	protected Move1On2[][] distancesForDrage() {
		return null;
	}

	@Override
	protected int maxDistancesFor1Drage() {
		return 0;
	}
	
	/**
	 * Open outline of the rectangle from the zone's top-left corner to getEndOfX/getEndOfY;
	 * filling closes it.
	 */
	private Path getFramePath(){
		final Path retorno = new Path();
		retorno.moveTo(zone.left,zone.top);
		retorno.lineTo(zone.left, getEndOfY());
		retorno.lineTo(getEndOfX(),getEndOfY());
		retorno.lineTo(getEndOfX(),zone.top);
		return retorno;
	}

	@Override
	public void updateBackground(Canvas canvas) {
		this.printBackground(canvas);
		this.path.reset();
		for (int x = 0; x < board.getLenX(); x++)
	        	for(int y = 0; y < board.getLenY(); y++)
	    			if(board.inRange(x, y))
	    				this.printSquare(canvas, x, y);
		
		// Combined mode fills every gathered outline in one call, passing the frame's bounds and
		// power 0.
		if(imagesAndColorsTotal.fillAllSquareTogether()){
	        imagesAndColorsTotal.fillSquare(canvas, this.path, this.frameRect, 0);
		}
	}
	
	@Override
	protected void initPaths() {
		
		this.framePath = getFramePath();
        
        this.squaresPath = new Path[board.getLenX()][board.getLenY()];
        for (int x = 0; x < board.getLenX(); x++)
        	for(int y = 0; y < board.getLenY(); y++)
    			if(board.inRange(x, y)){
    				int xToDraw = locX1(x, y);
    				int yToDraw = locY1(x, y);
    				this.squaresPath[x][y] = getSquarePath(x, y, xToDraw, yToDraw);
    			}
		this.squaresRect = new RectF[board.getLenX()][board.getLenY()];
		this.squaresRegion = new Region[board.getLenX()][board.getLenY()];
		
		for (int i = 0; i < this.squaresPath.length; i++)
	        for (int j = 0; j < this.squaresPath[0].length; j++)
	        	if(board.inRange(i, j)){
		            RectF rec = new RectF();
		            squaresPath[i][j].computeBounds(rec, true);
		            this.squaresRect[i][j] = rec;
		            this.squaresRegion[i][j] = new Region();
		            // The region covers the pentagon's area, limited to its own bounding box.
		            this.squaresRegion[i][j].setPath(this.squaresPath[i][j], new Region((int)rec.left, (int)rec.top, (int)rec.right, (int)rec.bottom));
	        }
		
		// Frame bounds, used as the rectangle for the combined cell fill.
		RectF rec = new RectF();
        framePath.computeBounds(rec, true);
        this.frameRect = rec;
	}
}
