/*
 * Base for a general color theme: it holds a name plus text, button, pressed-button and
 * text-background colors, and leaves the background bitmap to subclasses. Static helpers blend and
 * fade packed ARGB colors. Others load, mirror or screen-fit bitmaps from resources through the
 * activity.
 */
package com.Printer.ImageAndColors;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.Zenvitor.MainActivity;

public abstract class ImagesAndColorsGeneral {
	private int textColor, buttonColor1, buttonColor2, pressButtonColor1, pressButtonColor2, backgroundForTextColor;
	private String name;

	public ImagesAndColorsGeneral(int textColor, int buttonColor1, int buttonColor2, int pressButtonColor1, int pressButtonColor2, int backgroundForTextColor, String name){
		this.textColor=textColor;
		this.buttonColor1=buttonColor1;
		this.buttonColor2=buttonColor2;
		this.pressButtonColor1=pressButtonColor1;
		this.pressButtonColor2=pressButtonColor2;
		this.backgroundForTextColor=backgroundForTextColor;
		this.name=name;
	}

	public String getName() {
		return name;
	}
	public int getTextColor() {
		return textColor;
	}
	public int getButtonColor1() {
		return buttonColor1;
	}
	public int getButtonColor2() {
		return buttonColor2;
	}
	public int getPressButtonColor1() {
		return pressButtonColor1;
	}
	public int getPressButtonColor2() {
		return pressButtonColor2;
	}
	public int getBackgroundForTextColor() {
		return backgroundForTextColor;
	}
	public abstract Bitmap getBackgroundImage();
	/**
	 * Adds 0x55000000 to the remainder modulo 0x1000000; for 0x00123456 the result is 0x55123456.
	 */
	public int makeDark(int color){
		int newColor=color%0x1000000;
		return 0x55000000+newColor;
	}
	/**
	 * Each channel getter first masks off alpha, then shifts by division; for 0xff123456, red is
	 * 0x12, green 0x34 and blue 0x56.
	 */
	private static int getBlue(int color){
		return (color&0xffffff)%0x100;
	}
	private static int getGreen(int color){
		return (color&0xffffff)/0x100%0x100;
	}
	private static int getRed(int color){
		return (color&0xffffff)/0x10000%0x100;
	}
	/**
	 * Blends each channel linearly, with d weighting color2, and truncates the result; red 200
	 * mixed with red 100 at d=0.25 gives 150+25=175. The result is fully opaque whatever the
	 * inputs' alpha.
	 */
	public static int getPlayerColorIntegration(int color1, int color2, double d){
		double blue2=getBlue(color2);
		double blue1=getBlue(color1);
		blue2*=d;
		blue1*=1.0-d;
		double green2=getGreen(color2);
		double green1=getGreen(color1);
		green2*=d;
		green1*=1.0-d;
		double red2=getRed(color2);
		double red1=getRed(color1);
		red2*=d;
		red1*=1.0-d;
		return getColor((int)(red1+red2), (int)(green1+green2), (int)(blue1+blue2));
	}
	public static int getPlayerColorDisappear(int color, double d){
		if(d==0.0) return color;//this if is because that 2^8=256 but 1 = 0x100 , but we need 0xff (at most (rounding down)).
		// Alpha falls linearly as d grows: d=0.5 gives 128 (0x80) and d=0.25 gives 192 (0xc0), and
		// the color's own alpha is dropped.
		int ret=(int)(256.0*(1.0-d));
		return (color&0xffffff)+ret*0x1000000;
	}
	/**
	 * Components are expected in 0..255; a larger one carries into the next channel up.
	 */
	private static int getColor(int Red, int Green, int Blue){
		return 0xff000000|(0x10000*Red+0x100*Green+Blue);
	}

	public static Bitmap getBitmap(MainActivity mainActivity, int resourceId){
		Resources resource=mainActivity.getResources();
		Bitmap b= BitmapFactory.decodeResource(resource, resourceId);
		return b;
	}

	public static Bitmap makeMirrorBitmap(Bitmap BMP, boolean makeUpDown, boolean makeLeftRight){
		Matrix mtx= new Matrix();
		// A negative scale on an axis flips the image along that axis.
		mtx.preScale((makeLeftRight?-1:1), (makeUpDown?-1:1));
		return Bitmap.createBitmap(BMP, 0, 0, BMP.getWidth(), BMP.getHeight(), mtx, true);
	}

	public static Bitmap getBitmapAllScreen(MainActivity mainActivity, int image){
		Bitmap imageBig=getBitmap(mainActivity, image);
		Bitmap imageSmall = Bitmap.createBitmap(mainActivity.getWidth(),mainActivity.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c=new Canvas(imageSmall);
		// The smaller ratio makes a region with the screen's shape, anchored at the top-left, fit
		// inside the image; a 2000x1000 image on a 1000x800 screen gives a factor of 1.25, so a
		// 1250x1000 source is scaled to 1000x800.
		double factor=Math.min((double)imageBig.getWidth()/mainActivity.getWidth(),(double)imageBig.getHeight()/mainActivity.getHeight());
		Rect from=new Rect(0,0,(int)(factor*mainActivity.getWidth()),(int)(factor*mainActivity.getHeight()));
		Rect to=new Rect(0,0,mainActivity.getWidth(),mainActivity.getHeight());
		c.drawBitmap(imageBig, from, to, null);
		// The decoded full-size image is released once copied, and only the screen-sized one is
		// returned.
		imageBig.recycle();
		return imageSmall;
	}
}
