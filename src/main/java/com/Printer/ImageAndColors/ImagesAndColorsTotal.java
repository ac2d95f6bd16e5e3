/*
 * Gathers the four parts that draw one game screen and forwards every call to the part that owns
 * it: general for the background, text and button colors, board for frames and squares, solds for
 * the players' colors, sounds for sounds. It keeps no state beyond the four references set by the
 * constructor, so each result comes straight from the part it forwards to.
 */
package com.Printer.ImageAndColors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * All the images, colors and sounds of one game screen:
 * the general part (background, text and buttons), the board, the pieces and the sounds
 */
public class ImagesAndColorsTotal {
	private ImagesAndColorsGeneral general;
	private ImagesAndColorsBoard board;
	private ImagesAndColorsSolds solds;
	private AllSounds sounds;

	/**
	 * The parts are stored as given, without checks; a null part fails only when a method
	 * forwarding to it is called.
	 */
	public ImagesAndColorsTotal(ImagesAndColorsGeneral general, ImagesAndColorsBoard board, ImagesAndColorsSolds solds, AllSounds sounds){
		this.general=general;
		this.board=board;
		this.solds=solds;
		this.sounds=sounds;
	}

	public ImagesAndColorsGeneral getImagesAndColorsGeneral(){
		return general;
	}
	public Bitmap getBackgroundImage(){
		return general.getBackgroundImage();
	}
	public int getTextColor(){
		return general.getTextColor();
	}
	public int getButtonColor1(){
		return general.getButtonColor1();
	}
	public int getButtonColor2(){
		return general.getButtonColor2();
	}
	public int makeDark(int color){
		return general.makeDark(color);
	}

	public void fillFrame(Canvas canvas, Rect rect){
		board.fillFrame(canvas, rect);
	}
	public void fillFrame(Canvas canvas, Path path){
		board.fillFrame(canvas, path);
	}
	public void fillSquare(Canvas canvas, Rect rect, int mark){
		board.fillSquare(canvas, rect, mark);
	}
	public void fillSquare(Canvas canvas, Path path, RectF rect, int mark){
		board.fillSquare(canvas, path, rect, mark);
	}
	public void fillSquare(Canvas canvas, Rect rect, boolean isDark, int mark){
		board.fillSquare(canvas, rect, isDark, mark);
	}
	public void fillSquare(Canvas canvas, Path path, RectF rect, boolean isDark, int mark){
		board.fillSquare(canvas, path, rect, isDark, mark);
	}
	public boolean fillAllSquareTogether(){
		return board.fillAllSquareTogether();
	}
	public int getMarkNumbersColor(int mark, boolean isDark){
		return board.getMarkNumbersColor(mark, isDark);
	}
	/** recycles the board's bitmaps; the general part goes on to the next screens */
	public void recycleBitmap(){
		board.recycleBitmap();
	}

	/**
	 * With haveWhite on, index 0 is white and index 1 the first player; indexes then wrap round
	 * the player count by floor modulo.
	 */
	public int getPlayerColor1(int index){
		return solds.getPlayerColor1(index);
	}
	public int getPlayerColor2(int index){
		return solds.getPlayerColor2(index);
	}
	public int getPlayerColorIntegration1(int index1, int index2, double d){
		return solds.getPlayerColorIntegration1(index1, index2, d);
	}
	public int getPlayerColorIntegration2(int index1, int index2, double d){
		return solds.getPlayerColorIntegration2(index1, index2, d);
	}
	public boolean haveWhite(){
		return solds.haveWhite();
	}
	/**
	 * Black or white by the brightness 3R+6G+B against 1500: in the normal tone, yellow 0xffffff40
	 * gives 2359, so black text, and blue 0xff4080ff gives 1215, so white.
	 */
	public int getSoldTextColor(int index){
		return solds.getSoldTextColor(index);
	}

	public AllSounds.OneSound getSound(String name){
		return sounds.getSound(name);
	}
}
