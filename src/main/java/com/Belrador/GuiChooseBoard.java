/*
 * Shows one page of board thumbnails in a grid, plus a "Random" button, and reports the picked
 * index through the chooseBoard callback. The constructor picks a 2x2, 3x3 or 4x4 grid from type
 * and works out how many pages are needed. getComponents then lays out the current page's buttons
 * and bitmaps on a 1000x1000 virtual grid. Paging builds a new screen with part plus or minus one
 * and swaps it in through the main activity.
 */
package com.Belrador;

import GameEngine.Games.Game;
import GameEngine.Player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.Command;
import com.Zenvitor.Command2;
import com.Zenvitor.MainActivity;
import com.Belrador.Components.GuiBitmap;
import com.Belrador.Components.GuiButton;
import com.Belrador.Components.GuiComponent;
import com.Belrador.Components.GuiText;
import com.Belrador.Components.GuiWithComponents;
import com.Printer.AndroidPrinterFactoryWithBitmaps;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

import java.util.Vector;

public class GuiChooseBoard extends GuiWithComponents {
	private Command2<Integer> chooseBoard;
	private int type;
	private int part;
	private int whatMark;
	private Player[] players;
	private int[] valFeatures;
	private Game<AndroidGui> game;
	private PrinterFactoryForGameNormal factory;
	private int countInX;
	private int countInY;
	private int countParts;
	private static final int headlineSpaceY = 0;
	private static final int headlineStartY = 20;
	private static final int headlineH = 80;
	private static final int nextBackButtonW = 300;
	private static final int nextBackButtonH = 50;
	private static final int nextBackButtonRound = 10;
	private static final int randomButtonW = 560;
	private static final int randomButtonH = 50;
	private static final int randomButtonRound = 10;
	private static final int spaceX = 30;
	private static final int spaceY = 15;
	private static final int chooseButtonWIn2On2 = 400;
	private static final int chooseButtonHIn2On2 = 300;
	private static final int chooseButtonRoundIn2On2 = 12;
	private static final int chooseButtonIneerSpaceIn2On2 = 15;
	private static final int chooseButtonWIn3On3 = 260;
	private static final int chooseButtonHIn3On3 = 190;
	private static final int chooseButtonRoundIn3On3 = 10;
	private static final int chooseButtonIneerSpaceIn3On3 = 10;
	private static final int chooseButtonWIn4On4 = 200;
	private static final int chooseButtonHIn4On4 = 150;
	private static final int chooseButtonRoundIn4On4 = 10;
	private static final int chooseButtonIneerSpaceIn4On4 = 7;
	/**
	 * Each size helper falls through to the 4x4 value for any type other than the 2x2 and 3x3
	 * ones, matching the constructor's else branch.
	 */
	private int chooseButtonH(){
		if (type==AndroidPrinterFactoryWithBitmaps.typeNormal2On2) return chooseButtonHIn2On2;
		if (type==AndroidPrinterFactoryWithBitmaps.typeNormal3On3) return chooseButtonHIn3On3;
		return chooseButtonHIn4On4;
	}
	private int chooseButtonW(){
		if (type==AndroidPrinterFactoryWithBitmaps.typeNormal2On2) return chooseButtonWIn2On2;
		if (type==AndroidPrinterFactoryWithBitmaps.typeNormal3On3) return chooseButtonWIn3On3;
		return chooseButtonWIn4On4;
	}
	private int chooseButtonRound(){
		if (type==AndroidPrinterFactoryWithBitmaps.typeNormal2On2) return chooseButtonRoundIn2On2;
		if (type==AndroidPrinterFactoryWithBitmaps.typeNormal3On3) return chooseButtonRoundIn3On3;
		return chooseButtonRoundIn4On4;
	}
	private int chooseButtonIneerSpace(){
		if (type==AndroidPrinterFactoryWithBitmaps.typeNormal2On2) return chooseButtonIneerSpaceIn2On2;
		if (type==AndroidPrinterFactoryWithBitmaps.typeNormal3On3) return chooseButtonIneerSpaceIn3On3;
		return chooseButtonIneerSpaceIn4On4;
	}
	/**
	 * Also used for the Random button with Game.random as its index.
	 */
	private class ChooseBoard implements Command{
		private int index;
		public ChooseBoard(int index){
			this.index=index;
		}
		/**
		 * Order: the callback gets the index first, then the back screen is shown, then the index
		 * is stored under the game name with spaces removed plus "IndexOfBoard", e.g. "My Game"
		 * gives "MyGameIndexOfBoard".
		 */
		@Override
		public void function() {
			GuiChooseBoard.this.chooseBoard.function(index);
			GuiChooseBoard.this.getMainActivity().changeAndroidGui(toBack);
			mainActivity.putInt(game.getName().replaceAll(" ","")+"IndexOfBoard",index);
		}
		
	}
	/**
	 * Carries every constructor argument over unchanged except part. It is only added when part is
	 * not the last page, so part+1 stays below countParts.
	 */
	private class NextButton implements Command{

