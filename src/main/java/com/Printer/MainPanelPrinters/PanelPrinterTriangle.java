/*
 * Lays out a triangle board as right- and left-pointing triangles, each two rows of growY tall
 * with one vertical edge, so neighbouring rows overlap by a row. initGrow keeps growX = growY *
 * sqrt(3), which makes each triangle equilateral with side 2 * growY. locX2 and locY2 give the
 * centre of a cell's grid box, from which getSquarePoint builds the corners and locX and locY
 * build the centroid. realXAndY picks a box and then checks one diagonal.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.BoardTypes.BoardTypeTriangle;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterTriangle extends PanelPrinterTriangleBasic {

	public PanelPrinterTriangle(Rect zone, BoardBasic board, MarksBoard markBoard, SoldBitmapCreatorFactory soldFactory,
			ImagesAndColorsTotal imagesAndColors, boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState gameState,
			MainActivity context) {
		super(zone, board, markBoard, soldFactory, imagesAndColors, haveAnimation, gameState, context);
	}

	private Path getFramePathHex() {
		int right = zone.left + (int) (growX * getCountX());
		int middleX = zone.left + (int) (growX * getCountX()) / 2;
		int bottom = zone.top + (int) (growY * getCountY());
		int middleY = zone.top + (int) (growY * getCountX()) / 2;
		int bottomMY = bottom - (int) (growY * getCountX()) / 2;
		Path hexPath = new Path();
		// Eight corners: the top and bottom edges are 2/5 of growX wide around the middle, and the
		// side corners sit half of growY * getCountX() in from the top and bottom.
		hexPath.moveTo(middleX + growX / 5, zone.top);
		hexPath.lineTo(right, middleY - growY / 5);
		hexPath.lineTo(right, bottomMY + growY / 5);
		hexPath.lineTo(middleX + growX / 5, bottom);
		hexPath.lineTo(middleX - growX / 5, bottom);
		hexPath.lineTo(zone.left, bottomMY + growY / 5);
		hexPath.lineTo(zone.left, middleY - growY / 5);
		hexPath.lineTo(middleX - growX / 5, zone.top);
		hexPath.lineTo(middleX + growX / 5, zone.top);
		return hexPath;
	}

	@Override
	protected Path getFramePath() {
		if (type == BoardTypeTriangle.typeHexagon)
			return getFramePathHex();
		else {
			Path path = new Path();
			int right = getEndOfX(), bottom = getEndOfY();
			path.addRect(new RectF(zone.left, zone.top, right, bottom), Path.Direction.CW);
			return path;
		}
	}

	@Override
	protected Move1On2[] getSquarePoint(int x, int y) {
		int left = locX2(x, y) - growX / 2, right = locX2(x, y) + growX / 2;
		int bottomTop = locY2(x, y) - growY / 2, topBottom = locY2(x, y) + growY / 2,
				bottom = locY2(x, y) + 3 * growY / 2;
		// Even cells have their vertical edge on the left and point right, and odd cells the
		// reverse; each spans from half a row above locY2 to one and a half rows below it.
		if (((BoardTypeTriangle) board.getBoardType()).isEven(x, y)) {
			return new Move1On2[] { new Move1On2(left, bottomTop), new Move1On2(left, bottom),
					new Move1On2(right, topBottom) };
		} else {
			return new Move1On2[] { new Move1On2(right, bottomTop), new Move1On2(left, topBottom),
					new Move1On2(right, bottom) };
		}
	}

	private int locX2(int x, int y) {
		int a = (int) (zone.left + (x + 0.5 + getStartX()) * growX);
		return a;
	}

	private int locY2(int x, int y) {
		int a = (int) (zone.top + (y + 0.5 + getStartY()) * growY);
		return a;
	}

	@Override
	public int locX(int x, int y) {
		// Moves a sixth of growX toward the vertical edge, which gives the centroid: two corners
		// at c - g/2 and one at c + g/2 average to c - g/6.
		return locX2(x, y) + (((BoardTypeTriangle) board.getBoardType()).isEven(x, y) ? -growX : growX) / 6;
	}

	@Override
	public int locY(int x, int y) {
		return locY2(x, y) + growY / 2;
	}

	private boolean isUp(int realX, int realY, int x, int y) {
		// Uses a 45-degree line through (locX2, locY2) that rises to the left for even cells and
		// to the right for odd ones; true means the point lies above it.
		if (((BoardTypeTriangle) board.getBoardType()).isEven(x, y))
			return locY2(x, y) - locX2(x, y) > realY - realX;
		else
			return locY2(x, y) + locX2(x, y) > realY + realX;
	}

	@Override
	public Move1On2 realXAndY(int realX, int realY) {
		// Integer division truncates toward zero, so a point less than a cell left of or above the
		// grid maps to index 0, not -1.
		int xTriangle = (realX - zone.left - (int) (growX * getStartX())) / growX;
		int yTriangle = (realY - zone.top - (int) (growY * getStartY())) / growY;
		// Because rows overlap, a point above the diagonal belongs to the row above.
		if (isUp(realX, realY, xTriangle, yTriangle))
			yTriangle--;
		if (!board.inRange(xTriangle, yTriangle))
			return null;
		return new Move1On2(xTriangle, yTriangle);
	}

	@Override
	protected double getCountX() {
		return board.getLenX() + 0.6;
	}

	@Override
	protected double getCountY() {
		// The last row's bottom edge lies at lenY + 1.4 (start 0.4, centre 0.5, then 1.5 rows
		// down), leaving 0.4 below it.
		return board.getLenY() + 1.8;
	}

	@Override
	protected double getStartX() {
		return 0.3;
	}

	@Override
	protected double getStartY() {
		return 0.4;
	}

	@Override
	protected void initGrow() {
		int tempGrowX = (int) (zone.width() / getCountX());
		int tempGrowY = (int) (zone.height() / (getCountY() + 1));
		// Keeps the sqrt(3) ratio from the tighter bound, with one extra row reserved in height. A
		// 600 x 400 zone with lenX 5 and lenY 8 gives 107 and 37; since 37 < 61, growY is 37 and
		// growX is 64.
		if (tempGrowY < (int) (tempGrowX / Math.sqrt(3))) {
			growY = tempGrowY;
			growX = (int) (growY * Math.sqrt(3));
		} else {
			growX = tempGrowX;
			growY = (int) (growX / Math.sqrt(3));
		}
		soldRadius = growY / 2 + 1;
	}

	@Override
	protected Move1On2[][] distancesForDrage() {
		// Three drag axes 120 degrees apart, each growY long; [i][0] is the reverse of [i][1].
		Move1On2[][] distances = new Move1On2[3][2];
		distances[0][1] = new Move1On2((int) (Math.sqrt(3) * growY / 2), growY / 2);
		distances[1][1] = new Move1On2(0, -growY);
		distances[2][1] = new Move1On2(-(int) (Math.sqrt(3) * growY / 2), growY / 2);
		for (int i = 0; i < distances.length; i++) {
			distances[i][0] = new Move1On2(-distances[i][1].getX(), -distances[i][1].getY());
		}
		return distances;
	}

	@Override
	protected int maxDistancesFor1Drage() {
		return growY / 2;
	}
}
