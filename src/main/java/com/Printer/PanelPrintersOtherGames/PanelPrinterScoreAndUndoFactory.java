/*
 * Builds a panel printer for boards implementing BoardWithScoreAndVectorsInterface, with a score
 * part over the whole zone and an undo part in a square near the right edge. The factory keeps the
 * game, high score details, preferences and animation flag and passes them to each panel it
 * builds. The panel forwards drawing, pulses and touches to both parts but move strings only to
 * the undo part.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.Games.Game;
import GameEngine.MarksBoard;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.MainActivity;
import com.Belrador.HighScoreDetails;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterScoreAndUndoFactory implements PanelPrinterFactory {
    private Game<AndroidGui> game;
    private SharedPreferences prefs;
    private boolean haveAnimation;
    private double growY;
    private HighScoreDetails highScoreDetails;

    public PanelPrinterScoreAndUndoFactory(Game<AndroidGui> game, HighScoreDetails highScoreDetails, SharedPreferences prefs, boolean haveAnimation) {
        this(game,highScoreDetails,prefs,haveAnimation,0.06666666666666667);
    }

    public PanelPrinterScoreAndUndoFactory(Game<AndroidGui> game, HighScoreDetails highScoreDetails, SharedPreferences prefs, boolean haveAnimation,double growY) {
        this.growY=growY;
        this.game = game;
        this.prefs = prefs;
        this.haveAnimation = haveAnimation;
        this.highScoreDetails = highScoreDetails;
    }


    @Override
    public double getGrowY() {
        return growY;
    }

    @Override
    public PanelPrinter buildPanelPrinter(MainActivity activity ,Rect zone, BoardBasic board, MarksBoard marksBoard, SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imagesAndColorsTotal, BasicGameFlow<?,?>.BasicGameState state) {
        // Other boards get no panel, because the constructor casts the board to this interface.
        if(!(board instanceof BoardWithScoreAndVectorsInterface))
            return null;
        return new PanelPrinterScore(zone,board,activity,imagesAndColorsTotal,state);
    }

    public class PanelPrinterScore extends PanelPrinter{

        private PartPrinterScore partPrinterScore;
        private PartPrinterUndo partPrinterUndo;

        public PanelPrinterScore(Rect zone, BoardBasic board, MainActivity activity, ImagesAndColorsTotal imagesAndColorsTotal, BasicGameFlow<?,?>.BasicGameState state) {
            super(zone);
            BoardWithScoreAndVectorsInterface bt2 = (BoardWithScoreAndVectorsInterface)board;
            partPrinterScore = new PartPrinterScore(game, state, bt2, highScoreDetails, imagesAndColorsTotal, zone, prefs, haveAnimation);
            // The undo rect is one zone height wide and ends a quarter height from the right edge;
            // a zone with right edge 1000 and height 80 gives x from 900 to 980, spanning the full
            // zone height.
            partPrinterUndo = new PartPrinterUndo(bt2, activity, imagesAndColorsTotal, new Rect(zone.right-(zone.height()*5/4), zone.top, zone.right-(zone.height()/4), zone.bottom), state, haveAnimation);
        }

        @Override
        public void print(Canvas canvas) {
            partPrinterScore.print(canvas);
            partPrinterUndo.print(canvas);
        }

        /**
         * Only the undo part draws in this later pass.
         */
        @Override
        public void printInEnd(Canvas c) {
            partPrinterUndo.printInEnd(c);
        }

        @Override
        public void pulse() {
            partPrinterScore.pulse();
            partPrinterUndo.pulse();
        }

        @Override
        public int getEndOfY() {
            return zone.bottom;
        }

        @Override
        public void updateBackground(Canvas c) {
        }

        /**
         * The score part is never told about moves; only the undo part reacts to move strings.
         */
        @Override
        public void startMove(String move) {
            partPrinterUndo.startMove(move);
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            // Both parts see every event, and false is always returned whether or not either part
            // reacted.
            partPrinterScore.onTouchEvent(motionEvent);
            partPrinterUndo.onTouchEvent(motionEvent);
            return false;
        }
    }



}
