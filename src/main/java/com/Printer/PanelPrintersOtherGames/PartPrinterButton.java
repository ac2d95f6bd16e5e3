/*
 * Draws a rounded button whose lit area shows a countdown read from a board vector, and forwards
 * touches to the game flow once the count reaches zero. The constructor reads the vector by the
 * subclass's name and stops early when it has fewer than two entries, which leaves the button
 * inert; every public method checks for that. pulse moves the shown value toward the board's
 * value. print draws the dimmed button, the lit pie, the icon when ready and an optional
 * player-coloured ring, and onTouchEvent sends the click event.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.PaintCreatorTwoColors;

import java.util.Vector;

public abstract class PartPrinterButton {
    private BoardWithScoreAndVectorsInterface board;
    private BasicGameFlow<?, ?>.BasicGameState flowState;

    private Vector<Integer> vec;
    private Vector<Integer> markVec;
    private Path markPath;
    private Paint markPaint;

    protected RectF zone;
    /**
     * The zone grown by half its width and height on each side, so the pie's round edge falls
     * outside the button and the clip gives straight edges and full corners.
     */
    private RectF bigZone;
    private Paint buttonPaintOn;
    private Paint buttonPaintOff;
    private int round;
    /**
     * Displayed count in units of countPulses per board unit; when animated it trails
     * vec.get(0)*countPulses.
     */
    private int forShow;
    private boolean haveAnimation;
    private String clickTimeName;
    private Path zonePath;


    private ImagesAndColorsTotal imagesAndColors;
    /**
     * Number of pulses per unit of the countdown.
     */
    private static int countPulses=10;
    public PartPrinterButton(BoardWithScoreAndVectorsInterface board , ImagesAndColorsTotal imagesAndColors, Rect zone, BasicGameFlow<?, ?>.BasicGameState flowState,boolean haveAnimation){
        this.board=board;
        this.flowState=flowState;
        this.vec=board.getVectorInt(getVecName());
        if(vec==null||vec.size()<2){
            vec=null;
            // This early return leaves every other field null; a null vec is the sign the other
            // methods test.
            return;
        }
        this.markVec=board.getVectorInt(getMarkVecName());
        this.markPath=null;
        this.markPaint=null;
        this.imagesAndColors=imagesAndColors;
        this.haveAnimation=haveAnimation;
        this.zone=new RectF(zone.left,zone.top,zone.right,zone.bottom);
        this.bigZone=new RectF(
                zone.left-zone.width()/2
                ,zone.top-zone.height()/2
                ,zone.right+zone.width()/2
                ,zone.bottom+zone.height()/2);
        this.buttonPaintOn =new PaintCreatorTwoColors(imagesAndColors.getButtonColor1(),imagesAndColors.getButtonColor2(),3).getPaint(zone);
        this.buttonPaintOff =new PaintCreatorTwoColors(imagesAndColors.makeDark(imagesAndColors.getButtonColor1()),imagesAndColors.makeDark(imagesAndColors.getButtonColor2()),3).getPaint(zone);
        this.round=zone.height() / 8;
        forShow=vec.get(0)*countPulses;
        zonePath=new Path();
        zonePath.addRoundRect(this.zone,round,round, Path.Direction.CW);
        this.clickTimeName=getClickEventName();
    }

    public void pulse(){
        if(vec!=null&&vec.size()>=2) {
            if(forShow!=vec.get(0)*countPulses) {
                // Without animation the display jumps to the target. With animation it moves one
                // step per pulse toward it, so a change of one unit takes 10 pulses.
                if (!haveAnimation) {
                    forShow = vec.get(0) * countPulses;
                } else if (forShow > vec.get(0) * countPulses) {
                    forShow--;
                } else {
                    forShow++;
                }
            }
        }
    }

    public void print(Canvas canvas){
        if(vec!=null&&vec.size()>=2) {
            canvas.drawRoundRect(zone, round, round, buttonPaintOff);
            int full = vec.get(1) * countPulses;

            canvas.save();
            canvas.clipPath(zonePath);
            // The sweep is the lit fraction, clockwise from 3 o'clock: vec [3,10] gives full 100
            // and forShow 30, so the sweep is 252°. At count 0 the sweep is a full circle.
            canvas.drawArc(bigZone, 0, (float) ((full - forShow) * 360.0 / (double) full), true, buttonPaintOn);
            canvas.restore();

            // The icon appears only when the count is zero, the same state in which touches are
            // accepted.
            if(vec.get(0)==0) {
                printIcon(canvas);
            }
            if(markVec!=null&&markVec.size()>0&&markVec.get(0)>=0){
                if(markPath==null){
                    // The ring path is built once, from the zone, at the first mark.
                    markPath=new Path();
                    int x=(int)((zone.left+zone.right)/2);
                    int y=(int)((zone.top+zone.bottom)/2);
                    // Ring radii scale with the larger side: for an 80×60 zone mid is 0.8, so the
                    // ring runs from 64 to 88 px around the centre, mostly outside the button.
                    float mid=Math.max(zone.height(),zone.width())/100f;

                    markPath.addCircle(x,y,mid*(100f+10f),Path.Direction.CW);
                    markPath.addCircle(x,y,mid*(100f-20f), Path.Direction.CCW);
                }
                if(markPaint==null){
                    markPaint=new Paint();
                }
                // The colour is set on every draw because the mark value can change while the path
                // stays cached.
                markPaint.setColor(imagesAndColors.getPlayerColor1(markVec.get(0)));
                canvas.drawPath(markPath, markPaint);

            }
        }

    }
    public void onTouchEvent(MotionEvent event){
        if(vec!=null&&vec.get(0)==0) {
            // Any event inside the zone, whatever its action, passes the click event name to the
            // flow.
            if (zone.contains(event.getX(), event.getY())) {
                flowState.onOtherClick(clickTimeName);//click
            }
        }
    }
//**************************************
    protected abstract void printIcon(Canvas canvas);

    protected abstract String getClickEventName();
    protected abstract String getVecName();// at least 2 numbers: current value (0 means clickable) and full value
    protected abstract String getMarkVecName();

}
