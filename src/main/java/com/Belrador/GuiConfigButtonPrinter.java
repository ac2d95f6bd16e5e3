/*
 * Draws a sound toggle, a vibration toggle and an optional settings button onto a Canvas, and
 * handles touches on them. The constructors work out all shapes, paints and corner radii once from
 * the given zones, so print only issues draw calls and the zones cannot change later. print reads
 * config.sound and config.vibration to decide whether to draw a strike-through diagonal over each
 * icon. onTouch flips those same flags and passes them to mainActivity.putBoolean, so the next
 * print shows the new state. The settings button exists only after the seven-argument constructor;
 * otherwise settingsZone stays null and both print and onTouch skip it.
 */
package com.Belrador;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.Zenvitor.Command;
import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

public class GuiConfigButtonPrinter {
	/**
	 * Bounds of the sound button, used both for drawing and as its hit area in onTouch.
	 */
	private RectF soundZone;
	private int soundRound;
	private Paint soundPaint;
	private Path soundDiagonalOut;
	private Path soundDiagonalIn;
	private RectF soundRect;
	/**
	 * Five ovals side by side. Each is 10% of the zone width wide and starts 5% further right than
	 * the one before, so each covers half of its neighbour.
	 */
	private RectF[] soundCir;
	private Path soundSpeaker;
	/**
	 * Corner radius of soundRect, a quarter of the button's own corner radius.
	 */
	private int soundRound2;

	private RectF vibrationZone;
	private int vibrationRound;
	private Paint vibrationPaint;
	private Path vibrationDiagonalOut;
	private Path vibrationDiagonalIn;
	private Path vibrationRightPath;
	private Path vibrationLeftPath;
	private int vibrationPhoneRound;
	private RectF vibrationPhoneOut;
	private RectF vibrationPhoneIn;

	private RectF settingsZone;
	private Path settingsCircle;
	private int settingsRound;
	/**
	 * Four axis-aligned teeth of the gear icon, in the order up, down, left, right.
	 */
	private Rect[] settingsTooth1;
	/**
	 * Four diagonal gear teeth, built as quadrilateral paths because Rect cannot be rotated.
	 */
	private Path[] settingsTooth2;
	private Paint settingsPaint;

	private MainActivity mainActivity;
	private GameConfig config;
	/**
	 * Solid text-colour paint used for every icon foreground and for the inner stroke of each
	 * strike-through.
	 */
	private Paint color2;

	/**
	 * Run when a touch lands in settingsZone; it is only set by the seven-argument constructor.
	 */
	private Command settingsCommand;

