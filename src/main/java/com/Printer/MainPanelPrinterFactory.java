/*
 * A single-method factory that builds a MainPanelPrinter for a board, its marks, a screen
 * rectangle, a piece-printer factory, a colour set and a game-flow state;
 * GraphicPartGetter.getMainPanelFactorys returns one.
 */
package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Rect;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public interface MainPanelPrinterFactory {

    public MainPanelPrinter getMainPanel(MainActivity mainActivity, BoardBasic boardBasic,
                                   MarksBoard markBoard, Rect rec,
                                   SoldBitmapCreatorFactory soldBitmapCreatorFactory,
                                   ImagesAndColorsTotal imagesAndColorsTotal,
                                         BasicGameFlow<?,?>.BasicGameState flowState
    );
}
