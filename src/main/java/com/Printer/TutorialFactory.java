/*
 * Supplies a tutorial's graphic-part getter and its game flow, both built for a given AndroidGui.
 */
package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.PrinterFactory;

import com.Zenvitor.AndroidGui;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public interface TutorialFactory {
	GraphicPartGetter getGraphicPartGetter(AndroidGui gui, ImagesAndColorsGeneral imagesAndColorsGeneral,
			String string, int[] ls);
	BasicGameFlow<?, AndroidGui> getFlow(AndroidGui gui, String condition, PrinterFactory<AndroidGui> printer);
}
