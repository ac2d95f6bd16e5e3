/*
 * Draws one round piece as a bitmap for a single animation frame, where internalCount runs from 0
 * to countSteps and internalCount/countSteps is the progress of a create, destroy, action or
 * colour-change transition. The private getBitmap works out a scaled radius and two gradient
 * colours, then draws the base shape through the overridable drawBitmapInner. It then lays a
 * circle-sweep or flip colour change over it, pads the result back to the requested size and
 * applies opacity last. The optional colors, alphas and grows arrays come in through setters and
 * adjust colour, opacity and scale per index. Each stage that replaces a bitmap recycles the one
 * it was given, so callers own only the returned bitmap.
 */
package com.Printer.SoldPrinters;

import GameEngine.MoveOption;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

public class SoldPrinter {
	
	/**
	 * Mode codes for destroyType, changeColorType and createType. They are compared with ==, so
	 * any other value turns that effect off.
	 */
	public static final int 	destroyTypeShrinking = 0;
	public static final int 	destroyTypeDimming = 1;
	public static final int 	changeColorTypeDimming = 0;
	public static final int 	changeColorTypeCircle = 1;
	public static final int 	changeColorTypeFlip = 2;
	public static final int 	createTypeGrowing = 0;
	public static final int 	createTypeDimming = 1;
	
	protected ImagesAndColorsTotal imagesAndColors;
	
	/**
	 * colors[index][theColor] swaps a colour for another one; a missing row, an index out of range
	 * or -1 keeps the colour as it is.
	 */
	protected int[][] colors;
	/**
	 * Base opacity per index, 0 to 255; an index past the end, or a null array, means 255.
	 */
	protected int[] alphas;
	protected double[] grows;
	protected double[] growsForAction;
	
	/**
	 * Number of frames in each transition. The constructor sets it to 20.
	 */
	protected int countSteps;
	protected int destroyType;
	protected int changeColorType;
	protected int createType;
	
	
	/**
	 * Defaults are a colour blend on colour change, growing on create and fading on destroy, with
	 * every optional array unset.
	 */
	public SoldPrinter(ImagesAndColorsTotal imagesAndColors) {
		colors = null;
		alphas = null;
		grows = null;
		growsForAction = null;
		this.imagesAndColors = imagesAndColors;
		changeColorType = changeColorTypeDimming;
		createType = createTypeGrowing;
		destroyType = destroyTypeDimming;
		countSteps = 20;
		
		
	}
	
	public void setChangeColorType(int changeColorType){
		this.changeColorType = changeColorType;
	}
	
	public void setCreateType(int createType){
		this.createType = createType;
	}
	
	public void setDestroyType(int destroyType){
		this.destroyType = destroyType;
	}
	
	/**
	 * Both arrays are kept by reference, so later edits to them affect the next frames.
	 */
	public void setGrowsVec(double[] grows, double[] growsForAction){
		this.grows = grows;
		this.growsForAction = growsForAction;
	}
	
	public void setAlphasVec(int[] alphas){
		this.alphas = alphas;
	}
	
	public void setColorMat(int[][] colors){
		this.colors = colors;
	}
	
	
	
	/**
	 * With radius 40, countSteps 20 and internalCount 5: growing gives 40*5/20 = 10, and shrinking
	 * gives 40*15/20 = 30, which replaces the grown value if both apply. The grow factor then
	 * scales the result, and the floor of 1 stops a zero-sized bitmap from being created.
	 */
	private int getRealRadius(int theColor, int radius, int internalCount,MoveOption moveOption) {
		int result = radius;
		if (moveOption.isCreate() & (createType == createTypeGrowing))
			result = (int) ( radius * ((double)internalCount / (double)countSteps));
		// shrinking is computed from the original radius, not the grown one
		if (moveOption.isDestroy() & (destroyType == destroyTypeShrinking))
			result = (int) ( radius * ((double)(countSteps - internalCount) / (double)countSteps));
		double theGrow = getTheGrow(theColor, internalCount,moveOption);
		if (theGrow != 1)
			result = (int)(result*theGrow);
		return Math.max(1, result);
	}
	
