package com.Printer;

import android.graphics.Canvas;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public interface AddToBackground {
    void printInBackground(Canvas backgroundCanvas, int width, int height, int countPlayers, int index, ImagesAndColorsTotal imagesAndColorsTotal);
}
