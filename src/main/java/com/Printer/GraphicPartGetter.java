/*
 * Supplies the graphical parts a game screen is built from: the board panel printer, piece
 * ("sold") printers wrapped in a factory, main-panel factories, colour sets, extra panels and
 * optional helpers. Subclasses must implement the piece printer, the colour set, the panels drawn
 * before the board and the GUI features, while every other hook has a neutral default (null, 0, an
 * empty array or the identity). Preferences are read from the activity's default
 * SharedPreferences, and the animation flag read there decides whether the default main-panel
 * factory animates.
 */
package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Features.Feature;
import GameEngine.Games.GameBasic;
import GameEngine.MarksBoard;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.MainActivity;
import com.Zenvitor.Pair;
import com.Belrador.GameConfig;
import com.Belrador.HighScoreDetails;
import com.Printer.Help.HelpFactory;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral1Color;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinters.MainPanelFactoryDefult;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;
import com.Printer.SoldPrinters.SoldPrinter;

import java.util.Vector;

public abstract class GraphicPartGetter {
    public static final String click="click";

    /**
     * Game whose name getName reports; subclasses read it when building their parts.
     */
    protected GameBasic<AndroidGui> game;
    protected SharedPreferences prefs;
    /**
     * True when the parts are built for a help screen rather than normal play; only exposed
     * through isForHelp here.
     */
    protected boolean forHelp;
    protected MainActivity mainActivity;

    /**
     * Delegates with forHelp false, so normal play is the default.
     */
    public GraphicPartGetter(GameBasic<AndroidGui> game, MainActivity mainActivity) {
        this(game, mainActivity,false);
    }

    public GraphicPartGetter(GameBasic<AndroidGui> game, MainActivity mainActivity, boolean forHelp) {
        this.game = game;
        this.forHelp=forHelp;
        this.mainActivity = mainActivity;
        // The preferences object is fetched once here, but haveAnimation queries it on every call,
        // so a changed setting is seen by later factory builds.
        prefs = PreferenceManager.getDefaultSharedPreferences(mainActivity);
    }

    /**
     * Passes this getter into the printer so it can call back for its other parts; the activity
     * handed over comes from gui, not from the mainActivity field.
     */
    public PanelsBoardPrinter getPanelsBoardPrinter(GameBasic<AndroidGui> game, BoardBasic board,
                                                    MarksBoard markBoard, String prefix,
                                                    int[] current, GameConfig gameConfig,
                                                    ImagesAndColorsTotal imagesAndColorsTotal,
                                                    BasicGameFlow<?, AndroidGui>.BasicGameState
                                                            flowState, AndroidGui gui) {
        return new PanelsBoardPrinter(game, board, markBoard, gui.getMainActivity(),
                this, prefix, current, gameConfig, flowState, imagesAndColorsTotal, gui);
    }

    /**
     * Reads the "Animation" key and treats a missing value as true, so animation is on until the
     * user turns it off.
     */
    protected boolean haveAnimation() {
        return prefs.getBoolean("Animation",true);
    }

    public String getName() {
        return game.getName();
    }


    /**
     * Each call asks the subclass for a fresh piece printer and wraps it, so every call builds a
     * new factory.
     */
    public SoldBitmapCreatorFactory getSoldBitmapCreatorFactory(
            String prefix, int[] current, ImagesAndColorsTotal imagesAndColorsTotal,
            boolean isEnd, boolean forIcon) {
        return new SoldBitmapCreatorFactory(
                getSoldsPrinter(prefix,current,imagesAndColorsTotal,isEnd,forIcon));
    }

    public abstract SoldPrinter getSoldsPrinter(
            String prefix, int[] current, ImagesAndColorsTotal imagesAndColorsTotal,
            boolean isEnd, boolean forIcon);

    /**
     * Default palette list is the dark variant; subclasses offering other palettes override this.
     */
    public Vector<Pair<String, ImagesAndColorsGeneral>> getImagesAndColorsGenerals() {
        return ImagesAndColorsGeneral1Color.darkVec(mainActivity);
    }

    /**
     * The default ignores prefix, current and isEnd; only the animation preference and forIcon
     * shape the factory.
     */
    protected MainPanelFactoryDefult getMainPanelFactoryDefult(String prefix, int[] current,
                                                               boolean isEnd, boolean forIcon) {
        return new MainPanelFactoryDefult(haveAnimation(),forIcon);
    }

    /**
     * Public entry point that just forwards, so overriding getMainPanelFactoryDefult also changes
     * what this returns.
     */
    public MainPanelPrinterFactory getMainPanelFactorys(String prefix, int[] current,
                                                        boolean isEnd, boolean forIcon) {
        return getMainPanelFactoryDefult(prefix, current, isEnd, forIcon);
    }

    public abstract ImagesAndColorsTotal getImagesAndColorsTotal(
            String prefix, int[] current, ImagesAndColorsGeneral imagesAndColorsGeneral,
            boolean isEnd, boolean forIcon);

    public abstract PanelPrinterFactory[] getPanelFactorysBefore(String prefix, int[] current,
                                                                 boolean isEnd);

    /**
     * Defaults to an empty array rather than null, so panels after the board can be looped over
     * without a check.
     */
    public PanelPrinterFactory[] getPanelFactorysAfter(String prefix, int[] current,
                                                       boolean isEnd) {
        return new PanelPrinterFactory[0];
    }

    public MovieManager getMovieManager(BoardBasic board, GameConfig gameConfig) {
        return new MovieManager(board, gameConfig);
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public boolean isForHelp() {
        return forHelp;
    }


    public abstract Feature[] getGuiFeatures();

    /**
     * No-op by default; subclasses that need to adjust the flow for their GUI features override
     * it.
     */
    public void fixFlowWithGuiFeatures(BasicGameFlow flow, int[] current) {
    }

    /**
     * This and the following factory hooks return null by default, meaning the game supplies none
     * unless a subclass overrides them.
     */
    public HighScoreDetails getHighScoreDetails() {
        return null;
    }

    public TutorialFactory getTutorialFactory() {
        return null;
    }

    public AddToBackground getAddToBackground(String prefix, int[] current, boolean isEnd,
                                              boolean forIcon) {
        return null;
    }

    /**
     * Left and right parts both default to 0.
     */
    public double getLeftPart(String prefix, int[] current) {
        return 0;
    }

    public double getRightPart(String prefix, int[] current) {
        return 0;
    }

    /**
     * Identity mapping by default: player index 2 gets colour 2.
     */
    public int getDefultPlayerColor(int index) {
        return index;
    }

    public PanelPrinterFactory getPanelFactoryRight(String prefix, int[] current, boolean isEnd) {
        return null;
    }

    /**
     * Board type 0 by default.
     */
    public int getChooseBoardType(){
        return 0;
    }

    public HelpFactory getHelpFactory() {
        return null;
    }
}