		@Override
		public void function() {
			GuiChooseBoard guiChooseBoard = new GuiChooseBoard(GuiChooseBoard.this.getMainActivity(),game, type, players,
					valFeatures,whatMark,imagesAndColorsGeneral, chooseBoard, factory,toBack,part+1);
			GuiChooseBoard.this.getMainActivity().changeAndroidGui(guiChooseBoard);
		}
		
	}

	/**
	 * Only added when part is not 0, so part-1 never goes negative.
	 */
	private class BackButton implements Command{

		@Override
		public void function() {
			GuiChooseBoard guiChooseBoard = new GuiChooseBoard(GuiChooseBoard.this.getMainActivity(),game, type, players,
					valFeatures,whatMark,imagesAndColorsGeneral, chooseBoard, factory,toBack,part-1);
			GuiChooseBoard.this.getMainActivity().changeAndroidGui(guiChooseBoard);
		}
		
	}

	public GuiChooseBoard(MainActivity mainActivity,Game<AndroidGui> game, int type, Player[] players,
			int[] valFeatures,int whatMark,ImagesAndColorsGeneral imagesAndColorsGeneral, Command2<Integer> chooseBoard, PrinterFactoryForGameNormal factory,
			AndroidGui backTo) {
		this(mainActivity,game, type,players, valFeatures,whatMark,imagesAndColorsGeneral, chooseBoard, factory,backTo,0);
	}
	public GuiChooseBoard(MainActivity mainActivity,Game<AndroidGui> game, int type, Player[] players,
			int[] valFeatures,int whatMark,ImagesAndColorsGeneral imagesAndColorsGeneral, Command2<Integer> chooseBoard, PrinterFactoryForGameNormal factory,
			AndroidGui backTo,int part) {
		super(mainActivity,imagesAndColorsGeneral,backTo);
		this.players = players;
		// A null players array becomes empty so that players.length is safe here and in
		// getComponents.
		if (players==null) this.players = new Player[0];
		this.type = type;
		this.part = part;
		this.whatMark=whatMark;
		this.valFeatures = valFeatures;
		this.chooseBoard=chooseBoard;
		this.game=game;
		this.factory = factory;
		if (type==AndroidPrinterFactoryWithBitmaps.typeNormal2On2) {
			countInX = 2;
			countInY = 2;
		}else if (type==AndroidPrinterFactoryWithBitmaps.typeNormal3On3){
			countInX = 3;
			countInY = 3;
		}else {
			countInX = 4;
			countInY = 4;
		}
		// Ceiling division of the game.getCountFlow result by the page size, e.g. 10 entries on a
		// 3x3 grid give 10/9 = 1 plus 1 for the remainder, so 2 pages; a count of 0 gives 0 pages.
		countParts = game.getCountFlow(this.players.length, valFeatures)/(countInX*countInY)+(game.getCountFlow(this.players.length, valFeatures)%(countInX*countInY)!=0?1:0);
	}
	private RectF rectToRectF(Rect rect){
		return new RectF(rect.left, rect.top, rect.right, rect.bottom);
	}
	@Override
	protected void drawAfter(Canvas canvas) {
		
	}

