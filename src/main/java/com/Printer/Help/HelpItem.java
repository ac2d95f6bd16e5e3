/*
 * Contract for an item that draws itself on a canvas at a position and matrix size, and releases
 * its bitmap.
 */
package com.Printer.Help;

import android.graphics.Canvas;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public interface HelpItem {
	void recycleBitmap();
	void print(
			Canvas c, 
			ImagesAndColorsTotal imgCol, 
			SoldBitmapCreatorFactory.SoldBitmapCreator sold,
			int x,
			int y,
			int matrixSize);
	
}
