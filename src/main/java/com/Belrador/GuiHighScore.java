/*
 * Builds a high score screen as a list of GUI components. getComponents starts at the top and, for
 * a numeric other score, adds column headings first. It then walks the HighScoreDetails rows
 * recursively and adds the title last. addTextAndBoardAndSolds and addFeatureOption call each
 * other, one level per row: a feature row lists each option as a label, a board row draws one
 * board bitmap per flow beside its sub-rows, and the last row reads the stored scores from
 * mainActivity. Both methods return the y just below what they laid out, and a measure-only pass
 * (isHeadLine true) runs the same walk without adding components so boards can be sized to their
 * content.
 */
package com.Belrador;

import GameEngine.Features.Feature;
import GameEngine.Games.Game;
import GameEngine.GeneralTools.IntToSold.IntToSold;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.MainActivity;
import com.Belrador.Components.GuiBitmap;
import com.Belrador.Components.GuiComponent;
import com.Belrador.Components.GuiText;
import com.Belrador.Components.GuiWithComponents;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

import java.util.Vector;

public class GuiHighScore extends GuiWithComponents {

    /**
     * Layout values are thousandths of the view: x positions and widths scale with getWidth(), y
     * positions and heights with getHeight(); on a 1000 px tall view textH gives 50 px rows and
     * textSpaceY a 10 px gap.
     */
    private final static int headlineH = 80;
    private final static int headlineStartY = 20;
    private final static int textH = 50;
    private final static int textStartX = 50;
    private final static int textStartY = 100;
    private final static int textSpaceY = 10;
    /**
     * Column x positions for the score values and for the headings above them, in thousandths of
     * the width.
     */
    private final static int firstSocre = 500;
    private final static int secondSocre = 800;
    private final static int firstSocreHeadLine = 400;
    private final static int secondSocreHeadLine = 700;
    private final static int secondSocreForTwoSold = 760;
    private final static int secondSocre2ForTwoSold = 850;
    private final static int boardMaxGrow = 100;
    private final static int boardMinGrow = 50;
    private final static int boardSpaceY = 10;
    private final static int boardSpaceX = 20;
    private final static int tabX = 50;
    private final static int soldGraw = 50;
    private final static int soldGrawForTwoSold = 40;

    /**
     * Game name with spaces removed; it is the prefix of every stored score key read here.
     */
    private String shortName;
    private Vector<GuiComponent> components = new Vector<>();
    private HighScoreDetails highScoreDetails;

    private PrinterFactoryForGameNormal factory;
    private Game<AndroidGui> game;
    /**
     * The constructor sets at most one of these three display modes; the short names are the other
     * score names without spaces, used as key suffixes.
     */
    private boolean otherScoreSolds;
    private boolean otherTwoScoreSolds;
    private boolean otherScoreNumber;
    private String otherScoreShortName;
    private String otherScoreShortName2;

