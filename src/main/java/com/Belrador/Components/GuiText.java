/*
 * Draws one line of text in a rectangle, aligned left, right or centred, with size and baseline
 * taken from the rectangle's height and colour from the shared colour scheme.
 */
package com.Belrador.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;

import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public class GuiText implements GuiComponent{
    private String text;
    private int startX, startY;
    private int maxY;
    private Paint paint;

    public GuiText(Rect place, String text,ImagesAndColorsGeneral imagesAndColorsGeneral){
        this(place,text,imagesAndColorsGeneral, Align.CENTER);
    }
    public GuiText(Rect place, String text, ImagesAndColorsGeneral imagesAndColorsGeneral, Align algine) {
        this.text = text;
        // The baseline sits three quarters of the way down the box and the text size is four
        // fifths of its height, so top 100 and height 40 give baseline 130 and size 32.
        startY = place.top + (place.height()*3/4);
        if (algine == Align.LEFT)
            startX = place.left;
        else if (algine == Align.RIGHT)
            startX = place.right;
        else
            startX = (place.left+place.right)/2;
        paint=new Paint();
        paint.setColor(imagesAndColorsGeneral.getTextColor());
        paint.setTextSize((place.height()*4/5));
        paint.setTextAlign(algine);

        maxY = place.bottom;
    }

    @Override
    public void print(Canvas canvas) {
        canvas.drawText(text, startX, startY,paint);
    }

    @Override
    public void onTouch(int x, int y) {

    }

    @Override
    public int getMaxY() {
        return maxY;
    }

    @Override
    public void dragInY(int dragY) {
        // Only the baseline moves; maxY keeps the bottom of the original rectangle.
        startY+=dragY;
    }
}
