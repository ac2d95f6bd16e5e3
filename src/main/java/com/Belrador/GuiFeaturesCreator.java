/*
 * Builds a game's option screen and adds it to a shared component list, laid out downward from a
 * starting y. Each feature gets a title strip and a button group, which shows text labels,
 * per-player piece bitmaps or board-shape bitmaps; an optional board chooser of preview bitmaps
 * follows. When a feature's options depend on other features or on the player-count index, one
 * hidden group is built for every combination of those values and stored in dependMap under a
 * string key, and only the group matching the current values is shown. Pressing a button runs a
 * SetFeature or SetBoardIndex command, which updates valFeatures or boardIndex, saves the choice
 * through MainActivity, swaps the visible groups of dependent features and resets those features
 * to their defaults. addFeaturesToGui must run before any command or changeCountPlayersIndex,
 * because it creates dependMap.
 */
package com.Belrador;

import GameEngine.Features.Feature;
import GameEngine.Features.FeatureBoardTypeInterface;
import GameEngine.Games.Game;
import GameEngine.Games.GameBasic;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.Command;
import com.Zenvitor.MainActivity;
import com.Zenvitor.Pair;
import com.Belrador.Components.GuiButton;
import com.Belrador.Components.GuiButtonsGroup;
import com.Belrador.Components.GuiComponent;
import com.Belrador.Components.GuiText;
import com.Printer.AndroidPrinterFactoryWithBitmaps;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

import java.util.HashMap;
import java.util.Vector;

public class GuiFeaturesCreator
{
    /**
     * Parallel to valFeatures: the current value of features[i] is option number valFeatures[i].
     */
    private Feature [] features;
    /**
     * The caller's array is kept, not copied, and the commands change it in place, so the caller
     * sees every choice.
     */
    private int [] valFeatures;
    /**
     * Current player-count index; it is part of the dependMap key of every feature that depends on
     * the player count.
     */
    private int countPlayersIndex;
    /**
     * Game name with spaces removed; it prefixes every preference key this class writes.
     */
    private String shortName;
    private PrinterFactoryWithConfig factory;
    /**
     * Currently chosen board; it is pushed to the GuiMainNormal and saved under shortName +
     * "IndexOfBoard".
     */
    private int boardIndex;
    private GuiText [] featuresName;
    private HashMap <String,GuiButtonsGroup> dependMap;//get -> the button of the feature with this dependOnValue.
    private MainActivity mainActivity;
    private GameBasic<AndroidGui> game;
    private AndroidGui androidGui;
    /**
     * When set, it is darkened after each feature change that leaves the game with a single flow
     * choice.
     */
    private GuiButton chooseBoardButton;
    private ImagesAndColorsGeneral imagesAndColorsGeneral;
    /**
     * Board layout mode taken from the factory; the board section is built only when it equals
     * typeShow1Line or typeShow2Lines.
     */
    private int chooseBoardType;
    /**
     * Passed to FeatureSold and getSoldBitmap to pick the players, piece types and pictures.
     */
    private String strType;
    /**
     * Board preview cache keyed by board name; entries go into the map given to the constructor,
     * or into a new map created on first use.
     */
    private HashMap<String, Bitmap> bitmapMap;

    /**
     * Layout sizes are in thousandths: widths and x spaces are scaled by gui width / 1000, heights
     * and y spaces by gui height / 1000. For example featuresButtonH 40 on a 2000-pixel-high gui
     * gives 80 pixels. The up and down text spaces cancel, so addText returns the height it was
     * given.
     */
    private static final int featuresTextSpaceUp = -5;
    private static final int featuresTextSpaceDown = 5;
    private static final int featuresSoldWAndH = 35;
    private static final int chooseButtonW = 200;
    private static final int chooseButtonH = 150;
    private static final int chooseButtonIneerSpace = 7;
    private static final int featuresButtonSpaceInX = 30;
    private static final int spaceY = 10;
    private static final int featuresButtonWSmall = 150;
    private static final int featuresButtonWBig = 290;
    private static final int featuresButtonWVeryBig = 400;
    private static final int featuresButtonRoundX = 10;
    private static final int featuresButtonH = 40;
    private static final int featuresTextH = 40;
    private static final int featuresBoardTypeW = 150;
    private static final int featuresBoardTypeH = 50;
    private static final int featuresBoardTypeButtonW = 180;
    private static final int featuresBoardTypeButtonH = 60;
    private static final int featuresBoardTypeButtonWFor5Line = 160;
    /**
     * Player counts offered by the game; null when the game is not a Game or offers none, which
     * makes getCountPlayer return 0.
     */
    private int countPlayers [];


    /**
     * Shared constructor; it stores references only and builds no components, so addFeaturesToGui
     * must follow.
     */
    private GuiFeaturesCreator(GameBasic<AndroidGui> game, Feature[] features, int[] valFeatures, int firstIndex, int countPlayersIndex, MainActivity mainActivity, PrinterFactoryWithConfig factory, AndroidGui androidGui, ImagesAndColorsGeneral imagesAndColorsGeneral, int chooseBoardType, HashMap<String, Bitmap> bitmapMap)
    {
        this.androidGui = androidGui;
        this.chooseBoardType = chooseBoardType;
        this.countPlayersIndex = countPlayersIndex;
        this.imagesAndColorsGeneral = imagesAndColorsGeneral;
        this.boardIndex = firstIndex;
        this.valFeatures = valFeatures;
        this.game = game;
        this.factory = factory;
        this.features = features;
        this.mainActivity = mainActivity;
        this.shortName = game.getName().replace(" ", "");
        if (game instanceof Game)
            this.countPlayers = ((Game)game).getCountPlayers();
        else
            countPlayers = null;
        // An empty list is treated like no list, so getCountPlayer never indexes an empty array.
        if (countPlayers != null && countPlayers.length==0)
            countPlayers = null;
        chooseBoardButton = null;
        strType=null;
        this.bitmapMap = bitmapMap;
    }

