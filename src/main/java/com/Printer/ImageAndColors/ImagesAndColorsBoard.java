/*
 * Contract for painting a board's frame and squares on a Canvas, by rectangle or by path, where a
 * mark can change a square's colors; it also supplies a mark-number color, an all-together flag
 * and bitmap release.
 */
package com.Printer.ImageAndColors;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public interface ImagesAndColorsBoard{

	public int getMarkNumbersColor(int mark, boolean isDark);
	
	public void recycleBitmap();
	public void fillFrame(Canvas canvas, Rect rect);
	public void fillFrame(Canvas canvas, Path path);
	public void fillSquare(Canvas canvas, Rect rect, int mark);
	public void fillSquare(Canvas canvas, Path path, RectF rect, int mark);
	
	public void fillSquare(Canvas canvas, Rect rect, boolean isDark, int mark);
	public void fillSquare(Canvas canvas, Path path, RectF rect, boolean isDark, int mark);
	
	public boolean fillAllSquareTogether();
}
