/*
 * Draws the piece as a flat circle in color1 and shades the part that falls inside a lower offset
 * circle. The shade is a 25% blend toward color2, limited by clipping; left picks which side the
 * shaded part sits on.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class SoldPrinterMoonFactory extends SoldPrinter {

	private boolean left;
	
	public SoldPrinterMoonFactory(ImagesAndColorsTotal imagesAndColors,	boolean left) {
		super(imagesAndColors);
		this.left = left;
		
	}
	
	@Override
	public void drawBitmapInner(Canvas canvas, int radius, int theColor, int otherColor, int color1, int color2, int index, int internalCount, MoveOption moveOption) {
		Paint paint = new Paint();
		int tmp = ImagesAndColorsGeneral.getPlayerColorIntegration(color1, color2, 0.25);
		
		paint.setColor(color1);
		Paint paint2 = new Paint();
		paint2.setColor(tmp);
		

		canvas.drawCircle(radius, radius, radius, paint);

		Path tmpPath = new Path();
		// The clip circle has radius r and is centred below the middle, at x r/2 or 3r/2. With r
		// 30 the centre is (15,40) or (45,40).
		if (left)
		tmpPath.addCircle(radius/2, 4*radius/3, radius, Path.Direction.CW);
		else 
		tmpPath.addCircle(3*radius/2, 4*radius/3, radius, Path.Direction.CW);
	
		canvas.save();
		canvas.clipPath(tmpPath);
		canvas.drawCircle(radius, radius, radius, paint2);
		
		// Removes the clip so later drawing on this canvas is not limited to the shaded area.
		canvas.restore();
	}


}
