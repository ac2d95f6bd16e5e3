/*
 * Builds a score panel that shows, for each of two or three players, that player's piece image
 * beside a number. The number is the count of the player's pieces on the board or, when
 * counterIndex is set, a per-player board counter. Shown values catch up with the real values one
 * step every generalDelay pulses, and the real values are re-read when the turn changes or a
 * winner is set. With animation on, each image's size follows the player's share of the total and
 * is cached per size; otherwise one fixed image per player is made in the constructor.
 */
package com.Printer.PanelPrintersBoardGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithOtherCounter;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

public class PanelPrinterCounterFactory implements PanelPrinterFactory {
    private int generalDelay;
    private boolean animation;
    private int countPlayers;
    /**
     * -1 selects board.countSold; any other value is the counter index passed to getPlayerCounter.
     */
    private int counterIndex;//if we want it for a counter on the board

    public PanelPrinterCounterFactory(int countPlayers, int generalDelay, boolean animation) {
        this(countPlayers, -1, generalDelay, animation);
    }

    public PanelPrinterCounterFactory(int countPlayers, int counterIndex, int generalDelay, boolean animation) {
        this.generalDelay = generalDelay;
        this.animation = animation;
        this.countPlayers = countPlayers;
        this.counterIndex = counterIndex;
    }

    private class PanelPrinterCounter extends PanelPrinter {
        private Board board;
        /**
         * counterShow holds what is drawn and counterReal the latest value read; pulse moves the
         * first toward the second.
         */
        private int[] counterShow, counterReal;
        private boolean first;
        /**
         * Per player, bitmaps keyed by their pixel size, so each size is created only once.
         */
        private Vector<SparseArray<Bitmap>> grownBitmaps;
        private Bitmap[] fixedBitmaps;
        private int[] textX;
        private int textY;
        private Paint textPaint;
        private SoldBitmapCreatorFactory soldBitmapCreatorFactory;
        private int delay;

        public PanelPrinterCounter(Rect zone, Board board, SoldBitmapCreatorFactory soldBitmapCreatorFactory,
                                   ImagesAndColorsTotal commonImages) {
            super(zone);
            first = true;
            counterShow = new int[countPlayers];
            counterReal = new int[countPlayers];
            this.board = board;
            this.soldBitmapCreatorFactory = soldBitmapCreatorFactory;
            textPaint = new Paint();
            textPaint.setColor(commonImages.getTextColor());
            textPaint.setTextSize(zone.height()*4/5);
            delay = 0;
            if (animation) {
                grownBitmaps = new Vector<>();
                for (int i = 0; i < countPlayers; i++) {
                    grownBitmaps.add(new SparseArray<Bitmap>());
                }
            } else {
                fixedBitmaps = new Bitmap[countPlayers];
                for (int i = 0; i < countPlayers; i++) {
                    fixedBitmaps[i] = soldBitmapCreatorFactory.getBitmap(zone.height()/2, i,
                            -1, 0, 0, MoveOption.non());
                }
            }
            textY = zone.bottom - zone.height()/5;
            textX = new int[countPlayers];
            // Text positions: with two players at 25% and 80% of the width, with three at 25%, 55%
            // and 85%.
            for (int i = 0; i < countPlayers; i++) {
                if (countPlayers == 2) {
                    textX[i] = zone.left + ((55 * i + 25) * zone.width())/100;
                } else if (countPlayers == 3) {
                    textX[i] = zone.left + ((30 * i + 25) * zone.width())/100;
                }
            }
        }

        @Override
        public void pulse() {
            // Every generalDelay pulses, each shown value moves one step toward its real value, so
            // a change from 3 to 7 takes four steps.
            delay++;
            if (delay == generalDelay) {
                delay = 0;
                for (int i = 0; i < countPlayers; i++) {
                    if (counterShow[i] < counterReal[i]) {
                        counterShow[i]++;
                    }
                    if (counterShow[i] > counterReal[i]) {
                        counterShow[i]--;
                    }
                }
            }
        }

        @Override
        public void updateBackground(Canvas canvas) {}

