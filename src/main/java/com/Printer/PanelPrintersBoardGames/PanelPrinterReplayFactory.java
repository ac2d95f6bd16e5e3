/*
 * Draws a five-button replay control bar (jump to start, step back, play/pause, step forward, jump
 * to end) and turns taps on it into calls on the game flow's replay state. The constructor lays
 * out the button rectangles once and precomputes their normal and darkened paints and icon paths.
 * On every frame, print reads the live replay status to draw each button as enabled or dimmed. The
 * local isPlay flag is shared by drawing and touch handling: it picks the pause or play icon,
 * gates the back button and decides which call the to-start button makes. The first print call
 * starts the replay.
 */
package com.Printer.PanelPrintersBoardGames;

import GameEngine.BasicGameFlow;
import GameEngine.BoardGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.PaintCreatorTwoColors;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterReplayFactory implements PanelPrinterFactory {

    /**
     * Buttons keep no enabled or disabled state of their own; each frame and each touch asks the
     * have* methods, which combine the live replay status of flowState with isPlay.
     */
    private class PanelPrinterReplay
            extends PanelPrinter
    {
        private Paint inButtonsColor = new Paint();
        private Paint inButtonsColorDark;
        private boolean first;// used to call startReplay
        private BoardGameFlow<?, ?, ?>.BoardGameState flowState;
        /**
         * True while the replay should be playing; it starts true, flips on play/pause taps, and
         * print clears it once the replay reaches its end.
         */
        private boolean isPlay;
        /**
         * Corner radius for every button, a fifth of the panel height.
         */
        private int round;
        private RectF playAndPauseRect;
        private RectF backRect;
        private RectF nextRect;
        private RectF toStartRect;
        private RectF toEndRect;
        private Paint playAndPausePaint;
        private Paint backPaint;
        private Paint nextPaint;
        private Paint toStartPaint;
        private Paint toEndPaint;
        private Paint playAndPauseDarkPaint;
        private Paint backDarkPaint;
        private Paint nextDarkPaint;
        private Paint toStartDarkPaint;
        private Paint toEndDarkPaint;
        private Path toStartPath;
        private Path toEndPath;
        private Path nextPath;
        private Path backPath;
        private Path playPath;
        private Path pausePath;

        /**
         * Right-pointing triangle over the middle two thirds of the height. The inset is a quarter
         * of toEndRect's width, which matches this rect up to integer rounding, so toEndRect must
         * already be assigned. For a 40 by 60 button at the origin the points are (10,10),
         * (30,30), (10,50).
         */
        private Path getPlayPath(RectF rect){
            final float startV = rect.top + (rect.height()/6);
            final float middleV = rect.top + (rect.height()/2);
            final float endV = rect.top + (5*rect.height()/6);
            final float hSize = toEndRect.width()/4;

            Path triangle = new Path();
            triangle.moveTo(rect.left + hSize, startV);
            triangle.lineTo(rect.left + (hSize + rect.width()/2), middleV);
            triangle.lineTo(rect.left + hSize, endV);

            return triangle;
        }

        /**
         * Pause icon: bars over the second and fourth fifths of the width and the middle two
         * thirds of the height, e.g. x 8..16 and 24..32 for a width of 40.
         */
        private Path getPausePath(RectF rect){
            // two rect
            final float startV = rect.top + (rect.height()/6);
            final float endV = rect.top + (5*rect.height()/6);
            Path path = new Path();
            path.addRect(new RectF(rect.left + (rect.width()/5), startV,rect.left + (2*rect.width()/5), endV), Path.Direction.CCW );
            path.addRect(new RectF(rect.left + (3*rect.width()/5), startV,rect.left + (4*rect.width()/5), endV), Path.Direction.CCW );
            return path;
        }

        /**
         * Chevron arrow half the button wide, pointing right when right is set, plus an optional
         * bar an eighth of the width wide at its tip for the jump icons. With a bar, startH moves
         * an eighth of the width away from the bar's side to make room: for width 80 at left 0
         * pointing right, the arrow spans 10..50 and the bar 50..60.
         */
        private Path getNextBackEndAndStartPath(RectF rect, boolean right, boolean haveLine){

            final float startH = rect.left + (rect.width()/4) - ((haveLine & right) ? rect.width()/8 : (haveLine ? -rect.width()/8 : 0));
            final float endH = startH + rect.width()/2;
            // Thickness of the chevron's arms, a fifth of the button width.
            final float with = 20*rect.width()/100;
            final float startV = rect.top + (rect.height()/6);
            final float middleV = rect.top + (rect.height()/2);
            final float endV = rect.top + (5*rect.height()/6);
            float point1H, point2H, point3H, point4H;
            // point1 is the tip, point2 the inner notch, point3 the inner corner of each arm and
            // point4 their outer back edge; pointing left mirrors them by swapping startH and
            // endH.
            if(right){
                point1H = endH;
                point2H = endH - with;
                point3H = startH + with;
                point4H = startH;
            }else {
                point1H = startH;
                point2H = startH + with;
                point3H = endH - with;
                point4H = endH;
            }

            // The outline runs back-top, inner-top, tip, inner-bottom, back-bottom, notch; filling
            // closes it back to the first point.
            Path arrow = new Path();
            arrow.moveTo(point4H, startV);
            arrow.lineTo(point3H, startV);
            arrow.lineTo(point1H, middleV);
            arrow.lineTo(point3H, endV);
            arrow.lineTo(point4H, endV);
            arrow.lineTo(point2H, middleV);

            if(haveLine & right) {
                arrow.addRect(new RectF(endH, startV, endH + rect.width() / 8, endV), Path.Direction.CW);
            }else if(haveLine){
                arrow.addRect(new RectF(startH - rect.width()/8, startV, startH, endV), Path.Direction.CCW);
            }

            return arrow;
        }

        /**
         * Precomputes the layout, both paint sets and all icon paths, so print only chooses among
         * them.
         */
        public PanelPrinterReplay(Rect place, BasicGameFlow<?, ?>.BasicGameState flowState, final ImagesAndColorsTotal colors){
            super(place);
            inButtonsColor.setColor(colors.getTextColor());
            inButtonsColorDark = new Paint();
            inButtonsColorDark.setColor(colors.makeDark(colors.getTextColor()));
            first = true;

            // The argument must really be a BoardGameFlow BoardGameState; any other type fails
            // here with a ClassCastException.
            this.flowState = (BoardGameFlow<?, ?, ?>.BoardGameState) flowState;
            isPlay = true;

            // load the painters
            final PaintCreatorTwoColors painterBoth = new PaintCreatorTwoColors(colors.getButtonColor1(), colors.getButtonColor2(), 0);

            // The darkened paints are used for buttons that the current replay status disables.
            final PaintCreatorTwoColors painterBothDark = new PaintCreatorTwoColors(colors.makeDark(colors.getButtonColor1()), colors.makeDark(colors.getButtonColor2()), 0);


            round = place.height()/5;
            RectF []rects = new RectF[5];
            // Buttons sit at a 21% pitch and are 16% wide, leaving 5% gaps, and the last one ends
            // at the right edge. Multiplying before dividing keeps precision: width 500 from 0
            // gives 0..80, 105..185, 210..290, 315..395, 420..500.
            for(int i = 0; i < 5; i++){
                rects[i] = new RectF(place.left + (place.width() * 21 * i/ 100), place.top,
                        place.left + (place.width() * (16 + 21 * i ) / 100), place.bottom);
            }

            // Left to right: to start, back, play/pause, next, to end.
            playAndPauseRect = rects[2] ;
            backRect = rects[1] ;
            nextRect = rects[3] ;
            toStartRect = rects[0] ;
            toEndRect = rects[4] ;

            // Each button gets its own paint because getPaint is given that button's rectangle.
            playAndPausePaint  = painterBoth.getPaint(playAndPauseRect);
            backPaint = painterBoth.getPaint(backRect);
            nextPaint = painterBoth.getPaint(nextRect);
            toStartPaint = painterBoth.getPaint(toStartRect);
            toEndPaint = painterBoth.getPaint(toEndRect);

            playAndPauseDarkPaint  = painterBothDark.getPaint(playAndPauseRect);
            backDarkPaint = painterBothDark.getPaint(backRect);
            nextDarkPaint = painterBothDark.getPaint(nextRect);
            toStartDarkPaint = painterBothDark.getPaint(toStartRect);
            toEndDarkPaint = painterBothDark.getPaint(toEndRect);

            // The arguments are (right, haveLine): only the jump buttons carry a bar.
            toStartPath = getNextBackEndAndStartPath(toStartRect, false, true);
            toEndPath = getNextBackEndAndStartPath(toEndRect, true, true);
            nextPath = getNextBackEndAndStartPath(nextRect, true, false);

            backPath = getNextBackEndAndStartPath(backRect, false, false);

            playPath = getPlayPath(playAndPauseRect);
            pausePath = getPausePath(playAndPauseRect);
        }

        /**
         * Enabled unless the replay is at its end; while paused it is also disabled while the
         * replay status is waiting.
         */
        private boolean havePlayOrPause(){
            if(isPlay)
                return this.flowState.getReplayStatus() != BoardGameFlow.BoardGameState.replayStatusInEnd;
            return !this.flowState.isReplayStatusWait() & this.flowState.getReplayStatus() != BoardGameFlow.BoardGameState.replayStatusInEnd;
        }
        private boolean haveToEnd(){
            return this.flowState.getReplayStatus() != BoardGameFlow.BoardGameState.replayStatusInEnd;
        }
        private boolean haveToStart(){
            return this.flowState.getReplayStatus() != BoardGameFlow.BoardGameState.replayStatusInStart;
        }

        /**
         * Stepping forward needs the replay to be not at the end, not running and not waiting;
         * isPlay is not checked.
         */
        private boolean haveNext(){
            return this.flowState.getReplayStatus() != BoardGameFlow.BoardGameState.replayStatusInEnd & this.flowState.getReplayStatus() != BoardGameFlow.BoardGameState.replayStatusRun & !this.flowState.isReplayStatusWait();
        }
        /**
         * The same conditions as haveNext, taken toward the start, plus the panel must be paused.
         */
        private boolean haveBack(){
            return this.flowState.getReplayStatus() != BoardGameFlow.BoardGameState.replayStatusInStart & this.flowState.getReplayStatus() != BoardGameFlow.BoardGameState.replayStatusRun & !this.flowState.isReplayStatusWait() & !isPlay;
        }

        @Override
        public void print(Canvas canvas) {
            // Runs once before any status is read, so the buttons on the first frame already
            // reflect a started replay.
            if(first){
                first = false;
                flowState.startReplay();
            }
            // An enabled button gets its normal fill and light icon; a disabled one gets the dark
            // fill and dark icon.
            if(haveNext()) {
                canvas.drawRoundRect(nextRect, round, round, nextPaint);
                canvas.drawPath(nextPath, inButtonsColor);
            }
            else {
                canvas.drawRoundRect(nextRect, round, round, nextDarkPaint);
                canvas.drawPath(nextPath, inButtonsColorDark);
            }
            if(haveBack()) {
                canvas.drawRoundRect(backRect, round, round, backPaint);
                canvas.drawPath(backPath, inButtonsColor);
            }
            else {
                canvas.drawRoundRect(backRect, round, round, backDarkPaint);
                canvas.drawPath(backPath, inButtonsColorDark);
            }
            if(haveToEnd()) {
                canvas.drawRoundRect(toEndRect, round, round, toEndPaint);
                canvas.drawPath(toEndPath, inButtonsColor);
            }
            else {
                canvas.drawRoundRect(toEndRect, round, round, toEndDarkPaint);
                canvas.drawPath(toEndPath, inButtonsColorDark);
            }
            if(haveToStart()) {
                canvas.drawRoundRect(toStartRect, round, round, toStartPaint);
                canvas.drawPath(toStartPath, inButtonsColor);
            }else{
                canvas.drawRoundRect(toStartRect, round, round, toStartDarkPaint);
                canvas.drawPath(toStartPath, inButtonsColorDark);
            }

            // The icon shows the available action: pause while playing, play while paused.
            if(havePlayOrPause()) {
                canvas.drawRoundRect(playAndPauseRect, round, round, playAndPausePaint);
                if(isPlay) {
                    canvas.drawPath(pausePath, inButtonsColor);
                }else {
                    canvas.drawPath(playPath, inButtonsColor);
                }
            }
            else {
                canvas.drawRoundRect(playAndPauseRect, round, round, playAndPauseDarkPaint);
                if(isPlay) {
                    canvas.drawPath(pausePath, inButtonsColorDark);
                }else {
                    canvas.drawPath(playPath, inButtonsColorDark);
                }
            }
            // Once playback reaches the end, drop to paused so the next frame shows the play icon
            // and haveBack can allow stepping back.
            if(isPlay & flowState.getReplayStatus() == BoardGameFlow.BoardGameState.replayStatusInEnd)
                isPlay = false;
        }

        @Override
        public void pulse() {

        }

        @Override
        public int getEndOfY() {
            return zone.bottom;
        }

        @Override
        public void updateBackground(Canvas backCanvas) {
            // do nothing
        }

        /**
         * The buttons do not overlap, so at most one branch can match. A tap on a disabled button
         * or outside all buttons does nothing, and the method always returns false. isPlay changes
         * together with the flow state, so the next print shows the new icon.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if(playAndPauseRect.contains(event.getX(), event.getY()) & havePlayOrPause())
            {
                // to play ot stop the replay
                if(isPlay){
                    flowState.makeReplayPause();
                    isPlay = false;
                }else{
                    flowState.makeReplayContinue();
                    isPlay = true;
                }
            }else if(backRect.contains(event.getX(), event.getY()) & haveBack()){
                flowState.replayBack();
            }else if(nextRect.contains(event.getX(), event.getY()) & haveNext()) {
                flowState.replayNext();
            }else if(toStartRect.contains(event.getX(), event.getY()) & haveToStart()) {
                // While playing, jumping to the start restarts playback through startReplay; while
                // paused it only moves the replay to the start.
                if(isPlay)
                    flowState.startReplay();
                else
                    flowState.setReplayInStart();
            }
            else if(toEndRect.contains(event.getX(), event.getY()) & haveToEnd()) {
                flowState.setReplayInEnd();
            }

            return false;
        }
    } // PanelPrinterReplay


    // fields
    private double growY;

    // constructor
    public PanelPrinterReplayFactory(double growY){
        this.growY = growY;
    }
    /**
     * Defaults growY to 0.05.
     */
    public PanelPrinterReplayFactory(){
        this(0.05);
    }

    //methods
    @Override
    public double getGrowY() {
        return growY;
    }

    @Override
    public PanelPrinter buildPanelPrinter(MainActivity activity, android.graphics.Rect panelRect, BoardBasic board, MarksBoard marks, SoldBitmapCreatorFactory soldFactory, ImagesAndColorsTotal colors, BasicGameFlow<?, ?>.BasicGameState basicFlowState)
    {
        // Only the panel rect, flow state and colors are used; the other arguments are ignored.
        return new PanelPrinterReplay(panelRect, basicFlowState, colors);
    }
}