    /**
     * Lays out row number row of the details from (x, y) and returns the y below it. typeValues
     * holds the option chosen so far for each feature index and flowIndex the flow picked by an
     * enclosing board row; with isHeadLine true nothing is added and only the height is computed.
     */
    private int addTextAndBoardAndSolds(int x, int y, int row, int[] typeValues, int flowIndex, boolean isHeadLine) {
        int result = y;
        HighScoreDetails.Row currentRow = highScoreDetails.getRow(row);
        // Board row: one board bitmap per flow, with the rest of the tree laid out to its right.
        if (currentRow.getFeatureIndex() == HighScoreDetails.boardIndex) {
            for (int i = 0; i < game.getCountFlow(1, typeValues); i++) {
                String type = game.typeToStr(null, typeValues, i);
                // When the board is the last row each flow has a single score line, so the board
                // takes that line's measured height but is never smaller than one text row.
                if (row == highScoreDetails.getCountRows() - 1) {
                    int addedHeight = addFeatureOption(x, result, row, typeValues, i, currentRow, "", i, true) - result;
                    int sizeBoard = Math.max(addedHeight, getHeight() * textH / 1000);
                    int pointY = result;
                    if (addedHeight > sizeBoard) {
                        pointY = result + (addedHeight - sizeBoard) / 2;
                    }
                    if (!isHeadLine)// the headline pass only measures
                        components.add(new GuiBitmap(factory.getBoardBitmap(game, sizeBoard, sizeBoard, type), x, pointY));
                    addFeatureOption(x + sizeBoard + getWidth() * boardSpaceX / 1000, result, row, typeValues, i, currentRow, "", i, isHeadLine);
                    result = result + addedHeight + getHeight() * boardSpaceY / 1000;
                } else {
                    // Measure first: the same walk with isHeadLine true returns the height the
                    // sub-rows will need without adding anything.
                    int addedHeight = addTextAndBoardAndSolds(x, result, row + 1, typeValues, flowIndex, true) - result;
                    // The board is clamped between boardMinGrow and boardMaxGrow; on a 1000 px
                    // tall view, sub-rows measuring 180 px give a 100 px board, which the next
                    // step centres at result + (180 - 100) / 2 = result + 40.
                    int sizeBoard = Math.min(Math.max(addedHeight, getHeight() * boardMinGrow / 1000), getHeight() * boardMaxGrow / 1000);
                    int pointY = result;
                    if (addedHeight > sizeBoard) {
                        pointY = result + (addedHeight - sizeBoard) / 2;
                    }
                    if (!isHeadLine)// the headline pass only measures
                        components.add(new GuiBitmap(factory.getBoardBitmap(game, sizeBoard, sizeBoard, type), x, pointY));
                    // Second, real pass for the sub-rows, shifted right of the board by its size
                    // plus boardSpaceX, with this flow's index i as flowIndex.
                    addTextAndBoardAndSolds(x + sizeBoard + getWidth() * boardSpaceX / 1000, result, row + 1, typeValues, i, isHeadLine);
                    result = result + addedHeight + getHeight() * boardSpaceY / 1000;
                }
            }
        } else {
            // Feature row: labels come from the row's own options if it has them, otherwise from
            // the game feature at the row's feature index; each option is stacked under the
            // previous one.
            String[] options = currentRow.getOptions();
            if (options == null) {
                Feature feature = game.getFeatures()[currentRow.getFeatureIndex()];
                for (int i = 0; i < feature.getCountOptions(row, 0, typeValues); i++) {
                    // A copy, so each option's choice reaches only its own subtree and sibling
                    // options keep the caller's values.
                    int[] clone = typeValues.clone();
                    clone[currentRow.getFeatureIndex()] = i;
                    result = addFeatureOption(x, result, row, clone, flowIndex, currentRow, feature.getStr(row, 0, clone), i, isHeadLine);
                }
            } else {
                for (int i = 0; i < options.length; i++) {
                    int[] clone = typeValues.clone();
                    clone[currentRow.getFeatureIndex()] = i;
                    result = addFeatureOption(x, result, row, clone, flowIndex, currentRow, options[i], i, isHeadLine);
                }
            }
        }
        return result;

    }

