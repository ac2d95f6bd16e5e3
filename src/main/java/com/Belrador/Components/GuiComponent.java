/*
 * Common contract for screen elements: draw, handle a touch, report the bottom edge and shift
 * vertically.
 */
package com.Belrador.Components;

import android.graphics.Canvas;

public interface GuiComponent
{
    void print(Canvas canvas);

    void onTouch(int clickX, int clickY);

    int getMaxY();

    void dragInY(int dy);
}