	private int getTheColor(int theColor, int index) {
		if (colors != null)
			if (index < colors.length)
				if (colors[index] != null)
					if (theColor < colors[index].length) {
						if (colors[index][theColor] != -1)
							return colors[index][theColor];
					}
		return theColor;
	}
	
	/**
	 * Fading scales the base alpha. At step 5 of 20, destroy gives 255*15/20 = 191 and create
	 * gives 255*5/20 = 63.
	 */
	private int getAlpha(int theColor, int internalCount, MoveOption moveOption) {
		int result;
		if (alphas != null)
			if (theColor < alphas.length)
				result = alphas[theColor];
			else
				result = 255;
		else
			result = 255;
		if (moveOption.isDestroy() & (destroyType == destroyTypeDimming))
			result = (int) (result * ((double)(countSteps - internalCount) / (double)countSteps));
		if (moveOption.isCreate() & (createType == createTypeDimming))
			result = (int) (result * ((double)internalCount / (double)countSteps));
		return result;
	}
	
	/**
	 * During an action the factor moves linearly from the rest grow to the action grow. With rest
	 * 1 and action 1.5 at step 10 of 20 it is 1.25; otherwise it stays at the rest value.
	 */
	private double getTheGrow(int theColor, int internalCount, MoveOption moveOption) {
		double growNoAction = getGrowNoAction(theColor);
		if (moveOption.isAction()) {
			double growAction = getGrowForAction(theColor);
			growNoAction = growNoAction + ((double)internalCount / (double) countSteps)*(growAction-growNoAction);
		}
		return growNoAction;
	}
	
	private double getGrowNoAction(int theColor) {
		if (grows != null)
			if (theColor < grows.length)
				return grows[theColor];
		return 1;
	}
	
	private double getGrowForAction(int theColor) {
		if (growsForAction != null)
			if (theColor < growsForAction.length)
				return growsForAction[theColor];
		return 1;
	}
	
	/**
	 * Centre colour of the gradient. It blends theColor toward otherColor by progress only when a
	 * target exists (otherColor != -1) and either this is the panel or the mode is dimming. An
	 * action also blends toward the mapped colour of index + 1 when that differs, and a destroy
	 * passes progress to getPlayerColorDisappear.
	 */
	private int getColor1(int theColor, int otherColor, int index, int internalCount, MoveOption moveOption, boolean forPanel) {
		boolean otherB = (otherColor != -1);
		int result; 
		if ((forPanel | (changeColorType == changeColorTypeDimming)) & otherB)
			result = imagesAndColors.getPlayerColorIntegration1(getTheColor(theColor, index), getTheColor(otherColor, index), (double)internalCount / (double)countSteps);
		else 
			result = imagesAndColors.getPlayerColor1(getTheColor(theColor, index));
		if (moveOption.isAction())
			if (getTheColor(theColor, index) != getTheColor(theColor, index + 1)) {
				int color2 = imagesAndColors.getPlayerColor1(getTheColor(theColor, index + 1));
				result = ImagesAndColorsGeneral.getPlayerColorIntegration(result, color2, (double)internalCount / (double)countSteps);
			}
		if (moveOption.isDestroy())
			result = ImagesAndColorsGeneral.getPlayerColorDisappear(result, (double)internalCount / (double)countSteps);
		
		
		return result;
	}
	
	/**
	 * Edge colour. Unlike getColor1, an action always blends index toward index + 1 and ignores
	 * otherColor.
	 */
	private int getColor2(int theColor, int otherColor, int index, int internalCount, MoveOption moveOption, boolean forPanel) {
		int result;
		if (moveOption.isAction()) {
			result = imagesAndColors.getPlayerColorIntegration2(getTheColor(theColor, index), getTheColor(theColor, index + 1), (double)internalCount / (double)countSteps);
		} else {
			boolean otherB = (otherColor != -1);
			if ((forPanel | (changeColorType == changeColorTypeDimming)) & otherB)
				result = imagesAndColors.getPlayerColorIntegration2(getTheColor(theColor, index), getTheColor(otherColor, index), (double)internalCount / (double)countSteps);
			else 
				result = imagesAndColors.getPlayerColor2(getTheColor(theColor, index));
		}
			
		
		if (moveOption.isDestroy())
			result = ImagesAndColorsGeneral.getPlayerColorDisappear(result, (double)internalCount / (double)countSteps);
		return result;
	}
	
