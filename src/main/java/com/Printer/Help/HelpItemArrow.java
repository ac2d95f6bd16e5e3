/*
 * Draws one filled arrow for a help screen: the constructor fixes a shape code and a color index,
 * and print builds a single Path around the point (x, y) with size unit rs, then fills it with the
 * player color looked up for that index. print calls every path builder in turn. Each builder
 * returns at once unless the shape code falls in its own group, and the groups do not overlap, so
 * at most one builder adds points. The builders only add moveTo/lineTo points and never close the
 * contour; the fill closes it. The two public static methods give the square left/right and
 * up/down outlines at half size without needing an instance.
 */
package com.Printer.Help;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class HelpItemArrow implements HelpItem {

	/**
	 * Shape codes 0 to 37, grouped by the builder that handles them: 0-3 buildPathSqu, 4-9
	 * buildPathHexRound, 10-15 buildPathHex, 16-19 buildPathSmallSqu, 20-23 buildPathTriRound,
	 * 24-31 buildPathSmallSqu2, 32-37 buildPathHexSmall. Any other value yields an empty path and
	 * draws nothing.
	 */
	public static final int typeSquareLeft = 0;
	public static final int typeSquareRight = 1;
	public static final int typeSquareUp = 2;
	public static final int typeSquareDown = 3;
	public static final int typeHexagonLeft = 4;
	public static final int typeHexagonRight = 5;
	public static final int typeHexagonDownLeft = 6;
	public static final int typeHexagonUpRight = 7;
	public static final int typeHexagonUpLeft = 8;
	public static final int typeHexagonDownRight = 9;
	public static final int typeHexagonUp = 10;
	public static final int typeHexagonDown = 11;
	public static final int typeHexagonLeftUp = 12;
	public static final int typeHexagonRightUp = 13;
	public static final int typeHexagonLeftDown = 14;
	public static final int typeHexagonRightDown = 15;
	public static final int typeSquareSmallLeft = 16;
	public static final int typeSquareSmallRight = 17;
	public static final int typeSquareSmallUp = 18;
	public static final int typeSquareSmallDown = 19;
	public static final int typeTriangleLeftEven = 20;
	public static final int typeTriangleLeftNotEven = 21;
	public static final int typeTriangleRightEven = 22;
	public static final int typeTriangleRightNotEven = 23;
	public static final int typeSquareSmallLeftDown = 24;
	public static final int typeSquareSmallLeftUp = 25;
	public static final int typeSquareSmallRightDown = 26;
	public static final int typeSquareSmallRightUp = 27;
	public static final int typeSquareSmallLongLeftDown = 28;
	public static final int typeSquareSmallLongLeftUp = 29;
	public static final int typeSquareSmallLongRightDown = 30;
	public static final int typeSquareSmallLongRightUp = 31;
	public static final int typeHexagonSmallUp = 32;
	public static final int typeHexagonSmallDown = 33;
	public static final int typeHexagonSmallLeftUp = 34;
	public static final int typeHexagonSmallRightUp = 35;
	public static final int typeHexagonSmallLeftDown = 36;
	public static final int typeHexagonSmallRightDown = 37;
	
	
	/**
	 * Shape code read by the instance builders. buildPathHexRound uses its own type parameter
	 * instead, which shadows this field so buildPathTriRound can pass a horizontal code.
	 */
	private int type;
	/**
	 * Argument for getPlayerColor1 at draw time; the result of that call, not this field, becomes
	 * the paint color.
	 */
	private int color;
	
	/**
	 * Neither value is checked here; an unknown type only shows up as nothing drawn.
	 */
	public HelpItemArrow(int color, int type) {
		this.type = type;
		this.color = color;
	}	
	
	@Override
	public void print(Canvas canvas, ImagesAndColorsTotal iacTotal, 
            SoldBitmapCreatorFactory.SoldBitmapCreator sbCreator,
            int x, int y, int rs) {

		// A new Path on every call keeps repeated print calls from piling points onto one outline.
		Path path = new Path();
		path.reset();
		
        // The call order does not matter, because only the builder whose group contains type adds
        // points.
        buildPathSqu(x, y, rs, path);
        buildPathHexRound(x, y, rs, type, path);
        buildPathHex(x, y, rs, path);
        buildPathHexSmall(x, y, rs, path);
        buildPathSmallSqu(x, y, rs, path);
        buildPathSmallSqu2(x, y, rs, path);
        buildPathTriRound(x, y, rs, path);
	        
        // A new Paint uses Android's default fill style, so the open contour is filled as if
        // closed.
        final Paint paint = new Paint();
		paint.setColor(iacTotal.getPlayerColor1(color));
		canvas.drawPath(path, paint);
	}

	/**
	 * Triangle codes reuse the horizontal hexagon arrow, moved vertically by rs/6: Even codes move
	 * it up and NotEven codes down. For rs = 60 an Even code draws at y - 10.
	 */
	private void buildPathTriRound(int x, int y, int rs, final Path path) {
    	final boolean mayBe = 
    			type == typeTriangleLeftEven |
    			type == typeTriangleLeftNotEven |
    			type == typeTriangleRightEven |
    			type == typeTriangleRightNotEven;
    	if (!mayBe) return;
    	final boolean isEven = type == typeTriangleLeftEven | type == typeTriangleRightEven;
    	final boolean isLeft = type == typeTriangleLeftEven | type == typeTriangleLeftNotEven;
    	final int y1 = isEven ? y - rs / 6 : y + rs / 6;
    	// The mayBe check guarantees that one of the two assignments below runs, so the -1 start
    	// value never reaches buildPathHexRound.
    	int orientation = -1;
		if (isLeft) orientation = typeHexagonLeft;
		if (type == typeTriangleRightEven | type == typeTriangleRightNotEven) 
			orientation = typeHexagonRight;
		buildPathHexRound(x, y1, rs, orientation, path);
	}

	/**
	 * Left/right square arrow at half size: w = rs/2, and the centre moves w/2 against the
	 * pointing direction. For rs = 40 pointing left, the square is w = 20 wide and centred at x +
	 * 10, so h = x + 20 and the tip lands at x - 20.
	 */
	public static Path getPathSquLeftRight(final boolean isLeft,
			final int x, final int y, final int rs) {
    	final Path path = new Path();
    	final int w = rs / 2;
    	buildPathSquLeftRight(isLeft, isLeft ? x + w / 2 : x - w / 2,
    							y, w, path);
        return path;
	}
	
	/**
	 * Vertical twin of getPathSquLeftRight: the centre moves w/2 down for up arrows and up for
	 * down arrows.
	 */
	public static Path getPathSquUpDown(final boolean isUp,
			final int x, final int y, final int rs) {
    	final Path path = new Path();
    	final int w = rs / 2;
    	buildPathSquUpDown(isUp, x,
    							isUp ? y + w / 2 : y - w / 2, w, path);
        return path;
	}

	/**
	 * Arrow in units of k = width/5 of a square centred at (x, y). The tail starts k inside the
	 * edge opposite the direction (h), the shaft runs to 7k and the tip lies at 10k, so the arrow
	 * reaches well past the square. For w = 50 pointing left: k = 10, h = x + 25, shaft from x +
	 * 15 to x - 45 over rows y - 15 to y + 15, head spanning y - 25 to y + 25, tip at x - 75. With
	 * odd w the halved bounds make the square w - 1 wide.
	 */
	private static void buildPathSquLeftRight(final boolean isLeft, final int x,
			final int y, final int w, final Path path) {
		
		Rect rc = new Rect(x - w / 2, y - w / 2, x + w / 2, y + w / 2);
        final int k = rc.width() / 5;
    	final int dir = isLeft ? -1 : 1;
    	final int h = isLeft ? rc.right : rc.left;
        path.moveTo(h + dir * k, rc.top + k);

        path.lineTo(h + dir * 7 * k, rc.top + k);
        path.lineTo(h + dir * 7 * k, rc.top);
        path.lineTo(h + dir * 10 * k, rc.top + rc.height() / 2);
        path.lineTo(h + dir * 7 * k, rc.bottom);
        path.lineTo(h + dir * 7 * k, rc.bottom - k);
        path.lineTo(h + dir * k, rc.bottom - k);
	}

	/**
	 * Vertical twin of buildPathSquLeftRight: v is the bottom edge for up and the top edge for
	 * down, and the roles of x and y swap in every point.
	 */
	private static void buildPathSquUpDown(final boolean isUp, final int x,
			final int y, final int w, final Path path) {
		
		Rect rc = new Rect(x - w / 2, y - w / 2, x + w / 2, y + w / 2);
        final int k = rc.width() / 5;
    	final int dir = isUp ? -1 : 1;
    	final int v = isUp ? rc.bottom : rc.top;
        path.moveTo(rc.left + k, v + dir * k);

        path.lineTo(rc.left + k, v + dir * 7 * k);
        path.lineTo(rc.left, v + dir * 7 * k);
        path.lineTo(rc.left + rc.width() / 2, v + dir * 10 * k);
        path.lineTo(rc.right, v + dir * 7 * k);
        path.lineTo(rc.right - k, v + dir * 7 * k);
        path.lineTo(rc.right - k, v + dir * k);
	}

	/**
	 * Full-size square arrows: rs is passed straight through as the square side, where the static
	 * getters halve it first.
	 */
	private void buildPathSqu(int x, int y, int rs, final Path path) {
        final boolean mayBeSquLeftRight = type == typeSquareLeft | type == typeSquareRight ;
        if (mayBeSquLeftRight) {
        	final boolean isLeft = type == typeSquareLeft;
        	buildPathSquLeftRight(isLeft, x, y, rs, path);
        }
        final boolean mayBeSquUpDown = type == typeSquareUp | type == typeSquareDown;
        if (mayBeSquUpDown) {
        	final boolean isUp = type == typeSquareUp;
        	buildPathSquUpDown(isUp, x, y, rs, path);
        }
	}

	/**
	 * Diagonal arrows: isRight and isUp pick the quadrant, and (dx, dy) is the cell corner
	 * opposite the pointing direction. dirX and dirY mirror each fixed offset, and Long codes add
	 * 80 to the far points, which stretches the shaft and moves the head one more rs along both
	 * axes. For rs = 80 pointing right-down, the corner is (x - 40, y - 40) and the tip is (x +
	 * 85, y + 85), or (x + 165, y + 165) for a Long code.
	 */
	private void buildPathSmallSqu2(int x, int y, int rs, final Path path) {
        final boolean mayBe = type == typeSquareSmallRightUp | type == typeSquareSmallLeftUp |
        					  type == typeSquareSmallRightDown | type == typeSquareSmallLeftDown |
        					  type == typeSquareSmallLongLeftDown | type == typeSquareSmallLongLeftUp |
        					  type == typeSquareSmallLongRightDown | type == typeSquareSmallLongRightUp;
        
        if (!mayBe) return;
        final boolean isRight = type == typeSquareSmallRightUp | type == typeSquareSmallRightDown |
        		type == typeSquareSmallLongRightDown | type == typeSquareSmallLongRightUp;
        final boolean isUp = type == typeSquareSmallLongRightUp | type == typeSquareSmallLongLeftUp |
        		type == typeSquareSmallRightUp | type == typeSquareSmallLeftUp;
        final int dirX = isRight ? 1 : -1;
        final int dirY = isUp ? -1 : 1;
        final int addFat = type == typeSquareSmallLongRightDown | type == typeSquareSmallLongLeftUp |
        					type == typeSquareSmallLongLeftDown | type == typeSquareSmallLongRightUp ? 80 : 0;
        // Java integer division truncates toward zero, so a negative dirX or dirY gives the same
        // magnitude as a positive one and mirrored arrows stay symmetric.
        final int dx = x - dirX * rs / 2;
        final int dy = y - dirY * rs / 2;
        // points are given in 1/80 of rs, measured from the corner (dx, dy)
        path.moveTo(dx + dirX * 43 * rs / 80, dy + dirY * 32 * rs / 80);
        path.lineTo(dx + dirX * 32 * rs / 80, dy + dirY * 43 * rs / 80);
        path.lineTo(dx + dirX * (98 + addFat) * rs / 80,
        		dy + dirY * (109 + addFat) * rs / 80);
        path.lineTo(dx + dirX * (89 + addFat) * rs / 80,
        		dy + dirY * (118 + addFat) * rs / 80);
        path.lineTo(dx + dirX * (125 + addFat) * rs / 80,
        		dy + dirY * (125 + addFat) * rs / 80);
        path.lineTo(dx + dirX * (118 + addFat) * rs / 80,
        		dy + dirY * (89 + addFat) * rs / 80);
        path.lineTo(dx + dirX * (109 + addFat) * rs / 80,
        		dy + dirY * (98 + addFat) * rs / 80);
	}

	/**
	 * Short straight arrows with k = 0.4 of the cell width. The tail starts k inside the edge
	 * opposite the direction, the shaft runs to 3k, and the head, widened by about k/3 on each
	 * side, reaches 4k. For rs = 50 pointing right: k = 20, h = x - 25, shaft x - 5 to x + 35 over
	 * rows y - 5 to y + 5, head rows y - 12 to y + 12, tip at x + 55.
	 */
	private void buildPathSmallSqu(int x, int y, int rs, final Path path) {
        final boolean isSmallSquare = type == typeSquareSmallRight | type == typeSquareSmallLeft |
        					  type == typeSquareSmallUp | type == typeSquareSmallDown;
        
        if (!isSmallSquare) return;
		final Rect rc = new Rect(x - rs / 2, y - rs / 2, x + rs / 2, y + rs / 2);
        final int k = rc.width() * 4 / 10;
        final boolean isLeft = type == typeSquareSmallLeft;
        final boolean isRight = type == typeSquareSmallRight;
        final boolean isUp = type == typeSquareSmallUp;
        final boolean isDown = type == typeSquareSmallDown;
        if (isLeft | isRight) {
        	final int dir = isLeft ? -1 : 1;
        	final int h = isLeft ? rc.right : rc.left;
            path.moveTo(h + dir * k, rc.top + k);

            path.lineTo(h + dir * 3 * k, rc.top + k);
            path.lineTo(h + dir * 3 * k, rc.top + k * 2 / 3);
            path.lineTo(h + dir * 4 * k, rc.top + rc.height() / 2);
            path.lineTo(h + dir * 3 * k, rc.bottom - k * 2 / 3);
            path.lineTo(h + dir * 3 * k, rc.bottom - k);
            path.lineTo(h + dir * k, rc.bottom - k);
        }
        if (isUp | isDown) {
        	final int dir = isUp ? -1 : 1;
        	final int v = isUp ? rc.bottom : rc.top;
            path.moveTo(rc.left + k, v + dir * k);

            path.lineTo(rc.left + k, v + dir * 3 * k);
            path.lineTo(rc.left + k * 2 / 3, v + dir * 3 * k);
            path.lineTo(rc.left + rc.width() / 2, v + dir * 4 * k);
            path.lineTo(rc.right - k * 2 / 3, v + dir * 3 * k);
            path.lineTo(rc.right - k, v + dir * 3 * k);
            path.lineTo(rc.right - k, v + dir * k);
        }
	}

	/**
	 * Horizontal and tilted arrows for the hexagon codes. Along the arrow axis the tail sits at
	 * yA, the head base at yB and the tip at yC; yhB and yD are the half widths of shaft and head.
	 * sign is +1 for the three Right codes, so their axis grows toward +x. For rs = 60 pointing
	 * right: yA = -15, yB = 100, yC = 150, yhB = 24, yD = 36.
	 */
	private void buildPathHexRound(int x, int y, int rs, final int type, final Path path) {

		final boolean mayBe = type == typeHexagonLeft | type == typeHexagonRight |
        		type == typeHexagonDownLeft | type == typeHexagonUpRight |
                type == typeHexagonUpLeft | type == typeHexagonDownRight;
		if (!mayBe) return;
		final double sin60 = Math.sqrt(3) / 2;
	
		final int sign = (type == typeHexagonUpRight | type == typeHexagonDownRight |
			type == typeHexagonRight) ? 1 : -1;
	
		final int yA = -sign * rs / 4;
		final int yB = sign * 5 * rs / 3;
		final int yC = sign * 5 * rs / 2;
		final int yhB = rs * 2 / 5;
		final int yD = rs * 3 / 5;
		final boolean isHorizontal = type == typeHexagonLeft | type == typeHexagonRight;
		
		if (isHorizontal) {
			
	        path.moveTo(x + yA, y + yhB);
	        path.lineTo(x + yB, y + yhB);
	        path.lineTo(x + yB, y + yD);
	        path.lineTo(x + yC, y);
	        path.lineTo(x + yB, y - yD);
	        path.lineTo(x + yB, y - yhB);
	        path.lineTo(x + yA, y - yhB);
	        
		} else {
			// diagonal arrow: the horizontal outline tilted by 60 degrees
			final boolean up = type == typeHexagonUpRight || type == typeHexagonDownLeft;
	        final int dy = up ? -1 : 1;
	        // Each point (u, v) of the horizontal outline, with u along the axis and v across it,
	        // maps to x + (u + v)/2 and y + sin60 * (u - v) * dy. So u runs along a 60-degree line
	        // and v along its mirror image. For rs = 60 pointing up-right (dy = -1) and y = 200,
	        // the tip is at (x + 75, 70) after the cast truncates 70.1.
	        path.moveTo(x + (yA + yhB) / 2, (int)(y + sin60 * (yA - yhB) * dy));
	        path.lineTo(x + (yB + yhB) / 2, (int)(y + sin60 * (yB - yhB) * dy));
	        path.lineTo(x + (yB + yD) / 2, (int)(y + sin60 * (yB - yD) * dy));
	        path.lineTo(x + yC / 2, (int)(y + sin60 * yC * dy));
	        path.lineTo(x + (yB - yD) / 2, (int)(y + sin60 * (yB + yD) * dy));
	        path.lineTo(x + (yB - yhB) / 2, (int)(y + sin60 * (yB + yhB) * dy));
	        path.lineTo(x + (yA - yhB) / 2, (int)(y + sin60 * (yA + yhB) * dy));
		}
	}

	/**
	 * Vertical and tilted arrows with the same proportions as buildPathHexRound, with the
	 * along-axis and across-axis roles swapped. sign is +1 for the three Down codes, which puts
	 * the tip offset yC below y.
	 */
	private void buildPathHex(int x, int y, int rs, final Path path) {

		final boolean mayBe = type == typeHexagonUp | type == typeHexagonDown |
                		type == typeHexagonLeftUp | type == typeHexagonRightUp |
                        type == typeHexagonLeftDown | type == typeHexagonRightDown;
		if (!mayBe) return;
        final int dx;
        final int dy;
		final double sin60 = Math.sqrt(3) / 2;
		final boolean mayBeUpDown = type == typeHexagonUp | type == typeHexagonDown;

		final boolean mayBeDown =  type == typeHexagonLeftDown | type == typeHexagonRightDown |
                type == typeHexagonDown;
		final int sign = mayBeDown ? 1 : -1;
	
		final int yA = -sign * rs / 4;
		final int yB = sign * 5 * rs / 3;
		final int yC = sign * 5 * rs / 2;
		final int yhB = rs * 2 / 5;
		final int yD = rs * 3 / 5;
		
		if (mayBeUpDown) {
	        // (dx, dy) is the tail corner on the +x side. The outline runs along that side to the
	        // head, round the tip at (x, y + yC) and back along the -x side, ending at (x - yhB,
	        // dy). For rs = 60 pointing down, the tail is at y - 15 and the tip at y + 150.
	        dx = x + yhB;
	        dy = y + yA;
	        path.moveTo(dx, dy);
	        path.lineTo(dx, y + yB);
	        path.lineTo(x + yD, y + yB);
	        path.lineTo(x, y + yC);
	        path.lineTo(x - yD, y + yB);
	        path.lineTo(x - yhB, y + yB);
	        path.lineTo(x - yhB, dy);
	        
		} else {
			// diagonal arrow: the vertical outline tilted by 60 degrees
			final boolean r = type == typeHexagonRightUp || type == typeHexagonRightDown;
	        final int dirX = r ? 1 : -1;
	        // A point (u, v) maps to x + sin60 * (u - v) * dirX and y + (u + v)/2. The tip ends at
	        // (x + sin60 * yC * dirX, y + yC/2), so its vertical side follows sign and its
	        // horizontal side follows the product of sign and dirX.
	        path.moveTo((int)(x + sin60 * (yA - yhB) * dirX), y + (yA + yhB) / 2);
	        path.lineTo((int)(x + sin60 * (yB - yhB) * dirX), y + (yB + yhB) / 2);
	        path.lineTo((int)(x + sin60 * (yB - yD) * dirX), y + (yB + yD) / 2);
	        path.lineTo((int)(x + sin60 * yC * dirX), y + yC / 2);
	        path.lineTo((int)(x + sin60 * (yB + yD) * dirX), y + (yB - yD) / 2);
	        path.lineTo((int)(x + sin60 * (yB + yhB) * dirX), y + (yB - yhB) / 2);
	        path.lineTo((int)(x + sin60 * (yA + yhB) * dirX), y + (yA - yhB) / 2);
		}
	}
	
	/**
	 * Narrow copy of buildPathHex for the Small codes: same length and tip, but with half widths
	 * of 2rs/11 and 3rs/11 instead of 2rs/5 and 3rs/5. For rs = 55 that gives 10 and 15 instead of
	 * 22 and 33.
	 */
	private void buildPathHexSmall(int x, int y, int rs, final Path path) {

		final boolean mayBe = type == typeHexagonSmallUp | type == typeHexagonSmallLeftUp |
                		type == typeHexagonSmallDown | type == typeHexagonSmallRightUp |
                        type == typeHexagonSmallRightDown | type == typeHexagonSmallLeftDown;
		if (!mayBe) return;
        final int dx;
        final int dy;
		final double sin60 = Math.sqrt(3) / 2;
		final boolean mayBeUpDown = type == typeHexagonSmallUp | type == typeHexagonSmallDown;

		final boolean mayBeDown =  type == typeHexagonSmallRightDown |
                type == typeHexagonSmallLeftDown | type == typeHexagonSmallDown;
		final int sign = mayBeDown ? 1 : -1;
	
		final int yA = -sign * rs / 4;
		final int yB = sign * 5 * rs / 3;
		final int yC = sign * 5 * rs / 2;
		final int yhB = rs * 2 / 11;
		final int yD = rs * 3 / 11;
		
		if (mayBeUpDown) {
	        dx = x + yhB;
	        dy = y + yA;
	        path.moveTo(dx, dy);
	        path.lineTo(dx, y + yB);
	        path.lineTo(x + yD, y + yB);
	        path.lineTo(x, y + yC);
	        path.lineTo(x - yD, y + yB);
	        path.lineTo(x - yhB, y + yB);
	        path.lineTo(x - yhB, dy);
	        
		} else {
			final boolean r = type == typeHexagonSmallRightUp | type == typeHexagonSmallRightDown;
	        final int dirX = r ? 1 : -1;
	        path.moveTo((int)(x + sin60 * (yA - yhB) * dirX), y + (yA + yhB) / 2);
	        path.lineTo((int)(x + sin60 * (yB - yhB) * dirX), y + (yB + yhB) / 2);
	        path.lineTo((int)(x + sin60 * (yB - yD) * dirX), y + (yB + yD) / 2);
	        path.lineTo((int)(x + sin60 * yC * dirX), y + yC / 2);
	        path.lineTo((int)(x + sin60 * (yB + yD) * dirX), y + (yB - yD) / 2);
	        path.lineTo((int)(x + sin60 * (yB + yhB) * dirX), y + (yB - yhB) / 2);
	        path.lineTo((int)(x + sin60 * (yA + yhB) * dirX), y + (yA - yhB) / 2);
		}
	}
	
	/**
	 * Nothing to release here: the arrow is built as a new Path on each print, and no bitmap is
	 * held.
	 */
	@Override
	public void recycleBitmap() {
	}


}
