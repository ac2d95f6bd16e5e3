/*
 * Adds a pointing-hand animation to a next-or-hold panel. An event whose name begins with the hand
 * event name selects a slot, and the hand then slides diagonally onto that slot in a repeating
 * cycle driven by pulse. printInEnd draws the hand, and an event equal to the unhand name stops
 * it.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.GeneralTools.IntToSold.IntToSold;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.Zenvitor.MainActivity;
import com.Printer.HandImage;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;
import com.miridex.android.reversihexagonal.R;

public abstract class PartPanelNextOrHoldWithHand extends PartPanelNextOrHold{
    /**
     * Frame counter for a 26-pulse cycle: the hand is shown on frames 0 to 8 and hidden on 9 to
     * 25.
     */
    private int moviePart;//0-8 movie 9-25 no
    private String handEvent;
    private String unhandEvent;
    private boolean haveHand=false;
    private int handIndex;
    private int handStartY;
    private Bitmap handBitmap;
    private MainActivity mainActivity;
    private int addInPulse;
    public PartPanelNextOrHoldWithHand(BoardWithScoreAndVectorsInterface board, ImagesAndColorsTotal imagesAndColors
            , Rect zone,MainActivity mainActivity, SoldBitmapCreatorFactory soldBitmapFactory
            , IntToSold intToSold
            , float textSizeF,float textYF,float soldRadiusF){
        super(board,imagesAndColors,zone,soldBitmapFactory,intToSold,textSizeF,textYF,soldRadiusF );
        this.handEvent = getHandEvent();
        this.unhandEvent = getUnhandEvent();
        this.haveHand=false;
        handStartY=(zone.top + zone.bottom)/2;
        handBitmap=null;
        this.mainActivity=mainActivity;
        // The step per frame is an eighth of the zone height, so at frame 0 the hand is eight
        // steps, one zone height, left of and below its target.
        addInPulse=zone.height()/8;



    }
    public void pulse(){
        if(haveHand){
            if(moviePart==25){
                moviePart=0;
            }
            else {
                moviePart++;
            }
        }
    }


    @Override
    public void startMove(String eventName){
        if(eventName.startsWith(handEvent)){
            if(handBitmap==null) {
                // The mirrored hand image is loaded only once, on the first hand event.
                handBitmap = ImagesAndColorsGeneral.makeMirrorBitmap(ImagesAndColorsGeneral.getBitmap(mainActivity, R.drawable.hand3), true, false);
            }
            // The text after the hand prefix is the slot index: with prefix "hand", "hand2"
            // selects slot 2. A non-numeric suffix throws NumberFormatException.
            handIndex=Integer.parseInt(eventName.substring(handEvent.length()));
            haveHand = true;
            // Each hand event restarts the cycle from the far position.
            moviePart = 0;
        }
        if(eventName.equals(unhandEvent)){
            haveHand=false;
        }
    }

    public void printInEnd(Canvas canvas){
        if(haveHand&&moviePart<=8 ){

            // The offset shrinks by one step per frame: with zone height 40 the step is 5, so
            // frame 0 sits 40 px left of and below the slot start and frame 8 lands exactly on it.
            Rect ansZone = HandImage.getHandRec(soldStartX[handIndex] -(8-moviePart) *addInPulse, handStartY +(8-moviePart) *addInPulse, zone.height()*3,true);
            canvas.drawBitmap(handBitmap, new Rect(0, 0, handBitmap.getWidth(), handBitmap.getHeight()),ansZone , null);
        }
    }

    protected abstract String getHandEvent();
    protected abstract String getUnhandEvent();
}
