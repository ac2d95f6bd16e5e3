/*
 * Paints a board from three images: one for the frame, one for dark squares and one for light
 * squares, each loaded and scaled to screen size once in the constructor. A fill copies the same
 * rectangle from the screen-sized image to the canvas, so the picture lines up with screen
 * coordinates instead of restarting in each square. Path fills clip to the path first. Marked
 * squares get a two-color creator from the SquareMarkGetter, as in the color-based board.
 */
package com.Printer.ImageAndColors;

import GameEngine.MarksBoard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Zenvitor.MainActivity;

public class ImagesAndColorsBoardImages implements ImagesAndColorsBoard{
	private Bitmap frame, darkSquare, lightSquare;
	private SquareMarkGetter squareMarkGetter;

	//Creating this class may take a lot of time (memory allocation of three full screen bitmaps).
	public ImagesAndColorsBoardImages(MainActivity mainActivity,int frame,int darkSquare,int lightSquare, SquareMarkGetter squareMarkGetter){
		// Each call decodes a resource and creates a bitmap the size of the activity, so three
		// such bitmaps stay alive until recycleBitmap.
		this.frame=ImagesAndColorsGeneral.getBitmapAllScreen(mainActivity, frame);
		this.darkSquare=ImagesAndColorsGeneral.getBitmapAllScreen(mainActivity, darkSquare);
		this.lightSquare=ImagesAndColorsGeneral.getBitmapAllScreen(mainActivity, lightSquare);
		this.squareMarkGetter=squareMarkGetter;
	}
	public void fillFrame(Canvas canvas, Rect rect){
		fillImage(canvas, rect, frame);
	}
	public void fillFrame(Canvas canvas, Path path){
		RectF rect= new RectF();
		path.computeBounds(rect, true);
		fillImage(canvas, path,rect, frame);
	}
	private void fillImage(Canvas canvas, Path path, RectF rect,Bitmap image){
		// The float bounds are truncated to whole pixels and serve as both the source and the
		// destination rectangle.
		Rect r=new Rect((int) rect.left, (int) rect.top, (int)rect.right, (int)rect.bottom);
		// save and restore bracket the clip so it does not limit later drawing on this canvas.
		canvas.save();
		canvas.clipPath(path);
		canvas.drawBitmap(image, r, r, null);
		canvas.restore();
	}
	private void fillImage(Canvas canvas, Rect rect,Bitmap image){
		canvas.drawBitmap(image, rect, rect, null);
	}

	public void fillSquare(Canvas canvas, Rect rect, boolean isDark, int squareMark){
		if((squareMark<=0)||(MarksBoard.isInvisibleMark(squareMark))) fillImage(canvas, rect,isDark?darkSquare:lightSquare);
		else {
			RectF rectF = new RectF(rect.left, rect.top, rect.right, rect.bottom);
			canvas.drawRect(rectF, getMark(squareMark, isDark).getPaint(rectF));
		}
	}
	public void fillSquare(Canvas canvas, Path path, RectF rectF, boolean isDark, int squareMark){
		if((squareMark<=0)||(MarksBoard.isInvisibleMark(squareMark))) fillImage(canvas, path,rectF,isDark?darkSquare:lightSquare);
		else {
			canvas.drawPath(path, getMark(squareMark, isDark).getPaint(rectF));
		}
	}
	
	/**
	 * Treats the single square style as a dark square.
	 */
	public void fillSquare(Canvas canvas, Rect rect, int squareMark){
		fillSquare(canvas, rect, true, squareMark);
	}
	public void fillSquare(Canvas canvas, Path path, RectF rect,  int squareMark){
		fillSquare(canvas, path, rect,true,squareMark);
	}
	private PaintCreatorTwoColors getMark(int squareMark, boolean isDark){
		return new PaintCreatorTwoColors(squareMarkGetter.getSquareMarkColor1(squareMark, isDark),squareMarkGetter.getSquareMarkColor2(squareMark, isDark), 4);
	}
	public int getMarkNumbersColor(int squareMark, boolean isDark) {
		return squareMarkGetter.getMarkNumbersColor(squareMark, isDark);
	}
	@Override
	public void recycleBitmap() {
		// After this the bitmaps must not be drawn, so no fill method may run on this object
		// again.
		frame.recycle();
		darkSquare.recycle();
		lightSquare.recycle();
	}
	@Override
	public boolean fillAllSquareTogether() {
		// Squares are always drawn one at a time.
		return false;
	}
}
