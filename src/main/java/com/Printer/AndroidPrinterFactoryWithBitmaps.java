/*
 * Extends the printer factory to render previews into bitmaps: a whole board, either built from a
 * game's initial board or passed in, or a single sold image. Board rendering builds a main panel
 * from the GraphicPartGetter and applies the requested horizontal and vertical placement. It then
 * draws the background, the board and the after-animation layer into a new ARGB bitmap. The class
 * also answers menu questions such as the help label and whether help opens on the first start.
 */
package com.Printer;

import GameEngine.Boards.BoardBasic;
import GameEngine.Games.Game;
import GameEngine.Games.GameBasic;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.Zenvitor.AndroidGui;
import com.Belrador.PrinterFactoryForGameNormal;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class AndroidPrinterFactoryWithBitmaps extends AndroidPrinterFactory implements PrinterFactoryForGameNormal {
	/**
	 * Placement codes: 0 pins to the start of an axis, 1 centres and 2 pins to the end; X and Y
	 * share the same values.
	 */
	public static final int fixToLeft = 0, fixToUp = 0;
	public static final int fixToRight = 2, fixToDown = 2;
	public static final int fixToCenterX = 1, fixToCenterY = 1;

	public static final int typeNormal4On4 = 0, typeNormal3On3 = 1, typeNormal2On2 = 2;
	public static final int typeShow1Line = 3, typeShow2Lines = 4;

	public AndroidPrinterFactoryWithBitmaps(GraphicPartGetter graphicPartGetter) {
		super(graphicPartGetter);
	}

	@Override
	public Bitmap getBoardBitmap(Game<AndroidGui> game, int width, int height, String gameName) {
		// Preview of a fresh initial board with neither game board nor score, centred both ways.
		BoardBasic board = game.getFlow(this, gameName).initBoard();
		return getBoardBitmap(width, height, board, gameName, false, false, fixToCenterX, fixToCenterY);
	}

	public Bitmap getBoardBitmap(Game<AndroidGui> game, int width, int height, String gameName, boolean haveGameBoard,
			boolean haveGameScore, int fixInX, int fixInY) {
		BoardBasic board = game.getFlow(this, gameName).initBoard();
		return getBoardBitmap(width, height, board, gameName, haveGameBoard, haveGameScore, fixInX, fixInY);
	}

	/**
	 * Any code other than 0, 1 or 2 leaves the panel's placement as init set it.
	 */
	private void fixInXAndY(MainPanelPrinter mainPanelPrinter, int fixInX, int fixInY){
		if (fixInX == fixToLeft)
			mainPanelPrinter.fixToTheLeft();
		else if (fixInX == fixToCenterX)
			mainPanelPrinter.fixToTheCenterX();
		else if (fixInX == fixToRight)
			mainPanelPrinter.fixToTheRight();

		if (fixInY == fixToUp)
			mainPanelPrinter.fixToTheTop();
		else if (fixInY == fixToCenterY)
			mainPanelPrinter.fixToTheCenterY();
		else if (fixInY == fixToDown)
			mainPanelPrinter.fixToTheDown();
	}

	public Bitmap getBoardBitmap(int width, int height, BoardBasic board, String gameName, boolean haveGameBoard,
			boolean haveGameScore, int fixInX, int fixInY) {
		// The have-flags are passed negated to the graphic getters, so false for haveGameBoard or
		// haveGameScore becomes true there.
		ImagesAndColorsTotal imagesAndColorsTotal = graphicPartGetter.getImagesAndColorsTotal(gameName, guiValFeatures,
				imagesAndColorsGeneral, false, !haveGameBoard);
		MainPanelPrinter mainPanelPrinter = graphicPartGetter.getMainPanelFactorys(gameName, guiValFeatures, false,
				!haveGameScore).getMainPanel(graphicPartGetter.getMainActivity(), board,
				new MarksBoard(board), new Rect(0, 0, width, height),
				graphicPartGetter.getSoldBitmapCreatorFactory(gameName, guiValFeatures, imagesAndColorsTotal, false,
						!haveGameScore),
				imagesAndColorsTotal, null);
		// The extra background layer is attached before init and placement is set after it.
		// Drawing then runs the background, the main print and the after-animation layer in that
		// order.
		mainPanelPrinter.setAddToBackground(
				graphicPartGetter.getAddToBackground(gameName, guiValFeatures, false, !haveGameScore));
		mainPanelPrinter.init();

		fixInXAndY(mainPanelPrinter, fixInX, fixInY);

		// The returned bitmap is newly created here and belongs to the caller.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		mainPanelPrinter.updateBackground(canvas);
		mainPanelPrinter.print(canvas);
		mainPanelPrinter.printAfterMovie(canvas);
		return bitmap;
	}

	@Override
	public Bitmap getSoldBitmap(GameBasic<AndroidGui> game, int sold, int val, int width, int height, String gameName) {
		return getSoldBitmap(game, sold, val, width, height, gameName, guiValFeatures);
	}

	@Override
	public int getDefultPlayerColor(int index) {
		return graphicPartGetter.getDefultPlayerColor(index);
	}

	@Override
	public ImagesAndColorsGeneral getImagesAndColorsGeneral() {
		return imagesAndColorsGeneral;
	}

	@Override
	public void changeImagesAndColorsGeneral(ImagesAndColorsGeneral imagesAndColorsGeneral) {
		this.imagesAndColorsGeneral = imagesAndColorsGeneral;
	}

	@Override
	public String getHelpName() {
		// The label depends on whether a tutorial factory exists.
		return graphicPartGetter.getTutorialFactory() == null ? "Instructions" : "Tutorial";
	}

	@Override
	public boolean showHelpInFirstStart() {
		return graphicPartGetter.getTutorialFactory() != null;
	}

	@Override
	public Bitmap getSoldBitmap(GameBasic<AndroidGui> game, int sold, int val, int width, int height, String gameName,
			int[] guiValFeatures) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// A negative sold gives a blank bitmap, since Bitmap.createBitmap starts fully
		// transparent.
		if (sold > -1) {
			// The image is drawn at the top-left at size min(width, height)/2, so a 200 by 120
			// request gives 60.
			Bitmap soldBitmap = graphicPartGetter.getSoldBitmapCreatorFactory(gameName, guiValFeatures,
					graphicPartGetter.getImagesAndColorsTotal(gameName, this.guiValFeatures, imagesAndColorsGeneral,
							false, true),
					false, true).getBitmap(Math.min(width, height) / 2, sold, -1, val, 0, MoveOption.non());
			canvas.drawBitmap(soldBitmap, 0, 0, null);
			// Recycled right away because its pixels are already drawn onto the result.
			soldBitmap.recycle();
		}

		return bitmap;
	}

	@Override
	public int getChooseBoardType() {
		return graphicPartGetter.getChooseBoardType();
	}
}
