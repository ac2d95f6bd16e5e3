/*
 * Base screen that builds its component list once, paints the background, the subclass hooks and
 * each component, and forwards touches to the components. init() must run before onDraw1, since it
 * fills the list through getComponents(); touches that arrive before then are ignored. With
 * dragging enabled, vertical moves scroll all components together, and the total offset is kept
 * within the content's height. On back, the current colour scheme is handed to the previous screen
 * when that screen is also a GuiWithComponents.
 */
package com.Belrador.Components;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.MainActivity;
import com.Belrador.GameConfig;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

import java.util.Vector;

public abstract class GuiWithComponents extends AndroidGui {
	protected GameConfig config;
	private Vector<GuiComponent> components;
	private boolean first;

	private boolean isPressDown;
	private boolean haveDrag;
	/**
	 * Last pointer y seen during a drag, used to work out each move's step.
	 */
	private int dragY;
	private int maxY;
	/**
	 * Total scroll applied so far; it stays zero or negative because content only moves up.
	 */
	private int locDragY;

	protected AndroidGui toBack;
	protected ImagesAndColorsGeneral imagesAndColorsGeneral;

	public GuiWithComponents(MainActivity mainActivity, ImagesAndColorsGeneral imagesAndColorsGeneral, AndroidGui toBack) {
		this(mainActivity, imagesAndColorsGeneral, toBack, null, false);
	}

	public GuiWithComponents(MainActivity mainActivity, ImagesAndColorsGeneral imagesAndColorsGeneral, AndroidGui toBack,
			GameConfig gameConfig) {
		this(mainActivity, imagesAndColorsGeneral, toBack, gameConfig, false);
	}

	public GuiWithComponents(MainActivity mainActivity, ImagesAndColorsGeneral imagesAndColorsGeneral, AndroidGui toBack,
			GameConfig gameConfig, boolean haveDrag) {
		super(mainActivity);

		config = gameConfig;
		// Without a passed config, the settings are read from stored preferences.
		if (config == null)
			config = getGameConfig(mainActivity);// now it get the basic

		this.toBack = toBack;
		this.imagesAndColorsGeneral = imagesAndColorsGeneral;

		isPressDown = false;
		this.haveDrag = haveDrag;
		dragY = 0;
		first = true;
		locDragY = 0;
		maxY = 0;
	}

	protected abstract void drawAfter(Canvas canvas);

	protected void drawBefore(Canvas canvas) {

	}

	protected ImagesAndColorsGeneral getImage() {
		return imagesAndColorsGeneral;
	}

	public static Paint makePaint(RectF rect, int color1, int color2) {
		Paint paint = new Paint();
		paint.setShader(
				new LinearGradient(rect.left, rect.top, rect.right, rect.bottom, color1, color2, Shader.TileMode.CLAMP));
		return paint;
	}

	protected abstract Vector<GuiComponent> getComponents();

	@Override
	public void onDraw1(Canvas canvas) {
		Bitmap backgroundImage = imagesAndColorsGeneral.getBackgroundImage();
		if (backgroundImage != null)
			canvas.drawBitmap(backgroundImage, 0, 0, null);
		else
			canvas.drawColor(Color.BLACK);

		drawBefore(canvas);

		for (GuiComponent guiComponent : components) {
			guiComponent.print(canvas);
		}

		drawAfter(canvas);
	}

	protected void moreOnTouchEvent(MotionEvent event) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (components == null)
			return false;

		int x = (int) event.getX();
		int y = (int) event.getY();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			for (GuiComponent guiComponent : components)
				guiComponent.onTouch(x, y);

			// With dragging on, the first down only starts a drag and returns, so moreOnTouchEvent
			// is skipped; the components have already received the touch above.
			if (haveDrag & (!isPressDown)) {
				isPressDown = true;
				dragY = (int) event.getY();
				return true;
			}

			moreOnTouchEvent(event);
		}

		if (event.getAction() == MotionEvent.ACTION_MOVE & isPressDown) {
			// A step is applied only if the new offset stays at or below zero and the content
			// bottom, maxY plus the offset, stays at or above 90% of the view height, or 85% with
			// the action bar. With height 1000, maxY 1500 and no action bar, the offset can reach
			// -600, which leaves the bottom at 900.
			if (locDragY + y - dragY <= 0
					& ((locDragY + y - dragY + maxY >= getHeight() * 9 / 10) & (!config.actionBar)
					| (locDragY + y - dragY + maxY >= getHeight() * 85 / 100) & (config.actionBar))) {
				for (GuiComponent guiComponent : components)
					guiComponent.dragInY(y - dragY);
				locDragY += y - dragY;
			}
			// This is updated even when the step is refused, so a refused step is dropped rather
			// than carried into the next move.
			dragY = y;

			return true;
		}

		if (isPressDown & (event.getAction() == MotionEvent.ACTION_UP))
			isPressDown = false;

		return false;
	}

	public static Rect rectFToRect(RectF rect) {
		return new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
	}

	@Override
	public void init() {
		// Components are built only on the first init or after replaceImagesAndColorsGeneral. maxY
		// only grows across calls, because the old value is part of the max.
		if (first) {
			components = getComponents();
			first = false;
		}

		for (GuiComponent guiComponent : components)
			maxY = Math.max(guiComponent.getMaxY(), maxY);

		// Clears any unfinished drag state.
		isPressDown = false;
	}

	public static int getMaxY(Vector<GuiComponent> components) {
		int re = 0;
		for (GuiComponent guiComponent : components)
			re = Math.max(re, guiComponent.getMaxY());
		return re;
	}

	public static RectF pathToRectF(Path path) {
		RectF re = new RectF();
		path.computeBounds(re, true);
		return re;
	}

	public static GameConfig getGameConfig(MainActivity mainActivity) {
		return new GameConfig(mainActivity.getBoolean("Sound", true), mainActivity.getBoolean("Vibration", true),
				mainActivity.getBoolean("Animation", true), mainActivity.getBoolean("ActionBar", false),
				mainActivity.getString("ChooseColorName", "Random"));
	}

	protected void replaceImagesAndColorsGeneral(ImagesAndColorsGeneral imagesAndColorsGeneral) {
		this.imagesAndColorsGeneral = imagesAndColorsGeneral;
		// Setting first makes init rebuild the components, so they pick up the new scheme.
		first = true;
		init();
	}

	@Override
	public void onBackPressed() {
		if (toBack != null) {
			// The previous screen receives this screen's scheme before control switches to it.
			if (toBack instanceof GuiWithComponents) {
				GuiWithComponents guiWithComponents = ((GuiWithComponents) toBack);
				guiWithComponents.replaceImagesAndColorsGeneral(imagesAndColorsGeneral);
			}
			getMainActivity().changeAndroidGui(toBack);
		}
	}

	@Override
	public boolean onBackExit() {
		return toBack == null;
	}
}
