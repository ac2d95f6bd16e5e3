/*
 * Draws short text labels, picked from str by numberId, on top of another printer's drawing, and
 * animates a change from one label to a later one. drawBitmapInner draws the base printer first.
 * It then either prints the label statically or, while moveOption reports an action, cross-fades
 * the two labels' colors or builds a flip from two bitmaps rendered by getBitmap. A label may hold
 * one '|' to split into two lines, and each line's size and offset come from tables keyed by its
 * length for 1 to 5 characters.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class SoldPrinterStrFactory extends SoldPrinter {
    /**
     * One label per numberId; null or empty entries mean no text.
     */
    private String[] str;
    private SoldPrinter soldPrinterBasicFactory;
    /**
     * Starts as actionTypeDimming; setActionType can switch it to actionTypeFlip.
     */
    private int actionType;

    public static final int actionTypeDimming = 0;
    public static final int actionTypeFlip = 1;

    public SoldPrinterStrFactory(ImagesAndColorsTotal imagesAndColors, String[] str, SoldPrinter soldPrinterBasicFactory) {
        super(imagesAndColors);
        this.str = str;
        this.soldPrinterBasicFactory = soldPrinterBasicFactory;

        actionType = actionTypeDimming;
    }

    public SoldPrinterStrFactory(ImagesAndColorsTotal imagesAndColors, String[] str) {
        this(imagesAndColors, str, new SoldPrinter(imagesAndColors));
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Offset of a line in a two-line label, as a share of realRadius keyed by the line's length:
     * radius 100 and a 2-character line give 42. Lengths outside 1 to 5 give 0.
     */
    private int getY(int countTextLines, int realRadius) {
        if (countTextLines == 1) {
            return realRadius * 45 / 100;
        }
        if (countTextLines == 2) {
            return realRadius * 42 / 100;
        }
        if (countTextLines == 3) {
            return realRadius * 37 / 100;
        }
        if (countTextLines == 4) {
            return realRadius * 37 / 100;
        }
        if (countTextLines == 5) {
            return realRadius * 37 / 100;
        }
        return 0;
    }

    /**
     * Size basis for a line in a two-line label, keyed by its length: radius 100 and 3 characters
     * give 78. Other lengths give 0, which makes the text size 0.
     */
    private int getRealRadius1(int sumLength, int realRadius) {
        if (sumLength == 1) {
            return realRadius * 63 / 100;
        }
        if (sumLength == 2) {
            return realRadius * 67 / 100;
        }
        if (sumLength == 3) {
            return realRadius * 78 / 100;
        }
        if (sumLength == 4) {
            return realRadius * 82 / 100;
        }
        if (sumLength == 5) {
            return realRadius * 85 / 100;
        }
        return 0;
    }

    private void printStr(Canvas canvas, int realRadius, String text, int textColor) {
        if (text == null) return;// no text for this piece
        // split takes a regex, so the pipe is escaped. One part is drawn at full radius; two parts
        // become two lines, the first shifted down by getY and the second shifted up; three or
        // more parts draw nothing.
        String[] arrayStr = text.split("\\|");
        if (arrayStr.length == 1) {
            printStr(canvas, 0, realRadius, realRadius, text, textColor);
        }
        if (arrayStr.length == 2) {
            printStr(canvas, getY(arrayStr[0].length(), realRadius), realRadius, getRealRadius1(arrayStr[0].length(), realRadius), arrayStr[0], textColor);
            printStr(canvas, -getY(arrayStr[1].length(), realRadius), realRadius, getRealRadius1(arrayStr[1].length(), realRadius), arrayStr[1], textColor);
        }
    }

    private void printStr(Canvas canvas, int dy, int realRadius, int realRadius1, String str, int textColor) {
        // The text scale is 2.2 times realRadius1: 100 gives 220, so one character gets size 146
        // and a baseline 55 below dy + realRadius. Text is centered on x = realRadius, and labels
        // longer than 5 characters draw nothing.
        int realRealRadius = 11 * realRadius1 / 5;
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
        Typeface tf = Typeface.create("", Typeface.BOLD);
        paint.setTypeface(tf);
        if (str.length() == 1) {
            paint.setTextSize(realRealRadius * 2 / 3);
            if (str.charAt(0) == 'I' | str.charAt(0) == 'i') {
                canvas.drawText(str, realRadius, dy + realRadius + realRealRadius * 1 / 4, paint);
            } else {
                canvas.drawText(str, realRadius, dy + realRadius + realRealRadius * 1 / 4, paint);
            }
        } else if (str.length() == 2) {
            paint.setTextSize(realRealRadius * 3 / 5);
            canvas.drawText(str, realRadius, dy + realRadius + realRealRadius * 23 / 100, paint);
        } else if (str.length() == 3) {
            paint.setTextSize(realRealRadius * 43 / 100);
            canvas.drawText(str, realRadius, dy + realRadius + realRealRadius * 17 / 100, paint);
        } else if (str.length() == 4) {
            paint.setTextSize(realRealRadius * 34 / 100);
            canvas.drawText(str, realRadius, dy + realRadius + realRealRadius * 13 / 100, paint);
        } else if (str.length() == 5) {
            paint.setTextSize(realRealRadius * 27 / 100);
            canvas.drawText(str, realRadius, dy + realRadius + realRealRadius * 11 / 100, paint);
        }
    }

    @Override
    public void drawBitmapInner(Canvas canvas, int realRadius, int colorId, int nextColorId, int topColorId, int botColorId, int numberId, int rotationValue, MoveOption moveOption) {

        // The base is skipped only during a flip action whose target index lies inside str; that
        // branch draws makeFlip's bitmap at the origin instead.
        if (actionType != actionTypeFlip | !(moveOption.isAction() & str.length > numberId + 1 + moveOption.getNumber())) {
            soldPrinterBasicFactory.drawBitmapInner(canvas, realRadius, colorId, nextColorId, topColorId, botColorId, numberId, rotationValue, moveOption);
        }
        // Without an action, an index past str or a null or empty entry stops here, leaving only
        // the base drawn.
        if ((numberId >= str.length || str[numberId] == null || str[numberId].length() == 0) & !moveOption.isAction()) {
            return;
        }
        // The target label is numberId + 1 + getNumber(): numberId 2 with getNumber() 0 fades to
        // str[3], which is allowed only when str has at least 4 entries.
        if (moveOption.isAction() & str.length > numberId + 1 + moveOption.getNumber()) {
            if (actionType == actionTypeDimming) {
                // The outgoing and incoming colors use complementary fractions, rotationValue /
                // countSteps and 1 minus that. The incoming color is looked up at colorId + 1 +
                // getNumber().
                int topDisappear = ImagesAndColorsGeneral.getPlayerColorDisappear(imagesAndColors.getSoldTextColor(colorId), (double) rotationValue / countSteps);
                int botDisappear = ImagesAndColorsGeneral.getPlayerColorDisappear(imagesAndColors.getSoldTextColor(colorId + 1 + moveOption.getNumber()), (double) 1 - (double) rotationValue / countSteps);
                printStr(canvas, realRadius, str[numberId], topDisappear);
                printStr(canvas, realRadius, str[numberId + 1 + moveOption.getNumber()], botDisappear);
            }else if (actionType == actionTypeFlip) {
                // Both halves are rendered with MoveOption.non(), so these nested draws take the
                // static path. A nextColorId of -1 falls back to colorId for the incoming half.
                Bitmap topIm = getBitmap(realRadius, colorId, -1, numberId, rotationValue, MoveOption.non());
                Bitmap botIm = getBitmap(realRadius, nextColorId == -1 ? colorId : nextColorId, -1, numberId + 1 + moveOption.getNumber(), rotationValue, MoveOption.non());

                Bitmap bitmap1 = makeFlip(realRadius, topIm, botIm, rotationValue);

                canvas.drawBitmap(bitmap1, 0, 0, null);

                // The three bitmaps are local to this call and are recycled once drawn.
                topIm.recycle();
                botIm.recycle();
                bitmap1.recycle();
            }

        } else {
            if (str.length > numberId) {
                printStr(canvas, realRadius, str[numberId], imagesAndColors.getSoldTextColor(colorId));
            }
        }

    }


    @Override
    public String toString(int letterId) {
        // An index past the end returns an empty string; an in-range null entry is returned as
        // null.
        if (str.length <= letterId) {
            return "";
        }
        return str[letterId];
    }

}
