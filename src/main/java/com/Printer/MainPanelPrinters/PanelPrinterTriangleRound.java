/*
 * Draws a board of triangular cells that alternately point down and up, and maps between board
 * cells and screen pixels. initGrow sets growX and growY so each cell is an equilateral triangle
 * of side 2*growX and height growY. locX2 and locY2 give a reference point per cell, which
 * getSquarePoint, locX, locY and the frame paths build on; realXAndY inverts that mapping for
 * touches. The board's x index picks the screen row and its y index the screen column.
 * getFramePath picks an outline by board size and the inherited type, falling back to the zone
 * rectangle.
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

public class PanelPrinterTriangleRound extends PanelPrinterTriangleBasic {

    public PanelPrinterTriangleRound(Rect zone, BoardBasic board, MarksBoard markBoard,
                                     SoldBitmapCreatorFactory bitmaps, ImagesAndColorsTotal commonImages,
                                     boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState state, MainActivity activity) {
        super(zone, board, markBoard, bitmaps, commonImages, haveAnimation, state, activity);
    }

    /**
     * Outline for the typeTriangle1 board: a triangle over the drawn area whose bottom corners are
     * raised by growY/4 and whose apex is flattened into a top edge growX/2 wide around the
     * horizontal middle.
     */
    private Path getFramePathTri1() {
        int xMid = (zone.left + getEndOfX()) / 2;
        Path path = new Path();
        path.moveTo(zone.left, getEndOfY());
        path.lineTo(zone.left, getEndOfY() - growY/4);
        path.lineTo(xMid - growX/4, zone.top);
        path.lineTo(xMid + growX/4, zone.top);
        path.lineTo(getEndOfX(), getEndOfY() - growY/4);
        path.lineTo(getEndOfX(), getEndOfY());
        return path;
    }

    /**
     * Outline for a 1x1 board: one triangle around cell (0,0) that is larger than the cell,
     * 2.5*growX wide instead of 2*growX and growY*15/12 tall, pointing the same way as the cell
     * according to isEven.
     */
    private Path getFramePath1On1() {
        final int x_1 = locX2(0, 0) - growX * 3/4;
        final int x0 = locX2(0, 0) + growX/2;
        final int x1 = locX2(0, 0) + growX * 7/4;
        final int y_1 = locY2(0, 0) - growY * 8/12;
        final int y1 = locY2(0, 0) + growY * 7/12;
        Path res = new Path();
        res.reset();
        if (((BoardTypeTriangle)board.getBoardType()).isEven(0, 0)) {
            res.moveTo(x_1, y_1);
            res.lineTo(x1, y_1);
            res.lineTo(x0, y1);
            res.lineTo(x_1, y_1);
        } else {
            res.moveTo(x_1, y1);
            res.lineTo(x0, y_1);
            res.lineTo(x1, y1);
            res.lineTo(x_1, y1);
        }
        return res;
    }

    /**
     * Outline for typeUnsymmetricHexagon: an eight-sided shape whose top edge spans getLen2 cells
     * and bottom edge spans getLen3 cells, both centred and padded by growX/5, joined to short
     * vertical sides at centerY ± growY/5. The centre line sits growY*1.3 below the top, shifted
     * by half the difference between getLen1 and getLen2.
     */
    private Path getFramePathUnsymHex() {
        BoardTypeTriangle boardType = ((BoardTypeTriangle)board.getBoardType());
        int rightMostX = zone.left + (int)(growX * getCountX());
        int centerX = (zone.left + rightMostX)/2;
        int mostLeftUpperX = centerX - ((int)(growX * (boardType.getLen2()-0.6)/2));
        int mostRightUpperX = centerX + ((int)(growX * (boardType.getLen2()-0.6)/2));
        int mostLeftLowerX = centerX - ((int)(growX * (boardType.getLen3()-0.6)/2));
        int mostRightLowerX = centerX + ((int)(growX * (boardType.getLen3()-0.6)/2));
        int topY = zone.top;
        int bottomY = zone.top + (int)(growY * getCountY());
        int centerY = zone.top + (int)(growY * (0.3 + 1.0 + (boardType.getLen1() - boardType.getLen2())/2));
        Path res = new Path();
        res.moveTo(zone.left, centerY + growY/5);
        res.lineTo(mostLeftLowerX - growX/5, bottomY);
        res.lineTo(mostRightLowerX + growX/5, bottomY);
        res.lineTo(rightMostX, centerY + growY/5);
        res.lineTo(rightMostX, centerY - growY/5);
        res.lineTo(mostRightUpperX + growX/5, topY);
        res.lineTo(mostLeftUpperX - growX/5, topY);
        res.lineTo(zone.left, centerY - growY/5);
        res.lineTo(zone.left, centerY + growY/5);
        return res;
    }

    /**
     * Symmetric outline for typeHexagon: the top and bottom edges are inset from each side by half
     * of growX*getCountY(), and the side points sit at half the drawn height.
     */
    private Path getFramePathHex() {
        int rightMostX = zone.left + (int)(growX * getCountX());
        int mostLeftUpperX = zone.left + (int)(growX * getCountY())/2;
        int mostRightUpperX = rightMostX - (int)(growX * getCountY())/2;
        int topY = zone.top;
        int bottomY = zone.top + (int)(growY * getCountY());
        int centerY = zone.top + (int)(growY * getCountY())/2;
        Path res = new Path();
        res.moveTo(zone.left, centerY + growY/5);
        res.lineTo(mostLeftUpperX - growX/5, bottomY);
        res.lineTo(mostRightUpperX + growX/5, bottomY);
        res.lineTo(rightMostX, centerY + growY/5);
        res.lineTo(rightMostX, centerY - growY/5);
        res.lineTo(mostRightUpperX + growX/5, topY);
        res.lineTo(mostLeftUpperX - growX/5, topY);
        res.lineTo(zone.left, centerY - growY/5);
        res.lineTo(zone.left, centerY + growY/5);
        return res;
    }

    @Override
    protected Path getFramePath() {
        // The 1x1 check comes first, so a single-cell board gets the triangle outline whatever its
        // type.
        if (board.getLenX() == 1 && board.getLenY() == 1) {
            return getFramePath1On1();
        }
        if (type == BoardTypeTriangle.typeHexagon) {
            return getFramePathHex();
        }
        if (type == BoardTypeTriangle.typeTriangle1) {
            return getFramePathTri1();
        }
        if (type == BoardTypeTriangle.typeUnsymmetricHexagon) {
            return getFramePathUnsymHex();
        }
        Path rectPath = new Path();
        rectPath.addRect(new RectF(zone.left, zone.top, getEndOfX(), getEndOfY()), Path.Direction.CW);
        return rectPath;
    }

    /**
     * The triangle is 2*growX wide, with the reference point growX/2 inside its left corner, so
     * neighbouring cells one growX apart interlock. Even cells point down (top edge at y_1, apex
     * at y1); odd cells point up.
     */
    @Override
    protected Move1On2[] getSquarePoint(int i, int j) {
        int x_1 = locX2(i, j) - growX/2;
        int x0 = locX2(i, j) + growX/2;
        int x1 = locX2(i, j) + growX * 3/2;
        int y_1 = locY2(i, j) - growY/2;
        int y1 = locY2(i, j) + growY/2;
        if (((BoardTypeTriangle)board.getBoardType()).isEven(i, j)) {
            return new Move1On2[] {new Move1On2(x_1, y_1), new Move1On2(x1, y_1), new Move1On2(x0, y1)};
        } else {
            return new Move1On2[] {new Move1On2(x_1, y1), new Move1On2(x0, y_1), new Move1On2(x1, y1)};
        }
    }

    private int locX2(int x, int y) {
        // The screen column comes from the board's y index, offset by half a cell plus getStartX.
        return (int)(growX * (y + 0.5 + getStartX()) + zone.left);
    }

    private int locY2(int x, int y) {
        return (int)(growY * (x + 0.5 + getStartY()) + zone.top);
    }

    @Override
    public int locX(int x, int y) {
        // Horizontal centre of the cell, the same as x0 in getSquarePoint.
        return locX2(x, y) + growX/2;
    }

    @Override
    public int locY(int x, int y) {
        // Moves from the middle of the cell's height to the triangle's centroid, one third of the
        // height from its base: up by growY/6 for down-pointing even cells and down for odd ones.
        return locY2(x, y) + (((BoardTypeTriangle)board.getBoardType()).isEven(x, y) ? -growY : growY)/6;
    }

    /**
     * True when the point lies left of a 45-degree line through the estimated cell's reference
     * point. The line rises to the right (x−y test) for even cells and falls (x+y test) for odd
     * ones.
     */
    private boolean isLeft(int realX, int realY, int tempCordX, int tempCordY) {
        if (((BoardTypeTriangle)board.getBoardType()).isEven(tempCordX, tempCordY)) {
            return !(locX2(tempCordX, tempCordY) - locY2(tempCordX, tempCordY) <=
                    realX - realY);
        } else {
            return !(locX2(tempCordX, tempCordY) + locY2(tempCordX, tempCordY) <=
                    realX + realY);
        }
    }

    @Override
    public Move1On2 realXAndY(int realX, int realY) {
        // Integer division gives a strip growX wide that starts at a cell's left corner. That
        // strip holds parts of this cell and the one before it, and isLeft chooses between them. A
        // result outside the board gives null.
        int tempCordY = (realX - zone.left - (int)(growX * getStartX())) / growX, tempCordX =
                (realY - zone.top - (int)(growY * getStartY())) / growY;
        if (isLeft(realX, realY, tempCordX, tempCordY)) {
            tempCordY--;
        }
        if (board.inRange(tempCordX, tempCordY)) {
            return new Move1On2(tempCordX, tempCordY);
        }
        return null;
    }

    @Override
    protected double getCountX() {
        // Drawn width in growX units: one per column plus 1.8.
        return 1.8 + board.getLenY();
    }

    @Override
    protected double getCountY() {
        return 0.6 + board.getLenX();
    }

    @Override
    protected void initGrow() {
        // Takes the tighter dimension and derives the other from it with the √3 ratio of an
        // equilateral triangle. Example: a 1000x600 zone with lenY 10 and lenX 5 gives widthGrow
        // 1000/12.8 = 78 and heightGrow 600/5.6 = 107. Since 107/√3 truncates to 61, height is the
        // limit: growY 107, growX 61, soldRadius 31.
        int widthGrow = (int)(zone.width()/(getCountX()+1));
        int heightGrow = (int)(zone.height()/(getCountY()));
        if (widthGrow < (int)(heightGrow/Math.sqrt(3))) {
            growX = widthGrow;
            growY = (int)(growX * Math.sqrt(3));
        } else {
            growY = heightGrow;
            growX = (int)(growY / Math.sqrt(3));
        }
        soldRadius = growX/2 + 1;
    }

    @Override
    protected Move1On2[][] distancesForDrage() {
        // Three drag directions along the grid lines, each about growX long: down-right at 60
        // degrees, straight left, and up-right at 60 degrees. Index 0 of each pair holds the
        // opposite vector.
        Move1On2[][] res = new Move1On2[3][2];
        res[0][1] = new Move1On2(growX/2, (int)(Math.sqrt(3) * growX / 2));
        res[1][1] = new Move1On2(-growX, 0);
        res[2][1] = new Move1On2(growX/2, -(int)(Math.sqrt(3) * growX / 2));
        for (int i = 0; i < res.length; i++) {
            res[i][0] = new Move1On2(-res[i][1].getX(),
                    -res[i][1].getY());
        }
        return res;
    }

    @Override
    protected int maxDistancesFor1Drage() {
        return growX/2;
    }

    @Override
    protected double getStartX() {
        return 0.4;
    }

    @Override
    protected double getStartY() {
        return 0.3;
    }
}
