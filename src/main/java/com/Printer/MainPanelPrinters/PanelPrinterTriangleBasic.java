/*
 * Holds the drawing shared by triangle boards: a subclass supplies the outline and each cell's
 * three corners, and initPaths turns them into cached paths and bounds. When fillAllSquareTogether
 * is false, each cell is painted as three sub-triangles meeting at its centre, using its mark
 * power. When it is true, whole cells go into one of two parity paths, and each path is filled
 * once over the frame bounds. updateBackground depends on initPaths having already run.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.BoardTypeTriangle;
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

public abstract class PanelPrinterTriangleBasic extends MainPanelPrinterWithHand {
	/**
	 * The shape code of a BoardTypeTriangle, or 0 for any other board type.
	 */
	protected int type;
	// if fill all together:
	private Path path1 = new Path(), path2 = new Path();
	private Path framePath; // outline of the whole board.
	private RectF frameRect; // bounds of framePath.
	private Path[][] squaresPathFillTogether;// one triangle path per square.
	// if not fill all together:
	private Path[][][] squaresPathNotFillTogether;
	private RectF[][][] squaresRectNotFillTogether; // 3 triangles in each case.

	public PanelPrinterTriangleBasic(Rect zone, BoardBasic board, MarksBoard markBoard,
			SoldBitmapCreatorFactory soldFactory, ImagesAndColorsTotal imagesAndColors, boolean haveAnimation,
			BasicGameFlow<?, ?>.BasicGameState gameState, MainActivity context) {
		super(zone, board, markBoard, soldFactory, imagesAndColors, haveAnimation, gameState, context);
		if (board.getBoardType() instanceof BoardTypeTriangle)
			type = ((BoardTypeTriangle) board.getBoardType()).getType();
		else
			type = 0;
	}

	protected abstract Path getFramePath();

	protected abstract Move1On2[] getSquarePoint(int x, int y);

	private Move1On2 getCenter(Move1On2[] points) {
		// Integer centroid of the three corners.
		return new Move1On2((points[0].getX() + points[1].getX() + points[2].getX()) / 3,
				(points[0].getY() + points[1].getY() + points[2].getY()) / 3);
	}

	private Path getSquarePath(Move1On2 p1, Move1On2 p2, Move1On2 p3) {
		Path path = new Path();
		// trace the 3 corners.
		path.moveTo(p1.getX(), p1.getY());
		path.lineTo(p2.getX(), p2.getY());
		path.lineTo(p3.getX(), p3.getY());
		// The path is left open; filling closes it back to p1.
		return path;
	}

	private Path[] getSquare3Paths(Move1On2[] points, Move1On2 center) {
		// Sub-triangle i swaps corner i for the centre, so the three pieces together cover the
		// cell.
		return new Path[] { getSquarePath(center, points[1], points[2]), getSquarePath(points[0], center, points[2]),
				getSquarePath(points[0], points[1], center) };
	}

	public RectF getRectFForSquare3Paths(Move1On2 p1, Move1On2 p2, Move1On2 center) {
		// The two corners and their mirror images through the centre bound a box centred on it: p1
		// (0,0), p2 (6,0) and centre (3,2) mirror to (6,4) and (0,4), giving 0,0 to 6,4.
		int opos1X = center.getX() * 2 - p1.getX();
		int opos1Y = center.getY() * 2 - p1.getY();
		int opos2X = center.getX() * 2 - p2.getX();
		int opos2Y = center.getY() * 2 - p2.getY();
		return new RectF(Math.min(Math.min(p1.getX(), p2.getX()), Math.min(opos1X, opos2X)),
				Math.min(Math.min(p1.getY(), p2.getY()), Math.min(opos1Y, opos2Y)),
				Math.max(Math.max(p1.getX(), p2.getX()), Math.max(opos1X, opos2X)),
				Math.max(Math.max(p1.getY(), p2.getY()), Math.max(opos1Y, opos2Y)));
	}

	private RectF[] getSquare3Rectf(Move1On2[] points, Move1On2 center) {
		return new RectF[] { getRectFForSquare3Paths(points[1], points[2], center),
				getRectFForSquare3Paths(points[0], points[2], center),
				getRectFForSquare3Paths(points[0], points[1], center) };
	}


	private void initPaths(BoardType boardType) {
		// init array
		squaresPathFillTogether = new Path[boardType.getLenX()][boardType.getLenY()];
		squaresPathNotFillTogether = new Path[boardType.getLenX()][boardType.getLenY()][];
		squaresRectNotFillTogether = new RectF[boardType.getLenX()][boardType.getLenY()][];
		for (int x = 0; x < squaresPathFillTogether.length; x++)
			for (int y = 0; y < squaresPathFillTogether[0].length; y++) {
				// Cells outside the board shape keep null entries, and updateBackground only
				// visits in-range cells.
				if (boardType.inRange(x, y)) {
					Move1On2[] points = getSquarePoint(x, y);
					Move1On2 center = getCenter(points);
					squaresPathFillTogether[x][y] = getSquarePath(points[0], points[1], points[2]);
					squaresPathNotFillTogether[x][y] = getSquare3Paths(points, center);
					squaresRectNotFillTogether[x][y] = getSquare3Rectf(points, center);
				}
			}
	}

	/**
	 * Reads zone, growX and growY through getSquarePoint and getFramePath, so it has to run after
	 * those are set.
	 */
	protected void initPaths() {
		initPaths(board.getBoardType());
		framePath = getFramePath();
		RectF frameRectTemp = new RectF();
		// The exact bounds of the outline, used as the area both parity paths are filled over.
		framePath.computeBounds(frameRectTemp, true);
		frameRect = frameRectTemp;
	}

	public void updateBackground(Canvas canvas) {
		printBackground(canvas);
		path1.reset();
		path2.reset();
		for (int x = 0; x < board.getLenX(); x++)
			for (int y = 0; y < board.getLenY(); y++) {
				if (board.inRange(x, y)) {
					printSquare(canvas, x, y);
				}
			}
		// The parity paths are filled only after every cell has been added to them.
		if (imagesAndColorsTotal != null & imagesAndColorsTotal.fillAllSquareTogether()) {
			imagesAndColorsTotal.fillSquare(canvas, path1, frameRect, true, 0);
			imagesAndColorsTotal.fillSquare(canvas, path2, frameRect, false, 0);
		}
	}

	protected void printSquare(Canvas canvas, int x, int y) {
		if (!imagesAndColorsTotal.fillAllSquareTogether()) {
			for (int i = 0; i < 3; i++) {
				imagesAndColorsTotal.fillSquare(canvas, squaresPathNotFillTogether[x][y][i],
						squaresRectNotFillTogether[x][y][i], ((x + y) % 2) == 1, markBoard.getMarkPower(x, y));
			}
		} else {
			Path path = ((x + y) % 2) == 1 ? path1 : path2;
			path.addPath(squaresPathFillTogether[x][y]);
		}
	}

	@Override
	protected void printBackground(Canvas canvas) {
		imagesAndColorsTotal.fillFrame(canvas, framePath);
	}



}
