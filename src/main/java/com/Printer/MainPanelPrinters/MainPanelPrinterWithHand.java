/*
 * Adds a pointing-hand hint animation to a board printer. A move string starting with "handInX"
 * gives a cell and switches the hint on, and one starting with "clearHandIn" switches it off.
 * pulse advances a frame counter in a repeating cycle, and printInEnd draws the hand only during
 * the first part of each cycle. The hand slides in from above and to the left, reaching the cell
 * at the last drawing frame.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.GeneralTools.Parser;
import GameEngine.MarksBoard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.Zenvitor.MainActivity;
import com.Printer.HandImage;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;
import com.miridex.android.reversihexagonal.R;

import java.util.Vector;

public abstract class MainPanelPrinterWithHand extends MainPanelPrinterWithMovie {

	/**
	 * moviePart loops over 0..25, 26 pulses per cycle; frames 0..8, nine pulses, draw the hand and
	 * the remaining 17 draw nothing.
	 */
	public static final int countPulseForHandAnimation = 8;
	public static final int countPulseBetweenMovies = 17;

	private int moviePart;
	private int handMovieLocX;
	private int handMovieLocY;
	private Bitmap handBitmap;
	private boolean haveHandMovie = false;
	/**
	 * Pixel step per frame, soldRadius/24 in integer division, so a radius below 24 gives 0 and
	 * the hand does not slide; it is computed only when the bitmap is first loaded.
	 */
	private int addInPulse;

	private MainActivity mainActivity;

	public MainPanelPrinterWithHand(Rect rec, BoardBasic board,
			MarksBoard markBoard, SoldBitmapCreatorFactory sbcFactory,
			ImagesAndColorsTotal imagesAndColors, boolean haveAnimation,
			BasicGameFlow<?, ?>.BasicGameState gameState, MainActivity mainActivity) {
		super(rec, board, markBoard, mainActivity, sbcFactory, imagesAndColors,
				haveAnimation, gameState);
		this.mainActivity = mainActivity;
	}

	@Override
	public void pulse() {
		super.pulse();
		// one cycle is the hand animation followed by a pause before the next one
		if (haveHandMovie)
			if (moviePart == countPulseForHandAnimation + countPulseBetweenMovies) moviePart = 0;
			else moviePart++;
	}

	@Override
	public void printInEnd(Canvas canvas) {
		if (haveHandMovie)
			if (countPulseForHandAnimation >= moviePart) {
				// E.g. soldRadius 48 gives addInPulse 2: at frame 0 the hand sits 16 px left and
				// 48 px above the cell, and at frame 8 it is on it. The hand rectangle is three
				// radii in size.
				Rect handRec = HandImage.getHandRec(handMovieLocX - (countPulseForHandAnimation - moviePart) * addInPulse,
						handMovieLocY - (countPulseForHandAnimation - moviePart) * 3 * addInPulse, soldRadius * 3, false);
				canvas.drawBitmap(handBitmap,
						new Rect(0, 0, handBitmap.getWidth(), handBitmap.getHeight()), handRec, null);
			}
	}

	@Override
	public void startMove(String gameMoveString) {
		super.startMove(gameMoveString);
		if (gameMoveString.startsWith("handInX")) {
			Parser parser = new Parser(new String[] { "handInX", "Y" });
			Vector<Integer> positives = parser.parse(gameMoveString);
			// The first two values the parser returns are used as the cell's x and y, then
			// converted to screen coordinates.
			int positx = positives.get(0);
			int posity = positives.get(1);
			handMovieLocX = locX(positx, posity);
			handMovieLocY = locY(positx, posity);
			// The bitmap is loaded once and reused by every later hint.
			if (handBitmap == null) {
				addInPulse=this.soldRadius/24;
				handBitmap = ImagesAndColorsGeneral.getBitmap(
						mainActivity, R.drawable.hand3);
			}
			// Restarting at frame 0 makes a new hint begin its slide at once, even if an earlier
			// one was mid-cycle.
			moviePart = 0;
			haveHandMovie = true;
		}
		// Checked separately from the "handInX" case, so it only turns drawing off; moviePart and
		// the loaded bitmap are kept.
		if (gameMoveString.startsWith("clearHandIn"))
			haveHandMovie = false;

	}

}
