/*
 * Paints the piece with a multi-colour paint from PaintCreatorNumOfColors, which receives
 * numOfColorType, options and a palette. Palette entry i blends color1 and color2 with weight
 * colors1[i], then passes colorsAlpha[i] to getPlayerColorDisappear. Only the base shape changes;
 * colour choice and animation stay in SoldPrinter.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.PaintCreatorNumOfColors;

public class SoldPrinterNumOfColorFactory extends SoldPrinter {

	private float[] options;
	private double[] colors1;
	private double[] colorsAlpha;
	private int numOfColorType;
	
	public SoldPrinterNumOfColorFactory(ImagesAndColorsTotal imagesAndColors,int numOfColorType, double[] colors1, double[] colorsAlpha, float[] options) {
		super(imagesAndColors);
		this.options = options;
		this.numOfColorType = numOfColorType;
		this.colors1 = colors1;
		this.colorsAlpha = colorsAlpha;
		// Without alpha weights, each entry gets 0, sized to colors1 so getColorArr can read both
		// arrays in step. This means colors1 must not be null.
		if (colorsAlpha == null) {
			this.colorsAlpha = new double[colors1.length];
			for (int i = 0; i< this.colorsAlpha.length; i++)
				this.colorsAlpha[i] = 0;
		}
		
	}
	
	public SoldPrinterNumOfColorFactory(ImagesAndColorsTotal imagesAndColors,int numOfColorType, double[] colors1, float[] options) {
		this(imagesAndColors, numOfColorType, colors1, null, options);
		
	}
	
	/**
	 * One palette entry per weight in colors1. colorsAlpha must be at least as long, or the second
	 * call fails on the index.
	 */
	private int[] getColorArr(int color1, int color2) {
		int[] result = new int[colors1.length];
		
		for (int i = 0; i< result.length; i++) {
			result[i] = ImagesAndColorsGeneral.getPlayerColorIntegration(color1, color2, colors1[i]);
			result[i] = ImagesAndColorsGeneral.getPlayerColorDisappear(result[i], colorsAlpha[i]);
		}
		
		return result;
			
	}

	@Override
	public void drawBitmapInner(Canvas canvas, int radius, int theColor, int otherColor, int color1, int color2, int index, int internalCount, MoveOption moveOption) {
		
		PaintCreatorNumOfColors creator = new PaintCreatorNumOfColors(getColorArr(color1, color2), options, numOfColorType);
		// The paint is sized to the piece's box so its pattern lines up with the circle drawn at
		// (radius, radius).
		Paint paint = creator.getPaint(new RectF(0, 0, 1 + 2*radius, 2*radius));
		
		canvas.drawCircle(radius, radius, radius, paint);
	}
	
}
