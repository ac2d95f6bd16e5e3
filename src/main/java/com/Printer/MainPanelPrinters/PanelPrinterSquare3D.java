/*
 * Draws a board built from several square layers stacked vertically, with a gap of 0.2 of a cell
 * between layers, and maps touches back to cells. A board y coordinate spans every layer, so its
 * layer index is the row divided by the rows per layer. updateBackground fills the frame, then
 * paints the layers one at a time, each bounded by its own rectangle in boardsRect.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardType3D;
import GameEngine.BoardTypes.BoardTypeSquare;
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

public class PanelPrinterSquare3D extends MainPanelPrinterWithHand {
	private Rect frameRect;
	private Path pathDark,pathLight;
	private RectF[] boardsRect;
	private BoardType3D<?> boardType;
	private BoardTypeSquare innerBoardType;
	
	public PanelPrinterSquare3D(Rect zone, BoardBasic board, MarksBoard markBoard,
			SoldBitmapCreatorFactory soldBitmapFactory,
			ImagesAndColorsTotal imagesAndColors, boolean haveAnimation, 
			BasicGameFlow<?, ?>.BasicGameState gameState, MainActivity mainActivity) {
		super(zone, board, markBoard, soldBitmapFactory, imagesAndColors, haveAnimation, 
				gameState, mainActivity);
		// The board type must be a 3D type whose inner type is a square board; these casts rely on
		// that.
		boardType=(BoardType3D<?>)board.getBoardType();
		innerBoardType=(BoardTypeSquare)boardType.getInnerBoardType();
		boardsRect=new RectF[boardType.getLen3thDimension()];
	}
	
	private Rect getSquareRect(int x, int y) {
		int locX=locX(x,y),locY=locY(x,y);
		// Spans grow/2 pixels left and up of the centre and grow/2+1 right and down, so with a
		// 50-pixel cell the square is 51 wide.
		return new Rect(locX-growX/2, locY-growY/2, locX+growX/2+1, locY+growY/2+1);
	}
	
	private RectF getSquareRectF(int x, int y) {
		Rect rect=getSquareRect(x,y);
		return new RectF(rect.left,rect.top,rect.right,rect.bottom);
	}
	
	
	@Override
	protected void printSquare(Canvas canvas, int x, int y) {
		int markPower=markBoard.getMarkPower(x,y);
		if (!imagesAndColorsTotal.fillAllSquareTogether()) {
			Rect square=getSquareRect(x,y);
			imagesAndColorsTotal.fillSquare(canvas,square,(x+y)%2==0,markPower);
		}
		else {//checker or chess squares
			((x+y)%2==0 ? pathDark : pathLight).addRect(getSquareRectF(x, y), Path.Direction.CW);
		}
	}

	@Override
	protected void printBackground(Canvas canvas) {
		imagesAndColorsTotal.fillFrame(canvas,frameRect);
	}
	
	@Override
	public int locX(int x, int y) {
		return (int)(zone.left+growX*(x+0.5+getStartX()));
	}

	private int countInZ(int y) {
		return y/innerBoardType.getLenY();
	}
	
	@Override
	public int locY(int x, int y) {
		// Each earlier layer adds 0.2 of a cell of gap before this row.
		return (int)(zone.top+growY*(y+0.5+getStartY()+countInZ(y)*0.2));
	}

	

	@Override
	public Move1On2 realXAndY(int xX, int yY) {
		int x=(xX-zone.left)-(int)(growX*getStartX());
		if (x<0) {
			return null;
		}
		x=x/growX;
		if (x<0 | x>=board.getLenX()){
			return null;
		}
		int y=(yY-zone.top)-(int)(growY*getStartY());
		if (y<0) {
			return null;
		}
		int ZRowSize=(int)(growY*0.2);
		// Removes the gaps above the touch point, then divides by the cell size. Example: with
		// 50-pixel cells, four rows per layer and a 10-pixel gap, a layer plus its gap is 210
		// pixels. An offset of 215 gives one gap, so (215-10)/50 is row 4. Adding ZRowSize first
		// makes points inside a gap count toward the layer above it.
		y=(y-(y+ZRowSize)/(innerBoardType.getLenY()*growY+ZRowSize)*ZRowSize)/growY;
		if (y<0 | y>=board.getLenY()){
			return null;
		}
		return new Move1On2(x,y);
	}

	
	@Override
	protected void initGrow() {
		growY=growX=Math.min((int)(zone.width()/getCountX()),(int)(zone.height()/getCountY()));
		// Example: a 50-pixel cell gives (25+1)×5/6, which truncates to 21.
		soldRadius=(int)((growX/2+1)*PanelPrinterSquare.soldSizeDefult);
	}

	@Override
	protected void initPaths() {
		pathDark=new Path();
		pathLight=new Path();
		frameRect=new Rect(zone.left,zone.top,zone.left+(int)(growX*getCountX()),
				zone.top+(int)(growY*getCountY()));
		for (int z=0;z<boardType.getLen3thDimension();z++) {
			// Each layer's rectangle runs the full width and extends half a cell above its first
			// row's centre and half a cell below its last row's centre.
			boardsRect[z]=new RectF(zone.left, locY(0,z*innerBoardType.getLenY())-growX/2,
					zone.left+(int)(growX*getCountX()), 
					locY(0,(z+1)*innerBoardType.getLenY()-1)+growX/2);
		}
	}

	@Override
	protected double getStartX() {
		return 0.3;
	}

	@Override
	protected double getStartY() {
		return 0.3;
	}
	
	@Override
	protected double getCountX() {
		return (double)board.getLenX()+0.6;
	}

	@Override
	protected double getCountY() {
		// Adds the 0.2-cell gap between each pair of adjacent layers.
		return (double)board.getLenY()+0.6+ 0.2*((double)boardType.getLen3thDimension()-1);
	}

	@Override
	protected Move1On2[][] distancesForDrage() {
		if (innerBoardType.getCountDirections()==2) {
			Move1On2[] days=BoardTypeSquare.getDirections(false);
			Move1On2[][] res=new Move1On2[2][2];
			for (int i=0;i<2;i++){	
				for (int j=0;j<2;j++){	
					res[i][j]=new Move1On2(days[i].getX()*growX*(j==0?-1:1), 
											days[i].getY()*growY*(j==0?-1:1));
				}
			}
			return res;
		}
		return null;
	}

	@Override
	protected int maxDistancesFor1Drage() {
		return growX/2;
	}


	@Override
	public void updateBackground(Canvas canvas) {//prints the whole image of the board
		printBackground(canvas);
		
		// The paths are cleared for every layer, so each fill covers only that layer's squares and
		// uses that layer's bounding rectangle.
		for (int z=0;z<boardType.getLen3thDimension();z++) {
			pathDark.reset();
			pathLight.reset();
		
			for (int x=0;x<board.getLenX();x++) {
				for (int y=0;y<innerBoardType.getLenY();y++) {
					if (board.inRange(x,z*innerBoardType.getLenY()+y)) {
						printSquare(canvas,x,z*innerBoardType.getLenY()+y);
					}					
				}
			}
			imagesAndColorsTotal.fillSquare(canvas, pathDark, boardsRect[z],true,0);
			imagesAndColorsTotal.fillSquare(canvas, pathLight, boardsRect[z],false,0);
		}
	}
}
