/*
 * Draws a square-cell board inside the zone rectangle and maps touch points back to cells.
 * initGrow sizes one cell from the zone and must run before initPaths, because locX, locY and the
 * frame outline read the cell size and start offsets it sets. updateBackground fills the frame
 * outline, then draws every in-range cell. Cells are either filled one by one, with optional mark
 * numbers, or gathered into dark and light paths that are each filled once. realXAndY inverts locX
 * and locY, so the two must change together.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterSquare extends MainPanelPrinterWithHand {
	public static final double soldSizeFull=1.0;
	public static final double soldSizeNoSquare=10.0/11;
	public static final double soldSizeDefult=5.0/6;
	
	/**
	 * In net mode a square keeps notNetSize percent of its cell (92 of 100), leaving a gap between
	 * neighbours.
	 */
	private static final int netSize=8;
	private static final int notNetSize=100-netSize;
	
	private int locStartX,locStartY;//the starting location in pixels
	
	/**
	 * Factor applied to the piece radius at the end of initGrow, after the cell size has already
	 * been fixed.
	 */
	private double squareSize;
	
	private Paint numbersPaint1Digit,numbersPaint2Digits;
	private boolean markWithNumbers;
	private boolean isNetMod;
	private Path framePath;
	private RectF frameRect;
	private Path pathDark,pathLight;
	
	public PanelPrinterSquare(Rect zone, BoardBasic board, MarksBoard markBoard, 
			double squareSize,SoldBitmapCreatorFactory soldBitmapFactory,
			ImagesAndColorsTotal imagesAndColors,boolean markWithNumbers, 
			boolean isNetMod,boolean haveAnimation,
			BasicGameFlow<?, ?>.BasicGameState gameState, MainActivity mainActivity) {
		super(zone,board,markBoard,soldBitmapFactory,imagesAndColors,haveAnimation,
				gameState,mainActivity);
		this.markWithNumbers=markWithNumbers;
		this.isNetMod=isNetMod;
		this.squareSize=squareSize;
	}
	
	/**
	 * Scans leftward from the last column, so the row is expected to hold at least one in-range
	 * cell.
	 */
	private int highestXInRange(int y) {//compute the highest x coordinate in range at specific y
		int x=board.getLenX()-1;
		while (!board.inRange(x, y)) {
			x--;
		}
		return x;
	}
	
	private int[] highestXInRange() {//compute the highest x coordinate in range for any y
		int[] res=new int[board.getLenY()];
		for (int y=0;y<board.getLenY();y++) {
			res[y]=highestXInRange(y);
		}
		return res;
	}
	
	private int lowestXInRange(int y) {//compute the lowest x coordinate in range at specific y
		int x=0;
		while (!board.inRange(x, y)) {
			x++;
		}
		return x;
	}
	
	private int[] lowestXInRange() {//compute the lowest x coordinate in range for any y
		int[] res=new int[board.getLenY()];
		for (int y=0;y<board.getLenY();y++) {
			res[y]=lowestXInRange(y);
		}
		return res;
	}
	
	/**
	 * Running maximum from index 0 upward: each entry becomes the largest of itself and all
	 * earlier entries.
	 */
	private void makeOnlyBiggerDownToUp(int[] x) {
		for (int i=1;i<x.length;i++) {
			x[i]=Math.max(x[i], x[i-1]);
		}
	}
	
	/**
	 * Running maximum from the last index downward: each entry becomes the largest of itself and
	 * all later entries.
	 */
	private void makeOnlyBiggerUpToDown(int[] x) {
		for (int i=x.length-2;i>=0;i--) {
			x[i]=Math.max(x[i], x[i+1]);
		}
	}
	
	private void makeOnlySmallerDownToUp(int[] x) {
		for (int i=1;i<x.length;i++) {
			x[i]=Math.min(x[i], x[i-1]);
		}
	}
	
	private void makeOnlySmallerUpToDown(int[] x) {
		for (int i=x.length-2;i>=0;i--) {
			x[i]=Math.min(x[i], x[i+1]);
		}
	}
	
	
	/**
	 * Turns the profile into a rise-then-fall shape: running maximum until the first row reaching
	 * the last column, then the maximum of the rows below. Example with 8 columns, [3,1,7,2,5]
	 * becomes [3,3,7,5,5], so the frame never cuts inward.
	 */
	private void makeBigger(int[] x) {//each x[i] is substituted by bigger value 
									  //(why all values will be smaller than board width)
		int[] downToUp=x.clone();
		int[] upToDown=x.clone();
		makeOnlyBiggerDownToUp(downToUp);
		makeOnlyBiggerUpToDown(upToDown);
		boolean isFound=false;
		for (int i=0;i<x.length;i++) {
			if (!isFound) {
				x[i]=downToUp[i];
			}
			else {
				x[i]=upToDown[i];
			}
			if (x[i]==board.getLenX()-1) {
				isFound=true;
			}
		}
	}
	
	/**
	 * Mirror of makeBigger using minimums and column 0; with [4,6,0,5,2] it gives [4,4,0,2,2].
	 */
	private void makeSmaller(int[] x) {//each x[i] is substituted by smaller value 
									   //(why all values will be bigger than 0)
		int[] downToUp=x.clone();
		int[] upToDown=x.clone();
		makeOnlySmallerDownToUp(downToUp);
		makeOnlySmallerUpToDown(upToDown);
		boolean isFound=false;
		for (int i=0;i<x.length;i++) {
			if (!isFound) {
				x[i]=downToUp[i];
			}
			else {
				x[i]=upToDown[i];
			}
			if (x[i]==0) {
				isFound=true;
			}
		}
	}
	
	/**
	 * Traces the right edge downward through corners at ±7/10 of a cell from each centre, then the
	 * left edge upward; the 0.3-cell margin leaves 0.2 of a cell of frame outside the squares.
	 * Corners are added only where the column changes, joined by straight, possibly diagonal,
	 * lines.
	 */
	protected Path buildFramePath() {//the frame is grown in size of 7/10 of a sold in each direction
		Path p=new Path();
		p.reset();
		int[] highest=highestXInRange();
		makeBigger(highest);
		// Starts at the top-right corner of row 0, above and right of its rightmost cell.
		p.moveTo(locX(highest[0],0)+7*growX/10, locY(highest[0],0)-7*growY/10);
		boolean turn=false;
		boolean changed;
		for (int i=1;i<highest.length;i++) {
			do {//repeated once more on the row where the frame turns
				changed=false;
				int x=locX(highest[i],i)+7*growX/10,y=locY(highest[i],i)+7*growY/10*( turn ? 1 : -1 );
				// Before the turn, adds a top corner only when the column differs from the row
				// above; after it, adds a bottom corner only on the last row or when the column
				// differs from the row below.
				if ((!turn || i==highest.length-1 || highest[i]!=highest[i+1]) 
						& (turn || highest[i]!=highest[i-1])) {
					p.lineTo(x, y);
				}
				// At the first row reaching the right edge, the loop runs once more with turn set,
				// so that row can also add its bottom corner.
				if (!turn & highest[i]==board.getLenX()-1) {
					turn=true;
					changed=true;
				}
			} while (changed);
		}
		int[] lowest=lowestXInRange();
		makeSmaller(lowest);
		turn=false;
		// Left edge, from the bottom row up: bottom-left corners until the first row touching
		// column 0, then top-left corners.
		for (int i=lowest.length-1;i>=0;i--) {
			do {
				changed=false;
				int x=locX(lowest[i],i)-7*growX/10,y=locY(lowest[i],i)+7*growY/10*( turn ? -1 : 1 );
				if ((!turn || i==0 || lowest[i]!=lowest[i-1]) 
				  & (turn || i==lowest.length-1 || lowest[i]!=lowest[i+1])) {
					p.lineTo(x, y);
				}
				if (!turn & lowest[i]==0) {
					turn=true;
					changed=true;
				}
			} while (changed);
		}
		return p;
	}
	
	
	@Override
	protected double getCountX() {
		// Adds a margin of 0.3 of a cell on each side, matching getStartX.
		return (double)board.getLenX()+0.6;
	}


	@Override
	protected double getCountY() {
		return (double)board.getLenY()+0.6;
	}

	
	
	@Override
	protected void printBackground(Canvas canvas) {//draws the background outside of the board
		imagesAndColorsTotal.fillFrame(canvas,framePath);
	}

	
	
	@Override
	public void updateBackground(Canvas canvas) {//prints the whole image of the board
		printBackground(canvas);
		
		// In net mode every square goes into pathDark, so only that path needs clearing.
		pathDark.reset();
		if (!isNetMod) {
			pathLight.reset();
		}
		for (int x=0;x<board.getLenX();x++) {
			for (int y=0;y<board.getLenY();y++) {
				if (board.inRange(x,y)) {
					printSquare(canvas,x,y);
				}					
			}
		}
		if (isNetMod) {
			// frameRect is passed as the bounds of the whole board area for the fill.
			imagesAndColorsTotal.fillSquare(canvas, pathDark, frameRect, 0);
		}
		else {
			imagesAndColorsTotal.fillSquare(canvas, pathDark, frameRect,true,0);
			imagesAndColorsTotal.fillSquare(canvas, pathLight, frameRect,false,0);
		}
		printFromAddToBackground(canvas);
	}

	
	private Paint getNumbersPaint1Digit(int markPower,boolean isDark){
		// Created once with a text size taken from the cell size at first use; the colour is reset
		// on each call because the paint is shared across squares.
		if (numbersPaint1Digit==null){
			numbersPaint1Digit=new Paint();
			numbersPaint1Digit.setTextSize(growY*8/10);
		}
		numbersPaint1Digit.setColor(
			this.imagesAndColorsTotal.getMarkNumbersColor(markPower,isDark)
			);
		return numbersPaint1Digit;
	}
	
	
	private Paint getNumbersPaint2Digits(int markPower,boolean isDark){
		if (numbersPaint2Digits==null){
			numbersPaint2Digits=new Paint();
			numbersPaint2Digits.setTextSize(growY*6/10);
		}
		numbersPaint2Digits.setColor(
			this.imagesAndColorsTotal.getMarkNumbersColor(markPower,isDark)
			);
		return numbersPaint2Digits;
	}
	
	
	private Rect getSquareRect(int x, int y) {
		int locX=locX(x,y),locY=locY(x,y);
		// Half-side is 46% of a cell, so with a 93-pixel cell each square is 84 pixels wide and
		// neighbours are separated by a gap.
		if (isNetMod) {
			return new Rect(locX-notNetSize*growX/(2*100), locY-notNetSize*growY/(2*100), 
					locX+notNetSize*growX/(2*100), locY+notNetSize*growY/(2*100));
		}
		// The cell size is odd (see initGrow), so with 93 this spans locX-47 to locX+46: exactly
		// 93 pixels, and squares tile without overlap.
		return new Rect(locX-growX/2-1, locY-growY/2-1, locX+growX/2, locY+growY/2);
	}
	
	private RectF getSquareRectF(int x, int y) {
		Rect rect=getSquareRect(x,y);
		return new RectF(rect.left,rect.top,rect.right,rect.bottom);
	}
	

	@Override
	protected void printSquare(Canvas canvas, int x, int y) {
		int markPower=markBoard.getMarkPower(x,y);
		// Squares are either painted individually here or collected into paths for one combined
		// fill in updateBackground.
		if (!imagesAndColorsTotal.fillAllSquareTogether()) {
			Rect square=getSquareRect(x,y);
			if (!isNetMod) {
				imagesAndColorsTotal.fillSquare(canvas,square,(x+y)%2==0,markPower);
			}
			else {
				imagesAndColorsTotal.fillSquare(canvas,square,markPower);
			}
			if (markWithNumbers){
				int locX=locX(x,y), locY=locY(x,y);
				// Numbers are shown only on empty squares with a nonzero mark other than
				// primeMark; two-digit values use smaller text shifted further left.
				if (markPower!=0 & markPower!=MarksBoard.primeMark 
						& board.isEmpty(x,y)){
					if (markPower<10){
						canvas.drawText(""+markPower, locX-growX*2/10, locY+growY/3,
							getNumbersPaint1Digit(markPower,(x+y)%2==0));
					}
					else{
						canvas.drawText(""+markPower, locX-growX/3, locY+growY/4, 
							getNumbersPaint2Digits(markPower,(x+y)%2==0));
					}
				}
				
			}
		}
		else {//checker or chess squares
			boolean isDark=(x+y)%2==0;
			(isNetMod|isDark ? pathDark : pathLight)
			.addRect(getSquareRectF(x,y), Path.Direction.CW);
		}
	}
	
	@Override
	public Move1On2 realXAndY(int xX, int yY) {
		// The x<0 test must come before dividing, since integer division rounds toward zero and a
		// point just left of the board would otherwise map to column 0.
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
		y=y/growY;
		if (y<0 | y>=board.getLenY()){
			return null;
		}
		if (board.inRange(x, y)){
			return new Move1On2(x,y);
		}
		return null;
	}
	
	@Override
	public int locX(int x,int y){
		return zone.left+locStartX+growX*x+growX/2;
	}
	
	
	@Override
	public int locY(int x,int y){
		return zone.top+locStartY+growY*y+growY/2;
	}

	
	@Override
	protected void initPaths() {
		this.pathDark=new Path();
		this.pathLight=new Path();
		this.frameRect=new RectF(zone.left,zone.top,zone.left+(int)(growX*getCountX()),
				zone.top+(int)(growY*getCountY()));
		this.framePath=buildFramePath();
	}


	@Override
	protected void initGrow() {
		// Example: an 800×800 zone with 8×8 cells gives min(800/8.6, 800/8.6)=93, halved to 46.
		this.soldRadius=Integer.min((int)(zone.width()/getCountX()),(int)(zone.height()/getCountY()))/2;
		if (isNetMod){
			soldRadius=soldRadius*notNetSize/100;
		}
		// Forces the radius odd (46 becomes 47), so the cell size 2r-1 (93) is odd as well and has
		// an exact centre pixel.
		soldRadius+=soldRadius%2==0?1:2;
		growY=growX=2*soldRadius-1;
		soldRadius*=squareSize;
		// Stored so that locX and locY need no floating-point work; 0.3×93 gives 27.
		this.locStartX=(int)(getStartX()*growX);
		this.locStartY=(int)(getStartY()*growY);
	}

	@Override
	protected Move1On2[][] distancesForDrage(){
		// Only for two-direction boards: for each direction it holds the one-cell pixel step
		// backward (j=0) and forward (j=1).
		if (board.getCountDirections()==2) {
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
		// A drag counts as one step once it covers half a cell.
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
	
}