    /**
     * Adds one line made of the row name followed by optionName, then either lays out the next row
     * beneath it or, on the last row, adds the score cells on the same line; returns the y for the
     * following line.
     */
    private int addFeatureOption(int x, int y, int row, int[] typeValues, int flowIndex, HighScoreDetails.Row currentRow, String optionName, int dPNum, boolean isHeadLine) {
        int result;
        Rect rect1 = new Rect(x, y, getWidth(), y + getHeight() * textH / 1000);
        if (!isHeadLine)
            components.add(new GuiText(rect1, currentRow.getName() + optionName, imagesAndColorsGeneral, Paint.Align.LEFT));
        if (highScoreDetails.getCountRows() > row + 1) {
            // Sub-rows start one line lower and are indented by tabX unless the next row is a
            // board row.
            int xTextAndBoard = highScoreDetails.getRow(row + 1).getFeatureIndex() != HighScoreDetails.boardIndex ? x + getWidth() * tabX / 1000 : x;
            result = addTextAndBoardAndSolds(xTextAndBoard, y + getHeight() * (textH + textSpaceY) / 1000, row + 1, typeValues, flowIndex, isHeadLine);
        } else {
            if (!isHeadLine) {
                // Leaf line: the key is shortName + "_Score_" + the details' string for this
                // option combination and flow; a missing key shows 0.
                String typeValuesStr = highScoreDetails.getStrTypeForHighScore(typeValues, flowIndex);
                long score = mainActivity.getLong(shortName + "_Score_" + typeValuesStr, 0);
                Rect rect2 = new Rect(getWidth() * firstSocre / 1000, rect1.top, rect1.right, rect1.bottom);
                components.add(new GuiText(rect2, score + "", imagesAndColorsGeneral, Paint.Align.LEFT));
                if (otherScoreSolds) {
                    // Other scores use the same key plus "_" and the other score short name; a
                    // missing sold value defaults to -1 and is passed to this flow type's
                    // IntToSold for player and type.
                    int otherScore = (int) mainActivity.getLong(shortName + "_Score_" + typeValuesStr + "_" + otherScoreShortName, -1);
                    String type = game.typeToStr(1, typeValues, flowIndex);
                    IntToSold intToSold = game.getIntToSold(type);
                    Bitmap soldBitmap = factory.getSoldBitmap(game, intToSold.getPlayer(otherScore), intToSold.getType(otherScore), getHeight() * (textH) / 1000, getHeight() * soldGraw / 1000, type);
                    components.add(new GuiBitmap(soldBitmap, getWidth() * secondSocre / 1000, y));
                }
                if (otherScoreNumber) {
                    // A numeric other score defaults to 0 and is shown as text in the second
                    // column.
                    int otherScore = (int) mainActivity.getLong(shortName + "_Score_" + typeValuesStr + "_" + otherScoreShortName, 0);
                    Rect rect3 = new Rect(getWidth() * secondSocre / 1000, rect1.top, rect1.right, rect1.bottom);
                    components.add(new GuiText(rect3, otherScore + "", imagesAndColorsGeneral, Paint.Align.LEFT));
                }
                if (otherTwoScoreSolds) {
                    int otherScore = (int) mainActivity.getLong(shortName + "_Score_" + typeValuesStr + "_" + otherScoreShortName, -1);
                    int otherScore2 = (int) mainActivity.getLong(shortName + "_Score_" + typeValuesStr + "_" + otherScoreShortName2, -1);
                    String type = game.typeToStr(1, typeValues, flowIndex);
                    IntToSold intToSold = game.getIntToSold(type);
                    // Two sold values share the flow's IntToSold and sit side by side at
                    // secondSocreForTwoSold and secondSocre2ForTwoSold, built with
                    // soldGrawForTwoSold in place of soldGraw.
                    Bitmap soldBitmap = factory.getSoldBitmap(game, intToSold.getPlayer(otherScore), intToSold.getType(otherScore), getHeight() * (textH) / 1000, getHeight() * soldGrawForTwoSold / 1000, type);
                    Bitmap soldBitmap2 = factory.getSoldBitmap(game, intToSold.getPlayer(otherScore2), intToSold.getType(otherScore2), getHeight() * (textH) / 1000, getHeight() * soldGrawForTwoSold / 1000, type);
                    components.add(new GuiBitmap(soldBitmap, getWidth() * secondSocreForTwoSold / 1000, y));
                    components.add(new GuiBitmap(soldBitmap2, getWidth() * secondSocre2ForTwoSold / 1000, y));
                }
            }
            // Each leaf advances one text row plus gap, 60 px on a 1000 px tall view, in both
            // passes.
            result = y + getHeight() * (textH + textSpaceY) / 1000;
        }
        return result;

    }

