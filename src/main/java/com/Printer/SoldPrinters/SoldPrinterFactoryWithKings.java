/*
 * Draws a piece through another printer and paints a crown on top of it. The crown colour depends
 * on index and on the move: index 1 gets the full text colour. During an action it passes 1 minus
 * progress to getPlayerColorDisappear, the reverse of the destroy fade in SoldPrinter. Otherwise
 * colour 0 makes it fully transparent. printCrown builds the crown from fan triangles, small ovals
 * and a base band, then copies it with an oval hole cut out. getCrownBitmap renders the same crown
 * on its own.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class SoldPrinterFactoryWithKings extends SoldPrinter{

	/**
	 * Only drawBitmapInner is handed to this printer; radius, colours, alpha and grow still come
	 * from this object's own settings.
	 */
	private SoldPrinter soldPrinterBasicFactory;
	public SoldPrinterFactoryWithKings(ImagesAndColorsTotal imagesAndColors, SoldPrinter soldPrinterBasicFactory) {
		super(imagesAndColors);
		this.soldPrinterBasicFactory = soldPrinterBasicFactory;
	}

	@Override
	public void drawBitmapInner(Canvas canvas, int radius, int theColor, int otherColor, int color1, int color2, int index, int internalCount, MoveOption moveOption) {
		soldPrinterBasicFactory.drawBitmapInner(canvas, radius, theColor, otherColor, color1, color2, index, internalCount, moveOption);
		Paint paint = new Paint();
		if (index == 1)
			paint.setColor(imagesAndColors.getSoldTextColor(theColor));
		else 
			if (moveOption.isAction()) {
				int tmp = imagesAndColors.getSoldTextColor(theColor);
				paint.setColor(ImagesAndColorsGeneral.getPlayerColorDisappear(tmp, 1 - ((double)internalCount / (double) countSteps)));
			}
			else 
				paint.setColor(0);
				
	
		// The crown is centred on the piece and scaled by 6r/5, so a radius of 40 gives a change
		// of 48.
		printCrown(canvas, radius, radius, radius,6 * radius / 5, paint);
	}
	
	/**
	 * Each moveTo starts a new subpath along the base line, from (x+7c/22, y+5c/22) to (x-7c/22,
	 * same y), and closes it at one of five peaks: centre, ±11c/44 and ±22c/44. Integer division
	 * truncates every coordinate.
	 */
	private static void printCrown(Canvas canvas, int xMiddle, int yMiddle, int radius, int change, Paint paint) {
		Bitmap crownBitmap = Bitmap.createBitmap(2*radius,2*radius,Bitmap.Config.ARGB_8888);
		Canvas tmpCanvas = new Canvas(crownBitmap);
		Path path = new Path();
		
		path.reset();
			

		path.moveTo(xMiddle + change*7/22, yMiddle + change*5/22);
		path.lineTo(xMiddle - change*7/22, yMiddle + change*5/22);
		path.lineTo(xMiddle, yMiddle - 15*change/44);
		
		path.moveTo(xMiddle + 7*change/22, yMiddle + 5*change/22);
		path.lineTo(xMiddle - 7*change/22, yMiddle + 5*change/22);
		
		path.lineTo(xMiddle - 11*change/44, yMiddle - 5*change/22);
		
		path.moveTo(xMiddle + 7*change/22, yMiddle + 5*change/22);
		path.lineTo(xMiddle - 7*change/22, yMiddle + 5*change/22);
		
		path.lineTo(xMiddle + 11*change/44, yMiddle - 5*change/22);
		
		
		path.moveTo(xMiddle + 7*change/22, yMiddle + 5*change/22);
		path.lineTo(xMiddle - 7*change/22, yMiddle + 5*change/22);
		
		path.lineTo(xMiddle - 22*change/44, yMiddle - 3*change/22);
		
		path.moveTo(xMiddle + 7*change/22, yMiddle + 5*change/22);
		path.lineTo(xMiddle - 7*change/22, yMiddle + 5*change/22);
		
		path.lineTo(xMiddle + 22*change/44, yMiddle - 3*change/22);
		
		
		path.addOval(
				new RectF(xMiddle - 6*change/88, yMiddle - 15*change/44, xMiddle + 6*change/88, yMiddle - 19*change/44),
		Path.Direction.CCW);
		
		path.addOval(
				new RectF(xMiddle - 14*change/44, yMiddle - 14*change/44, xMiddle - 10*change/44, yMiddle - 10*change/44),
		Path.Direction.CCW);
		
		path.addOval(
				new RectF(xMiddle + 14*change/44, yMiddle - 14*change/44, xMiddle + 10*change/44, yMiddle - 10*change/44),
		Path.Direction.CCW);
		
		path.addOval(
				new RectF(xMiddle - 25*change/44, yMiddle - 10*change/44, xMiddle - 21*change/44, yMiddle - 6*change/44),
		Path.Direction.CCW);
		
		path.addOval(
				new RectF(xMiddle + 25*change/44, yMiddle - 10*change/44, xMiddle + 21*change/44, yMiddle - 6*change/44),
		Path.Direction.CCW);
		
		path.addOval(
				new RectF(xMiddle - 7*change/22, yMiddle + 2*change/22, xMiddle + 7*change/22, yMiddle + 8*change/22),
		Path.Direction.CW);
		

		// Drawn first into a separate bitmap so the hole clip below applies to the whole crown at
		// once.
		tmpCanvas.drawPath(path, paint);
		
		// cut an oval hole out of the crown's base when drawing onto the target canvas
		canvas.save();
		Path path1 = new Path();
		path1.addRect(new RectF(0, 0, 2*radius, 2*radius), Path.Direction.CW);
		// Under the default winding fill, the clockwise rectangle and the counter-clockwise oval
		// cancel inside the oval, so the clip leaves that oval out.
		path1.addOval(
				new RectF(xMiddle - 11*change/44, yMiddle + 7*change/44, xMiddle + 11*change/44, yMiddle + 13*change/44),
		Path.Direction.CCW);
		canvas.clipPath(path1);
		canvas.drawBitmap(crownBitmap, 0,0,null);
		
		crownBitmap.recycle();
		// Pairs with save above; without it the hole clip would stay on the caller's canvas.
		canvas.restore();
	}
	
	/**
	 * The standalone crown uses a larger scale of 5r/3, so size 60 gives r 30 and change 50. The
	 * caller owns the returned bitmap.
	 */
	public static Bitmap getCrownBitmap(int size, Paint paint) {
		Bitmap crownBitmap = Bitmap.createBitmap(size,size,Bitmap.Config.ARGB_8888);
		Canvas tmpCanvas = new Canvas(crownBitmap);
		int radius = size / 2;
		printCrown(tmpCanvas, radius, radius, radius, 5 * radius /3, paint);
		return crownBitmap;
		
	}
	
}