	// Layout is computed on a 1000x1000 virtual grid and scaled to the actual width and height.
	@Override
	protected Vector<GuiComponent> getComponents() {
		// Left margin that centres a full row, e.g. 3x3: 3*260 + 2*30 = 840, so start =
		// (1000-840)/2 = 80.
		int start = (1000-(chooseButtonW()*countInX+(countInX-1)*spaceX))/2;
		int shiftX = (1000-randomButtonW)/2;
		// The Random button sits just under the headline, from 100 to 150 virtual units down, with
		// shiftX = (1000-560)/2 = 220.
		RectF randomButtonRect = new RectF(shiftX*getWidth()/1000, (headlineStartY+headlineH+headlineSpaceY)*getHeight()/1000, (randomButtonW+shiftX)*getWidth()/1000, (headlineStartY+headlineH+headlineSpaceY+randomButtonH)*getHeight()/1000);
		int partCount = countInX*countInY;
		Vector<GuiComponent> answer = new Vector<>();
		// It is drawn as selected when whatMark equals Game.random.
		answer.add(new GuiButton(randomButtonRect, "Random", new ChooseBoard(Game.random), false, true, randomButtonRound*getHeight()/1000, whatMark==Game.random, imagesAndColorsGeneral));
		Rect leftStart = null;
		Rect rightEnd = null;
		// The loop bound is the entries left from this page on, capped at the page size, e.g. 10
		// entries on a 3x3 grid with part 1 give min(10-9, 9) = 1 cell.
		for (int i=0;i<Math.min(game.getCountFlow(players.length, valFeatures)-part*partCount,partCount);i++){
			int x = i%countInX;
			int y = i/countInX;
			// Rows start below the Random button plus one gap (150+15 = 165 virtual units) and
			// step by button height plus spaceY. Coordinates are scaled to pixels after the
			// virtual sum.
			Rect currentRect = new Rect((start+(chooseButtonW()+spaceX)*x)*getWidth()/1000, (headlineStartY+headlineH+headlineSpaceY+randomButtonH+spaceY+(chooseButtonH()+spaceY)*y)*getHeight()/1000, (start+(chooseButtonW()+spaceX)*x+chooseButtonW())*getWidth()/1000, (headlineStartY+headlineH+headlineSpaceY+randomButtonH+spaceY+(chooseButtonH()+spaceY)*y+chooseButtonH())*getHeight()/1000);
			// The index passed on and compared with whatMark is the global one, part*partCount+i,
			// not the position on the page.
			answer.add(new GuiButton(rectToRectF(currentRect), "", new ChooseBoard(part*partCount+i), false, true, chooseButtonRound()*getHeight()/1000, whatMark==part*partCount+i, imagesAndColorsGeneral));
			// The bitmap is shrunk by the inner space on each side. That space is scaled by height
			// for both width and height.
			Bitmap b = factory.getBoardBitmap(game, currentRect.width()-chooseButtonIneerSpace()*2*getHeight()/1000, currentRect.height()-chooseButtonIneerSpace()*2*getHeight()/1000, game.typeToStr(players, valFeatures,part*partCount+i));
			// Centres the bitmap inside its button rectangle.
			answer.add(new GuiBitmap(b,(currentRect.left+currentRect.right-b.getWidth())/2,(currentRect.top+currentRect.bottom-b.getHeight())/2));
			if (i==0) leftStart=currentRect;
			// leftStart and rightEnd are the first and last cells drawn; Back lines up with the
			// first cell's left edge and Next with the last cell's right edge.
			if (i==Math.min(game.getCountFlow(players.length, valFeatures)-part*partCount,partCount)-1) rightEnd=currentRect;
		}
		if (countParts>1){
			// The button band is placed below a full grid even when this page has fewer cells,
			// e.g. 3x3: 150 + 4*15 + 3*190 = 780, so the band runs from 780 to 830.
			int y1 = headlineStartY+headlineH+headlineSpaceY+randomButtonH+((countInY+1)*spaceY)+((countInY)*chooseButtonH());
			int y2 = y1+nextBackButtonH;
			RectF nextButtonRect = new RectF(rightEnd.right-nextBackButtonW*getWidth()/1000, y1*getHeight()/1000, rightEnd.right, y2*getHeight()/1000);
			RectF backButtonRect = new RectF(leftStart.left, y1*getHeight()/1000, leftStart.left+nextBackButtonW*getWidth()/1000, y2*getHeight()/1000);
			if (part!=(countParts-1)) answer.add(new GuiButton(nextButtonRect, "Next", new NextButton(), false, true, nextBackButtonRound*getHeight()/1000,imagesAndColorsGeneral));
			if (part!=0) answer.add(new GuiButton(backButtonRect, "Back", new BackButton(), false, true, nextBackButtonRound*getHeight()/1000,imagesAndColorsGeneral));
			// The page label spans the full width in the same band as Next and shows, e.g., "2/3"
			// for part 1 of 3 pages.
			Rect escape = new Rect(0,(int) nextButtonRect.top,getWidth(),(int) nextButtonRect.bottom);
			answer.add(new GuiText(escape, (part+1)+"/"+countParts,imagesAndColorsGeneral));
		}
		// The headline fills 20 to 100 virtual units; it is added last, after all buttons and
		// bitmaps.
		answer.add(new GuiText(new Rect(0,headlineStartY*getHeight()/1000,getWidth(),(headlineStartY+headlineH)*getHeight()/1000),"Choose Board",imagesAndColorsGeneral));
		return answer;
	}
}
