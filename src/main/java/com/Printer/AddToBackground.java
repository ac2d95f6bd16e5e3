/*
 * Hook for adding extra drawing onto a background canvas at given coordinates.
 */
package com.Printer;

import android.graphics.Canvas;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public interface AddToBackground {
    void printInBackground(Canvas backgroundCanvas, int x, int y, int locX, int locY, int soldRadius, ImagesAndColorsTotal imagesAndColorsTotal);
}
