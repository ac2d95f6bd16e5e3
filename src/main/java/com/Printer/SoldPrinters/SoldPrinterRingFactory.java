/*
 * Paints a band between two fractional positions using a seven-stop gradient from
 * PaintCreatorNumOfColors across the 2*realRadius+1 square, leaving everything outside the band
 * transparent.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.PaintCreatorNumOfColors;

public class SoldPrinterRingFactory extends SoldPrinter {
    private double startRing;
    private double endRing;

    public SoldPrinterRingFactory(ImagesAndColorsTotal imagesAndColors, double startRing, double endRing) {
        super(imagesAndColors);
        this.startRing = startRing;
        this.endRing = endRing;
    }

    @Override
    public void drawBitmapInner(Canvas canvas, int realRadius, int colorId, int nextColorId, int topColorId, int botColorId, int numberId, int rotationValue, MoveOption moveOption) {
        // Repeated positions make hard edges: the fill is transparent up to startRing, rises from
        // botColorId to topColorId at the band's middle, returns to botColorId at endRing, and is
        // transparent after. Example: 0.6 and 0.8 put topColorId at 0.7. The positions stay
        // ascending only when 0 <= startRing <= endRing <= 1.
        int[] array = new int[]{0x0, 0x0, botColorId, topColorId, botColorId, 0x0, 0x0};
        float[] arrayPosition = new float[]{0.0F, (float)startRing, (float)startRing, (float)((startRing+endRing)/2), (float)endRing, (float)endRing, 1.0F};
        PaintCreatorNumOfColors paintCreator = new PaintCreatorNumOfColors(array, arrayPosition, 0);

        canvas.drawRect(new Rect(0,0,realRadius*2+1, realRadius*2+1), paintCreator.getPaint(new Rect(0,0, realRadius*2, realRadius*2)));
    }
}
