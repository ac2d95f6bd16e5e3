package com.Printer.ImageAndColors;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Creates paints of a gradient between two colors in a rectangle.
 * type is the cell of a 3x3 grid over the rectangle where color1 starts:
 * 0 top-left ... 8 bottom-right, the gradient going to the opposite cell;
 * 4 (the center) is a radial gradient from color1 in the center to color2 in the edge
 */
public class PaintCreatorTwoColors {
	private int color1, color2, type;

	public PaintCreatorTwoColors(int color1, int color2, int type){
		this.color1=color1;
		this.color2=color2;
		this.type=type;
	}
	public Paint getPaint(RectF rect){
		Paint paint=new Paint();
		if(type==4)
			paint.setShader(new RadialGradient(rect.centerX(), rect.centerY(), Math.max(1f, Math.max(rect.width(), rect.height())/2), color1, color2, Shader.TileMode.CLAMP));
		else{
			float x=rect.left+rect.width()*(type%3)/2, y=rect.top+rect.height()*(type/3)/2;
			paint.setShader(new LinearGradient(x, y, rect.left+rect.right-x, rect.top+rect.bottom-y, color1, color2, Shader.TileMode.CLAMP));
		}
		return paint;
	}
	public Paint getPaint(Rect rect){
		return getPaint(new RectF(rect));
	}
}