    /**
     * Returns the factory's board layout mode, or 0 for any factory that is not an
     * AndroidPrinterFactoryWithBitmaps.
     */
    public static int getChooseBoardType(PrinterFactoryWithConfig factory)
    {
        int ret=0;
        if (factory instanceof AndroidPrinterFactoryWithBitmaps)
            ret = ((AndroidPrinterFactoryWithBitmaps)factory).getChooseBoardType();
        return ret;
    }
    /**
     * Used when the screen has a board chooser button; the layout mode is read from the factory
     * before the button is stored.
     */
    public GuiFeaturesCreator(GameBasic<AndroidGui> game, Feature[] features, int[] valFeatures, int firstIndex, int countPlayersIndex, MainActivity mainActivity, PrinterFactoryWithConfig factory, GuiButton chooseBoardButton, AndroidGui androidGui, ImagesAndColorsGeneral imagesAndColorsGeneral, HashMap<String,Bitmap> bitmapMap)
    {
        this(game,features,valFeatures,firstIndex,countPlayersIndex,mainActivity,factory,androidGui,imagesAndColorsGeneral,getChooseBoardType(factory),bitmapMap);
        this.chooseBoardButton = chooseBoardButton;
    }

    /**
     * Used for piece-type screens; chooseBoardType is forced to 0 and the bitmap cache starts
     * empty.
     */
    public GuiFeaturesCreator(GameBasic<AndroidGui> game, Feature[] features, int[] valFeatures, int firstIndex, int countPlayersIndex, MainActivity mainActivity, PrinterFactoryWithConfig factory, String strType, AndroidGui androidGui, ImagesAndColorsGeneral imagesAndColorsGeneral)
    {
        this(game,features,valFeatures,firstIndex,countPlayersIndex,mainActivity,factory,androidGui,imagesAndColorsGeneral,0,null);
        this.strType =strType;
    }

    /**
     * Maps the gui's player-count index to the real count, e.g. counts {2,4} and gui index 1 give
     * 4. Whenever countPlayers is not null, the gui must be a GuiMainNormal.
     */
    private int getCountPlayer()
    {
        int countPlayer;
        if (countPlayers == null)
            countPlayer = 0;
        else
            countPlayer = countPlayers[((GuiMainNormal)androidGui).getCountPlayerIndex()];
        return countPlayer;
    }

    /**
     * Each label comes from a copy of values with this feature set to option i, so the caller's
     * array stays untouched, and each label is paired with SetFeature(index, i). The loop bound is
     * re-read on each pass from the unchanged values.
     */
    private Vector <Pair <String,Command>> getOptions(int index, int [] values, int countPlayersIndex)
    {
        Vector <Pair <String,Command>> ret=new Vector <Pair<String,Command>>();
        for (int i = 0; i < features[index].getCountOptions(index, countPlayersIndex, values); i++)
        {
            int deepClone[] = values.clone();
            deepClone[index] = i;
            String str = features[index].getStr(index, countPlayersIndex, deepClone);
            ret.add(new Pair <String,Command>(str,new SetFeature(index,i)));
        }
        return ret;
    }

    /**
     * Each preview is drawn once per name and then taken from the cache. Its size is the choose
     * button minus its inner margin: on a 1000x2000 gui the width is 200 - 7*2000/500 = 172 and
     * the height is (150 - 14)*2 = 272 pixels.
     */
    private Bitmap getBoardIconBitmap(String str, Game<AndroidGui> game, PrinterFactoryForGameNormal factory)
    {
        if (bitmapMap == null)
            bitmapMap = new HashMap<String,Bitmap>();
        Bitmap bitmap = bitmapMap.get(str);
        if (bitmap == null)
        {
            bitmap = factory.getBoardBitmap(game, chooseButtonW*androidGui.getWidth()/1000-chooseButtonIneerSpace*androidGui.getHeight()/500, (chooseButtonH-2*chooseButtonIneerSpace)*androidGui.getHeight()/1000, str);
            bitmapMap.put(str, bitmap);
        }
        return bitmap;
    }

    /**
     * The board count is asked of the game with a first argument of 1 and the given values; each
     * board's name serves both as its cache key and its preview, and button i sets board index i.
     */
    private Vector <Pair <Bitmap,Command>> getBoardOptions(int [] values, int countPlayersIndex, Game<AndroidGui> game, PrinterFactoryForGameNormal factory)
    {
        Vector <Pair <Bitmap,Command>> ret=new Vector <Pair<Bitmap,Command>>();
        int countBoards = game.getCountFlow(1, values);
        for (int i = 0; i < countBoards; i++)
        {
            Bitmap bitmap = getBoardIconBitmap(game.typeToStr(1,values,i), game, factory);
            ret.add(new Pair <Bitmap,Command>(bitmap,new SetBoardIndex(i)));
        }
        return ret;
    }

    /**
     * Command behind a board preview button; it does nothing unless the gui is a GuiMainNormal and
     * the game is a Game.
     */
    private class SetBoardIndex implements Command
    {
        private int index;
        public SetBoardIndex(int x){index = x;}
        public void function()
        {
            if (androidGui instanceof GuiMainNormal && game instanceof Game)
            {
                boardIndex = index;
                ((GuiMainNormal)androidGui).setBoardIndex(boardIndex);
                updatePrefsWithBoardIndex();
            }
        }
    }

