/*
 * Extends the engine's PrinterFactory with settings hooks: GUI features and their chosen values,
 * the game config, a help starter, a name, and the named color sets GuiSettings offers in its
 * color chooser.
 */
package com.Belrador;

import GameEngine.BasicGameFlow;
import GameEngine.Features.Feature;
import GameEngine.PrinterFactory;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.Pair;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

import java.util.Vector;

public interface PrinterFactoryWithConfig extends PrinterFactory<AndroidGui>
{
	public void fixFlowWithGuiFeatures(BasicGameFlow flow);
	public Feature[] getGuiFeature();
	public void setGuiFeatures(int[] valGuiFeatures);
	public void setConfig(GameConfig config);
	public void startHelp(String strType, AndroidGui androidGui, boolean startSilence);
	public String getName();
        public Vector<Pair<String,ImagesAndColorsGeneral>> getImagesAndColorsGenerals();
}
