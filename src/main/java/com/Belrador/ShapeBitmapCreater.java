/*
 * Draws one filled board-cell shape, in the color set's text color, centered in a new transparent
 * ARGB bitmap of the requested size. Each shape is fitted to the largest size keeping its own
 * width-to-height ratio; a shape code matching none of the FeatureBoardType constants leaves the
 * bitmap blank.
 */
package com.Belrador;

import GameEngine.Features.FeatureBoardType;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public class ShapeBitmapCreater
{
	private Paint paint;
	
	public ShapeBitmapCreater(ImagesAndColorsGeneral imagesAndColorsGeneral)
	{
		paint = new Paint();
		paint.setColor(imagesAndColorsGeneral.getTextColor());
	}
	
	public Bitmap getShapeBitmap(int shape, int w, int h)
	{
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		if(shape==FeatureBoardType.typeSquare)
		{
			// Side is the smaller dimension, e.g. 100x60 gives a 60x60 square from x 20.
			int i = Math.min(w, h);
			int startX = (w-i)/2;
			int startY = (h-i)/2;
			Rect rect = new Rect(startX, startY, startX+i, startY+i);
			canvas.drawRect(rect, paint);
		}
		if(shape==FeatureBoardType.typeHexagon)
			drawHexagon(canvas, w, h);
		if(shape==FeatureBoardType.typeTriangle)
			drawTriangle(canvas, w, h);
		if(shape==FeatureBoardType.typePentagon)
			drawPentagon(canvas, w, h);
		if(shape==FeatureBoardType.typeOctagon)
			drawOctagon(canvas, w, h);
		return bitmap;
	}
	
	private void drawHexagon(Canvas canvas, int w, int h)
	{
		// Width to height is sqrt(3):1; e.g. 200x100 gives width 173 and height 99, starting at x
		// 13.
		int width = Math.min(w, (int)((double)h*Math.sqrt(3)));
		int height = (int)((double)width/Math.sqrt(3));
		int startX = (w-width)/2;
		int startY = (h-height)/2;
		Path path = new Path();
		path.moveTo(startX, startY+height/2);
		path.lineTo(startX+width/4, startY);
		path.lineTo(startX+width*3/4, startY);
		path.lineTo(startX+width, startY+height/2);
		path.lineTo(startX+width*3/4, startY+height);
		path.lineTo(startX+width/4, startY+height);
		canvas.drawPath(path,paint);
	}
	
	private void drawTriangle(Canvas canvas, int w, int h)
	{
		// Equilateral triangle: e.g. 100x100 gives width min(100, 115) = 100 and height 86,
		// starting at y 7.
		int width = Math.min(w, (int)((double)h*2/Math.sqrt(3)));
		int height = (int)((double)width*Math.sqrt(3)/2);
		int startX = (w-width)/2;
		int startY = (h-height)/2;
        Path path = new Path();
        path.moveTo(startX, startY+height);
        path.lineTo(startX+width/2, startY);
        path.lineTo(startX+width, startY+height);
        canvas.drawPath(path,paint);
	}
        
        private void drawOctagon(Canvas canvas, int w, int h)
	{
		int startX = w/2;
		int startY = h/2;
		// a is half the smaller side and b is 0.45a, so on 100x100 the corners sit at offsets
		// (±50, ±22) and (±22, ±50) from the center.
		int a = Math.min(h, w)/2;
		int b = (int)(a*0.45f);
		Path path = new Path();
		path.moveTo(startX-a, startY-b);
		path.lineTo(startX-b, startY-a);
		path.lineTo(startX+b, startY-a);
		path.lineTo(startX+a, startY-b);
		path.lineTo(startX+a, startY+b);
		path.lineTo(startX+b, startY+a);
		path.lineTo(startX-b, startY+a);
		path.lineTo(startX-a, startY+b);
		canvas.drawPath(path,paint);
	}

	private void drawPentagon(Canvas canvas, int w, int h)
	{
		// b is about 0.862, so width to height is about 1.725 to 1.225; the side corners sit about
		// 30% down from the top, and the base corners are inset about 21% of the width from each
		// side.
		double a = 0.5;
		double b = (Math.sqrt(1.5)+a)/2;
		double widthMul = 2*b;
		double heightMul = Math.sqrt(1.5);
		double widthAndHeightMulDiff = heightMul-b;
		int width = Math.min(w, (int)((double)h * widthMul/heightMul));
		int height = (int)((double)width*heightMul/widthMul);
		int startX = (w-width)/2;
		int startY = (h-height)/2;
		Path path = new Path();
		path.moveTo(startX, (int)(startY+height*widthAndHeightMulDiff/heightMul));
		path.lineTo(startX+width/2, startY);
		path.lineTo(startX+width, (int)(startY+height*widthAndHeightMulDiff/heightMul));
		path.lineTo((int)(startX+width*(1-widthAndHeightMulDiff/widthMul)), startY+height);
		path.lineTo((int)(startX+widthAndHeightMulDiff/widthMul*width), startY+height);
		canvas.drawPath(path,paint);
	}
}
