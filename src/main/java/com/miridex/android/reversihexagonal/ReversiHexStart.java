/*
 * Android entry activity for the hexagonal variant. getFirstAndroidGui creates a ReversiGame on
 * ReversiTypeReversiHex and wraps a non-help ReversiGraphicPartGetter in a bitmap printer factory.
 * It returns a GuiMainNormal built from the game, that factory and the getter's high score
 * details.
 */
package com.miridex.android.reversihexagonal;

import Reversi.ReversiGame;
import Reversi.ReversiTypeReversiHex;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.MainActivity;
import com.Belrador.GuiMainNormal;
import com.Printer.AndroidPrinterFactoryWithBitmaps;
import com.Cybetia.ReversiGraphicPartGetter;

/**
 * Start the Reversi Hexagonal version.
 */
public class ReversiHexStart extends MainActivity 
{

	@SuppressWarnings("unchecked")
	@Override
	public AndroidGui getFirstAndroidGui(MainActivity mainActivity)
	{
		ReversiGame<AndroidGui> game=new ReversiGame<AndroidGui>(new ReversiTypeReversiHex());
		
		// The getter receives this activity and false for forHelp, so normal marks apply, while
		// GuiMainNormal receives the mainActivity argument.
		ReversiGraphicPartGetter graphicPartGetter = new ReversiGraphicPartGetter(game, this,false);
		AndroidPrinterFactoryWithBitmaps androidPrinterFactory = new AndroidPrinterFactoryWithBitmaps(graphicPartGetter);
		return new GuiMainNormal(mainActivity, game,androidPrinterFactory, graphicPartGetter.getHighScoreDetails());
	}
	
}
