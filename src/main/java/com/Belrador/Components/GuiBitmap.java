/*
 * Draws a bitmap with its top-left corner at a set point and can be shifted vertically. When a
 * command is given, it runs that command for touches inside the bitmap's bounds.
 */
package com.Belrador.Components;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.Zenvitor.Command;

public class GuiBitmap implements GuiComponent
{
    private Bitmap bitmap;
    private int startX;
    private int startY;
    private Command whatToDo;

    public GuiBitmap(Bitmap bitmap, int startX, int startY, Command whatToDo)
    {
        this.bitmap = bitmap;
        this.startX = startX;
        this.startY = startY;
        this.whatToDo = whatToDo;
    }

    public GuiBitmap(Bitmap bitmap, int startX, int startY)
    {
        this.bitmap = bitmap;
        this.startX = startX;
        this.startY = startY;
        // With no command, onTouch ignores every touch.
        whatToDo = null;
    }

    @Override
    public void print(Canvas canvas)
    {
        canvas.drawBitmap(bitmap, startX, startY, null);
    }

    @Override
    public void onTouch(int clickX, int clickY)
    {
        // Both edges count as hits. For example, with startX 10 and width 50, any x from 10 to 60
        // is inside.
        if ((whatToDo != null) && (clickX >= startX) && (clickX <= startX + bitmap.getWidth()) && (clickY >= startY) && (clickY <= startY + bitmap.getHeight()))
            whatToDo.function();
    }

    @Override
    public int getMaxY()
    {
        return startY + bitmap.getHeight();
    }

    @Override
    public void dragInY(int dy)
    {
        startY += dy;
    }
}