    /**
     * Command behind option button valIndex of feature featureIndex.
     */
    private class SetFeature implements Command
    {
        private int valIndex;
        private int featureIndex;

        public SetFeature(int i,int j)
        {
            featureIndex=i;
            valIndex=j;
        }
        /**
         * True when y appears in x's own list of features it depends on. Only direct dependencies
         * count, and the player-count marker -1 from allDependents never appears here.
         */
        private boolean isFeatureXDependentOnY(int x,int y)
        {
            boolean dependent = false;
            int [] rellevantFeaturesToX = features[x].whatFeatureIndexDependent(x);
            for (int i = 0; i < rellevantFeaturesToX.length; i++)
                if (rellevantFeaturesToX[i]==y)
                    dependent=true;
            return dependent;
        }
        public void function()
        {
            // Despite its name, newFeatures holds the values from before the change. The old keys
            // of dependent groups are rebuilt from it, so this copy must be taken before
            // valFeatures is written.
            int [] newFeatures = valFeatures.clone();
            valFeatures[featureIndex]=valIndex;
            updatePrefs(featureIndex);
            fixDependentFeatures(newFeatures);
            // The board is reset only when the game says the board choice depends on this feature.
            if (androidGui instanceof GuiMainNormal && game instanceof Game && ((Game)game).isChooseBoardDepenedtOnFeature(featureIndex))
                fixBoardIndex(newFeatures, ((Game)game));
            if (chooseBoardButton !=null & game instanceof Game & androidGui instanceof GuiMainNormal)
            {
                // Counts the flow choices for the current player count; if only one is left, the
                // board chooser button is darkened.
                int choicesFlow = ((Game)game).getCountFlow(getCountPlayer(), valFeatures);
                chooseBoardButton.setIsDark(choicesFlow==1);
            }

            // Saved again because fixBoardIndex may have changed boardIndex after the first save,
            // and updatePrefs also writes the board index when boards are shown.
            updatePrefs(featureIndex);
        }
        /**
         * Sets boardIndex to the game's default for the new values. When boards are shown, it
         * hides the board group for the old values and shows and presses the group for the new
         * ones. Both keys must have been registered by addAllChooseBoard; otherwise the get
         * returns null.
         */
        private void fixBoardIndex(int [] newFeatures, Game<AndroidGui> game)
        {
            boardIndex = game.getDefultBoardIndex(getCountPlayer(), valFeatures);
            if (isShowBoards())
            {
                String oldHash = getBoardHashKey(newFeatures, countPlayersIndex);
                String newHash = getBoardHashKey(valFeatures, countPlayersIndex);
                dependMap.get(oldHash).setIsVisible(false);
                GuiButtonsGroup guiButtonsGroup = dependMap.get(newHash);
                guiButtonsGroup.setIsVisible(true);
                guiButtonsGroup.setPress(boardIndex);
            }
            ((GuiMainNormal)androidGui).setBoardIndex(boardIndex);
        }
        /**
         * Visits features in index order and handles only those that list featureIndex directly.
         * For each one, it hides the group keyed by the old values, shows the group keyed by the
         * current values, presses and stores that feature's default and saves it. A later
         * feature's new key already sees any default reset earlier in the loop.
         */
        private void fixDependentFeatures(int [] newFeatures)
        {
            for (int dependentIndex = 0; dependentIndex < features.length; dependentIndex++)
                if (isFeatureXDependentOnY(dependentIndex,featureIndex))
                {
                    String oldHash = getHashKey(dependentIndex,newFeatures,countPlayersIndex);
                    String newHash = getHashKey(dependentIndex,valFeatures,countPlayersIndex);
                    dependMap.get(oldHash).setIsVisible(false);
                    GuiButtonsGroup guiButtonsGroup = dependMap.get(newHash);
                    guiButtonsGroup.setIsVisible(true);
                    int val = features[dependentIndex].getDefult(dependentIndex, countPlayersIndex, valFeatures);
                    guiButtonsGroup.setPress(val);
                    valFeatures[dependentIndex]=val;
                    updatePrefs(dependentIndex);
                }
        }

        public String toString()
        {
            return "SetFeature(" + featureIndex + "," + valIndex + ")";
        }
    }

