/*
 * Draws a labelled row of game pieces of type S inside a rectangle: a text label at the left, then
 * one cached bitmap per slot, each with an optional coloured ring. The constructor fixes the whole
 * layout once, using the zone height, the fractions passed in, and the vector, mark vector and
 * label the subclass supplies. print then redraws the label, each visible slot and its ring.
 * Subclasses decide what a slot value is, when two values are equal, which values are empty and
 * how each becomes a bitmap. getEndOfX and getSoldCenter let other components place things beside
 * or over the slots.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.Moves.Move1On2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;
import com.Printer.MainPanelPrinters.MainPanelPrinterWithMovie;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

public abstract class PartPanelNextOrHoldBasic<S> {// S - sold type
    protected BoardWithScoreAndVectorsInterface board;
    protected IntToSold intToSold;
    protected Rect zone;
    protected Vector<S> vec;
    private Vector<Integer> markVec;
    protected int[] soldStartX;
    protected int soldStartY;
    private float soldRadius;// in fraction of height
    protected int radius;
    private int textY;
    private Paint textPaint;
    /**
     * One bitmap per slot, rebuilt only when that slot's value changes; null for an empty slot.
     */
    private Bitmap[] bitmaps;// for performence
    protected SoldBitmapCreatorFactory.SoldBitmapCreator soldBitmapCreator;
    protected MainPanelPrinterWithMovie mainPanelPrinter;
    /**
     * Last value drawn in each slot, used as the key for the bitmaps cache.
     */
    protected Vector<S> vecOld;
    private boolean[] showSold;
    private float textSize;
    private String text;
    private ImagesAndColorsTotal imagesAndColors;


    private Path[] markPaths;
    private Paint[] markPaints;

    public PartPanelNextOrHoldBasic(BoardWithScoreAndVectorsInterface board,ImagesAndColorsTotal imagesAndColors
    , Rect zone, SoldBitmapCreatorFactory soldBitmapFactory
            , IntToSold intToSold,float textSizeF,float textYF,float soldRadiusF) {
        this.board=board;
        this.imagesAndColors=imagesAndColors;
        textPaint = new Paint();
        textPaint.setColor(imagesAndColors.getTextColor());
        // Text size is a fraction of the zone height, as are the text baseline and the piece
        // radius below.
        this.textSize = textSizeF * zone.height();
        textPaint.setTextSize(textSize);
        this.intToSold=intToSold;
        this.zone = zone;
        this.soldRadius=soldRadiusF;

        vec=getVec();
        markVec=getMarkVec();
        text=getStr();
        textY = (int) (zone.top+textYF*zone.height());

        soldStartX=new int[vec.size()];
        markPaths=null;
        markPaints=null;

        // Right edge of the label; slots are laid out from here.
        int textLength = (int) (zone.left + textPaint.measureText(text));
        // Each slot takes three radii of width, and slot i starts (3i+1) radii past the label,
        // leaving a one-radius gap. With zone height 40, soldRadius 0.25 (radius 10) and the label
        // ending at x 100, slots start at 110, 140 and 170.
        for (int i = 0; i < vec.size(); i++) soldStartX[i] = (int) (textLength + zone.height() * soldRadius * (i * 3 + 1));
        // Centres the piece's diameter vertically: height 40 and diameter 20 give a top of
        // zone.top+10.
        soldStartY = (int) (zone.top + (zone.height() - zone.height()*2*soldRadius) / 2f);


        // Filled with defult() so the first print compares each slot against that value and builds
        // a bitmap only when it differs.
        vecOld=new Vector<>();// not good old can like defult
        for(int i=0;i<vec.size();i++){
            vecOld.add(defult());
        }
        radius = (int) (zone.height()*soldRadius);
        showSold=new boolean[vec.size()];
        for(int i=0;i<showSold.length;i++){
            showSold[i]=true;
        }
        bitmaps=new Bitmap[vec.size()];
        // The creator is sized by the pixel radius, so it is fetched after radius is computed.
        soldBitmapCreator=soldBitmapFactory.getSoldPrinter(radius);

    }
    public int getStartTextY(){
        return textY;
    }

    public float getTextSize(){
        return textSize;
    }
    public void print(Canvas canvas){
        canvas.drawText(text
                ,zone.left
                ,textY,textPaint);

        for(int i=0;i<vec.size();i++){
            if(showSold[i]){
                printSold(canvas,i,vec.get(i));
            }
            // The ring is drawn even when the slot's piece is hidden.
            printMark(canvas,i);
        }
    }

    private void printMark(Canvas canvas,int index){
        // A ring is drawn only when a mark vector exists, has an entry for this slot and that
        // entry is zero or more; the entry selects the player colour.
        if(markVec!=null&&markVec.size()>index&&markVec.get(index)>=0){
            if(markPaths==null){
                markPaths=new Path[markVec.size()];
            }
            if(markPaths[index]==null){
                markPaths[index]=new Path();
                int x=soldStartX[index]+radius;
                int y=soldStartY+radius;

                // The outer circle is clockwise and the inner one counter-clockwise, so under the
                // default winding fill the inner circle is a hole. This leaves a ring from 60% to
                // 90% of the zone height around the piece centre.
                markPaths[index].addCircle(x,y,zone.height()*90/100, Path.Direction.CW);
                markPaths[index].addCircle(x,y,zone.height()*60/100, Path.Direction.CCW);
            }
            if(markPaints==null){
                markPaints=new Paint[markVec.size()];
            }
            if(markPaints[index]==null){
                markPaints[index]=new Paint();
            }
            // The colour is set on every draw because the mark value can change while the path
            // stays cached.
            markPaints[index].setColor(imagesAndColors.getPlayerColor1(markVec.get(index)));

            canvas.drawPath(markPaths[index],markPaints[index]);
        }
    }

    public void startMove(String eventName){
        //do nothing

    }

    public void endMove(){
        //do nothing
    }

    protected void printSold(Canvas canvas,int i, S sold){
        // we have bitmap for sold
        if(!isEqual(vecOld.get(i),sold)){
            vecOld.set(i,sold);
            if(isEmpty(sold)){
                bitmaps[i]=null;
            }
            else {
                bitmaps[i] = getSoldBitmap(sold);
            }

        }
        if(!isEmpty(sold)) {
            canvas.drawBitmap(bitmaps[i], soldStartX[i], soldStartY, null);
        }
    }



    public int getEndOfX(){//for knom to put another object
        if(vec.size()==0)// no solds: the end of the text
            return (int) (zone.left + textPaint.measureText(text));
        // Last slot start plus three radii, the same step as between slots: 170 + 30 = 200 in the
        // constructor example.
        int ansXTemp= (int)(soldStartX[vec.size() -1]+zone.height()*3*soldRadius);
        return  ansXTemp;
    }
    public void recycleBitmap(){
        soldBitmapCreator.recycleBitmap();
    }

    public Move1On2 getSoldCenter(int i){
        // Slot start plus one radius on each axis, computed in floats before truncation.
        return new Move1On2((int)(soldStartX[i]+soldRadius*zone.height()),(int)(soldStartY + soldRadius*zone.height()));
    }

    public void setSoldVisibility(int i, boolean isShow){
        showSold[i]=isShow;
    }
    public void setSoldVisibility(boolean isShow){
        for(int i=0;i<showSold.length;i++){
            showSold[i]=isShow;
        }
    }

    /**
     * Despite the name, this stores the printer; it must be a MainPanelPrinterWithMovie or the
     * cast throws ClassCastException.
     */
    public void getMainPanelPrinter(MainPanelPrinter mainPanelPrinter){
        this.mainPanelPrinter = (MainPanelPrinterWithMovie)mainPanelPrinter;
    }

    public Bitmap getSoldBitmapFromVec(int soldIndex){
        return bitmaps[soldIndex];
    }
    public Bitmap getSoldBitmap(int player){
        // Builds a bitmap for a raw player number, mapped through intToSold to a player and a
        // type, without touching the slot cache.
        return soldBitmapCreator.getBitmapNon(intToSold.getPlayer(player),intToSold.getType(player),-1,0);

    }
//abstract********************************
    protected abstract S defult();
    protected abstract Bitmap getSoldBitmap(S sold);
    protected abstract boolean isEmpty(S sold);
    protected abstract boolean isEqual(S soldOld,S sold);
    protected abstract Vector<S> getVec();
    protected abstract String getStr();
    protected abstract Vector<Integer> getMarkVec();//might be null


}
