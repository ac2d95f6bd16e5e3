/*
 * A rounded-rectangle button whose face is either a centered text label or a row of evenly spaced
 * bitmaps. It is drawn in one of three color states: pressed, dark or normal. Pressed wins over
 * dark when drawing, but only dark and hidden buttons ignore touches. The constructors compute
 * every content position once from the zone, and dragInY shifts the zone and those positions
 * together so they stay aligned.
 */
package com.Belrador.Components;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.Zenvitor.Command;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public class GuiButton implements GuiComponent
{
    private RectF zone;
    private Command whatToDo;
    /**
     * Each state's paint is built on the first draw in that state and reused on later draws.
     */
    private Paint paintButton;
    private Paint paintButtonDark;
    private Paint paintButtonPress;
    protected boolean visible;
    private int round;
    protected boolean isDark;
    private boolean isPress;
    private String text;
    private Paint textPaint;
    private int startTextX;
    private int startTextY;
    private Bitmap[] bitmaps;
    private int startBitmapY;
    private int[] startBitmapX;
    private ImagesAndColorsGeneral imagesAndColorsGeneral;

    public GuiButton(RectF zone, String text, Command whatToDo, boolean isDark, boolean visible, int round, boolean isPress, ImagesAndColorsGeneral imagesAndColorsGeneral)
    {
        this(zone, whatToDo, isDark, visible, round, isPress, imagesAndColorsGeneral);
        this.text = text;
        this.textPaint = new Paint();
        this.textPaint.setColor(imagesAndColorsGeneral.getTextColor());
        // Text size is four fifths of the zone height and the baseline sits three quarters down.
        // For example, a 40-high zone gives size 32 and a baseline at top+30. X is the zone's
        // center because the alignment is CENTER.
        textPaint.setTextSize((zone.height()*4)/5);
        textPaint.setTextAlign(Paint.Align.CENTER);
        startTextX = (int)((zone.left+zone.right)/2);
        startTextY = (int)(zone.top+3*zone.height()/4);
    }

    public GuiButton(RectF zone, String text, Command whatToDo, boolean isDark, boolean visible, int round, ImagesAndColorsGeneral imagesAndColorsGeneral)
    {
        this(zone, text, whatToDo, isDark, visible, round, false, imagesAndColorsGeneral);
    }

    public GuiButton(RectF zone, Bitmap[] bitmaps, Command whatToDo, boolean isDark, boolean visible, int round, boolean isPress, ImagesAndColorsGeneral imagesAndColorsGeneral)
    {
        this(zone, whatToDo, isDark, visible, round, isPress, imagesAndColorsGeneral);
        this.bitmaps = bitmaps;
        // The layout uses the first bitmap's size for all bitmaps. It centers them vertically and
        // splits the leftover width into bitmaps.length+1 equal gaps.
        startBitmapY = (int)(zone.top+(zone.height()-bitmaps[0].getHeight())/2);
        this.startBitmapX = new int[bitmaps.length];
        // Example: a width of 200 with three 40-wide bitmaps gives padding (200-120)/4 = 20. The
        // bitmaps then start at left+20, left+80 and left+140, leaving 20 at the right.
        int padding = (int)((zone.width()-bitmaps.length*bitmaps[0].getWidth())/(bitmaps.length+1));
        for (int i = 0; i < startBitmapX.length; i++)
            startBitmapX[i] = (int)(zone.left+padding+(bitmaps[0].getWidth()+padding)*i);
    }

    public GuiButton(RectF zone, Bitmap[] bitmaps, Command whatToDo, boolean isDark, boolean visible, int round, ImagesAndColorsGeneral imagesAndColorsGeneral)
    {
        this(zone, bitmaps, whatToDo, isDark, visible, round, false, imagesAndColorsGeneral);
    }

    /**
     * Shared base for the public constructors. Text and bitmaps start null, and each public
     * constructor fills in exactly one of them.
     */
    private GuiButton(RectF zone, Command whatToDo, boolean isDark, boolean visible, int round, boolean isPress, ImagesAndColorsGeneral imagesAndColorsGeneral)
    {
        this.zone = zone;
        this.whatToDo = whatToDo;
        this.isPress = false;
        this.round = round;
        this.visible = visible;
        this.isDark = isDark;
        this.isPress = isPress;
        this.text = null;
        this.bitmaps = null;
        this.imagesAndColorsGeneral = imagesAndColorsGeneral;
    }

    /**
     * GuiButtonsGroup calls this to move the pressed highlight from one button to another.
     */
    protected void setIsPress(boolean isPress)
    {
        this.isPress = isPress;
    }

    protected RectF getZone()
    {
        return zone;
    }

    protected Command getWhatToDo()
    {
        return whatToDo;
    }

    public void setIsDark(boolean isDark)
    {
        this.isDark = isDark;
    }

    public void setIsVisible(boolean isVisible)
    {
        this.visible = isVisible;
    }

    @Override
    public void print(Canvas canvas)
    {
        if (visible)
        {
            // Pressed is checked first, so a button that is both pressed and dark is drawn as
            // pressed.
            if (isPress) //press button
            {
                if (paintButtonPress == null)
                    paintButtonPress = GuiWithComponents.makePaint(zone, imagesAndColorsGeneral.getPressButtonColor1(), imagesAndColorsGeneral.getPressButtonColor2());
                canvas.drawRoundRect(zone, round, round, paintButtonPress);
            }
            else if (isDark) //dark button
            {
                if (paintButtonDark == null)
                    paintButtonDark = GuiWithComponents.makePaint(zone, imagesAndColorsGeneral.makeDark(imagesAndColorsGeneral.getButtonColor1()), imagesAndColorsGeneral.makeDark(imagesAndColorsGeneral.getButtonColor2()));
                canvas.drawRoundRect(zone, round, round, paintButtonDark);
            }
            else //button
            {
                if (paintButton == null)
                    paintButton = GuiWithComponents.makePaint(zone, imagesAndColorsGeneral.getButtonColor1(), imagesAndColorsGeneral.getButtonColor2());
                canvas.drawRoundRect(zone, round, round, paintButton);
            }

            // Bitmaps and text are drawn after the background so they appear on top of it.
            if (bitmaps != null)
                for (int i = 0; i < bitmaps.length; i++)
                    canvas.drawBitmap(bitmaps[i], startBitmapX[i], startBitmapY, null);

            if (text != null)
                canvas.drawText(text, startTextX, startTextY, textPaint);
        }
    }

    @Override
    public void onTouch(int clickX, int clickY)
    {
        // Dark or hidden buttons ignore touches. whatToDo is called with no null check, so a
        // visible, non-dark button needs one.
        if ((!isDark) && visible && zone.contains(clickX, clickY)) //click on me
            whatToDo.function();
    }

    @Override
    public int getMaxY()
    {
        return (int)zone.bottom;
    }

    @Override
    public void dragInY(int dy)
    {
        // Only vertical movement is supported. Shifting both edges by the same dy keeps the zone's
        // height.
        zone.top += dy;
        zone.bottom += dy;
        if (bitmaps != null)
            startBitmapY += dy;

        if (text != null)
            startTextY += dy;
    }
}
