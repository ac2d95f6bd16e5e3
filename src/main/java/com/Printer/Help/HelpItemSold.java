/*
 * Help item that draws through the creator's printSold, passing its stored color and type with the
 * given centre; it holds no bitmap, so recycleBitmap has nothing to release.
 */
package com.Printer.Help;

import GameEngine.MoveOption;

import android.graphics.Canvas;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class HelpItemSold implements HelpItem {
    private int type;
    private int color;
    public  HelpItemSold(int color,int type)
    {
        this.type=type;
        this.color=color;
    }

    public void print(Canvas canvas, ImagesAndColorsTotal imagesAndColorsTotal, SoldBitmapCreatorFactory.SoldBitmapCreator soldsBitmapCreator, int centerX, int centerY, int square) {
        soldsBitmapCreator.printSold(canvas,color,type,-1,centerX,centerY, MoveOption.non(),0);
    }

    public void recycleBitmap() {
    }
}