    /**
     * Saves the label of the feature's current option rather than its index. For example, game
     * "Big Chess" with feature "Board Size" gives the key "BigChessBoardSize".
     */
    private void updatePrefs(int index)
    {
        mainActivity.putString(shortName+features[index].getName().replace(" ",""), features[index].getStr(index, countPlayersIndex, valFeatures));
        if (isShowBoards())
            mainActivity.putInt(shortName + "IndexOfBoard", boardIndex);
    }
    private void updatePrefsWithBoardIndex()
    {
        mainActivity.putInt(shortName + "IndexOfBoard", boardIndex);
    }
    /**
     * For every feature that depends on the player count, hides its group keyed by the old index
     * and old values, shows the group for the new index, and resets the feature to its default.
     * The old values are copied first because the loop overwrites valFeatures as it goes.
     */
    public void changeCountPlayersIndex(int pindex)
    {
        int [] valFeaturesOld = valFeatures.clone();
        int countPlayersIndexOld=countPlayersIndex;
        countPlayersIndex=pindex;
        for (int i = 0; i < features.length; i++)
            if (features[i].isDependentOnCountPlayer())
            {
                String wasComp = getHashKey(i,valFeaturesOld,countPlayersIndexOld);
                String isComp = getHashKey(i, valFeatures, countPlayersIndex);
                dependMap.get(wasComp).setIsVisible(false);
                GuiButtonsGroup guiButtonsGroup = dependMap.get(isComp);
                guiButtonsGroup.setIsVisible(true);
                int val = features[i].getDefult(i, countPlayersIndex, valFeatures);
                guiButtonsGroup.setPress(val);
                valFeatures[i]=val;
                updatePrefs(i);
            }
    }
    /**
     * Prepends -1 as the marker for the player-count dependency. For example, a count-dependent
     * feature listing {2} gives {-1, 2}, and one without that dependency returns its list
     * unchanged.
     */
    private int [] allDependents(int index)
    {
        int [] ret;
        if (features[index].isDependentOnCountPlayer())
        {
            int [] tmp = features[index].whatFeatureIndexDependent(index);
            ret = new int [tmp.length+1];
            ret[0]=-1;
            for (int i = 0; i < tmp.length; i++)
                ret[i+1]=tmp[i];
        }
        else
            ret = features[index].whatFeatureIndexDependent(index);
        return ret;
    }
    /**
     * Recursively tries every option of each board-dependent feature, writing it into values in
     * place (the caller passes a copy). At the last dependency it builds a hidden board group for
     * that combination and registers it under its board key. Every group is placed at the same
     * height, and the lowest bottom is returned.
     */
    private int addAllChooseBoard(int height,Vector<GuiComponent> all,int extraComp,int [] ChooseBoardDepends,int i,int [] values, Game<AndroidGui> game, PrinterFactoryForGameNormal factory)
    {
        int max = height;
        int index = ChooseBoardDepends[i];
        Feature feature = features[index];
        for (int j = 0; j < feature.getCountOptions(index, countPlayersIndex, values); j++)
        {
            values[index]=j;
            if (i == ChooseBoardDepends.length-1)
            {
                Pair<Integer,GuiButtonsGroup> pair = addChooseBoard(height,all,extraComp,values,countPlayersIndex,0,false, game,factory);
                String hash = getBoardHashKey(values,ChooseBoardDepends,countPlayersIndex);
                dependMap.put(hash,pair.second);
                max=Math.max(max,pair.first);
            }
            else
            {
                int cur = addAllChooseBoard(height,all,extraComp,ChooseBoardDepends,i+1,values, game, factory);
                max=Math.max(max,cur);
            }
        }
        return max;
    }
    /**
     * Needs a Game and a PrinterFactoryForGameNormal; otherwise nothing is added and the height is
     * returned unchanged.
     */
    private int addBoardsOptions(int height, Vector<GuiComponent> all,int extraComp)
    {
        int max;
        if (game instanceof Game & factory instanceof PrinterFactoryForGameNormal)
        {
            Game<AndroidGui> game = ((Game)this.game);
            PrinterFactoryForGameNormal factory = (PrinterFactoryForGameNormal)this.factory;
            int[] ChooseBoardDepends = ((Game<AndroidGui>) this.game).chooseBoardDepenedts();
            if (ChooseBoardDepends.length == 0)//There not dependant features, so we have just one option for choose board and it should be showen
            {
                // The single group is registered in no map, so it stays as it was built here.
                Pair<Integer,GuiButtonsGroup> pair = addChooseBoard(height,all,extraComp,valFeatures,countPlayersIndex	,boardIndex,true, game, factory);
                max = pair.first;
            }
            else
            {
                // Enumeration works on a copy so that valFeatures keeps the current choices; those
                // choices then select the one group to show.
                int [] values = valFeatures.clone();
                max = addAllChooseBoard(height, all,extraComp, ChooseBoardDepends,0,values, game, factory);
                String hashBoard = getBoardHashKey(valFeatures,ChooseBoardDepends,countPlayersIndex);
                GuiButtonsGroup gb = dependMap.get(hashBoard);
                gb.setPress(boardIndex);
                gb.setIsVisible(true);
            }
        }
        else
            max = height;
        return max;
    }
    /**
     * Piece-type and board-shape features take their own path. Other features get either one
     * visible group or a hidden group per dependency combination, of which the current one is then
     * pressed and shown.
     */
    private int addFeature(int height, Vector<GuiComponent> all, int index, int extraComp)
    {
        int max;
        if (features[index] instanceof FeatureSold || features[index] instanceof FeatureBoardTypeInterface)
            max = addOneFeatureSoldAndBoardType(height,all,index,extraComp,valFeatures[index],true);
        else
        {
            int [] dependFeatures = allDependents(index);
            if (dependFeatures.length == 0)//There not dependant features, so we have just one option for this feature and it should be showen
            {
                Pair<Integer,GuiButtonsGroup> pair = addOneFeature(height,all,extraComp,index,valFeatures,countPlayersIndex,true);
                max = pair.first;
            }
            else
            {
                max = addFeatureDependent(height,all,index,extraComp,dependFeatures,0,valFeatures,countPlayersIndex);
                String hashIndex = getHashKey(index, valFeatures, countPlayersIndex);
                GuiButtonsGroup gb = dependMap.get(hashIndex);
                gb.setPress(valFeatures[index]);
                gb.setIsVisible(true);
            }
        }
        return max;
    }

