/*
 * A SoldPrinter subclass whose constructor hands only imagesAndColors to the superclass, and whose
 * drawBitmapInner override creates a Paint but makes no canvas call.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class SoldPrinterSquareFactory extends SoldPrinter {

    public SoldPrinterSquareFactory(ImagesAndColorsTotal imagesAndColors, int size, boolean onlyTop, boolean onlyBot) {
        super(imagesAndColors);
    }

    @Override
    public void drawBitmapInner(Canvas canvas, int realRadius, int colorId, int nextColorId, int topColorId, int botColorId, int numberId, int rotationValue, MoveOption moveOption) {
        Paint paint = new Paint();
    }
}
