/*
 * Chooses and configures the printer that draws a board. getMainPanel tests the board's type
 * against a fixed chain of shapes, and the roundHex and roundTri flags pick rounded variants. When
 * nothing matches, or a 3D/4D helper returns null, it falls back to a square printer. The setters
 * only store options in fields, so they affect printers built by later getMainPanel calls. lastFix
 * then copies the line-animation and level-up settings, plus the board-multi converter when one is
 * set, onto the printer before it is returned.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.BoardType3D;
import GameEngine.BoardTypes.BoardType4D;
import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.BoardTypes.BoardTypeOctagon;
import GameEngine.BoardTypes.BoardTypePentagon;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.BoardTypes.BoardTypeTriangle;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Rect;

import com.Zenvitor.MainActivity;
import com.Printer.ConvertorForBoardMulti;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class MainPanelFactoryDefult implements MainPanelPrinterFactory {

	protected boolean roundHex=false;
	protected boolean roundTri=false;
	
	protected boolean markWithNumbers=false;
	protected boolean haveAnimation;

	/**
	 * Two flags: index 0 applies to square boards whose getAllNeighbors is false, index 1 to those
	 * where it is true (see isNetMod); the constructor starts both as false.
	 */
	protected boolean[] isNetModSquare;
	protected ConvertorForBoardMulti convertorForBoardMulti;
	protected boolean forIcon;

	/**
	 * Holds one of the three constants below; getSoldSizeHexagon and getSoldSizeSquare treat any
	 * other value like soldSizeTypeNormal.
	 */
	protected int soldSizeType;
	public static final int soldSizeTypeNormal=0;
	public static final int soldSizeTypeNoSquare=1;
	public static final int soldSizeTypeFull=2;
	/**
	 * startColor and countDarkText (0.5 from the constructor) go to every printer through
	 * setLevelUpParameters in lastFix.
	 */
	private int startColor=0;
	/**
	 * The line-animation values below stay 0 and false until setLineMovieParameters is called, but
	 * lastFix passes them on regardless.
	 */
	private double countDarkText;
	private double lineStartAlpha;
	private double lineEndAlpha;
	private double unlineEndAlpha;
	private double lineStartGrow;
	private double lineEndGrow;
	private double unlineEndGrow;
	private boolean goToEdge;

	public MainPanelFactoryDefult(boolean haveAnimation,boolean forIcon){this.haveAnimation=haveAnimation;
							 this.isNetModSquare=new boolean[]{false,false};
							 this.convertorForBoardMulti=null;
							 this.forIcon=forIcon;
							 this.soldSizeType=soldSizeTypeNormal;
							 this.countDarkText=0.5;
							 }

	private MainPanelPrinterWithHand getMainPanel3D(MainActivity activity, 
			BoardBasic board, BoardType3D boardType,MarksBoard markBoard,
			Rect rec,SoldBitmapCreatorFactory sbcFactory,ImagesAndColorsTotal imagesAndColors,
			BasicGameFlow<?, ?>.BasicGameState gameState){
		// Only a square inner board that is not isInX gets a 3D printer; the null returned
		// otherwise makes getMainPanel fall back to the plain square printer.
		if ((boardType.getInnerBoardType() instanceof BoardTypeSquare) & !boardType.isInX())
			return new PanelPrinterSquare3D(rec, board, markBoard, sbcFactory, imagesAndColors, haveAnimation, gameState,activity);
		else return null;
	}

	private MainPanelPrinterWithHand getMainPanel4D(MainActivity activity, 
			BoardBasic board, BoardType4D boardType,MarksBoard markBoard,
			Rect rec,SoldBitmapCreatorFactory sbcFactory,ImagesAndColorsTotal imagesAndColors,
			BasicGameFlow<?, ?>.BasicGameState gameState){
		// Unlike the 3D case, isInX is not checked here; only the inner board type decides.
		if ((boardType.getInnerBoardType() instanceof BoardTypeSquare))
			return new PanelPrinterSquare4D(rec, board, markBoard, sbcFactory, imagesAndColors, haveAnimation, gameState,activity);
		else return null;
	}

	@Override
	public MainPanelPrinter getMainPanel(MainActivity activity,
			BoardBasic board, MarksBoard markBoard, Rect rec,SoldBitmapCreatorFactory sbcFactory,
			ImagesAndColorsTotal imagesAndColors,
			BasicGameFlow<?, ?>.BasicGameState gameState) {
		BoardType boardType=board.getBoardType();
		MainPanelPrinterWithHand pp=null;
		
		// For each shape the rounded test must come before the plain one, since the plain
		// instanceof test would also match and the rounded printer would never be chosen.
		if ((boardType instanceof BoardTypeHexagon1)&roundHex) 
			pp= new PanelPrinterHexagon1Round(rec, board, markBoard, forIcon, getSoldSizeHexagon(), sbcFactory, imagesAndColors, haveAnimation, gameState,activity);
		else if (boardType instanceof BoardTypeHexagon1) 
			pp=new PanelPrinterHexagon1(rec, board, markBoard, forIcon, getSoldSizeHexagon(), 
				sbcFactory, imagesAndColors, markWithNumbers, haveAnimation,gameState, activity);
		else if ((boardType instanceof BoardTypeHexagon2)&roundHex) 
			pp=new PanelPrinterHexagonWithHandRound(rec, board, markBoard, forIcon,getSoldSizeHexagon(), sbcFactory, imagesAndColors,haveAnimation,gameState,activity);
		else if ((boardType instanceof BoardTypeHexagon2)) 
			pp=new PanelPrinterHexagonWithHand(rec, board, markBoard, forIcon,getSoldSizeHexagon(),sbcFactory, imagesAndColors,markWithNumbers,haveAnimation,gameState, activity);
		else if ((boardType instanceof BoardTypeTriangle)&roundTri)
			pp= new PanelPrinterTriangleRound(rec, board, markBoard, sbcFactory, imagesAndColors, haveAnimation, gameState,activity);
		else if ((boardType instanceof BoardTypeTriangle))
			pp= new PanelPrinterTriangle(rec, board, markBoard, sbcFactory, imagesAndColors, haveAnimation, gameState,activity);
		else if ((boardType instanceof BoardTypePentagon))
			pp= new PanelPrinterPentagon(rec, board, markBoard, forIcon,sbcFactory, imagesAndColors, haveAnimation, gameState, activity);
		else if ((boardType instanceof BoardType3D))
			pp= getMainPanel3D(activity, board, (BoardType3D) boardType, markBoard, rec, sbcFactory, imagesAndColors, gameState);
		else if ((boardType instanceof BoardType4D))
			pp= getMainPanel4D(activity, board, (BoardType4D) boardType, markBoard, rec, sbcFactory, imagesAndColors, gameState);
		else if ((boardType instanceof BoardTypeOctagon))
			pp= new PanelPrinterOctagon(rec, board, markBoard, forIcon, sbcFactory, imagesAndColors, haveAnimation, gameState,activity);
		if (pp==null)//any other board, and a 3D or 4D board that has no printer of its own
			pp=new PanelPrinterSquare(rec, board, markBoard, getSoldSizeSquare(), sbcFactory, imagesAndColors, markWithNumbers,
				isNetMod(board.getBoardType()), haveAnimation,gameState, activity);
		// Runs after the fallback, so the square printer gets the same settings as the
		// shape-specific ones.
		lastFix(pp);
		return pp;
	}
	protected void lastFix(MainPanelPrinterWithHand pp) {
		// The converter is passed on only when one was set through
		// setPlayerAndTypeConverterForBoardMulti.
		if (convertorForBoardMulti!=null) pp.setPlayerAndTypeConverterForBoardMulti(convertorForBoardMulti);
		pp.setLineMovieParameters(lineStartGrow, lineEndGrow, unlineEndGrow, lineStartAlpha, lineEndAlpha, unlineEndAlpha, goToEdge);
		pp.setLevelUpParameters(startColor, countDarkText);
	}

	/**
	 * Hexagon printers have no full size, so soldSizeTypeFull gives the default size here.
	 */
	protected double getSoldSizeHexagon(){
		if (soldSizeType==soldSizeTypeNoSquare) return PanelPrinterHexagonBasic.soldSizeNoSquare;
		else return PanelPrinterHexagonBasic.soldSizeDefult;
	}
	
	/**
	 * E.g. soldSizeType 2 gives soldSizeFull, 1 gives soldSizeNoSquare, and 0 or any other value
	 * gives soldSizeDefult.
	 */
	protected double getSoldSizeSquare(){
		if (soldSizeType==soldSizeTypeFull) return PanelPrinterSquare.soldSizeFull;
		else if (soldSizeType==soldSizeTypeNoSquare) return PanelPrinterSquare.soldSizeNoSquare;
		else return PanelPrinterSquare.soldSizeDefult;		
	}
	
	
	/**
	 * Non-square boards always get false; a square board with all neighbours reads
	 * isNetModSquare[1], one without reads isNetModSquare[0].
	 */
	protected boolean isNetMod(BoardType boardType){
		if (boardType instanceof BoardTypeSquare){
			if (((BoardTypeSquare)boardType).getAllNeighbors()) return isNetModSquare[1];
			else return isNetModSquare[0];
		};
		return false;		
	}

	
	public void setRoundHex(boolean roundHex) {
		this.roundHex = roundHex;
	}

	
	public void setMarkWithNumbers(boolean markWithNumbers) {
		this.markWithNumbers = markWithNumbers;
	}

	
	public void setRoundTri(boolean roundTri) {
		this.roundTri = roundTri;
	}

	
	/**
	 * Sets the same value for both square variants; the two-argument overload below sets them
	 * separately.
	 */
	public void setIsNetModSquare( boolean isNetModSquare) {
		this.isNetModSquare[0]=isNetModSquare;
		this.isNetModSquare[1]=isNetModSquare;
	}

	public void setSoldSizeType(int soldSizeType) {
		this.soldSizeType = soldSizeType;
	}

	public void setPlayerAndTypeConverterForBoardMulti(
			ConvertorForBoardMulti convertorForBoardMulti) {
		this.convertorForBoardMulti=convertorForBoardMulti;
	}
	
	public void setIsNetModSquare(boolean withoutAllNeighbors,boolean withAllNeighbors ) {
		this.isNetModSquare[0]=withoutAllNeighbors;
		this.isNetModSquare[1]=withAllNeighbors;
	}

	public void setLevelUpParameters(int startColor, double countDarkText){
		this.startColor=startColor;
		this.countDarkText=countDarkText;
	}

	/**
	 * The parameters are in the same order that lastFix forwards them to the printer.
	 */
	public void setLineMovieParameters(double lineStartGrow,
			double lineEndGrow, double unlineEndGrow, double lineStartAlpha,
			double lineEndAlpha, double unlineEndAlpha, boolean goToEdge) {
		this.lineStartGrow=lineStartGrow;
		this.lineEndGrow=lineEndGrow;
		this.unlineEndGrow=unlineEndGrow;
		this.lineStartAlpha=lineStartAlpha;
		this.lineEndAlpha=lineEndAlpha;
		this.unlineEndAlpha=unlineEndAlpha;
		this.goToEdge=goToEdge;
		
	}

}
