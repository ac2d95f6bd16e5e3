/*
 * Declares what a game screen asks its printer factory for: "sold" and board bitmaps at a pixel
 * size for a strType, a help name, default player colors, a board-type choice, the current color
 * set and a way to swap it, and whether help opens on first start.
 */
package com.Belrador;

import GameEngine.Games.Game;
import GameEngine.Games.GameBasic;

import android.graphics.Bitmap;

import com.Zenvitor.AndroidGui;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public interface PrinterFactoryForGameNormal extends PrinterFactoryWithConfig
{
	public Bitmap getSoldBitmap(GameBasic<AndroidGui> game, int sold, int val, int width, int height, String strType);
        public Bitmap getSoldBitmap(GameBasic<AndroidGui> game, int sold, int val, int width, int height, String strType, int[] info);
        public Bitmap getBoardBitmap(Game<AndroidGui> game, int width, int height, String strType);
	public String getHelpName();
	public int getDefultPlayerColor(int playerIndex);
        public int getChooseBoardType();
        public ImagesAndColorsGeneral getImagesAndColorsGeneral();
        public void changeImagesAndColorsGeneral(ImagesAndColorsGeneral imagesAndColorsGeneral);
        public boolean showHelpInFirstStart();
}
