/*
 * Delegates each draw to one of two printers by comparing numberId or colorId with a threshold.
 * All arguments pass through unchanged, and this printer draws nothing of its own.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Canvas;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class SoldPrinterSplitFactory extends SoldPrinter {
    private SoldPrinter firstSoldPrinterFactory, secondSoldPrinterFactory;
    private int countInFirst;
    private boolean splitByType;

    public SoldPrinterSplitFactory(SoldPrinter firstSoldPrinterFactory, SoldPrinter secondSoldPrinterFactory, int countInFirst, boolean splitByType, ImagesAndColorsTotal imagesAndColors) {
        super(imagesAndColors);
        this.firstSoldPrinterFactory = firstSoldPrinterFactory;
        this.secondSoldPrinterFactory = secondSoldPrinterFactory;
        this.countInFirst = countInFirst;
        this.splitByType = splitByType;
    }

    @Override
    public void drawBitmapInner(Canvas canvas, int realRadius, int colorId, int nextColorId, int topColorId, int botColorId, int numberId, int rotationValue, MoveOption moveOption) {
        // & binds tighter than |, so this reads (splitByType and numberId < countInFirst) or (not
        // splitByType and colorId < countInFirst). Example: countInFirst 3 with splitByType true
        // sends numberId 0 to 2 to the first printer and 3 upward to the second, whatever colorId
        // is.
        if (splitByType & numberId < countInFirst | !splitByType & colorId < countInFirst) {
            firstSoldPrinterFactory.drawBitmapInner(canvas, realRadius, colorId, nextColorId, topColorId, botColorId, numberId, rotationValue, moveOption);
        }else {
            secondSoldPrinterFactory.drawBitmapInner(canvas, realRadius, colorId, nextColorId, topColorId, botColorId, numberId, rotationValue, moveOption);
        }
    }
}
