/*
 * Draws a hand image pointing at one board cell. The image is scaled into a zone whose size
 * depends on the type code, and two of the hexagon types also write a bold black 1 or 2 beside the
 * hand. The bitmap is loaded once in the constructor, drawn on each print call and released by
 * recycleBitmap, after which it must not be drawn again.
 */
package com.Printer.Help;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;
import com.miridex.android.reversihexagonal.R;

public class HelpItemHand implements HelpItem {
    private Bitmap hand;
    private int type;
    private Paint paint;
    /**
     * Type codes read by print: the two square types each have their own zone size, and the three
     * hexagon types share one larger zone. The two numbered hexagon types add a digit.
     */
    public static final int typeSquareSmall=0;
    public static final int typeSquareBig=1;
    public static final int typeHexagon=2;
    public static final int typeHexagonNumber1=3;
    public static final int typeHexagonNumber2=4;

    public HelpItemHand(MainActivity mainActivity, int type) {
        hand= ImagesAndColorsGeneral.getBitmap(mainActivity, R.drawable.hand3);
        this.type = type;
    }

    public void print(Canvas canvas, ImagesAndColorsTotal imagesAndColorsTotal, SoldBitmapCreatorFactory.SoldBitmapCreator soldsBitmapCreator, int centerX, int centerY, int square) {
        Rect handZone=new Rect();
        // Each zone ends a little below and right of the centre, so the hand reaches up and left;
        // with square 40 and centre (200,200) the big square zone is (100,100)-(220,220). A type
        // outside 0..4 keeps the empty Rect, so nothing visible is drawn.
        if(type==typeSquareBig)
            handZone=new Rect(centerX-5*square/2,centerY-5*square/2,centerX+square/2,centerY+square/2);
        else if(type==typeSquareSmall)
            handZone=new Rect(centerX-3*square/2,centerY-3*square/2,centerX+square/4,centerY+square/4);
        if(type==typeHexagon|type==typeHexagonNumber1|type==typeHexagonNumber2)
            handZone=new Rect(centerX-8*square/2,centerY-8*square/2,centerX+square/2,centerY+square/2);
        canvas.drawBitmap(hand,new Rect(0,0,hand.getWidth(),hand.getHeight()),handZone,null);
        if(type==typeHexagonNumber1|type==typeHexagonNumber2)
        {
            // The Paint is built lazily on the first numbered print, with text size equal to
            // square, and is reused after that.
            if(paint==null)
            {
                paint=new Paint();
                paint.setColor(Color.BLACK);
                paint.setTextSize(square);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(Typeface.create("",Typeface.BOLD));
            }
            String text=(type==typeHexagonNumber1)?"1":"2";
            canvas.drawText(text,centerX-2*square,centerY-2*square,paint);
        }
    }

    public void recycleBitmap() {
        hand.recycle();
    }
}
