/*
 * Adds the same pointing-hand animation to a countdown button. An event equal to the hand name
 * starts a 26-pulse cycle in which the hand slides onto the button centre during frames 0 to 8,
 * and an event equal to the unhand name stops it. pulse advances both the button's countdown
 * display and the hand frame.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.Zenvitor.MainActivity;
import com.Printer.HandImage;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.miridex.android.reversihexagonal.R;

public abstract class PartPrinterButtonWithHand extends PartPrinterButton{
    private int moviePart;//0-8 movie 9-25 no
    private String handEvent;
    private String unhandEvent;
    private boolean haveHand=false;
    private int handStartX;
    private int handStartY;
    private Bitmap handBitmap;
    private MainActivity mainActivity;
    private int addInPulse;

    public PartPrinterButtonWithHand(BoardWithScoreAndVectorsInterface board ,MainActivity mainActivity, ImagesAndColorsTotal imagesAndColors
            , Rect zone, BasicGameFlow<?, ?>.BasicGameState flowState, boolean haveAnimation){
        super(board,imagesAndColors,zone,flowState,haveAnimation );
        this.handEvent = getHandEvent();
        this.unhandEvent = getUnhandEvent();
        this.haveHand=false;
        // The target is the button centre; at frame 0 the hand starts one zone height left of and
        // below it, because addInPulse is an eighth of that height.
        handStartX=(zone.left + zone.right)/2;
        handStartY=(zone.top + zone.bottom)/2;
        handBitmap=null;
        this.mainActivity=mainActivity;
        addInPulse=zone.height()/8;
    }

    @Override
    public void pulse(){
        // The parent runs first, so the countdown keeps animating while the hand moves.
        super.pulse();
        if(haveHand){
            if(moviePart==25){
                moviePart=0;
            }
            else {
                moviePart++;
            }
        }
    }

    public void startMove(String eventName){
        // Exact match with no index: the button has a single target.
        if(eventName.equals(handEvent)){
            if(handBitmap==null) {
                handBitmap = ImagesAndColorsGeneral.makeMirrorBitmap(ImagesAndColorsGeneral.getBitmap(mainActivity, R.drawable.hand3), true, false);
            }
            haveHand = true;
            moviePart = 0;
        }
        if(eventName.equals(unhandEvent)){
            haveHand=false;
        }
    }

    public void printInEnd(Canvas canvas){
        if(haveHand&&moviePart<=8 ){
            // zone here is the inherited RectF, hence the cast; getHandRec is given a size of
            // three zone heights.
            Rect ansZone = HandImage.getHandRec(handStartX -(8-moviePart) *addInPulse, handStartY +(8-moviePart) *addInPulse, (int)(zone.height()*3),true);
            canvas.drawBitmap(handBitmap, new Rect(0, 0, handBitmap.getWidth(), handBitmap.getHeight()),ansZone , null);
        }
    }

    protected abstract String getHandEvent();
    protected abstract String getUnhandEvent();
}
