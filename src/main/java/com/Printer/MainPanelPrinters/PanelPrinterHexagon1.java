/*
 * Lays out and draws a board of hexagonal cells on an Android canvas. locX/locY turn logical cell
 * coordinates into pixel centres: the difference x-y picks the column in growX units and the sum
 * x+y picks the row in growY units. initGrow fits the board into the zone using
 * getCountX/getCountY and keeps growX at about sqrt(3) times growY. Frame outlines, cell outlines,
 * drag vectors and text sizes are all computed from those two values. Which frame outline is built
 * depends on the inherited type field.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterHexagon1 extends PanelPrinterHexagonBasic{
	/**
	 *
	 * @param zone : the zone to be drawen in
	 * @param board : BoardBasic
	 * @param markBoard : MarksBoard (will be printed)
	 * @param basicSquare : when true the squares get their icon size.
	 * @param soldSize : sold-size relative to a square. for square=1
	 * @param soldBitmapCreatorFactory : used to print a single sold.
	 * @param imagesAndColors : holds colors and images.
	 * @param markWithNumbers : tells us if a marked square shows its number.
	 */
	public PanelPrinterHexagon1(Rect zone, BoardBasic board,
							   MarksBoard markBoard, boolean basicSquare, double soldSize,
							   SoldBitmapCreatorFactory soldBitmapCreatorFactory,
							   ImagesAndColorsTotal imagesAndColors,boolean markWithNumbers,boolean haveAnimation,
							   final BasicGameFlow<?,?>.BasicGameState gameState,MainActivity activity) {
		super(zone, board, markBoard, basicSquare, soldSize, soldBitmapCreatorFactory, imagesAndColors,markWithNumbers,haveAnimation,gameState,activity);
	}
    @Override
    protected double getCountX() {
        // Second board-type length, in cells; it is taken as 0 when there is no boardType.
        int boardTypeSize2;
        if(boardType == null){
            boardTypeSize2= 0;
        }else{
            boardTypeSize2=boardType.getLen2();
        }
        // Width of the board in columns. For example, a rhombus with lenX=5 and len2=2 gives
        // 2*5+.8-1-2*2 = 5.8; every other type gives lenX+.8.
        if (type==BoardTypeHexagon1.typeRhombus) {
            return 2*board.getLenX()+.8-1-2*boardTypeSize2;
        }else{
            return board.getLenX()+.8;
        }
    }
    @Override
    protected double getCountY1(){
        // Height in growY rows: each step of x+y is one row. For example, lenY=4 gives 8.8.
        return board.getLenY()*2+.8;
    }
	@Override
	protected double getCountY(){
		return getCountY1();
	}
	@Override
	protected double getStartX(){
		// Column (in growX units) where logical x-y=0 is drawn. Type 4 uses the same start as the
		// hexagon, and any unlisted type gets -1.
		if(type == BoardTypeHexagon1.typeHexagon || type== 4){
			return board.getLenX()/2. + .4;
		}else if(type == BoardTypeHexagon1.typeTriangle2){
			return board.getLenX()+.4-.5;
		}else if(type==BoardTypeHexagon1.typeTriangle1){
			return .9;
		}else if(type==BoardTypeHexagon1.typeRhombus){
            return board.getLenX()+.4-boardType.getLen2()-.5;
        }
		return -1;
	}
	@Override
	protected double getStartY() {
		return 1.4;
	}
	@Override
	protected void initGrow() {
		// Cell sizes if only the width, or only the height, limited the board.
		int cItemX=(int)(zone.width()/(getCountX()));//max if not calculating y
		int cItemY=(int)(zone.height()/(getCountY()));

		// The tighter dimension wins. For a 600x400 zone with counts 5.8 and 8.8, cItemX=103 and
		// cItemY=45. Since 45*sqrt(3)=77 < 103, growY=45 and growX=77, so the board is
		// height-bound.
		if(((int) (cItemY * Math.sqrt(3.)))<cItemX){
			growY=cItemY;
			growX=(int) (growY*Math.sqrt(3));
		}else{
			growX=cItemX;
			growY=(int)(growX/Math.sqrt(3));
		}
		// Radius is half of soldSize cells, plus 1. For example, soldSize .8 with growY 45 gives
		// (int)36/2+1 = 19.
		soldRadius= (int)(soldSize*growY)/2+1;
	}
	@Override
	protected Move1On2[][] distancesForDrage() {
		// Three drag axes with two opposite directions each. Only [i][1] is set directly; [i][0]
		// is its negation. Each vector is about growY long: one points straight down and two are
		// diagonals 60 degrees to either side.
		Move1On2[][] distances=new Move1On2[3][2];
		distances[0][1]=new Move1On2(0, growY);
		distances[1][1]=new Move1On2(-(int)(Math.sqrt(3)*growY /2), growY/2);
		distances[2][1]=new Move1On2( (int)(Math.sqrt(3)*growY /2),growY/2);
		
		for(int i=0;i<distances.length;i++){
			distances[i][0]=new Move1On2(-distances[i][1].getX(), -distances[i][1].getY());
		}
		
		return distances;
	}
	@Override
	protected int maxDistancesFor1Drage() {
		// A single drag step may not exceed half a row.
		return growY/2;
	}
	/**
	 * Outline for the triangle2 layout: a point on the left edge, with its bottom and top corners
	 * cut at 0.5 and 1.3 columns from the right edge. It ends without closing back to its start
	 * point.
	 */
	private Path getFramePathTriangle2(){
		Path p=new Path();
		p.reset();
		p.moveTo(zone.left,	zone.top+(int)(growY * (getStartY()+board.getLenX()-.2)));
		p.lineTo((int)(getEndOfX()-growX*1.3),locEndOfY1);
		p.lineTo((int)(getEndOfX()-growX*.5),locEndOfY1);
		p.lineTo(getEndOfX(),(int)(locEndOfY1-growY*1.4));
		p.lineTo(getEndOfX(),(int)(zone.top+ growY *1.4));
		p.lineTo((int)(getEndOfX()-  growX*.5),zone.top);
		p.lineTo((int)(getEndOfX()-growX*1.3),zone.top);
		p.lineTo(zone.left , zone.top+ (int)(growY * (getStartY()+board.getLenX()-1.8)));
		return p;
	}
	/**
	 * Mirror image of the triangle2 outline: a flat left side, and the point on the right edge.
	 */
	private Path getFramePathTriangle1(){
		Path p=new Path();
		p.reset();
		p.moveTo(zone.left, (int)( zone.top + growY * 1.4));
		p.lineTo(zone.left,(int)( locEndOfY1-growY * 1.4));
		p.lineTo( (int)(zone.left+growX * .5) , locEndOfY1);
		p.lineTo((int)( zone.left+growX * 1.3) ,locEndOfY1);
		p.lineTo(getEndOfX(),zone.top+ (int)(growY * (getStartY()+board.getLenX()-.2)));
		p.lineTo(getEndOfX(),zone.top+ (int)(growY * (getStartY()+board.getLenX()-1.8)));
		p.lineTo( (int)(zone.left+growX * 1.3) ,zone.top);
		p.lineTo( (int)(zone.left+growX * .5) , zone.top);
		return p;
	}
    /**
     * Outline symmetric about the zone centre. Its vertical sides reach growY*(len2+1) above and
     * below the middle, and its top and bottom edges are growX wide.
     */
    private Path getFramePathRhombus(){
        Path p=new Path();
		int  middleX= (zone.left+getEndOfX())/2;
		int  middleY= (zone.top+locEndOfY1)/2;
        p.reset();
        p.moveTo(zone.left,  middleY-growY*(boardType.getLen2()+1));
        p.lineTo(zone.left,  middleY+growY*(boardType.getLen2()+1));
        p.lineTo(middleX-growX/2,locEndOfY1);
        p.lineTo(middleX+growX/2,locEndOfY1);
        p.lineTo(getEndOfX(),  middleY+growY*(boardType.getLen2()+1));
        p.lineTo(getEndOfX(),  middleY-growY*(boardType.getLen2()+1));
        p.lineTo(middleX+growX/2, zone.top );
        p.lineTo(middleX-growX/2, zone.top);
        return p;
    }
    private Path getFramePathHex(){
        // Bottom of the hexagon outline, getCountY rows below the top.
        int locOfT=(int)(zone.top+ growY * getCountY());
        Path p=new Path();
        p.reset();
        // Side corners sit startY+lenY/2-1 rows from the top, and at the same distance up from the
        // bottom. The top and bottom edges span startX±0.7 columns.
        p.moveTo(zone.left,      zone.top+(int)(growY* (getStartY()+board.getLenY()/2. -   1)));
        p.lineTo(zone.left+(int) (growX * (getStartX()-.7)),zone.top);
        p.lineTo(zone.left+(int) (growX * (getStartX()+0.7))  ,          zone.top);
        
        p.lineTo(zone.left+(int)  (growX * getCountX()),zone.top+(int)   (growY*(getStartY()+board.getLenY()/2.-1)));
        
        p.lineTo(zone.left+(int)   (growX * getCountX())   ,zone.top+(int)(growY*(getCountY()-(getStartY()+board.getLenY()/2.-1))));
        p.lineTo(zone.left+(int)   (growX * (getStartX()+0.7)) ,locOfT);
        p.lineTo(zone.left+(int) (growX * (getStartX()-0.7)) ,          locOfT);
        
        p.lineTo(zone.left,zone.top+(int)(growY*(getCountY()-(getStartY()+board.getLenY()/2.- 1))));
        p.lineTo(zone.left,zone.top+(int)(growY*(getStartY()+board.getLenY()/2.-1)));
        return p;
	}
    /**
     * Hexagon with a point at top and bottom, centred at (x,y), with circumradius side.
     */
    private Path getHexPath(int x,int y,int side){
    	Path p=new Path();
    	p.moveTo(x-(int)(side*Math.sqrt(3)/2),y-side/2);
    	p.lineTo(x,     y-side);
    	p.lineTo(x+ (int)(side*Math.sqrt(3)/2),y- side /2);
    	p.lineTo(x+(int)(side*Math.sqrt(3)/2),y+ side/2);
    	p.lineTo(x,     y+side);
    	p.lineTo(x-(int)(side*Math.sqrt(3)/2),y+ side/2);
    	p.lineTo(x-(int)(side*Math.sqrt(3)/2),y-side/2);
    	return p;
    }
    @Override
    protected Path getFramePath() {
    	// A one-cell board gets a single hexagon. Its side is the smallest of 3/4 growY, half the
    	// zone height, and width/sqrt(3); the last limit keeps its width (side*sqrt(3)) inside the
    	// zone.
    	if(board.getLenX() == 1 & board.getLenY() == 1){
			int middleX=( zone.left+getEndOfX() )/2;
			int middleY=( zone.top+locEndOfY1 )/2;
			int radT=(locEndOfY1-zone.top)/2;
			int radW= (int) ((getEndOfX()-zone.left)/Math.sqrt(3));
    		return getHexPath(middleX,middleY,Math.min(growY*6/8,Math.min(radT,radW)));
    	}					
    	if(type==BoardTypeHexagon1.typeHexagon || type==4  ){ 
    		return getFramePathHex();
    	}else if(type==BoardTypeHexagon1.typeTriangle1){
    		return getFramePathTriangle1();
    	}else if(type==BoardTypeHexagon1.typeTriangle2){
    		return getFramePathTriangle2();
    	}else if(type==BoardTypeHexagon1.typeRhombus){
    		return getFramePathRhombus();
    	}
    	// Types not listed here have no frame.
    	return null;
    }
	@Override
	protected Path getSquarePath(int x, int y) {
		// Cell outline is a hexagon with flat top and bottom. squareH is its half-width, scaled by
		// squareSize, and the top and bottom edges sit squareH*sqrt(3)/2 from the centre.
		int squareH=(int)(squareSize*growX);
		Path p=new Path();
		p.moveTo(x-squareH/2,y-(int)(squareH*Math.sqrt(3)/2));
		p.lineTo(x-squareH  , y);
		p.lineTo(x-squareH/2, y+(int)(squareH*Math.sqrt(3)/2));
		p.lineTo(x+squareH/2, y+(int)(squareH*Math.sqrt(3)/2));
		p.lineTo(x+squareH  , y);
		p.lineTo(x+squareH/2, y-(int)(squareH*Math.sqrt(3)/2));
		p.lineTo(x-squareH/2, y-(int)(squareH*Math.sqrt(3)/2));
		return p;
	}
	@Override
	public int locX(int xOnLogicalMap,int yOnLogicalMap) {
		// For example, cell (2,1) on a hexagon board with lenX=5 (startX=2.9) lands at
		// zone.left+(int)(growX*3.9).
		return zone.left+(int)  ( growX*(0+(xOnLogicalMap-yOnLogicalMap ) +getStartX())   );
	}
	@Override
	public int locY(int xOnLogicalMap,int yOnLogicalMap) {
		// For example, cell (2,1) lands at zone.top+(int)(growY*(3+1.4)).
		return zone.top+ (int)(       growY* (xOnLogicalMap+yOnLogicalMap+getStartY()  ) );
	}
	/**
	 * Created on first use. Its text size is fixed then from growY and is not updated later.
	 */
	private Paint numbersPaint1Digit;
	private  Paint getNumbersPaint1Digit(int number,boolean isDark){
		if(numbersPaint1Digit==null){
			numbersPaint1Digit = new Paint();
			numbersPaint1Digit.setTypeface(Typeface.create("", Typeface.BOLD));
			numbersPaint1Digit.setTextSize(12*growY/10);
		}
		// The paint is shared, so its colour is reset on each call to match number and shade.
		numbersPaint1Digit.setColor(imagesAndColorsTotal.getMarkNumbersColor(number,isDark));
		return numbersPaint1Digit;
	}
	private Paint numbersPaint2Digits;
	private  Paint getNumbersPaint2Digits(int number,boolean isDark){
		if(numbersPaint2Digits==null){
			numbersPaint2Digits = new Paint();
			numbersPaint2Digits.setTypeface(Typeface.create("", Typeface.BOLD));
			numbersPaint2Digits.setTextSize(growY);
		}
		numbersPaint2Digits.setColor(imagesAndColorsTotal.getMarkNumbersColor(number,isDark));
		return numbersPaint2Digits;
	}
	@Override
	public void writeNumber(Canvas c,int xOnLogicalMap,int yOnLogicalMap,int number){
		// Numbers below 10 use 1.2*growY text, shifted 0.2 column left; larger numbers use growY
		// text, shifted 0.32 column. The y offset puts the baseline below the centre. Cells whose
		// x+y is odd are passed as dark.
		if(number<10){
			c.drawText(""+number,locX(xOnLogicalMap,yOnLogicalMap)-growX*2/10,locY(xOnLogicalMap,yOnLogicalMap)+growY*42/100, getNumbersPaint1Digit(number,(xOnLogicalMap+yOnLogicalMap)%2==1));
		}else{
			c.drawText(""+number,locX(xOnLogicalMap,yOnLogicalMap)-growX*32/100,locY(xOnLogicalMap,yOnLogicalMap)+growY*35/100, getNumbersPaint2Digits(number,(xOnLogicalMap+yOnLogicalMap)%2==1));
		}
	}
}