    /**
     * Key format is index, then "_" plus the player-count index if the feature depends on it, then
     * "_" plus each dependency's value. For example, feature 3 at count index 1, depending on
     * features {0,2} with values 4 and 0, gives "3_1_4_0".
     */
    private String getHashKey(int index, int [] values, int countPlayersIndex)
    {
        String hashKey = index+"";
        if (features[index].isDependentOnCountPlayer())
            hashKey+="_"+countPlayersIndex;
        int [] relevantFeature = features[index].whatFeatureIndexDependent(index);
        for (int k = 0; k < relevantFeature.length; k++)
            hashKey+="_"+values[relevantFeature[k]];
        return hashKey;
    }
    /**
     * Board key built from the values of the game's board-dependent features. For example,
     * dependencies {1} with value 2 give "B__2".
     */
    private String getBoardHashKey(int [] values, int countPlayersIndex)
    {
        int [] ChooseBoardDepends = ((Game<AndroidGui>)game).chooseBoardDepenedts();
        String hashKey = "B_";
        for (int k = 0; k < ChooseBoardDepends.length; k++)
            hashKey+="_"+values[ChooseBoardDepends[k]];
        return hashKey;
    }
    /**
     * Same key as the other overload, with the dependency list passed in rather than read from the
     * game.
     */
    private String getBoardHashKey(int [] values, int [] ChooseBoardDepends, int countPlayersIndex)
    {
        String hashKey = "B_";
        for (int k = 0; k < ChooseBoardDepends.length; k++)
            hashKey+="_"+values[ChooseBoardDepends[k]];
        return hashKey;
    }

    /**
     * Walks dependFeatures one level per call, and at the end builds a hidden group of the right
     * kind registered under its key. Every group overlaps at the same height, and the largest
     * bottom is returned; max starts at 0, so an empty player-count list gives 0.
     */
    private int addFeatureDependent(int height, Vector<GuiComponent> all, int index, int extraComp, int [] dependFeatures, int i, int [] values, int countPlayersIndex)
    {
        int max = 0;
        if (i == dependFeatures.length)
        {
            Pair<Integer,GuiButtonsGroup> pair;
            if (features[index] instanceof FeatureSold)
                pair = addOneFeatureSold(height,all,index,extraComp,values[index],false,values, countPlayersIndex);
            else if (features[index] instanceof FeatureBoardTypeInterface)
                pair = addOneFeatureBoardType(height,all,index,extraComp,values[index],false,values, countPlayersIndex);
            else
                pair = addOneFeature(height,all,extraComp,index,values,countPlayersIndex,false);
            String hashKey = getHashKey(index, values, countPlayersIndex);
            dependMap.put(hashKey,pair.second);
            max = pair.first;
        }
        else
        {
            int otherCountPlayers;
            // The -1 marker stands for the player count: a branch is built for every index of the
            // game's count list, and that index is passed down as countPlayersIndex so the later
            // option counts and the key use it.
            if (dependFeatures[i]==-1)
            {
                for (int j = 0; j < ((Game)game).getCountPlayers().length; j++)
                {
                    otherCountPlayers = j;
                    int cur = addFeatureDependent(height,all,index,extraComp,dependFeatures,i+1,values, otherCountPlayers);
                    max = Math.max(max, cur);
                }
            }
            else
            {
                Feature feature = features[dependFeatures[i]];
                int p = dependFeatures[i];
                int countOptions = feature.getCountOptions(p, countPlayersIndex, values);
                for (int j = 0; j < countOptions; j++)
                {
                    // Each branch gets its own copy, so setting option j does not leak into
                    // sibling branches.
                    int tmp[] = values.clone();
                    tmp[p] = j;
                    int cur = addFeatureDependent(height, all, index, extraComp, dependFeatures, i + 1, tmp, countPlayersIndex);
                    max = Math.max(max, cur);
                }
            }
        }
        return max;
    }

    /**
     * Adds a titled group of text buttons that is visible from the start and not registered in
     * dependMap; the buttons appear below the title strip.
     */
    public int addOneFeature(int height, Vector<GuiComponent> all, int extraComp, String name, Vector<Pair<String, Command>> options, int defult)
    {
        Pair<Integer,GuiButtonsGroup> pair = addOneFeatureStr(addText(height, all, name), all, extraComp, options, defult, true);
        return pair.first;
    }

