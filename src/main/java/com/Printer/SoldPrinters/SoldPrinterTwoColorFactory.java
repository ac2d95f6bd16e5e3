/*
 * Fills the piece's circle with a two-color paint from PaintCreatorTwoColors, optionally swapping
 * the colors first. With haveMirror, it repaints the part of the circle below the bottom-left to
 * top-right diagonal with the colors reversed.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.PaintCreatorTwoColors;

public class SoldPrinterTwoColorFactory extends SoldPrinter {
    private int twoColorType;
    private boolean haveMirror;
    private boolean switchColors;

    public SoldPrinterTwoColorFactory(ImagesAndColorsTotal imagesAndColors, int twoColorType, boolean haveMirror, boolean switchColors) {
        super(imagesAndColors);
        this.twoColorType  = twoColorType;
        this.haveMirror = haveMirror;
        this.switchColors = switchColors;
    }


    @Override
    public void drawBitmapInner(Canvas canvas, int realRadius, int colorId, int nextColorId, int topColorId, int botColorId, int numberId, int rotationValue, MoveOption moveOption) {
        // The swap changes only the local parameters, so both the main fill and the mirror use the
        // swapped pair.
        if (switchColors) {
            int myBeg = topColorId;
            topColorId = botColorId;
            botColorId = myBeg;
        }

        PaintCreatorTwoColors paintCreatorTwoColors = new PaintCreatorTwoColors(topColorId, botColorId, twoColorType);
        Paint paint = paintCreatorTwoColors.getPaint(new RectF(0,0,realRadius*2+1, realRadius*2+1));
        canvas.drawCircle(realRadius, realRadius, realRadius, paint);

        if (haveMirror) {
            Path path = new Path();
            // The triangle (0,2r), (2r+1,0), (2r+1,2r) covers the lower-right half of the square,
            // and clipping to it limits the second circle to that half.
            path.moveTo(0, realRadius * 2);
            path.lineTo(realRadius * 2 + 1, 0);
            path.lineTo(realRadius * 2 + 1, realRadius * 2);

            PaintCreatorTwoColors paintCreatorTwoColors1 = new PaintCreatorTwoColors(botColorId, topColorId, twoColorType);
            Paint paint1 = paintCreatorTwoColors1.getPaint(new RectF(0,0,realRadius*2, realRadius*2));

            // save and restore keep the clip to this one circle, so later drawing on the canvas is
            // not clipped.
            canvas.save();
            canvas.clipPath(path);
            canvas.drawCircle(realRadius, realRadius, realRadius, paint1);
            canvas.restore();
        }

    }

}
