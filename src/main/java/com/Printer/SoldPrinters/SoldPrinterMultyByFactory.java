/*
 * Chooses one of several printers for each piece, by index when multyByType is set and by colour
 * otherwise. The choice cycles through the array, and only the base-shape drawing is handed over.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Canvas;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class SoldPrinterMultyByFactory extends SoldPrinter{
	
	private SoldPrinter[] soldPrinters;
	private boolean multyByType;
	private int startIndex;
	
	
	public SoldPrinterMultyByFactory(ImagesAndColorsTotal imagesAndColors, SoldPrinter[] soldPrinters, boolean multyByType, int startIndex) {
		super(imagesAndColors);
		this.soldPrinters = soldPrinters;
		this.multyByType = multyByType;
		this.startIndex = startIndex;
	}
	
	@Override
	public void drawBitmapInner(Canvas canvas, int radius, int theColor, int otherColor, int color1, int color2, int index, int internalCount, MoveOption moveOption) {
		int tmp = multyByType?index:theColor;
		// Adding the length keeps the value non-negative for keys just below startIndex. With 3
		// printers and startIndex 1, key 0 picks (0-1+3)%3 = 2.
		soldPrinters[(tmp - startIndex + soldPrinters.length) % soldPrinters.length].drawBitmapInner(canvas, radius, theColor, otherColor, color1, color2, index, internalCount, moveOption);
	}
	
	
}