	public GuiConfigButtonPrinter(ImagesAndColorsGeneral imagesAndColorsGeneral, GameConfig config, RectF soundZone, RectF settingsZone, RectF vibrationZone,
	                              MainActivity mainActivity, Command command) {
		// The sound and vibration parts are built first by the five-argument constructor; the
		// settings fields are then added on top.
		this(imagesAndColorsGeneral, config, soundZone, vibrationZone, mainActivity);
		this.settingsCommand = command;
		this.settingsZone = settingsZone;
		settingsPaint = new Paint();
		settingsPaint.setShader(new LinearGradient(settingsZone.left, settingsZone.top, settingsZone.right, settingsZone.bottom,
				imagesAndColorsGeneral.getButtonColor1(), imagesAndColorsGeneral.getButtonColor2(), Shader.TileMode.MIRROR));
		// The corner radius is a quarter of the shorter side, for example 15 for an 80 by 60 zone.
		settingsRound = (int) (Math.min(settingsZone.width(), settingsZone.height()) / 4);

		settingsCircle = new Path();
		int xc = (int) ((settingsZone.left + settingsZone.right) / 2);
		int yc = (int) ((settingsZone.top + settingsZone.bottom) / 2);
		// The outer circle is wound clockwise and the inner one counter-clockwise. Under the
		// path's default non-zero fill rule this leaves a hole. With a shorter side of 100, the
		// outer radius is 30 and the hole radius is 10.
		settingsCircle.addCircle(xc, yc, Math.min(settingsZone.height(), settingsZone.width()) * 6 / 20, Path.Direction.CW);
		settingsCircle.addCircle(xc, yc, Math.min(settingsZone.height(), settingsZone.width()) / 10, Path.Direction.CCW);

		// The cast applies before the division, so a and l are integer-divided. For a shorter side
		// of 100, a is 10 (half a tooth's width) and l is 33 (tooth length).
		int a = (int) Math.min(settingsZone.height(), settingsZone.width()) / 10;
		int l = (int) Math.min(settingsZone.height(), settingsZone.width()) / 3;
		settingsTooth1 = new Rect[4];
		// Each tooth runs from the edge of the hole outward. With the numbers above, the top tooth
		// spans y from yc-43 to yc-10, sticking out 13 past the outer circle.
		settingsTooth1[0] = new Rect(xc - a, yc - a - l, xc + a, yc - a);
		settingsTooth1[1] = new Rect(xc - a, yc + a, xc + a, yc + a + l);
		settingsTooth1[2] = new Rect(xc - a - l, yc - a, xc - a, yc + a);
		settingsTooth1[3] = new Rect(xc + a, yc - a, xc + a + l, yc + a);

		settingsTooth2 = new Path[4];
		for (int dir = 0; dir < settingsTooth2.length; dir++) {
			settingsTooth2[dir] = new Path();
		}
		// For the same example, b is 23 and c is 14. The start points lie on the axes at distance
		// c, so the inner edge sits a from the centre. The tooth then extends b in both x and y,
		// which is length l along the diagonal, matching the straight teeth.
		int b = (int) (l / Math.sqrt(2));
		int c = (int) (a * Math.sqrt(2));
		// The paths are left open; filling with the default paint style closes them. The order is
		// upper-right, upper-left, lower-left, lower-right.
		settingsTooth2[0].moveTo(xc + c, yc);
		settingsTooth2[0].lineTo(xc + c + b, yc - b);
		settingsTooth2[0].lineTo(xc + b, yc - c - b);
		settingsTooth2[0].lineTo(xc, yc - c);
		settingsTooth2[1].moveTo(xc, yc - c);
		settingsTooth2[1].lineTo(xc - b, yc - c - b);
		settingsTooth2[1].lineTo(xc - c - b, yc - b);
		settingsTooth2[1].lineTo(xc - c, yc);
		settingsTooth2[2].moveTo(xc - c, yc);
		settingsTooth2[2].lineTo(xc - c - b, yc + b);
		settingsTooth2[2].lineTo(xc - b, yc + c + b);
		settingsTooth2[2].lineTo(xc, yc + c);
		settingsTooth2[3].moveTo(xc, yc + c);
		settingsTooth2[3].lineTo(xc + b, yc + c + b);
		settingsTooth2[3].lineTo(xc + c + b, yc + b);
		settingsTooth2[3].lineTo(xc + c, yc);
	}