    public GuiHighScore(MainActivity activity, HighScoreDetails highScoreDetails, Game<AndroidGui> game, GameConfig config, ImagesAndColorsGeneral imagesAndColorsGeneral, PrinterFactoryForGameNormal factory, AndroidGui inBack) {
        super(activity, imagesAndColorsGeneral, inBack, config, true);
        this.factory = factory;
        this.highScoreDetails = highScoreDetails;
        this.game = game;
        // Display mode comes from the details: one other score of type 1 or 0, or two of type 1;
        // any other combination shows only the high score column.
        otherTwoScoreSolds = false;
        otherScoreSolds = false;
        otherScoreNumber = false;
        // other score type 1 is a sold, type 0 is a number
        if (highScoreDetails.getCountOtherScore() == 1) {
            if (highScoreDetails.getOtherScoreType(0) == 1) {
                otherScoreSolds = true;
                otherScoreShortName = highScoreDetails.getOtherScoreName(0).replace(" ", "");
            }
            if (highScoreDetails.getOtherScoreType(0) == 0) {
                otherScoreNumber = true;
                otherScoreShortName = highScoreDetails.getOtherScoreName(0).replace(" ", "");
            }
        } else if (highScoreDetails.getCountOtherScore() == 2) {
            if (highScoreDetails.getOtherScoreType(0) == 1 &
                    highScoreDetails.getOtherScoreType(1) == 1) {

                otherTwoScoreSolds = true;
                otherScoreShortName = highScoreDetails.getOtherScoreName(0).replace(" ", "");
                otherScoreShortName2 = highScoreDetails.getOtherScoreName(1).replace(" ", "");
            }
        }

        shortName = game.getName().replace(" ", "");
    }

    @Override
    protected Vector<GuiComponent> getComponents() {
        // Rows start at textStartY; with a numeric other score the two-line headings take that
        // place first.
        int y = getHeight() * textStartY / 1000;
        if (otherScoreNumber) {
            Rect rect1 = new Rect(getWidth() * firstSocreHeadLine / 1000, y, getWidth(), y + getHeight() * textH / 1000);
            Rect rect2 = new Rect(getWidth() * firstSocreHeadLine / 1000, y + getHeight() * textH / 1000, getWidth(), y + getHeight() * (textH * 2) / 1000);
            components.add(new GuiText(rect1, "High", imagesAndColorsGeneral, Paint.Align.LEFT));
            components.add(new GuiText(rect2, "Score", imagesAndColorsGeneral, Paint.Align.LEFT));
            String[] strings1 = highScoreDetails.getOtherScore(0).getName().split(" ");
            // A two-word other score name is split over the two heading lines; a one-word name is
            // placed half a row down so it is centred against the High and Score lines.
            if (strings1.length == 2) {
                Rect rect3 = new Rect(getWidth() * secondSocreHeadLine / 1000, y, getWidth(), y + getHeight() * textH / 1000);
                Rect rect4 = new Rect(getWidth() * secondSocreHeadLine / 1000, y + getHeight() * textH / 1000, getWidth(), y + getHeight() * (textH * 2) / 1000);
                components.add(new GuiText(rect3, strings1[0], imagesAndColorsGeneral, Paint.Align.LEFT));
                components.add(new GuiText(rect4, strings1[1], imagesAndColorsGeneral, Paint.Align.LEFT));
            }
            if (strings1.length == 1) {
                Rect rect3 = new Rect(getWidth() * secondSocreHeadLine / 1000, y + getHeight() * textH / 2000, getWidth(), y + getHeight() * (textH * 3) / 2000);
                components.add(new GuiText(rect3, strings1[0], imagesAndColorsGeneral, Paint.Align.LEFT));
            }

            y += getHeight() * (textStartY + textSpaceY) / 1000;
        }
        // Real layout pass: every feature choice zero and flow 0, starting at textStartX.
        addTextAndBoardAndSolds(getWidth() * textStartX / 1000, y, 0, new int[game.getFeatures().length], 0, false);

        // The title sits at headlineStartY with height headlineH, above the rows.
        components.add(new GuiText(new Rect(0, getHeight() * headlineStartY / 1000, getWidth(), getHeight() * (headlineH + headlineStartY) / 1000), "High Score", imagesAndColorsGeneral));
        return components;
    }

    @Override
    public void drawAfter(Canvas canvas) {

    }
}
