/*
 * Paints a board with PaintCreatorTwoColors objects: one for the frame, one for dark squares, one
 * for light squares and one square style used when no dark/light choice is passed. Each fill
 * builds a fresh Paint from a creator for the bounds of the area being drawn. A square whose mark
 * is positive and not invisible under MarksBoard gets a creator built from the two colors the
 * SquareMarkGetter returns for that mark. The static factories assemble fixed color themes, and
 * simple picks one from a general theme's name.
 */
package com.Printer.ImageAndColors;

import GameEngine.MarksBoard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImagesAndColorsBoard2Colors implements ImagesAndColorsBoard{
	private PaintCreatorTwoColors frame, darkSquare, lightSquare,square;
	private SquareMarkGetter squareMarkGetter;
	/**
	 * Only reported through fillAllSquareTogether; nothing in this class reads it while drawing.
	 */
	private boolean fillAllSquareTogether;
	public ImagesAndColorsBoard2Colors(PaintCreatorTwoColors frame, PaintCreatorTwoColors darkSquare, PaintCreatorTwoColors lightSquare, PaintCreatorTwoColors square, SquareMarkGetter squareMarkGetter, boolean fillAllSquareTogether){
		this.fillAllSquareTogether=fillAllSquareTogether;
		this.frame=frame;
		this.darkSquare=darkSquare;
		this.lightSquare=lightSquare;
		this.square=square;
		this.squareMarkGetter=squareMarkGetter;
	}
	/**
	 * Converts the integer Rect to a RectF because the creator's getPaint takes float bounds.
	 */
	private Paint getPaint(PaintCreatorTwoColors p,  Rect rect){
		return p.getPaint(new RectF(rect.left, rect.top, rect.right, rect.bottom));
	}
	public void fillFrame(Canvas canvas, Rect rect){
		canvas.drawRect(rect, getPaint(frame, rect));
	}
	public void fillFrame(Canvas canvas, Path path){
		RectF rect= new RectF();
		// The path's bounding box is the area the frame paint is built for.
		path.computeBounds(rect, true);

		canvas.drawPath(path, frame.getPaint(rect));
	}

	/**
	 * Builds a new creator on each call from the getter's two colors for that mark and dark flag.
	 */
	private PaintCreatorTwoColors getMark(int squareMark, boolean isDark){
		return new PaintCreatorTwoColors(squareMarkGetter.getSquareMarkColor1(squareMark, isDark),squareMarkGetter.getSquareMarkColor2(squareMark, isDark),4);
	}
	private Paint getPaint(int squareMark, boolean isDark, Rect rect, PaintCreatorTwoColors p){
		RectF rectF = new RectF(rect.left, rect.top, rect.right, rect.bottom);
		// Zero, negative and invisible marks fall back to the base creator p; a mark of 3 that
		// MarksBoard does not treat as invisible takes the getter's colors instead.
		if((squareMark<=0)||(MarksBoard.isInvisibleMark(squareMark))) return p.getPaint(rectF);
		return getMark(squareMark,isDark).getPaint(rectF);
	}
	/**
	 * The path itself is not used here; the paint is built from the bounds passed in, which the
	 * caller supplies to match the path.
	 */
	private Paint getPaint(int squareMark, boolean isDark, Path path, RectF rectF, PaintCreatorTwoColors p){
		if((squareMark<=0)||(MarksBoard.isInvisibleMark(squareMark))) return p.getPaint(rectF);
		return getMark(squareMark,isDark).getPaint(rectF);
	}

	public void fillSquare(Canvas canvas, Rect rect, boolean isDark, int squareMark){
		// The dark flag picks both the base creator and the dark argument given to the mark
		// getter.
		canvas.drawRect(rect, getPaint(squareMark,isDark, rect, isDark?darkSquare:lightSquare));
	}
	public void fillSquare(Canvas canvas, Path path, RectF rectF, boolean isDark, int squareMark){
		canvas.drawPath(path, getPaint(squareMark,isDark, path, rectF, isDark?darkSquare:lightSquare));
	}

	@Override
	public boolean fillAllSquareTogether() {
		return fillAllSquareTogether;
	}
	@Override
	public void fillSquare(Canvas canvas, Rect rect, int squareMark){
		canvas.drawRect(rect, getPaint(squareMark,true, rect, square));
	}
	@Override
	public void fillSquare(Canvas canvas,Path path, RectF rectF, int squareMark){
		canvas.drawPath(path, getPaint(squareMark,true, path,rectF, square));
	}

	public static ImagesAndColorsBoard2Colors wood(SquareMarkGetter squareMarkGetter){
		// The frame, dark and light creators are all built with a third argument of 0.
		PaintCreatorTwoColors frame= new PaintCreatorTwoColors(0xff420800,0xff631400,0);
		PaintCreatorTwoColors darkSquare= new PaintCreatorTwoColors(0xffad7942,0xffa56939,0);
		PaintCreatorTwoColors lightSquare= new PaintCreatorTwoColors(0xffefbe6b,0xffefcb84,0);
		// Plain squares reuse the dark-square creator.
		PaintCreatorTwoColors square= darkSquare;
		return new ImagesAndColorsBoard2Colors(frame,darkSquare,lightSquare,square,squareMarkGetter,true);
	}
	public static ImagesAndColorsBoard2Colors wood2(SquareMarkGetter squareMarkGetter){
		// Swaps roles: the frame takes wood's light-square colors, and wood's frame colors fill
		// every square.
		PaintCreatorTwoColors frame= new PaintCreatorTwoColors(0xffefbe6b,0xffefcb84,0);
		PaintCreatorTwoColors darkSquare= new PaintCreatorTwoColors(0xff420800,0xff631400,0);
		PaintCreatorTwoColors lightSquare= darkSquare;
		PaintCreatorTwoColors square= darkSquare;
		return new ImagesAndColorsBoard2Colors(frame,darkSquare,lightSquare,square,squareMarkGetter,true);
	}

	public static ImagesAndColorsBoard2Colors silver(boolean useOpacity, SquareMarkGetter squareMarkGetter){
		// Silver theme with both the frame and the squares drawn.
		return ImagesAndColorsBoard2Colors.silver(useOpacity, squareMarkGetter, true, true);
	}
    public static PaintCreatorTwoColors getSilverFrameColors() {
        return new PaintCreatorTwoColors(0xff444444,0xff222222, 0);
    }
	/**
	 * The first color is the same for both opacity settings; only the second changes, and it is
	 * darker when useOpacity is true.
	 */
	public static PaintCreatorTwoColors getSilverSquareColors(boolean isDarkSquare, boolean useOpacity) {
        if (isDarkSquare) {
			if (useOpacity)
				return new PaintCreatorTwoColors(0xffcccccc, 0xff333333, 4);
			else
				return new PaintCreatorTwoColors(0xffcccccc, 0xff777777, 4);
		} else {
			if (useOpacity)
				return new PaintCreatorTwoColors(0xffffffff, 0xff666666, 4);
			else
				return new PaintCreatorTwoColors(0xffffffff, 0xffaaaaaa, 4);
		}
    }
	public static ImagesAndColorsBoard2Colors silver(boolean useOpacity, SquareMarkGetter squareMarkGetter, boolean withFrame, boolean withSquares){
		// A disabled frame gets a creator whose two colors are both Color.TRANSPARENT.
		PaintCreatorTwoColors frame = withFrame? getSilverFrameColors() : new PaintCreatorTwoColors(Color.TRANSPARENT,Color.TRANSPARENT, 4);
		PaintCreatorTwoColors darkSquare;
		PaintCreatorTwoColors lightSquare;
		PaintCreatorTwoColors square;
		if(!withSquares){
			darkSquare = new PaintCreatorTwoColors(Color.TRANSPARENT,Color.TRANSPARENT, 4);
			// With squares off, one transparent creator serves dark, light and plain squares
			// alike.
			lightSquare = darkSquare;
			square = darkSquare;
		}else{
			darkSquare = getSilverSquareColors(true, useOpacity);
			lightSquare = getSilverSquareColors(false, useOpacity);
			// The plain style's third argument follows useOpacity (4 when true, 0 when false), and
			// useOpacity is also passed on as the fillAllSquareTogether flag.
			square = new PaintCreatorTwoColors(0xffffffff,0xff666666, useOpacity?4:0);
		}

		return new ImagesAndColorsBoard2Colors(frame,darkSquare,lightSquare,square,squareMarkGetter, useOpacity);
	}

	public static ImagesAndColorsBoard2Colors blue(boolean useOpacity, SquareMarkGetter squareMarkGetter){
		// blue, red and green share one layout: a fixed frame, dark and light creators chosen by
		// useOpacity, a plain square whose third argument follows useOpacity, and useOpacity as
		// the all-together flag.
		PaintCreatorTwoColors frame= new PaintCreatorTwoColors(0xff000040,0xff333373,0);

		PaintCreatorTwoColors darkSquare,lightSquare;
		if(useOpacity){
			darkSquare= new PaintCreatorTwoColors(0xff2222ff,0xff0000aa,4);
			lightSquare= new PaintCreatorTwoColors(0xff00aaff,0xff004466,4);
		}else{
			darkSquare= new PaintCreatorTwoColors(0xff4f4fff,0xff0000aa,4);
			lightSquare= new PaintCreatorTwoColors(0xff8fffff,0xff33aaaa,4);
		}
		PaintCreatorTwoColors square= new PaintCreatorTwoColors(0xff4fafff,0xff4477aa,useOpacity?4:0);
		return new ImagesAndColorsBoard2Colors(frame,darkSquare,lightSquare,square,squareMarkGetter,useOpacity);
	}
	public static ImagesAndColorsBoard2Colors red(boolean useOpacity, SquareMarkGetter squareMarkGetter){
		PaintCreatorTwoColors frame= new PaintCreatorTwoColors(0xff400000,0xff733333,0);

		PaintCreatorTwoColors darkSquare,lightSquare;
		if(useOpacity){
			darkSquare= new PaintCreatorTwoColors(0xffff2222,0xffaa0000,4);
			lightSquare= new PaintCreatorTwoColors(0xffffaa00,0xff664400,4);
		}else{
			darkSquare= new PaintCreatorTwoColors(0xffff4f4f,0xffaa0000,4);
			lightSquare= new PaintCreatorTwoColors(0xffffb88f,0xffaa7733,4);
		}
		PaintCreatorTwoColors square= new PaintCreatorTwoColors(0xffdd6666,0xff882222,useOpacity?4:0);

		return new ImagesAndColorsBoard2Colors(frame,darkSquare,lightSquare,square,squareMarkGetter,useOpacity);
	}
	public static ImagesAndColorsBoard2Colors green(boolean useOpacity, SquareMarkGetter squareMarkGetter){		
		PaintCreatorTwoColors frame= new PaintCreatorTwoColors(0xff004000,0xff337333,0);

		PaintCreatorTwoColors darkSquare,lightSquare;
		if(useOpacity){
			darkSquare= new PaintCreatorTwoColors(0xff00ffaa,0xff006644,4);
			lightSquare= new PaintCreatorTwoColors(0xff22ff22,0xff00aa00,4);
		}else{
			darkSquare= new PaintCreatorTwoColors(0xff2fcf2f,0xff008800,4);
			lightSquare= new PaintCreatorTwoColors(0xff8fffb8,0xff33aa77,4);
		}
		PaintCreatorTwoColors square= new PaintCreatorTwoColors(0xff66dd66,0xff228822,useOpacity?4:0);

		return new ImagesAndColorsBoard2Colors(frame,darkSquare,lightSquare,square,squareMarkGetter,useOpacity);
	}
	public static ImagesAndColorsBoard2Colors simple(ImagesAndColorsGeneral general, boolean useOpacity, SquareMarkGetter squareMarkGetter){
		// The general theme's name is compared with the three names defined in
		// ImagesAndColorsGeneral1Color; a name that matches none of them gives silver.
		String s=general.getName();
		if(s==ImagesAndColorsGeneral1Color.darkBlue)
			return ImagesAndColorsBoard2Colors.blue(useOpacity,squareMarkGetter);
		if(s==ImagesAndColorsGeneral1Color.darkRed)
			return ImagesAndColorsBoard2Colors.red(useOpacity,squareMarkGetter);
		if(s==ImagesAndColorsGeneral1Color.darkGreen)
			return ImagesAndColorsBoard2Colors.green(useOpacity, squareMarkGetter);
		return ImagesAndColorsBoard2Colors.silver(useOpacity, squareMarkGetter);
	}
	public static ImagesAndColorsBoard2Colors white(){
		PaintCreatorTwoColors p=new PaintCreatorTwoColors(0xffffffff,0xffffffff,0);
		// Every mark maps to white for both colors and for numbers, so marked and unmarked squares
		// paint the same.
		SquareMarkGetter squareMarkGetter=new SquareMarkGetter(){
			@Override
			public int getSquareMarkColor1(int mark, boolean isDark) {
				return 0xffffffff;
			}
			@Override
			public int getSquareMarkColor2(int mark, boolean isDark) {
				return 0xffffffff;
			}
			@Override
			public int getMarkNumbersColor(int mark, boolean isDark) {
				return 0xffffffff;
			}
		};
		// One all-white creator serves as frame, dark, light and plain squares.
		return new ImagesAndColorsBoard2Colors(p, p, p, p, squareMarkGetter,true);
	}
	public int getMarkNumbersColor(int mark, boolean isDark){
		return squareMarkGetter.getMarkNumbersColor(mark, isDark);
	}
	/**
	 * Holds no bitmaps, so there is nothing to release.
	 */
	@Override
	public void recycleBitmap() {
		
	}
}
