/*
 * Builds a panel printer for boards that implement BoardWithScoreAndVectorsInterface, drawing a
 * row of upcoming solds and, when the board has a hold vector and the layout type is not
 * typeAlotOfNexts, a hold area to its right. The inner panel forwards drawing, pulses, touches and
 * move start and end to these parts, and animates three kinds of move string: a blocked-path
 * message, a swap between a next slot and a hold slot, and a sold flying from the next row into a
 * board cell. startMove builds the animation state, printMovie draws it and endMove clears it.
 * getMainPanelPrinter must run before any insert move.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardMultiWithScoreAndVectors;
import GameEngine.Boards.BoardWithScoreAndVectors;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.GeneralTools.IntToSold.IntToSoldSimple;
import GameEngine.GeneralTools.Parser;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.LinkedList;
import java.util.Vector;

public class PanelPrinterNextsAndHoldsFactory implements PanelPrinterFactory {
    /**
     * typeAlotOfNexts passes 0.8/0.7/0.4 to the next part instead of 0.6/0.7/0.45 and never builds
     * a hold part.
     */
    public static final int typeNornmal = 0;
    public static final int typeAlotOfNexts = 1;
    private IntToSold intToSold;
    private double growY;
    private boolean haveAnimation;
    /**
     * Read only when a panel is constructed, so setUseDimmingChangeAnimation affects only panels
     * built after the call.
     */
    private boolean useDimmingChangeAnimation;
    private int type;

    public PanelPrinterNextsAndHoldsFactory(IntToSold intToSold, boolean haveAnimation) {
        this(intToSold,haveAnimation,typeNornmal);
    }

    public PanelPrinterNextsAndHoldsFactory(IntToSold intToSold, boolean haveAnimation,int type) {
       this(intToSold,haveAnimation,type,0.06666666666666667);
    }

    public PanelPrinterNextsAndHoldsFactory(IntToSold intToSold, boolean haveAnimation,int type,double growY){
        // A null intToSold is replaced by an IntToSoldSimple, so the parts always receive a
        // converter.
        if(intToSold==null)
            this.intToSold =new IntToSoldSimple();
        else
            this.intToSold =intToSold;
        this.growY =growY;
        this.haveAnimation =haveAnimation;
        this.type=type;
        useDimmingChangeAnimation =false;
    }


    @Override
    public double getGrowY() {
        return growY;
    }

    @Override
    public PanelPrinter buildPanelPrinter(MainActivity activity, Rect zone, BoardBasic board, MarksBoard marksBoard, SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imagesAndColorsTotal, BasicGameFlow<?, ?>.BasicGameState state) {
        // Other boards get null, because the panel casts the board to this interface and reads its
        // vectors.
        if(!(board instanceof BoardWithScoreAndVectorsInterface))
            return null;
        return new PanelPrinterNextAndHolds(activity ,zone, board, soldBitmapCreatorFactory, imagesAndColorsTotal,state);
    }

    public void setUseDimmingChangeAnimation(boolean useDimmingChangeAnimation) {
        this.useDimmingChangeAnimation = useDimmingChangeAnimation;
    }


    private class PanelPrinterNextAndHolds extends PanelPrinter{

        private PartPanelNextOrHoldBasic partPanelNext;
        private PartPanelHold partPanelHold;
        /**
         * Set by a noPath move and cleared by endMove; while it is set, print shows only the
         * blocked-path message.
         */
        private boolean haveNoPathMove=false;
        private Paint noPathPaint;
        /**
         * One entry per insert move in the current move, drawn by printMovie and emptied in
         * endMove.
         */
        private LinkedList<CreateSoldInfo> createSoldInfos;
        private MovieSwitchInfo movieSwitchInfo;
        private MainPanelPrinter mainPanelPrinter;

        private PanelPrinterNextAndHolds(MainActivity activity, Rect zone, BoardBasic board, SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imagesAndColorsTotal, BasicGameFlow<?, ?>.BasicGameState state) {
            super(zone);
            BoardWithScoreAndVectorsInterface boardWithScore=(BoardWithScoreAndVectorsInterface) board;

            // This branch picks the next part class from the concrete board type; the normal
            // branch uses the multi variant for any board that is not a BoardWithScoreAndVectors.
            if(type==typeAlotOfNexts) {
                if(board instanceof BoardWithScoreAndVectors)
                    partPanelNext = new PartPanelNext(boardWithScore, imagesAndColorsTotal, zone, soldBitmapCreatorFactory, intToSold, 0.8f, 0.7f, 0.4f);
                else if(board instanceof BoardMultiWithScoreAndVectors)
                    partPanelNext = new PartPanelNextMulti(boardWithScore, imagesAndColorsTotal, zone, soldBitmapCreatorFactory, intToSold, 0.8f, 0.7f, 0.4f);
            }
            else {
                if(board instanceof BoardWithScoreAndVectors)
                    partPanelNext = new PartPanelNext(boardWithScore, imagesAndColorsTotal, zone, soldBitmapCreatorFactory, intToSold, 0.6f, 0.7f, 0.45f);
                else
                    partPanelNext = new PartPanelNextMulti(boardWithScore, imagesAndColorsTotal, zone, soldBitmapCreatorFactory, intToSold, 0.6f, 0.7f, 0.45f);

            }
            // The hold part fills the rest of the zone from where the next part ends on the x
            // axis; for a zone from 0 to 1000 with the next part ending at 600, the hold rect
            // spans 600 to 1000.
            if(haveHold(boardWithScore) && type!=typeAlotOfNexts) {
                partPanelHold = new PartPanelHold(boardWithScore, imagesAndColorsTotal, new Rect(partPanelNext.getEndOfX(), zone.top, zone.right, zone.bottom), activity, soldBitmapCreatorFactory, intToSold, state, 0.6f, 0.7f);
            }
            movieSwitchInfo =null;
            createSoldInfos=new LinkedList<>();
            // Only PartPanelNextOrHold takes the dimming setting, so the next part is type-checked
            // before the cast.
            if(partPanelNext instanceof PartPanelNextOrHold)
                ((PartPanelNextOrHold)partPanelNext).setUseDimmingChangeAnimation(useDimmingChangeAnimation);
            if(partPanelHold !=null)
                partPanelHold.setUseDimmingChangeAnimation(useDimmingChangeAnimation);
        }


        /**
         * Accepts a non-empty vector under either key, hold or holds; if both are absent or empty
         * there is no hold part.
         */
        private boolean haveHold(BoardWithScoreAndVectorsInterface board){
            Vector<Integer> holds=board.getVectorInt("hold");
            if(holds!=null && holds.size()>0)
                return true;
            holds=board.getVectorInt("holds");
            return holds!=null&&holds.size()>0;
        }

        @Override
        public void print(Canvas c) {
            // While a noPath move is active the parts are not drawn at all; the red message is
            // centered horizontally at the next row's text y.
            if(haveNoPathMove){
                c.drawText("The path is blocked!",(zone.left+zone.right)/2,partPanelNext.getStartTextY(),noPathPaint);
            }
            else{
                partPanelNext.print(c);
                if(partPanelHold !=null)
                    partPanelHold.print(c);
            }
        }

        @Override
        public void printInEnd(Canvas c) {
            if(partPanelHold !=null)
                partPanelHold.printInEnd(c);
        }

        @Override
        public int getEndOfY() {
            return zone.bottom;
        }

        @Override
        public void pulse() {
            if(partPanelHold !=null)
                partPanelHold.pulse();
        }

        @Override
        public void updateBackground(Canvas c) {
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            if(partPanelHold !=null)
                partPanelHold.onTouchEvent(motionEvent);
            // Always returns false, whether or not the hold part reacted to the event.
            return false;
        }

        @Override
        public void recycleBitmap() {
            partPanelNext.recycleBitmap();
            if(partPanelHold !=null)
                partPanelHold.recycleBitmap();
        }

        @Override
        public void printMovie(Canvas canvas, int i, int movieLength) {
            // A zero length would divide by zero in the interpolation helpers, and
            // getToBitmapPaint has no guard of its own.
            if(movieLength == 0)
                return;
            if(movieSwitchInfo != null){
                canvas.drawBitmap(movieSwitchInfo.bitmapNext,null,movieSwitchInfo.getNextInMovie(i,movieLength),null);
                canvas.drawBitmap(movieSwitchInfo.bitmapHold,null,movieSwitchInfo.getHoldInMovie(i,movieLength),null);
            }
            // For insertAndChange, the target bitmap is drawn over the source in the same rect
            // with rising alpha, so the sold appears to change while it moves.
            for(CreateSoldInfo createSoldInfo:createSoldInfos) {
                canvas.drawBitmap(createSoldInfo.bitmap,null,createSoldInfo.getSoldInMovie(i,movieLength),null);
                if(createSoldInfo.toBitmap!=null)
                    canvas.drawBitmap(createSoldInfo.toBitmap,null,createSoldInfo.getSoldInMovie(i,movieLength),createSoldInfo.getToBitmapPaint(i,movieLength));
            }
        }

        @Override
        public void startMove(String move) {
            // Every move string goes to both parts first, before this panel handles the kinds it
            // animates itself.
            partPanelNext.startMove(move);
            if(partPanelHold !=null)
                partPanelHold.startMove(move);
            if(move.startsWith("noPath")){
                // The paint is created on the first noPath move and then reused; its text size
                // follows the next part.
                if(noPathPaint==null) {
                    noPathPaint = new Paint();
                    noPathPaint.setTextSize(partPanelNext.getTextSize());
                    noPathPaint.setColor(Color.RED);
                    noPathPaint.setTypeface(Typeface.create("", Typeface.BOLD));
                    noPathPaint.setTextAlign(Paint.Align.CENTER);
                }
                haveNoPathMove=true;
            }

            // move format: "switchNext" + next index + "Hold" + hold index
            if(partPanelHold !=null & move.startsWith("switchNext")) {
                int hold = move.indexOf("Hold");
                int indexNext = Integer.parseInt(move.substring(10, hold));
                int indexHold = Integer.parseInt(move.substring(hold + 4));
                partPanelNext.setSoldVisibility(indexNext,false);
                partPanelHold.setSoldVisibility(indexHold,false);
                Bitmap nextBitmap = partPanelNext.getSoldBitmapFromVec(indexNext);
                Bitmap holdBitmap = partPanelHold.getSoldBitmapFromVec(indexHold);
                movieSwitchInfo = new MovieSwitchInfo(nextBitmap,holdBitmap,partPanelNext.getSoldCenter(indexNext),partPanelHold.getSoldCenter(indexHold),nextBitmap.getHeight(),holdBitmap.getHeight());
            }
            if(move.startsWith("insert")){
                Parser parser;
                // The keyword list given to Parser decides how many numbers are read;
                // insertAndChange adds To, which makes the vector five long.
                if(move.startsWith("insertAndChange"))
                    parser = new Parser(new String[]{"insertAndChange" ,"InX" ,"Y","Sold","To"});
                else
                    parser = new Parser(new String[]{"insert" ,"InX" ,"Y","Sold"});
                Vector<Integer> vector=parser.parse(move);
                int inX = vector.get(0);
                int y = vector.get(1);
                int sold = vector.get(2);
                // Index 3 selects the bitmap that flies; index 0 serves both as the starting slot
                // in the next row and, with index 1, as the target board cell.
                int soldTo = vector.get(3);
                int toInt=-1;
                if(vector.size()==5)
                    toInt = vector.get(4);
                Bitmap bitmap = partPanelNext.getSoldBitmap(soldTo);
                Bitmap toBitmap;
                if(toInt==-1)
                    toBitmap=null;
                else
                    toBitmap = partPanelNext.getSoldBitmap(toInt);

                // The flight starts at the next slot's center at the bitmap height and ends at the
                // cell location at one less than the cell diameter; mainPanelPrinter stays null
                // until getMainPanelPrinter is called.
                createSoldInfos.add(new CreateSoldInfo(partPanelNext.getSoldCenter(inX), new Move1On2(mainPanelPrinter.locX(inX,y),mainPanelPrinter.locY(inX,y)),bitmap.getHeight(),mainPanelPrinter.getSoldRadius()*2-1,bitmap,toBitmap));
            }
        }

        @Override
        public void endMove() {
            partPanelNext.endMove();
            if(partPanelHold !=null)
                partPanelHold.endMove();
            // Visibility is restored for every sold, not only the indices hidden in startMove.
            if(movieSwitchInfo!=null & partPanelHold !=null){
                partPanelNext.setSoldVisibility(true);
                partPanelHold.setSoldVisibility(true);
                movieSwitchInfo =null;
            }
            // Inserted solds may have been hidden by the next part during the move, so its
            // visibility is reset before the list is emptied.
            if(createSoldInfos.size()!=0) {
                partPanelNext.setSoldVisibility(true);
                createSoldInfos.clear();
            }
            if(haveNoPathMove)
                haveNoPathMove=false;
        }

        @Override
        public void getMainPanelPrinter(MainPanelPrinter mainPanelPrinter) {
            this.mainPanelPrinter = mainPanelPrinter;
            partPanelNext.getMainPanelPrinter(mainPanelPrinter);
            if(partPanelHold !=null)
                partPanelHold.getMainPanelPrinter(mainPanelPrinter);
        }

        /**
         * Animation state for one sold moving from a next slot to a board cell; the grow values
         * are diameters and are halved into a radius.
         */
        private class CreateSoldInfo{
            private Move1On2 locStart,locEnd;
            private int growStart,growEnd;
            private Bitmap bitmap,toBitmap;
            private Paint paint;

            private CreateSoldInfo(Move1On2 locStart, Move1On2 locEnd, int growStart, int growEnd, Bitmap bitmap, Bitmap toBitmap) {
                this.locStart = locStart;
                this.locEnd = locEnd;
                this.growStart = growStart;
                this.growEnd = growEnd;
                this.bitmap = bitmap;
                this.toBitmap=toBitmap;
                paint = new Paint();
            }

            private RectF getSoldInMovie(int i, int movieLength){
                int radius;
                if(movieLength==0) {
                    i = 0;
                    movieLength = 1;
                }
                // Linear interpolation weighted by i, giving the start at i=0 and the end at
                // i=movieLength. Example: start x 100, end x 300, movieLength 10 and i 5 give 200,
                // and grow 40 to 60 gives radius (200+300)/20=25.
                int x = (locStart.getX()*(movieLength-i)+locEnd.getX()*i)/movieLength;
                int y = (locStart.getY()*(movieLength-i)+locEnd.getY()*i)/movieLength;
                radius = (growStart *(movieLength-i)+ growEnd *i)/(movieLength*2);

                return new RectF(x-radius,y-radius,x+radius,y+radius);
            }

            private Paint getToBitmapPaint(int i, int movieLength) {
                // Alpha rises from 0 to 255; at i 5 of 10, integer division gives 127. One Paint
                // per entry is mutated on every call.
                paint.setAlpha(255*i/movieLength);
                return paint;
            }
        }

        /**
         * Animation state for swapping a next slot with a hold slot, in which the two bitmaps
         * trade places along opposite arcs.
         */
        private class MovieSwitchInfo{
            private Bitmap bitmapNext,bitmapHold;
            private Move1On2 centerNext,centerHold;
            private int growNext,growHold;

            private MovieSwitchInfo(Bitmap bitmapNext, Bitmap bitmapHold, Move1On2 centerNext, Move1On2 centerHold, int growNext, int growHold) {
                this.bitmapNext = bitmapNext;
                this.bitmapHold = bitmapHold;
                this.centerNext = centerNext;
                this.centerHold = centerHold;
                this.growNext = growNext;
                this.growHold = growHold;
            }

            private RectF getNextInMovie(int i, int movieLength){
                int radius;
                if(movieLength==0) {
                    i = 0;
                    movieLength = 1;
                }
                int x = (centerNext.getX()*(movieLength-i)+centerHold.getX()*i)/movieLength;
                // x moves from the next center to the hold center while y is offset by a sine arc
                // that peaks at two thirds of the zone height midway; a zone height of 90 gives 60
                // pixels at i = movieLength/2 and 0 at both ends. Both arcs use centerNext's y as
                // their baseline.
                int y = centerNext.getY()+(int)(zone.height()*2*Math.sin(i*Math.PI/movieLength)/3);
                radius = (growNext *(movieLength-i)+ growHold *i)/(movieLength*2);

                return new RectF(x-radius,y-radius,x+radius,y+radius);
            }

            private RectF getHoldInMovie(int i, int movieLength){
                int radius;
                if(movieLength==0) {
                    i = 0;
                    movieLength = 1;
                }
                // Mirror of getNextInMovie: the weights are swapped so the hold bitmap travels
                // from the hold center to the next center, and the arc offset is subtracted so it
                // passes on the other side.
                int x = (centerNext.getX()*(i)+centerHold.getX()*(movieLength-i))/movieLength;
                int y = centerNext.getY()-(int)(zone.height()*2*Math.sin(i*Math.PI/movieLength)/3);
                radius = (growNext *i+ growHold *(movieLength-i))/(movieLength*2);

                return new RectF(x-radius,y-radius,x+radius,y+radius);
            }
        }
    }
}