	public GuiConfigButtonPrinter(ImagesAndColorsGeneral imagesAndColorsGeneral, GameConfig config, RectF soundZone, RectF vibrationZone, MainActivity mainActivity) {
		this.mainActivity = mainActivity;
		color2 = new Paint();
		color2.setColor(imagesAndColorsGeneral.getTextColor());
		this.config = config;
		this.soundZone = soundZone;
		soundPaint = new Paint();
		soundPaint.setShader(new LinearGradient(soundZone.left, soundZone.top, soundZone.right, soundZone.bottom,
				imagesAndColorsGeneral.getButtonColor1(), imagesAndColorsGeneral.getButtonColor2(), Shader.TileMode.MIRROR));

		soundRound = (int) (Math.min(soundZone.width(), soundZone.height()) / 4);
		// The plain band is later drawn in the button gradient, and the inset band over it in
		// color2, giving an outlined strike line.
		soundDiagonalOut = diagonalLine(soundZone, false);
		soundDiagonalIn = diagonalLine(soundZone, true);

		int ycs = (int) ((soundZone.top + soundZone.bottom) / 2);
		// The bar spans from 40% to 10% of the width in from the right edge and is 20% of the
		// height tall, centred. For a zone 100 by 50 at the origin, that is x 60 to 90 and y 20 to
		// 30.
		soundRect = new RectF(soundZone.right - soundZone.width() * 4 / 10, ycs - soundZone.height() * 1 / 10,
				soundZone.right - soundZone.width() * 1 / 10, ycs + soundZone.height() * 1 / 10);

		soundCir = new RectF[5];
		for (int i = 0; i < soundCir.length; i++) {
			// The last oval is inset by a fifth of the height instead of a tenth, making it
			// shorter. Its centre anchors the speaker cone below.
			soundCir[i] = new RectF(soundZone.left + (i * 5 + 10) * soundZone.width() / 100, soundZone.top + soundZone.height() / (i == soundCir.length - 1 ? 5 : 10),
					soundZone.left + (i * 5 + 20) * soundZone.width() / 100, soundZone.bottom - soundZone.height() / (i == soundCir.length - 1 ? 5 : 10));
		}
		soundSpeaker = new Path();
		// The cone is a trapezoid from the last oval's centre line out to x at 70% of the width,
		// where it narrows to the bar's height. At 100 wide, the last oval spans 30 to 40, so the
		// cone runs from x 35 to x 70.
		int xcs = (int) ((soundCir[soundCir.length - 1].left + soundCir[soundCir.length - 1].right) / 2);
		soundSpeaker.moveTo(xcs, soundCir[soundCir.length - 1].top);
		soundSpeaker.lineTo(soundZone.right - soundZone.width() * 3 / 10, soundRect.top);
		soundSpeaker.lineTo(soundZone.right - soundZone.width() * 3 / 10, soundRect.bottom);
		soundSpeaker.lineTo(xcs, soundCir[soundCir.length - 1].bottom);

		soundRound2 = soundRound / 4;

		this.vibrationZone = vibrationZone;
		vibrationPaint = new Paint();
		vibrationPaint.setShader(new LinearGradient(vibrationZone.left, vibrationZone.top, vibrationZone.right, vibrationZone.bottom,
				imagesAndColorsGeneral.getButtonColor1(), imagesAndColorsGeneral.getButtonColor2(), Shader.TileMode.MIRROR));
		vibrationRound = (int) (Math.min(vibrationZone.width(), vibrationZone.height()) / 4);
		vibrationDiagonalOut = diagonalLine(vibrationZone, false);
		vibrationDiagonalIn = diagonalLine(vibrationZone, true);

		vibrationRightPath = new Path();
		// The outward edge alternates between 10% and 20% of the width from the right, from 20% to
		// 80% of the height. The return edge is the same zigzag shifted 5% inward, so filling the
		// closed shape yields a zigzag band.
		vibrationRightPath.moveTo(vibrationZone.right - vibrationZone.width() * 2 / 20, vibrationZone.top + vibrationZone.height() * 2 / 10);
		vibrationRightPath.lineTo(vibrationZone.right - vibrationZone.width() * 4 / 20, vibrationZone.top + vibrationZone.height() * 3 / 10);
		vibrationRightPath.lineTo(vibrationZone.right - vibrationZone.width() * 2 / 20, vibrationZone.top + vibrationZone.height() * 4 / 10);
		vibrationRightPath.lineTo(vibrationZone.right - vibrationZone.width() * 4 / 20, vibrationZone.top + vibrationZone.height() * 5 / 10);
		vibrationRightPath.lineTo(vibrationZone.right - vibrationZone.width() * 2 / 20, vibrationZone.top + vibrationZone.height() * 6 / 10);
		vibrationRightPath.lineTo(vibrationZone.right - vibrationZone.width() * 4 / 20, vibrationZone.top + vibrationZone.height() * 7 / 10);
		vibrationRightPath.lineTo(vibrationZone.right - vibrationZone.width() * 2 / 20, vibrationZone.top + vibrationZone.height() * 8 / 10);
		vibrationRightPath.lineTo(vibrationZone.right - vibrationZone.width() * 3 / 20, vibrationZone.top + vibrationZone.height() * 8 / 10);
		vibrationRightPath.lineTo(vibrationZone.right - vibrationZone.width() * 5 / 20, vibrationZone.top + vibrationZone.height() * 7 / 10);
		vibrationRightPath.lineTo(vibrationZone.right - vibrationZone.width() * 3 / 20, vibrationZone.top + vibrationZone.height() * 6 / 10);
		vibrationRightPath.lineTo(vibrationZone.right - vibrationZone.width() * 5 / 20, vibrationZone.top + vibrationZone.height() * 5 / 10);
		vibrationRightPath.lineTo(vibrationZone.right - vibrationZone.width() * 3 / 20, vibrationZone.top + vibrationZone.height() * 4 / 10);
		vibrationRightPath.lineTo(vibrationZone.right - vibrationZone.width() * 5 / 20, vibrationZone.top + vibrationZone.height() * 3 / 10);
		vibrationRightPath.lineTo(vibrationZone.right - vibrationZone.width() * 3 / 20, vibrationZone.top + vibrationZone.height() * 2 / 10);

		vibrationLeftPath = new Path();
		// A mirror image of the right band, measured from the left edge.
		vibrationLeftPath.moveTo(vibrationZone.left + vibrationZone.width() * 2 / 20, vibrationZone.top + vibrationZone.height() * 2 / 10);
		vibrationLeftPath.lineTo(vibrationZone.left + vibrationZone.width() * 4 / 20, vibrationZone.top + vibrationZone.height() * 3 / 10);
		vibrationLeftPath.lineTo(vibrationZone.left + vibrationZone.width() * 2 / 20, vibrationZone.top + vibrationZone.height() * 4 / 10);
		vibrationLeftPath.lineTo(vibrationZone.left + vibrationZone.width() * 4 / 20, vibrationZone.top + vibrationZone.height() * 5 / 10);
		vibrationLeftPath.lineTo(vibrationZone.left + vibrationZone.width() * 2 / 20, vibrationZone.top + vibrationZone.height() * 6 / 10);
		vibrationLeftPath.lineTo(vibrationZone.left + vibrationZone.width() * 4 / 20, vibrationZone.top + vibrationZone.height() * 7 / 10);
		vibrationLeftPath.lineTo(vibrationZone.left + vibrationZone.width() * 2 / 20, vibrationZone.top + vibrationZone.height() * 8 / 10);
		vibrationLeftPath.lineTo(vibrationZone.left + vibrationZone.width() * 3 / 20, vibrationZone.top + vibrationZone.height() * 8 / 10);
		vibrationLeftPath.lineTo(vibrationZone.left + vibrationZone.width() * 5 / 20, vibrationZone.top + vibrationZone.height() * 7 / 10);
		vibrationLeftPath.lineTo(vibrationZone.left + vibrationZone.width() * 3 / 20, vibrationZone.top + vibrationZone.height() * 6 / 10);
		vibrationLeftPath.lineTo(vibrationZone.left + vibrationZone.width() * 5 / 20, vibrationZone.top + vibrationZone.height() * 5 / 10);
		vibrationLeftPath.lineTo(vibrationZone.left + vibrationZone.width() * 3 / 20, vibrationZone.top + vibrationZone.height() * 4 / 10);
		vibrationLeftPath.lineTo(vibrationZone.left + vibrationZone.width() * 5 / 20, vibrationZone.top + vibrationZone.height() * 3 / 10);
		vibrationLeftPath.lineTo(vibrationZone.left + vibrationZone.width() * 3 / 20, vibrationZone.top + vibrationZone.height() * 2 / 10);

		vibrationPhoneRound = vibrationRound * 4 / 10;
		// The phone frame takes the middle third of the width and is inset 20% top and bottom. The
		// smaller screen rectangle is later painted in the button gradient, so only a rounded
		// frame stays visible.
		vibrationPhoneOut = new RectF(vibrationZone.left + vibrationZone.width() / 3, vibrationZone.top + vibrationZone.height() / 5,
				vibrationZone.right - vibrationZone.width() / 3, vibrationZone.bottom - vibrationZone.height() / 5);
		vibrationPhoneIn = new RectF(vibrationZone.left + vibrationZone.width() * 38 / 100, vibrationZone.top + vibrationZone.height() * 27 / 100,
				vibrationZone.left + vibrationZone.width() * 62 / 100, vibrationZone.top + vibrationZone.height() * 73 / 100);
	}