	/**
	 * Base shape: a circle filling the 2r square, shaded from color1 at the centre to color2 at
	 * the rim. Subclasses override this method and can read the other parameters. The radius is
	 * clamped because RadialGradient rejects a radius that is not positive.
	 */
	public void drawBitmapInner(Canvas canvas, int radius, int theColor, int otherColor, int color1, int color2, int index, int internalCount, MoveOption moveOption) {
		Shader theShader = new RadialGradient(radius, radius, Math.max(1, radius), color1, color2, Shader.TileMode.MIRROR);
		Paint paint = new Paint();
		paint.setShader(theShader);
		canvas.drawCircle(radius, radius, radius, paint);
	}
	
	/**
	 * Works on the final bitmap, so radius here must be the requested radius that fixTheGrow
	 * restored. The input is recycled only when a new bitmap replaces it.
	 */
	private Bitmap makeAlpha(Bitmap preveousBitmap, int theColor, int radius, int internalCount, MoveOption moveOption) {
		Bitmap result;
		if (getAlpha(theColor, internalCount, moveOption) != 255) {
			result = Bitmap.createBitmap(radius*2,radius*2,Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint();	
			paint.setAlpha(getAlpha(theColor, internalCount, moveOption));
			canvas.drawBitmap(preveousBitmap, 0, 0,paint);
			preveousBitmap.recycle();
		} else 
			result = preveousBitmap;
		return result;
	}
	
	/**
	 * Centres the grown or shrunk image on a 2*originalRadius square so every frame has the same
	 * size. For original 40 and grow 30 the 60px image is drawn at (10,10); a larger grow gives a
	 * negative offset, which crops the edges.
	 */
	private Bitmap fixTheGrow(Bitmap preveousBitmap, int originalRadius, int growRadius) {
		Bitmap result;
		if (growRadius != originalRadius) {
			if (originalRadius <= 0)
				originalRadius = 1;
			result = Bitmap.createBitmap(originalRadius*2,originalRadius*2,Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(preveousBitmap, originalRadius - growRadius, originalRadius - growRadius,null);
			
			preveousBitmap.recycle();
		} else 
			result = preveousBitmap;
		return result;
	}
	
	/**
	 * Draws the piece in otherColor's own colours as a pie wedge over the base on the same canvas.
	 * It starts at 3 o'clock and sweeps 360*internalCount/countSteps degrees clockwise, so step 5
	 * of 20 covers 90 degrees.
	 */
	private void makeChangeColorTypeCircle(int radius, Canvas canvas, int theColor, int otherColor, int index, int internalCount, MoveOption moveOption, boolean forPanel) {
		boolean otherB = (otherColor != -1);
		if ((changeColorType == changeColorTypeCircle) & otherB & (!forPanel)) {
			Bitmap tmp = Bitmap.createBitmap(2*radius + 0x1, 2*radius + 0x1, Bitmap.Config.ARGB_8888);
			Canvas tmpCanvas = new Canvas(tmp);
			drawBitmapInner(tmpCanvas, radius, theColor, otherColor, imagesAndColors.getPlayerColor1(otherColor), imagesAndColors.getPlayerColor2(otherColor),index, internalCount, moveOption);
			
			
			
			Shader shader = new BitmapShader(tmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			Paint paint = new Paint();
			
			paint.setShader(shader);
			canvas.drawArc(new RectF(0, 0 , 0x1 + radius*2, 0x1 + radius*2), 0, (360.0F*internalCount) / countSteps, true, paint);
			
			tmp.recycle();
		} 
	}
	
	/**
	 * Fakes a coin flip by squeezing horizontally about the centre. With r 40 and 20 steps, step 5
	 * gives xSize (20-10)*40/20 = 20, drawing the first side into x 20..60. After the midpoint the
	 * second side widens back out, so step 15 also gives 20. Neither input is recycled here.
	 */
	protected Bitmap makeFlip(int radius, Bitmap bitmap, Bitmap secBitmap, int internalCount) {
		Bitmap tmp = Bitmap.createBitmap(2*radius,2*radius,Bitmap.Config.ARGB_8888);
		Canvas tmpCanvas = new Canvas(tmp);
		if (internalCount <= countSteps/2) {
			int xSize = (int) (((float) ((countSteps - 2*internalCount) * radius)) / countSteps);
			tmpCanvas.drawBitmap(bitmap, new Rect(0,0,2*radius,2*radius), new Rect(radius - xSize,0,radius + xSize, 2*radius), null);
		} else {
			int xSize = (int) (((float) ((2*internalCount - countSteps) * radius)) / countSteps);
			tmpCanvas.drawBitmap(secBitmap, new Rect(0,0,2*radius,2*radius), new Rect(radius - xSize,0,radius + xSize, 2*radius), null);
		}
		return tmp;
	}
	
	/**
	 * When it flips, both the passed bitmap and the second side are recycled, so the caller must
	 * use only the return value.
	 */
	private Bitmap makeChangeColorTypeFlip(int radius, Bitmap bitmap, int theColor, int otherColor, int index, int internalCount, MoveOption moveOption, boolean forPanel) {
		boolean otherB = (otherColor != -1);
		if ((changeColorType == changeColorTypeFlip) & otherB & (!forPanel)) {

			
			Bitmap secSide = Bitmap.createBitmap(2*radius + 0x1, 2*radius + 0x1, Bitmap.Config.ARGB_8888);
			Canvas tmpCanvas = new Canvas(secSide);

			drawBitmapInner(tmpCanvas, radius, theColor, otherColor, imagesAndColors.getPlayerColor1(otherColor), imagesAndColors.getPlayerColor2(otherColor),index, internalCount, moveOption);
			
			Bitmap result = makeFlip(radius, bitmap, secSide, internalCount);

			bitmap.recycle();
			secSide.recycle();
			return result;
			
		} 
		return bitmap;
	}

	private Bitmap getBitmap(int radius, int theColor, int otherColor, int index, int internalCount, MoveOption moveOption, boolean forPanel) {
		// index, not the colour, picks the grow entry, and the alpha entry at makeAlpha below.
		int fixRadius = getRealRadius(index, radius, internalCount, moveOption);
		Bitmap result = Bitmap.createBitmap(2*fixRadius,2*fixRadius,Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		drawBitmapInner(canvas, fixRadius, theColor, otherColor, getColor1(theColor, otherColor,index, internalCount, moveOption, forPanel),getColor2(theColor, otherColor,index, internalCount, moveOption, forPanel),index, internalCount, moveOption);
		
		// The wedge draws onto the same canvas, so it must run before the flip replaces the
		// bitmap.
		makeChangeColorTypeCircle(fixRadius, canvas, theColor, otherColor, index, internalCount, moveOption, forPanel);
	
		result = makeChangeColorTypeFlip(fixRadius, result, theColor, otherColor, index, internalCount, moveOption, forPanel);
		
		// Pads back to the requested size before alpha, which then works on a 2*radius bitmap.
		result = fixTheGrow(result, radius, fixRadius);
		result = makeAlpha(result, index, radius, internalCount, moveOption);
		return result;
	}
	
	public Bitmap getBitmap(int radius, int theColor, int otherColor, int index, int internalCount, MoveOption moveOption) {
		return getBitmap(radius, theColor, otherColor, index, internalCount, moveOption, false);
	}
	
	/**
	 * forPanel forces the blended colour change and turns off the circle and flip effects.
	 */
	public Bitmap getBitmapForPanel(int radius, int theColor, int otherColor, int index, int internalCount, MoveOption moveOption) {
		return getBitmap(radius, theColor, otherColor, index, internalCount, moveOption, true);
	}
	
	public String toString(int index) {
		return "";
	}




}
