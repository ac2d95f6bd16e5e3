/*
 * Draws a board made of equal inner square boards laid out in a grid, with a 0.2 cell gap between
 * neighbouring inner boards and a 0.3 cell margin around the whole. initGrow fixes one square cell
 * size, and initPaths then builds the frame and each inner board's bounds from locX and locY.
 * updateBackground paints the frame and then each inner board's squares. realXAndY maps a screen
 * point back to a cell by undoing the offsets that locX and locY add.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardType4D;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterSquare4D extends MainPanelPrinterWithHand {
	private BoardType4D<?> boardType;
	private BoardTypeSquare innerBoardType;
	private Rect frameRect;
	/**
	 * When all squares are filled together, these collect the even (x + y) and odd squares of one
	 * inner board; updateBackground resets them for each inner board.
	 */
	private Path pathLight, pathDark;
	private RectF[][] boardsRect;// bounds of each inner board, indexed by
									// 3rd and 4th dimension.

	public PanelPrinterSquare4D(Rect zone, BoardBasic board, MarksBoard markBoard, SoldBitmapCreatorFactory soldFactory,
			ImagesAndColorsTotal imagesAndColors, boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState gameState,
			MainActivity context) {
		super(zone, board, markBoard, soldFactory, imagesAndColors, haveAnimation, gameState, context);
		boardType = (BoardType4D<?>) board.getBoardType();
		innerBoardType = (BoardTypeSquare) boardType.getInnerBoardType();
		boardsRect = new RectF[boardType.getLen3thDimension()][boardType.getLen4thDimension()];
	}

	private Rect getSquareRect(int x, int y) {
		int locX = locX(x, y);
		int locY = locY(x, y);
		// The extra pixel on the right and bottom makes neighbours overlap: growX 10 and centre
		// 100 give 95..106, and the next centre, 110, starts at 105.
		return new Rect(locX - growX / 2, locY - growY / 2, locX + growX / 2 + 1, locY + growY / 2 + 1);
	}

	private RectF getSquareRectF(int x, int y) {
		Rect r = getSquareRect(x, y);
		return new RectF(r.left, r.top, r.right, r.bottom);
	}

	protected void printSquare(Canvas canvas, int x, int y) {
		int power = markBoard.getMarkPower(x, y);
		// In per-square mode each square is filled at once with its mark power; otherwise it is
		// only added to a parity path that updateBackground fills later.
		if (!imagesAndColorsTotal.fillAllSquareTogether()) {
			Rect squareRect = getSquareRect(x, y);
			imagesAndColorsTotal.fillSquare(canvas, squareRect, ((x + y) % 2) == 0, power);
		} else {
			Path path = ((x + y) % 2) == 0 ? pathDark : pathLight;
			path.addRect(getSquareRectF(x, y), Path.Direction.CW);
		}
	}

	@Override
	protected void printBackground(Canvas canvas) {
		imagesAndColorsTotal.fillFrame(canvas, frameRect);
	}

	@Override
	public int locX(int x, int y) {
		// One 0.2 cell gap is added for every inner board to the left: inner width 3 and x = 4
		// give (4 + 0.5 + 0.3 + 0.2) * growX.
		return (int) (zone.left + (x + 0.5 + getStartX() + 0.2 * countInX2(x)) * growX);
	}

	@Override
	public int locY(int x, int y) {
		return (int) (zone.top + (y + 0.5 + getStartY() + 0.2 * countInY2(y)) * growY);
	}

	private int countInX2(int x) {
		return x / innerBoardType.getLenX();
	}

	private int countInY2(int y) {
		return y / innerBoardType.getLenY();
	}

	@Override
	public Move1On2 realXAndY(int realX, int realY) {
		realX -= zone.left;
		realX -= (int) (growX * getStartX());
		if (realX < 0)
			return null;
		int allGap = (int) (growX * 0.2);
		// A board plus its following gap spans allGap + growX * width pixels, and adding one gap
		// first counts the gaps already passed. growX 10 and width 3: offset 35 gives (35 + 2) /
		// 32 = 1, so 33 / 10 = column 3.
		int allGaps = (realX + allGap) / (allGap + growX * innerBoardType.getLenX());
		realX -= allGaps * allGap;
		int x = realX / growX;
		if (x < 0 | !(x < board.getLenX()))
			return null;
		realY -= zone.top;
		realY -= (int) (growY * getStartY());
		if (realY < 0)
			return null;
		allGap = (int) (growY * 0.2);
		allGaps = (realY + allGap) / (allGap + growY * innerBoardType.getLenY());
		realY -= allGaps * allGap;
		int y = realY / growY;
		if (y < 0 | !(y < board.getLenY()))
			return null;
		return new Move1On2(x, y);
	}

	@Override
	protected void initGrow() {
		// Cells stay square, sized by the tighter of the two directions so the whole board fits
		// the zone.
		growX = growY = Math.min((int) (zone.width() / getCountX()), (int) (zone.height() / getCountY()));
		// growX 40 gives 5/6 * 21 = 17.5, truncated to 17.
		soldRadius = (int) (5. / 6 * (growX / 2 + 1));
	}

	@Override
	protected void initPaths() {

		pathDark = new Path();
		pathLight = new Path();
		frameRect = new Rect(zone.left, zone.top, zone.left + (int) (growX * getCountX()),
				zone.top + (int) (growY * getCountY()));
		for (int i = 0; i < boardType.getLen3thDimension(); i++)
			for (int j = 0; j < boardType.getLen4thDimension(); j++) {
				// Each inner board's bounds run from half a cell before its first cell centre to
				// half a cell past its last cell centre, so they leave out the gaps.
				boardsRect[i][j] = new RectF(
						locX(i * innerBoardType.getLenX(), j * innerBoardType.getLenY()) - growX / 2,
						locY(i * innerBoardType.getLenX(), j * innerBoardType.getLenY()) - growY / 2,
						locX((i + 1) * innerBoardType.getLenX() - 1, (j + 1) * innerBoardType.getLenY() - 1) + growX / 2,
						locY((i + 1) * innerBoardType.getLenX() - 1, (j + 1) * innerBoardType.getLenY() - 1)
								+ growY / 2);
			}
	}

	@Override
	protected double getCountX() {
		// Counts a 0.3 margin on each side plus one 0.2 gap between each pair of adjacent inner
		// boards.
		return board.getLenX() + 0.6 + 0.2 * (boardType.getLen3thDimension() - 1);
	}

	@Override
	protected double getCountY() {
		return board.getLenY() + 0.6 + 0.2 * (boardType.getLen4thDimension() - 1);
	}

	@Override
	protected double getStartX() {
		return 0.3;
	}

	@Override
	protected double getStartY() {
		return 0.3;
	}

	@Override
	protected Move1On2[][] distancesForDrage() {
		// For two-direction inner types, each base direction is scaled to one cell, with [i][0]
		// the negative and [i][1] the positive sense; other types give null.
		if (innerBoardType.getCountDirections() == 2) {
			Move1On2[] tempBasic = BoardTypeSquare.getDirections(false);
			Move1On2[][] reDis = new Move1On2[2][2];
			for (int i = 0; i < 2; i++)
				for (int j = 0; j < 2; j++)
					reDis[i][j] = new Move1On2(tempBasic[i].getX() * growX * (j == 0 ? -1 : 1),
							tempBasic[i].getY() * growY * (j == 0 ? -1 : 1));
			return reDis;
		} else
			return (Move1On2[][]) null;
	}

	@Override
	protected int maxDistancesFor1Drage() {
		return growX / 2;
	}

	public void updateBackground(Canvas canvas) {
		printBackground(canvas);
		for (int i3 = 0; i3 < boardType.getLen3thDimension(); i3++)
			for (int i4 = 0; i4 < boardType.getLen4thDimension(); i4++) {
				pathDark.reset();
				pathLight.reset();
				for (int x = 0; x < innerBoardType.getLenX(); x++)
					for (int y = 0; y < innerBoardType.getLenY(); y++) {
						// Inner indices are offset by the inner board's position to get board
						// coordinates, and cells outside the board's range are skipped.
						if (board.inRange(i3 * innerBoardType.getLenX() + x, i4 * innerBoardType.getLenY() + y))
							printSquare(canvas, i3 * innerBoardType.getLenX() + x, i4 * innerBoardType.getLenY() + y);
					}
				// Each inner board's collected squares are filled against that board's own bounds.
				imagesAndColorsTotal.fillSquare(canvas, pathDark, boardsRect[i3][i4], true, 0);
				imagesAndColorsTotal.fillSquare(canvas, pathLight, boardsRect[i3][i4], false, 0);
			}
	}

}
