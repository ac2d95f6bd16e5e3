package com.Printer.ImageAndColors;

import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/**
 * Creates paints of a gradient of several colors in a rectangle:
 * type 0 radial from the center to half the width, type 1 sweeping round the center
 * positions may be null (the colors spread evenly)
 */
public class PaintCreatorNumOfColors {
	private int[] colors;
	private float[] positions;
	private int type;

	public PaintCreatorNumOfColors(int[] colors, float[] positions, int type){
		this.colors=colors;
		this.positions=positions;
		this.type=type;
	}
	public Paint getPaint(RectF rect){
		Paint paint=new Paint();
		if(type==1)
			paint.setShader(new SweepGradient(rect.centerX(), rect.centerY(), colors, positions));
		else
			paint.setShader(new RadialGradient(rect.centerX(), rect.centerY(), Math.max(1f, rect.width()/2), colors, positions, Shader.TileMode.CLAMP));
		return paint;
	}
	public Paint getPaint(Rect rect){
		return getPaint(new RectF(rect));
	}
}