	/**
	 * Builds a slanted band from near the top-left corner to near the bottom-right corner. For a
	 * 100 by 50 zone at the origin with d false, the points are (10,10), (20,5), (90,40), (80,45).
	 * With d true, the inset is 2 (4% of 50), giving (12,10), (20,7), (88,40), (80,43), a thinner
	 * band that fits inside the first.
	 */
	private Path diagonalLine(RectF zone, boolean d) {
		Path ret = new Path();
		int l = d ? (int) (Math.min(zone.width(), zone.height()) * 4 / 100) : 0;
		ret.moveTo(zone.left + zone.width() * 1 / 10 + l, zone.top + zone.height() * 1 / 5);
		ret.lineTo(zone.left + zone.width() * 1 / 5, zone.top + zone.height() * 1 / 10 + l);
		ret.lineTo(zone.right - zone.width() * 1 / 10 - l, zone.bottom - zone.height() * 1 / 5);
		ret.lineTo(zone.right - zone.width() * 1 / 5, zone.bottom - zone.height() * 1 / 10 - l);
		return ret;
	}

	/**
	 * Draw order matters because later shapes cover earlier ones: background first, then the icon,
	 * then the strike-through only when the flag is false.
	 */
	public void print(Canvas canvas) {
		canvas.drawRoundRect(soundZone, soundRound, soundRound, soundPaint);

		for (int i = 0; i < soundCir.length; i++) {
			// A full 360-degree sweep fills the whole oval. Alternating text colour and button
			// gradient over the overlapping ovals leaves visible alternating crescents.
			canvas.drawArc(soundCir[i], 0, 360, true, i % 2 == 0 ? color2 : soundPaint);
		}

		canvas.drawRoundRect(soundRect, soundRound2, soundRound2, color2);

		canvas.drawPath(soundSpeaker, color2);
		if (!config.sound) canvas.drawPath(soundDiagonalOut, soundPaint);
		if (!config.sound) canvas.drawPath(soundDiagonalIn, color2);

		canvas.drawRoundRect(vibrationZone, vibrationRound, vibrationRound, vibrationPaint);
		canvas.drawPath(vibrationRightPath, color2);
		canvas.drawPath(vibrationLeftPath, color2);
		canvas.drawRoundRect(vibrationPhoneOut, vibrationPhoneRound, vibrationPhoneRound, color2);
		// Painting the screen with the button gradient hollows out the filled rounded rectangle
		// into a frame.
		canvas.drawRect(vibrationPhoneIn, vibrationPaint);

		if (!config.vibration) canvas.drawPath(vibrationDiagonalOut, vibrationPaint);
		if (!config.vibration) canvas.drawPath(vibrationDiagonalIn, color2);
		if (settingsZone != null) {
			canvas.drawRoundRect(settingsZone, settingsRound, settingsRound, settingsPaint);
			canvas.drawPath(settingsCircle, color2);
			// The fixed count of 4 matches the lengths of both tooth arrays built in the
			// constructor.
			for (int i = 0; i < 4; i++) {
				canvas.drawRect(settingsTooth1[i], color2);
				canvas.drawPath(settingsTooth2[i], color2);
			}
		}
	}


	/**
	 * The event's action type is not checked, so every call whose point lies inside a zone toggles
	 * again; the caller decides which events to pass in. Each zone is tested separately, so a
	 * point inside overlapping zones would trigger each of them.
	 */
	public void onTouch(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (soundZone.contains(x, y)) {
			config.sound = !config.sound;
			// The flag is stored under the key "Sound", and the vibration flag under "Vibration".
			mainActivity.putBoolean("Sound", config.sound);
		}
		if (vibrationZone.contains(x, y)) {
			config.vibration = !config.vibration;
			mainActivity.putBoolean("Vibration", config.vibration);
		}
		if (settingsZone != null) {
			if (settingsZone.contains(x, y)) {
				settingsCommand.function();
			}
		}
	}


}
