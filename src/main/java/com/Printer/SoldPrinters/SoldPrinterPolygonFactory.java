/*
 * Draws a regular polygon or star, filled with gradients, into a square of side 2*realRadius+1.
 * drawBitmapInner allocates one point per corner, and getCorners places those points on a circle
 * and reports their bounding box. fixCorners then moves or stretches the same points in place
 * according to positionType and returns the center to draw from. drawPolygon or drawStar fans
 * triangles out from that center, each shaded from topColorId at the center toward botColorId at
 * the outer edge.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class SoldPrinterPolygonFactory extends SoldPrinter {
    /**
     * countCorners sets both the point count and the corner array size; polygonType selects
     * typePolygon or typeStar, and any other value draws nothing.
     */
    private int countCorners, polygonType;
    public static final int typePolygon = 0;
    public static final int typeStar = 1;
    /**
     * Values other than positionTypeToCenter or positionTypeFillAll leave the corners on the
     * circle around (realRadius, realRadius).
     */
    private int positionType;
    public static final int positionTypeNon = 0;
    public static final int positionTypeToCenter = 1;
    public static final int positionTypeFillAll = 2;
    /**
     * Rotation as a fraction of a full turn, added to every corner angle: 0.25 turns the shape a
     * quarter turn clockwise.
     */
    private double start;
    /**
     * Used only by drawStar through goAvrg; the two shorter constructors pass -1.
     */
    private double thick;

    public SoldPrinterPolygonFactory(ImagesAndColorsTotal imagesAndColors, int countCorners, int polygonType, int positionType, double start, double thick) {
        super(imagesAndColors);
        this.countCorners = countCorners;
        this.polygonType = polygonType;
        this.start = start;
        this.positionType = positionType;
        this.thick = thick;
    }

    public SoldPrinterPolygonFactory(ImagesAndColorsTotal imagesAndColors, int countCorners, int polygonType, int positionType, double start) {
        this(imagesAndColors, countCorners, polygonType, positionType, start, -1);
    }

    public SoldPrinterPolygonFactory(ImagesAndColorsTotal imagesAndColors, int countCorners, int polygonType, int positionType) {
        this(imagesAndColors, countCorners, polygonType, positionType, 0, -1);
    }

    /**
     * Angles run clockwise from the top of a circle centered at (realRadius, realRadius). Example:
     * 4 corners, radius 10, start 0 give (10,0), (20,10), (10,20), (0,10) and the box
     * (0,0)-(20,20), returned as (minX, minY, maxX, maxY).
     */
    private Move2On2 getCorners(int realRadius, Move1On2[] corners) {
        int maxX = 0;
        int maxY = 0;

        // Starts above any reachable coordinate (at most 2*realRadius), so the first corner sets
        // the minimum.
        int minX = 2 * realRadius + 1;
        int minY = 2 * realRadius + 1;
        for (int i = 0; i < countCorners; i++) {
            double r = realRadius;
            double a = start * 2 * Math.PI + i * 2 * Math.PI / countCorners;

            int x = (int) (realRadius + r * Math.sin(a));
            int y = (int) (realRadius - r * Math.cos(a));

            // snap to an earlier corner's row when only one pixel apart
            for (int j = 0; j < i; j++) {
                // Only an exact one-row gap snaps, to the first matching earlier corner: a corner
                // computed on row 15 after one on row 14 moves to row 14.
                if (Math.abs(corners[j].getY() - y) == 1) {
                    y = corners[j].getY();
                    break;
                }
            }

            corners[i] = new Move1On2(x, y);
            // The box is built from the snapped y, so fixCorners sees the same rows that get
            // drawn.
            maxX = Math.max(maxX, x);
            maxY = Math.max(maxY, y);
            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
        }

        return new Move2On2(minX, minY, maxX, maxY);
    }

    private Move1On2 fixCorners(int realRadius, Move1On2[] corners, Move2On2 cornersMove2On2) {
        // Translates the box to the middle of the 2r+1 square. For radius 10 and box
        // (1,0)-(18,15), the shift is ((21-18)/2, (21-16)/2) = (1,2), and the center becomes
        // (10,12).
        if (positionType == positionTypeToCenter) {
            int newRealSize = realRadius * 2 + 1;
            int shiftX = (newRealSize - (cornersMove2On2.getX2() - cornersMove2On2.getX1() + 1)) / 2;
            int shiftY = (newRealSize - (cornersMove2On2.getY2() - cornersMove2On2.getY1() + 1)) / 2;
            for (int i = 0; i < countCorners; i++) {
                corners[i] = new Move1On2(corners[i].getX() - cornersMove2On2.getX1() + shiftX, corners[i].getY() - cornersMove2On2.getY1() + shiftY);
            }
            return new Move1On2(realRadius - cornersMove2On2.getX1() + shiftX, realRadius - cornersMove2On2.getY1() + shiftY);
        }
        // Stretches each axis separately so the box spans the whole square, which can distort the
        // shape. For the same box, sizes are 18 and 16, and the center becomes (int)(9/18*21) = 10
        // and (int)(10/16*21) = 13.
        if (positionType == positionTypeFillAll) {
            int sizeX = cornersMove2On2.getX2() - cornersMove2On2.getX1() + 1;
            int sizeY = cornersMove2On2.getY2() - cornersMove2On2.getY1() + 1;
            for (int i = 0; i < countCorners; i++) {
                corners[i] = new Move1On2((int) ((corners[i].getX() - cornersMove2On2.getX1()) / (double) sizeX * (realRadius * 2 + 1)),
                        (int) ((corners[i].getY() - cornersMove2On2.getY1()) / (double) sizeY * (realRadius * 2 + 1)));
            }
            return new Move1On2((int) ((realRadius - cornersMove2On2.getX1()) / (double) sizeX * (realRadius * 2 + 1)),
                    (int) ((realRadius - cornersMove2On2.getY1()) / (double) sizeY * (realRadius * 2 + 1)));
        }
        // Without a positioning mode, the corners stay as computed and the circle's center is
        // used.
        return new Move1On2(realRadius, realRadius);
    }

    /**
     * One triangle per edge, from the center to corner i and then to the next corner. The modulo
     * closes the last edge back to corner 0. The gradient runs from the center to the edge
     * midpoint and is clamped beyond it.
     */
    private void drawPolygon(Canvas canvas, int x, int y, Move1On2[] corners, int color1, int color2) {
        for (int i = 0; i < corners.length; i++) {
            Path path = new Path();
            path.moveTo(x, y);
            path.lineTo(corners[i].getX(), corners[i].getY());
            path.lineTo(corners[(i + 1) % corners.length].getX(), corners[(i + 1) % corners.length].getY());
            int x2 = (corners[i].getX() + corners[(i + 1) % corners.length].getX()) / 2;
            int y2 = (corners[i].getY() + corners[(i + 1) % corners.length].getY()) / 2;

            Paint paint = new Paint();
            paint.setShader(new LinearGradient(x, y, x2, y2, color1, color2, Shader.TileMode.CLAMP));
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Linear blend from xy0 toward xy: 20 and 10 with thick 0.5 give 15, thick 1 gives 20, and the
     * default -1 gives 2*10-20 = 0.
     */
    private int goAvrg(int xy, int xy0, double thick) {
        return (int)(xy*thick+xy0*(1-thick));
    }

    /**
     * Each outer point is drawn as two triangles, one toward each neighbour. The inner vertex is
     * the midpoint of the two blended outer points, and the neighbour's matching triangle computes
     * the same vertex, so the halves meet.
     */
    private void drawStar(Canvas canvas, int x, int y, Move1On2[] corners, int color1, int color2) {
        for (int i = 0; i < countCorners; i++) {
            for (int dif = -1; dif <= 1; dif += 2) {
                Path path = new Path();
                path.moveTo(corners[i].getX(), corners[i].getY());
                path.lineTo(x, y);
                // Adding countCorners keeps the index non-negative when dif is -1 and i is 0.
                int wantedNumber = (i + dif + countCorners) % countCorners;
                int x2 = (goAvrg(corners[i].getX(), x, thick) + goAvrg(corners[wantedNumber].getX(), x, thick)) / 2;
                int y2 = (goAvrg(corners[i].getY(), y, thick) + goAvrg(corners[wantedNumber].getY(), y, thick)) / 2;
                path.lineTo(x2, y2);

                Paint paint = new Paint();
                paint.setShader(new LinearGradient(x, y, x2, y2, color1, color2, Shader.TileMode.CLAMP));
                canvas.drawPath(path, paint);
            }
        }
    }

    @Override
    public void drawBitmapInner(Canvas canvas, int realRadius, int colorId, int nextColorId, int topColorId, int botColorId, int numberId, int rotationValue, MoveOption moveOption) {
        // The corner array is filled by getCorners and then rewritten in place by fixCorners, so
        // this order is required.
        Move1On2[] cornersMove1On2 = new Move1On2[this.countCorners];
        Move2On2 cornersMove2On2 = getCorners(realRadius, cornersMove1On2);
        Move1On2 center = fixCorners(realRadius, cornersMove1On2, cornersMove2On2);
        if (polygonType == typePolygon) {
            drawPolygon(canvas, center.getX(), center.getY(), cornersMove1On2, topColorId, botColorId);
        }else if (polygonType == typeStar) {
            drawStar(canvas, center.getX(), center.getY(), cornersMove1On2, topColorId, botColorId);
        }
    }
}