    /**
     * Wraps the buttons in one group, adds it to the list and returns the group's bottom. For
     * example, one row of 40-high buttons with extraComp 0 on a 2000-pixel-high gui gives height +
     * (40 + 40 + 10)*2 = height + 180; the extra featuresButtonH term matches featuresTextH, the
     * title strip above the buttons.
     */
    private Pair<Integer,GuiButtonsGroup> addOneFeature(int height, Vector<GuiComponent> all, GuiButton[] gb, int countLineOfButtons, int extraComp, int defult, int hOfFeatureKind, boolean show)
    {
        GuiButtonsGroup gbg = new GuiButtonsGroup(gb,defult,show);
        all.add(gbg);
        int max = height+((hOfFeatureKind * countLineOfButtons) + featuresButtonH + (countLineOfButtons * spaceY) + extraComp)*androidGui.getHeight()/1000;
        return new Pair<Integer,GuiButtonsGroup>(max,gbg);
    }
    private Pair<Integer,GuiButtonsGroup> addChooseBoard(int height, Vector<GuiComponent> all, int extraComp, int [] values, int countPlayersIndex, int defult, boolean show, Game<AndroidGui> game, PrinterFactoryForGameNormal factory)
    {
        return addChooseBoard(height, all, extraComp, getBoardOptions(values, countPlayersIndex, game, factory), defult, show);
    }
    private Pair<Integer,GuiButtonsGroup> addOneFeature(int height, Vector<GuiComponent> all, int extraComp, int index, int [] values, int countPlayersIndex, boolean show)
    {
        return addOneFeatureStr(height, all, extraComp, getOptions(index, values, countPlayersIndex), values[index], show);
    }
    /**
     * Lays out text buttons below the title strip, choosing button width and the number of rows
     * from the labels.
     */
    private Pair<Integer,GuiButtonsGroup> addOneFeatureStr(int height, Vector<GuiComponent> all, int extraComp, Vector<Pair<String, Command>> options, int defult, boolean show)
    {
        //searching for the maximum length of all the strings:
        int maxLength = 0;
        for (int i = 0; i < options.size(); i++)
            maxLength = Math.max(maxLength,options.get(i).first.length());
        int countLineOfButtons = 1, hOfFeatureKind = featuresButtonH;
        // Labels longer than four characters get 290-thousandth buttons instead of 150.
        boolean bigLetters = maxLength > 4;
        // Two rows are used for more than five options, or for more than three options with long
        // labels.
        boolean severalLines = (options.size()>3 & bigLetters) | options.size()>5;
        int fixSubFeatureW = (bigLetters?featuresButtonWBig:featuresButtonWSmall)*androidGui.getWidth()/1000;
        GuiButton[] gb = new GuiButton[options.size()];
        for (int i = 0; i < options.size(); i++)
        {
            RectF rectF;
            if (severalLines)
            {
                countLineOfButtons = 2;
                // The first row holds the rounded-up half. For example, 7 options give 4 per row:
                // options 0-3 on row 0 and 4-6 in the first three slots of row 1, which is laid
                // out as if it held 4.
                int optionsInLine = options.size() - options.size()/2;
                rectF = buttonInLine(androidGui, i%optionsInLine, optionsInLine, fixSubFeatureW, height+(featuresTextH+
                        (i/optionsInLine)*(featuresButtonH+spaceY))*androidGui.getHeight()/1000,
                        height+(featuresTextH+(i/optionsInLine)*(featuresButtonH+spaceY)+hOfFeatureKind)*androidGui.getHeight()/1000, featuresButtonSpaceInX*androidGui.getWidth()/1000);
            }
            else
                rectF = buttonInLine(androidGui, i%options.size(), options.size(), fixSubFeatureW, height+featuresTextH*androidGui.getHeight()/1000,
                        height+(featuresTextH+hOfFeatureKind)*androidGui.getHeight()/1000, featuresButtonSpaceInX*androidGui.getWidth()/1000);
            gb[i] = new GuiButton(rectF,options.get(i).first,options.get(i).second,false,true,featuresButtonRoundX*androidGui.getHeight()/1000,imagesAndColorsGeneral);
        }
        return addOneFeature(height, all,gb,countLineOfButtons,extraComp,defult,hOfFeatureKind,show);
    }
    /**
     * Lays out at most 8 board previews, or 4 in one-line mode; any further options get no button.
     */
    private Pair<Integer,GuiButtonsGroup> addChooseBoard(int height, Vector<GuiComponent> all,int extraComp, Vector<Pair<Bitmap, Command>> options, int defult, boolean show)
    {
        int countLineOfButtons = 1;

        int maxBoardOnLine = 8;
        if (chooseBoardType==AndroidPrinterFactoryWithBitmaps.typeShow1Line)
            maxBoardOnLine = 4;
        int maxIndex = Math.min(maxBoardOnLine,options.size());
        GuiButton[] gb = new GuiButton[maxIndex];
        for (int j = 0; j< maxIndex; j++)
        {
            int line = 0;
            // With five or more previews the first row takes the rounded-up half. For example, 7
            // previews put 0-3 on row 0, and 4-6 on row 1 as columns 0-2 of a centred row of 3.
            if (maxIndex>=5)
                line = (maxIndex+1)/2 > j ? 0 : 1;

            int max = maxIndex;
            if (maxIndex>=5)
                max = line==1 ? maxIndex/2 : maxIndex-maxIndex/2;

            int x = line==1?j-(maxIndex-maxIndex/2):j;

            int top = height+(featuresTextH+line*(chooseButtonH+spaceY))* androidGui.getHeight()/1000;
            RectF rectF = buttonInLine(androidGui, x, max, chooseButtonW* androidGui.getWidth()/1000, top,
                    top+chooseButtonH* androidGui.getHeight()/1000,
                    featuresButtonSpaceInX* androidGui.getWidth()/1000);
            gb[j] = new GuiButton(rectF,new Bitmap[]{options.get(j).first},options.get(j).second,false,true,featuresButtonRoundX* androidGui.getHeight()/1000,imagesAndColorsGeneral);
        }
        // Two-line mode always reserves two rows, 150 + 160 thousandths, even when only one row is
        // filled.
        int hOfFeatureKind = chooseBoardType==AndroidPrinterFactoryWithBitmaps.typeShow1Line?chooseButtonH:chooseButtonH+(chooseButtonH+spaceY);

        return addOneFeature(height, all,gb,countLineOfButtons,extraComp,defult,hOfFeatureKind,show);
    }

