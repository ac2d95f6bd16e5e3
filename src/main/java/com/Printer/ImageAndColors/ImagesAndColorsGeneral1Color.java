/*
 * Theme whose background is one solid color: the constructor fills a screen-sized bitmap with it
 * once, and getBackgroundImage returns that bitmap. Static factories build the blue, red and green
 * dark themes, each a new object with its own bitmap. The name constants let other code recognize
 * these themes.
 */
package com.Printer.ImageAndColors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.Zenvitor.MainActivity;
import com.Zenvitor.Pair;

import java.util.Vector;

public class ImagesAndColorsGeneral1Color extends ImagesAndColorsGeneral{
	/**
	 * Stored as each dark theme's name, and compared against in
	 * ImagesAndColorsBoard2Colors.simple.
	 */
	public static final String darkBlue="DarkBlue", darkRed="DarkRed", darkGreen="DarkGreen";

	private Bitmap bitmap;

	public ImagesAndColorsGeneral1Color(MainActivity mainActivity, int background, int textColor, int buttonColor1, int buttonColor2, int pressButtonColor1, int pressButtonColor2, int backgroundForTextColor, String name) {
		super(textColor, buttonColor1, buttonColor2, pressButtonColor1, pressButtonColor2, backgroundForTextColor, name);
		Rect rect = new Rect(0,0,mainActivity.getWidth(),mainActivity.getHeight());
		Paint paint = new Paint();
		paint.setColor(background);
		bitmap=Bitmap.createBitmap(mainActivity.getWidth(),mainActivity.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		c.drawRect(rect, paint);
	}
	@Override
	public Bitmap getBackgroundImage(){
		return bitmap;
	}
	
	/**
	 * Pairs a display label with each dark theme in the order blue, red, green, which matches
	 * levels 0 to 2 of darkOne.
	 */
	public static Vector<Pair<String,ImagesAndColorsGeneral>> darkVec(MainActivity mainActivity){
		Vector<Pair<String,ImagesAndColorsGeneral>> vec= new Vector<Pair<String,ImagesAndColorsGeneral>>();
		vec.add(new Pair<String,ImagesAndColorsGeneral>("Blue",ImagesAndColorsGeneral1Color.darkBlue(mainActivity)));
		vec.add(new Pair<String,ImagesAndColorsGeneral>("Red",ImagesAndColorsGeneral1Color.darkRed(mainActivity)));
		vec.add(new Pair<String,ImagesAndColorsGeneral>("Green",ImagesAndColorsGeneral1Color.darkGreen(mainActivity)));
		return vec;
	}
	public static ImagesAndColorsGeneral1Color darkOne(MainActivity mainActivity, int level){
		if(level==0) return darkBlue(mainActivity);
		if(level==1) return darkRed(mainActivity);
		if(level==2) return darkGreen(mainActivity);
		// Any level other than 0, 1 or 2 gives null.
		return null;
	}
	public static ImagesAndColorsGeneral1Color darkBlue(MainActivity mainActivity){
		return new ImagesAndColorsGeneral1Color(mainActivity, 0xff000000, 0xff88dddd, 0xff0000ff, 0xff0000cc, 0xffbb25bb, 0xffa012a0,0x44ffffff,darkBlue);
	}
	public static ImagesAndColorsGeneral1Color darkRed(MainActivity mainActivity){
		return new ImagesAndColorsGeneral1Color(mainActivity, 0xff000000, 0xffffbb88, 0xffff0000, 0xffcc0000, 0xffbb25bb, 0xffa012a0,0x44ffffff,darkRed);
	}
	public static ImagesAndColorsGeneral1Color darkGreen(MainActivity mainActivity){
		return new ImagesAndColorsGeneral1Color(mainActivity, 0xff000000, 0xff88dddd, 0xff00aa00, 0xff009900, 0xffbbbb25, 0xffa0a012,0x44ffffff,darkGreen);
	}
	public static ImagesAndColorsGeneral1Color darkRandom(MainActivity mainActivity){
		// Math.random() is below 1.0, so i is 0, 1 or 2 with equal chance.
		int i=(int)(Math.random()*3.0);
		if(i==0) return darkBlue(mainActivity);
		if(i==1) return darkRed(mainActivity);
		return darkGreen(mainActivity);
	}
}