        @Override
        public void print(Canvas canvas) {
            // The first print seeds both arrays from the board, so the panel starts at the current
            // values instead of counting up from 0.
            if (first) {
                first = false;
                for (int i = 0; i < countPlayers; i++) {
                    counterShow[i] = getCountSold(i);
                    counterReal[i] = counterShow[i];
                }
            }
            int countAll = 0;
            for (int i = 0; i < counterShow.length; i++) {
                countAll += counterShow[i];
            }
            for (int i = 0; i < countPlayers; i++) {
                if (animation) {
                    int grow = getGrow(counterShow[i], countAll);
                    Bitmap bitmap = grownBitmaps.get(i).get(grow);
                    if (bitmap == null) {
                        bitmap = soldBitmapCreatorFactory.getBitmap(grow/2, i, -1, 0, 0, MoveOption.non());
                        grownBitmaps.get(i).put(grow, bitmap);
                    }
                    // Centres the smaller image inside a square of side zone.height() whose right
                    // edge sits width/20 left of the number. For example, height 100 and grow 90
                    // give startAdd 5.
                    int startAdd = (zone.height() - grow)/2;
                    canvas.drawBitmap(bitmap, textX[i] - zone.width()/20 - zone.height() + startAdd,
                            zone.top + startAdd, null);
                } else {
                    canvas.drawBitmap(fixedBitmaps[i], textX[i] - zone.width()/20 - zone.height(),
                            zone.top, null);
                }
                canvas.drawText(counterShow[i] + "", textX[i], textY, textPaint);
            }
        }

        /**
         * Scales the image between 3/5 and the full zone height by the player's share of all shown
         * counters. Example: with height 100, counters 3 and 1 give 90 and 70. Math.max stops
         * all-zero counters from dividing by zero, giving 60 each.
         */
        private int getGrow(int counter, int allCounters) {
            return (int) (((((double) counter) / Math.max(allCounters, 1)) * 2.0 + 3.0) / 5.0 * zone.height());
        }

        @Override
        public int getEndOfY() {
            return zone.bottom;
        }

        private int getCountSold(int index) {
            if (counterIndex == -1) {
                return board.countSold(index);
            } else {
                return ((BoardWithOtherCounter)board).getPlayerCounter(index, counterIndex);
            }
        }

        private void update() {
            for (int i = 0; i < countPlayers; i++) {
                counterReal[i] = getCountSold(i);
            }
            // Sets delay so the next pulse starts stepping toward the new values without waiting a
            // full generalDelay.
            delay = generalDelay - 1;
        }

        @Override
        public void setWinner(int winner) {
            update();
            super.setWinner(winner);
        }

        @Override
        public void setTurn(int turn) {
            // Re-reads the counters only when the turn actually changes, comparing with the
            // inherited turn before super.setTurn stores the new one.
            if (this.turn != turn) {
                update();
            }
            super.setTurn(turn);
        }

        @Override
        public void recycleBitmap() {
            // Releases whichever bitmap set the animation flag created.
            if (!animation) {
                for (int i = 0; i < fixedBitmaps.length; i++) {
                    if (fixedBitmaps[i] != null) {
                        fixedBitmaps[i].recycle();
                    }
                }
            } else {
                for (SparseArray<Bitmap> vector : grownBitmaps) {
                    for (int i = 0; i < vector.size(); i++) {
                        if (vector.valueAt(i) != null) {
                            vector.valueAt(i).recycle();
                        }
                    }
                }
            }
        }
    }

    @Override
    public PanelPrinter buildPanelPrinter(MainActivity activity, Rect zone, BoardBasic board,
                                          MarksBoard marksBoard, SoldBitmapCreatorFactory bitmaps,
                                          ImagesAndColorsTotal commonImages,
                                          BasicGameFlow<?, ?>.BasicGameState state) {
        // The board must be a Board, and also a BoardWithOtherCounter when counterIndex is set.
        return new PanelPrinterCounter(zone, (Board) board, bitmaps, commonImages);
    }

    @Override
    public double getGrowY() {
        return 0.05;
    }
}