    /**
     * Builds one board-shape bitmap per option, from the shape the feature reports for that
     * option, each 150 by 50 thousandths of the gui. The options are counted with the given
     * values, while the shapes are read from a copy with this feature set.
     */
    private Pair<Integer,GuiButtonsGroup> addOneFeatureBoardType(int height, Vector<GuiComponent> all, int i, int extraComp, int defult, boolean show, int [] deepCopy, int countPlayersIndex)
    {
        ShapeBitmapCreater shapeBitmapCreater = new ShapeBitmapCreater(imagesAndColorsGeneral);
        int [] deepCopy2 = deepCopy.clone();
        Vector<Pair<Bitmap, Command>> groupBoard = new Vector<Pair<Bitmap, Command>>();
        FeatureBoardTypeInterface feature = (FeatureBoardTypeInterface)features[i];
        for (int j = 0; j < feature.getCountOptions(i,countPlayersIndex,deepCopy); j++)
        {
            deepCopy2[i] = j;
            Bitmap btm = shapeBitmapCreater.getShapeBitmap(feature.getBoardType(i, countPlayersIndex, deepCopy2), androidGui.getWidth()*featuresBoardTypeW/1000, androidGui.getHeight()*featuresBoardTypeH/1000);
            groupBoard.add(new Pair<Bitmap, Command>(btm,new SetFeature(i,j)));
        }
        return addOneFeatureBoardType(height,all,extraComp,groupBoard,defult,show);
    }

    /**
     * Each option button shows one square piece bitmap per player, with side 35 thousandths of the
     * gui height, drawn for that option's values. The factory must be a
     * PrinterFactoryForGameNormal.
     */
    private Pair<Integer,GuiButtonsGroup> addOneFeatureSold(int height, Vector<GuiComponent> all,int i, int extraComp, int defult, boolean show, int [] deepCopy, int countPlayersIndex)
    {
        int [] deepCopy2 = deepCopy.clone();
        Vector<Pair<Bitmap[], Command>> groupSold = new Vector<Pair<Bitmap[], Command>>();

        FeatureSold feature = ((FeatureSold)features[i]);
        for (int j = 0; j < feature.getCountOptions(i,countPlayersIndex,deepCopy); j++)
        {
            // The player list does not depend on the option, so every button carries the same
            // number of bitmaps.
            Bitmap [] bitmaps = new Bitmap [((FeatureSold)features[i]).getPlayers(strType).length];
            for (int k = 0; k < ((FeatureSold)features[i]).getPlayers(strType).length; k++)
            {
                deepCopy2[i]=j;
                bitmaps[k] = ((PrinterFactoryForGameNormal)factory).getSoldBitmap(game, ((FeatureSold)features[i]).getPlayers(strType)[k], ((FeatureSold)features[i]).getTypes(strType)[k], androidGui.getHeight()*featuresSoldWAndH/1000, androidGui.getHeight()*featuresSoldWAndH/1000,strType,deepCopy2);
            }
            groupSold.add(new Pair<Bitmap[], Command>(bitmaps,new SetFeature(i,j)));
        }
        return addOneFeatureSold(height,all,extraComp,groupSold,defult,show);
    }
    /**
     * Same dispatch as addFeature, but for piece-type and board-shape features; a feature of any
     * other type adds nothing and returns the height.
     */
    private int addOneFeatureSoldAndBoardType(int height, Vector<GuiComponent> all, int index, int extraComp, int defult, boolean show)
    {
        int max = height;
        int [] dependFeatures = allDependents(index);
        if (dependFeatures.length == 0)
        {
            if (features[index] instanceof FeatureSold)
            {
                Pair<Integer,GuiButtonsGroup> tmp = addOneFeatureSold(height, all, index, extraComp, defult, show, valFeatures, countPlayersIndex);
                max = tmp.first;
            }
            else if (features[index] instanceof FeatureBoardTypeInterface)
            {
                Pair<Integer,GuiButtonsGroup> tmp = addOneFeatureBoardType(height, all, index, extraComp, defult, show, valFeatures, countPlayersIndex);
                max = tmp.first;
            }
        }
        else
        {

            max = addFeatureDependent(height,all,index,extraComp,dependFeatures,0,valFeatures,countPlayersIndex);
            String hashIndex = getHashKey(index, valFeatures, countPlayersIndex);
            GuiButtonsGroup gb = dependMap.get(hashIndex);
            gb.setPress(valFeatures[index]);
            gb.setIsVisible(true);
        }
        return max;
    }
    /**
     * One centred row of board-shape buttons, 60 thousandths high.
     */
    private Pair<Integer,GuiButtonsGroup> addOneFeatureBoardType(int height, Vector<GuiComponent> all, int extraComp, Vector<Pair<Bitmap, Command>> options, int defult, boolean show)
    {
        GuiButton[] gb = new GuiButton[options.size()];
        int countLineOfButtons = 1, hOfFeatureKind = featuresBoardTypeButtonH;
        for (int j = 0; j< options.size(); j++)
        {
            // Exactly five options use narrower 160-wide buttons. On a 1000-wide gui that totals
            // 5*160 + 4*30 = 920, leaving a margin of 40 on each side, while 180-wide buttons
            // would need 1020.
            int x = featuresBoardTypeButtonWFor5Line;
            if (options.size()!=5)
                x = featuresBoardTypeButtonW;
            RectF rectF = buttonInLine(androidGui, j,options.size(), x* androidGui.getWidth()/1000, height+featuresTextH* androidGui.getHeight()/1000,
                    height+(featuresTextH+featuresBoardTypeButtonH)* androidGui.getHeight()/1000,featuresButtonSpaceInX* androidGui.getWidth()/1000);
            gb[j] = new GuiButton(rectF,new Bitmap[]{options.get(j).first},options.get(j).second,false,true,featuresButtonRoundX* androidGui.getHeight()/1000,imagesAndColorsGeneral);
        }
        return addOneFeature(height, all,gb,countLineOfButtons,extraComp,defult,hOfFeatureKind,show);
    }


