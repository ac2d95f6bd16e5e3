/*
 * Shows a yes/no question as a rounded window over the previous screen, which stays visible
 * because onDraw1 draws inBack first. The constructor wraps the text with fixTextLines, then sizes
 * the window and places both buttons from the number of wrapped lines. A tap on Yes or No, or the
 * back key, runs the matching command when one was given and then returns mainActivity to inBack.
 */
package com.Belrador;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.Command;
import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.PaintCreatorTwoColors;

import java.util.Vector;

public class GuiQuestion extends AndroidGui {

    private static int textStartX = 190;
    private static int textEndX = 810;
    private static int textH = 30;
    private static int textSpaceY = 10;
    private static int spaceBeforeTextH = 35;
    private static int spaceYAfterText = 20;
    private static int spaceYAfterButton = 30;
    private static int buttonW = 180;
    private static int buttonH = 50;
    private static int buttonSpaceX = 50;
    private static int windowStartX = 130;
    private static int windowEndX = 870;
    private static int windowStartY = 250;
    private static int textStartY = windowStartY + 30;
    private static int windowRound = 30;
    private static int buttonRound = 10;
    private int yesStartX;
    private int noStartX;
    private int yesNoStartY;
    private Vector<String> text;
    private Paint textPaint = new Paint();
    private Paint yesNoPaint;
    private Paint yesPaint;
    private Paint noPaint;
    private RectF yesRectf;
    private RectF noRectf;
    private Paint windowPaint;
    private RectF windowRectf;
    private AndroidGui inBack;
    private ImagesAndColorsGeneral imagesAndColors;
    private Command yesCommend;
    private Command noCommend;


    public GuiQuestion(MainActivity activity, String[] text, ImagesAndColorsGeneral imagesAndColors, AndroidGui inBack, Command yesCommend, Command noCommend) {
        super(activity);
        textPaint.setColor(imagesAndColors.getButtonColor1());
        textPaint.setTextSize((textH) * getHeight() / 1000);
        // Text is wrapped to the span between textStartX and textEndX as measured with textPaint,
        // so its size must be set before this call.
        this.text = fixTextLines(text, (textEndX - textStartX) * getWidth() / 1000, textPaint);
        this.imagesAndColors = imagesAndColors;
        this.inBack = inBack;
        this.yesCommend = yesCommend;
        this.noCommend = noCommend;

        // The window bottom grows with the line count n: textStartY + n * 40 - 10 + 20 + 50 + 30
        // thousandths, so two lines end it at 450/1000 of the height, with the buttons starting at
        // 370.
        windowRectf = new RectF(windowStartX * getWidth() / 1000, windowStartY * getHeight() / 1000, windowEndX * getWidth() / 1000, (textStartY + this.text.size() * (textH + textSpaceY) - textSpaceY + spaceYAfterText + buttonH + spaceYAfterButton) * getHeight() / 1000);
        windowPaint = new Paint();
        windowPaint.setColor(imagesAndColors.getTextColor());

        int buttonStartY = (textStartY + this.text.size() * (textH + textSpaceY) - textSpaceY + spaceYAfterText) * getHeight() / 1000;

        // Buttons 0 and 1 of two in one row, both starting at buttonStartY and buttonH tall.
        yesRectf = GuiFeaturesCreator.buttonInLine(this, 0, 2, buttonW, buttonStartY, buttonStartY + buttonH * getHeight() / 1000, buttonSpaceX * getHeight() / 1000);
        noRectf = GuiFeaturesCreator.buttonInLine(this, 1, 2, buttonW, buttonStartY, buttonStartY + buttonH * getHeight() / 1000, buttonSpaceX * getHeight() / 1000);
        PaintCreatorTwoColors paintCreatorTwoColors = new PaintCreatorTwoColors(imagesAndColors.getButtonColor1(), imagesAndColors.getButtonColor2(), 5);
        yesNoPaint = paintCreatorTwoColors.getPaint(yesRectf);
        noPaint = paintCreatorTwoColors.getPaint(noRectf);
        yesPaint = paintCreatorTwoColors.getPaint(yesRectf);

        // Labels are centred horizontally in each button with the baseline three quarters down;
        // both buttons share one row, so noRectf's y serves for both.
        noStartX = (int) ((noRectf.left + noRectf.right) / 2);
        yesStartX = (int) ((yesRectf.left + yesRectf.right) / 2);
        yesNoStartY = (int) (noRectf.top + noRectf.height() * 3 / 4);

        yesNoPaint = new Paint();
        yesNoPaint.setColor(imagesAndColors.getTextColor());
        yesNoPaint.setTextSize(spaceBeforeTextH * getHeight() / 1000);
        yesNoPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw1(Canvas canvas) {
        inBack.onDraw1(canvas);

        canvas.drawRoundRect(windowRectf, windowRound * getHeight() / 1000, windowRound * getHeight() / 1000, windowPaint);
        canvas.drawRoundRect(yesRectf, buttonRound * getHeight() / 1000, buttonRound * getHeight() / 1000, yesPaint);
        canvas.drawRoundRect(noRectf, buttonRound * getHeight() / 1000, buttonRound * getHeight() / 1000, noPaint);
        canvas.drawText("Yes", yesStartX, yesNoStartY, yesNoPaint);
        canvas.drawText("No", noStartX, yesNoStartY, yesNoPaint);


        // Each wrapped line's baseline is three quarters of textH below its line top, and lines
        // are textH + textSpaceY apart.
        for (int i = 0; i < text.size(); i++) {
            canvas.drawText(text.get(i), textStartX * getWidth() / 1000, (textStartY + i * (textH + textSpaceY) + textH * 3 / 4) * getHeight() / 1000, textPaint);
        }
    }

    /**
     * Greedy word wrap: words are joined while the measured width stays strictly below
     * widthStrings, then the line is flushed and a new one starts with the word. With a limit of
     * 100 and "aa bb" measuring 70, adding "cc" to reach 110 flushes "aa bb". A word too wide on
     * its own is never split, and each input line ends with its remainder, so an empty input line
     * gives one empty entry.
     */
    public static Vector<String> fixTextLines(String[] lines, int widthStrings, Paint paint) {
        Vector<String> result = new Vector<>();
        for (String line : lines) {
            String[] words = line.trim().split(" ");
            String string = "";
            for (String word : words) {
                String newString;
                if (string.length() == 0) {
                    newString = word;
                } else {
                    newString = string + " " + word;
                }
                if (widthStrings > (int) paint.measureText(newString)) {
                    string = newString;
                } else {
                    result.add(string);
                    string = word;
                }
            }
            result.add(string);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap outside both buttons is ignored; a button runs its command first, then switches
        // back to inBack, and the method always returns false.
        if (yesRectf.contains(event.getX(), event.getY())) {
            if (yesCommend != null)
                yesCommend.function();
            mainActivity.changeAndroidGui(inBack);
        } else if (noRectf.contains(event.getX(), event.getY())) {
            if (noCommend != null)
                noCommend.function();
            mainActivity.changeAndroidGui(inBack);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The back key acts like No.
        if (noCommend != null)
            noCommend.function();
        mainActivity.changeAndroidGui(inBack);
    }

    @Override
    public boolean onBackExit() {
        return false;
    }
}
