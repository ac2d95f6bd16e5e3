/*
 * Builds a panel that shows a countdown message taken from one of the board's general counters.
 * The inner printer reads the counter on every print, rebuilds its text only when the value has
 * changed, and draws nothing while the counter is above whenToStartShow. pulse and
 * updateBackground do nothing, so all the work happens in print.
 */
package com.Printer.PanelPrintersBoardGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.MarksBoard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterCounterDownFactory implements PanelPrinterFactory {
    private String lineNotLast, lineLast;//%t in lineNotLast is replaced by the counter value
    private int whenToStartShow;// for ex: we have Counter that must be 0, and when we have 2 turns left, show "2 turns left"
    private int counterIndex;
    /**
     * Value returned by getGrowY; the four-argument constructor passes 0.05.
     */
    private double growY;

    public PanelPrinterCounterDownFactory(String lineNotLast, String lineLast, int whenToStartShow,
                                          int counterIndex) {
        this(lineNotLast, lineLast, whenToStartShow, counterIndex, 0.05);
    }

    public PanelPrinterCounterDownFactory(String lineNotLast, String lineLast, int whenToStartShow, int counterIndex,
                                          double growY) {
        this.lineNotLast = lineNotLast;
        this.lineLast = lineLast;
        this.whenToStartShow = whenToStartShow;
        this.counterIndex = counterIndex;
        this.growY = growY;
    }

    @Override
    public double getGrowY() {
        return growY;
    }

    private class PanelPrinterCountDown extends PanelPrinter {
        private BoardWithOtherCounter board;
        private String line;
        /**
         * Last counter value seen. It starts at -1, so the first print computes line for any
         * counter value other than -1.
         */
        private int counterVal;
        private Paint textPaint = new Paint();

        public PanelPrinterCountDown(Rect zone, ImagesAndColorsTotal commonImages, BoardWithOtherCounter board) {
            super(zone);
            textPaint.setColor(commonImages.getTextColor());
            // The text is three quarters of the zone height, drawn with its baseline a quarter
            // height above the bottom.
            textPaint.setTextSize(zone.height()*3/4);
            this.board = board;
            counterVal = -1;
            line = null;
        }

        @Override
        public void pulse() {}

        @Override
        public void updateBackground(Canvas canvas) {}

        @Override
        public void print(Canvas canvas) {
            int generalCounter = board.getGeneralCounter(counterIndex);
            if (generalCounter != counterVal) {
                counterVal = generalCounter;
                // 1 is tested first, so lineLast shows at 1 even when whenToStartShow is below 1.
                // Example with whenToStartShow 3: a counter of 5 shows nothing, 3 and 2 show
                // lineNotLast with "3" and "2", 1 shows lineLast, and 0 falls back to lineNotLast
                // with "0".
                if (counterVal == 1) {
                    line = lineLast;
                } else if (counterVal <= whenToStartShow) {
                    line = lineNotLast.replace("%t", counterVal + "");
                } else {
                    line = null;
                }
            }
            if (line != null) {
                canvas.drawText(line, zone.left, zone.bottom - zone.height()/4, textPaint);
            }
        }

        @Override
        public int getEndOfY() {
            return zone.bottom;
        }
    }

    @Override
    public PanelPrinter buildPanelPrinter(MainActivity activity, Rect zone, BoardBasic board,
                                          MarksBoard marksBoard, SoldBitmapCreatorFactory bitmaps,
                                          ImagesAndColorsTotal commonImages, BasicGameFlow<?, ?>.BasicGameState state) {
        // The board must be a BoardWithOtherCounter, otherwise the cast throws ClassCastException.
        return new PanelPrinterCountDown(zone, commonImages, (BoardWithOtherCounter)board);
    }
}