    /**
     * Largest number of piece bitmaps on any option button; 0 when there are no options.
     */
    private int getMaxIconInButtonForFeatureSold(Vector<Pair<Bitmap[], Command>> options)
    {
        int max = 0;
        for (int i = 0; i < options.size(); i++)
            max = Math.max(max,options.get(i).first.length);
        return max;
    }
    /**
     * More than three pieces need a 400-wide button; up to three fit in 150.
     */
    private int getButtonWForFeatureSold(int maxIconInButton)
    {
        int ret = 0;
        if (maxIconInButton>3)
            ret = featuresButtonWVeryBig;
        else
            ret = (featuresButtonWSmall);
        return ret;
    }
    /**
     * More than three pieces give 2 buttons per row; anything else gives 4.
     */
    private int getCountOptionInLineForFeatureSold(int maxIconInButton)
    {
        int ret = 4;
        if (maxIconInButton>3)
            ret = 2;
        else if (maxIconInButton>1)
            ret = 4;
        return ret;
    }
    /**
     * Places option buttons in rows of countOptionInLine, with the number of rows rounded up. For
     * example, 5 options of 2 pieces give 4 per row and (5-1)/4+1 = 2 rows. Every row is centred
     * as a full row, so a short last row lines up with the columns above it.
     */
    private Pair<Integer,GuiButtonsGroup> addOneFeatureSold(int height, Vector<GuiComponent> all, int extraComp, Vector<Pair<Bitmap[], Command>> options, int defult, boolean show)
    {
        int maxIconInButton = getMaxIconInButtonForFeatureSold(options);
        int countOptionInLine = getCountOptionInLineForFeatureSold(maxIconInButton);
        int countLineOfButtons = (options.size()-1)/countOptionInLine+1;
        int hOfFeatureKind = featuresButtonH;
        int fixSubFeatureW = getButtonWForFeatureSold(maxIconInButton)*androidGui.getWidth()/1000;

        GuiButton[] gb = new GuiButton[options.size()];
        for (int i = 0; i < options.size(); i++)
        {
            RectF rectF = buttonInLine(androidGui, i%countOptionInLine, countOptionInLine, fixSubFeatureW, height+(featuresTextH+(i/countOptionInLine)*
                            (featuresButtonH+spaceY))*androidGui.getHeight()/1000,
                    height+(featuresTextH+(i/countOptionInLine)*(featuresButtonH+spaceY)+hOfFeatureKind)*androidGui.getHeight()/1000, featuresButtonSpaceInX*androidGui.getWidth()/1000);
            gb[i] = new GuiButton(rectF,options.get(i).first,options.get(i).second,false,true,featuresButtonRoundX*androidGui.getHeight()/1000,imagesAndColorsGeneral);
        }
        return addOneFeature(height, all,gb,countLineOfButtons,extraComp,defult,hOfFeatureKind,show);
    }



    /**
     * Adds a full-width title strip starting at height.
     */
    private int addText(int height,Vector<GuiComponent> all,String name)
    {
        Rect r = new Rect(0, height, androidGui.getWidth(), height + featuresTextH*androidGui.getHeight()/1000);
        return addText(height,all, new GuiText(r,name,imagesAndColorsGeneral));
    }
    /**
     * Adds the text without moving down: the up and down spaces cancel, and each following group
     * places its buttons featuresTextH below this height.
     */
    private int addText(int height,Vector<GuiComponent> all,GuiText text)
    {
        height+=featuresTextSpaceUp*androidGui.getHeight()/1000;
        all.add(text);
        return height+featuresTextSpaceDown*androidGui.getHeight()/1000;
    }

    /**
     * Board buttons are built, and the board index saved, only in the two board display modes.
     */
    private boolean isShowBoards()
    {
        return chooseBoardType==AndroidPrinterFactoryWithBitmaps.typeShow1Line | chooseBoardType==AndroidPrinterFactoryWithBitmaps.typeShow2Lines;
    }
    /**
     * Entry point. It recreates dependMap and the titles, so groups and commands from an earlier
     * build are no longer tracked. Each feature gets its title strip and then its group, and a
     * "Board" section follows when boards are shown. The returned value is the bottom of the last
     * group.
     */
    public int addFeaturesToGui(int height, Vector<GuiComponent> all, int extraComp)
    {
        dependMap = new HashMap<String,GuiButtonsGroup>();
        featuresName = new GuiText[features.length];
        for (int i = 0; i < features.length; i++)
        {
            Rect r = new Rect(0, height, androidGui.getWidth(), height + featuresTextH*androidGui.getHeight()/1000);
            featuresName[i] = new GuiText(r, features[i].getName(),imagesAndColorsGeneral);
            height = addText(height, all, featuresName[i]);
            height = addFeature(height,all,i, extraComp);
        }
        if (isShowBoards())
        {
            height = addText(height, all, new GuiText(new Rect(0, height, androidGui.getWidth(), height + featuresTextH*androidGui.getHeight()/1000), "Board",imagesAndColorsGeneral));
            height = addBoardsOptions(height, all, extraComp);
        }
        return height;
    }
    /**
     * Centres numOfButtons buttons of width w with gaps of space and returns the rectangle for
     * slot place. For example, on a 1000-wide gui, 3 buttons 150 wide with gap 30 leave (1000 - 60
     * - 450)/2 = 245 on each side, so slot 1 spans 425 to 575.
     */
    public static RectF buttonInLine(AndroidGui gui, int place, int numOfButtons, int w, int top, int bottom, int space)
    {
        int lastPartW = gui.getWidth()-(numOfButtons-1)*space-numOfButtons*w;
        lastPartW/=2;
        int l = lastPartW+place*(w+space);
        int r = l + w;
        return new RectF(l,top,r,bottom);
    }
}
