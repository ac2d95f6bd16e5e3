/*
 * Option selector that shows the chosen string centered in the zone, with one option per string.
 * The selection logic and arrows come from the parent.
 */
package com.Belrador.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.Zenvitor.Command2;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public class GuiOptionsArrowsText extends GuiOptionsArrows
{
    private String[] texts;
    private int startX;
    private int startY;
    private Paint paint;

    public GuiOptionsArrowsText(RectF zone, int defaultChoosed, Command2<Integer> whatToDo, String[] texts, boolean roundTrip, ImagesAndColorsGeneral imagesAndColorsGeneral)
    {
        super(zone, texts.length, defaultChoosed, whatToDo, roundTrip, imagesAndColorsGeneral);
        this.texts = texts;
        // X is the zone's center. With CENTER alignment and equal-width arrows, this is also the
        // middle of areaRect.
        startX = (int)((zone.left+zone.right)/2);
        startY = (int)(zone.top+3*zone.height()/4);
        paint = new Paint();
        paint.setTextSize(zone.height());
        paint.setColor(imagesAndColorsGeneral.getTextColor());
        // The text size ends at four fifths of the zone height. For example, h 80 gives size 64
        // with the baseline at top+60.
        paint.setTextSize((zone.height()*4)/5);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void print(Canvas canvas)
    {
        super.print(canvas);
        // indexChoosed always lies within the texts array, since the arrows only move it to
        // indices the helper reports.
        canvas.drawText(texts[indexChoosed], startX, startY, paint);
    }

    @Override
    void changeIndex() {}
}
