/*
 * Builds a panel printer for a given screen zone from the shared game objects; getGrowY gives the
 * panel's height as a fraction of the screen height.
 */
package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;

import android.graphics.Rect;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public interface PanelPrinterFactory {
	PanelPrinter buildPanelPrinter(MainActivity ga, Rect zone, BoardBasic board,MarksBoard mainMarksBoard,SoldBitmapCreatorFactory soldPrinter,ImagesAndColorsTotal images,BasicGameFlow<?, ?>.BasicGameState state);
	double getGrowY();
}
