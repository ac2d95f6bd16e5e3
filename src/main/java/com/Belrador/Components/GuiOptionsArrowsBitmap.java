/*
 * Option selector that shows the chosen bitmap centered in the middle area between the arrows,
 * with one option per bitmap. The selection logic and arrows come from the parent.
 */
package com.Belrador.Components;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.Zenvitor.Command2;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public class GuiOptionsArrowsBitmap extends GuiOptionsArrows
{
    private Bitmap[] bitmaps;
    private int startX;
    private int startY;
    private Paint paint;

    public GuiOptionsArrowsBitmap(RectF zone, int defaultChoosed, Command2<Integer> whatToDo, Bitmap[] bitmaps, boolean roundTrip, ImagesAndColorsGeneral imagesAndColorsGeneral)
    {
        super(zone, bitmaps.length, defaultChoosed, whatToDo, roundTrip, imagesAndColorsGeneral);
        this.bitmaps = bitmaps;
        // Centering uses only the first bitmap's size. For example, an area from x 60 to 340 and a
        // width of 40 give startX 180. Every bitmap is drawn at this same top-left corner.
        startX = (getAreaRect().left+getAreaRect().right)/2 - bitmaps[0].getWidth()/2;
        startY = (getAreaRect().top+getAreaRect().bottom)/2 - bitmaps[0].getHeight()/2;
        paint = new Paint();
        paint.setColor(imagesAndColorsGeneral.getTextColor());
    }

    @Override
    public void print(Canvas canvas)
    {
        super.print(canvas);
        // Drawn after super.print so the bitmap lies on top of the area background.
        canvas.drawBitmap(bitmaps[getIndexChoosed()], startX, startY, null);
    }

    @Override
    void changeIndex() {}
}
