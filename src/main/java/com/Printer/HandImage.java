/*
 * Builds the on-screen rectangle for the hand image so that a fixed anchor point of the image
 * lands on a given location, keeping the image's aspect ratio.
 */
package com.Printer;

import android.graphics.Rect;

import com.miridex.android.reversihexagonal.R;

public class HandImage {

    public static final int id= R.drawable.hand3;

    private static double allX =352, allY=397;
    private static double centerX = 317,centerY =364;

    private static double sizeXToSizeY= allY/ allX;

    private static double xBeforeCenter;
    private static double xAfterCenter;
    private static double yBeforeCenter;
    private static double yAfterCenter;

    static {
        xBeforeCenter = centerX / allX;
        xAfterCenter = 1 - xBeforeCenter;
        yBeforeCenter = centerY / allY;
        yAfterCenter = 1 - yBeforeCenter;
    }

    /**
     * Height follows width by allY/allX, and the anchor's fractions split the box; locX 100, locY
     * 200, sizeX 100, not bottom gives Rect(9, 97, 109, 209), while isBottom swaps the vertical
     * fractions to give Rect(9, 190, 109, 302), flipping where the anchor sits vertically.
     */
    public static Rect getHandRec(int locX, int locY, int sizeX, boolean isBottom){
        int sizeY= (int) (sizeXToSizeY*sizeX);
        return new Rect((int) (locX-xBeforeCenter*sizeX),
                (int) (locY-(isBottom ?yAfterCenter :yBeforeCenter)*sizeY),
                (int) (locX+xAfterCenter*sizeX),
                (int) (locY+(isBottom ?yBeforeCenter :yAfterCenter)*sizeY));
    }
}
