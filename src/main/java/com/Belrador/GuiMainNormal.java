/*
 * Builds the main menu of a board game. Sections are stacked top to bottom: Continue and Start
 * buttons, an optional board chooser, player-count buttons, feature options, a type and color
 * selector for each player, and help, high-score and rank buttons. Each add method takes the
 * running y offset and returns the next one. The constructor loads player, count and board choices
 * from preferences keyed by shortName, and the option callbacks write changes back under the same
 * keys. Starting or continuing builds a flow from the current players, feature values and board
 * index, and hands it a MenuEndGame that saves progress, records high scores and darkens or
 * enables Continue.
 */
package com.Belrador;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.EndGame;
import GameEngine.Features.Feature;
import GameEngine.Games.Game;
import GameEngine.Player;
import GameEngine.PlayerType;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.Command;
import com.Zenvitor.Command2;
import com.Zenvitor.MainActivity;
import com.Zenvitor.Pair;
import com.Belrador.Components.GuiButton;
import com.Belrador.Components.GuiButtonsGroup;
import com.Belrador.Components.GuiComponent;
import com.Belrador.Components.GuiOptionsArrows;
import com.Belrador.Components.GuiOptionsArrowsBitmap;
import com.Belrador.Components.GuiOptionsArrowsText;
import com.Belrador.Components.GuiOptionsArrowsesGroup;
import com.Belrador.Components.GuiText;
import com.Printer.AndroidPrinterFactoryWithBitmaps;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

import java.util.HashMap;
import java.util.Vector;

/**
 * Main of normal board games.
 */
public class GuiMainNormal extends GuiBasic<Game<AndroidGui>> {
    /**
     * Receives the config and the gui feature values, and is shared with every screen this menu
     * opens, so gui feature values are pushed into it before each such switch.
     */
    private PrinterFactoryForGameNormal factory;
    /**
     * Stays true until the first onDraw1, which decides once whether help replaces this screen.
     */
    private boolean isFirstDraw;
    /**
     * Largest entry of game.getCountPlayers(); stays 0 when the game offers no player-count
     * choice, and players then stays null.
     */
    private int maxPlayers;
    /**
     * One entry per possible seat up to maxPlayers; getPlayers builds new Player objects for only
     * the first n of them, where n is the selected count.
     */
    private Player players[];
    private int countPlayersIndex;//index into game.getCountPlayers()
    private int boardIndex;//-1 is random
    //features
    private Feature[] features;
    private Feature[] guiFeatures;
    /**
     * Index-aligned with features and guiFeatures respectively.
     */
    private int[] valFeatures;
    private int[] valGuiFeatures;
    /**
     * Recreated on every getComponents call; SetCountPlayer forwards count changes to it.
     */
    private GuiFeaturesCreator guiFeaturesCreator;
    //others
    private Bitmap[] colors;
    //gui things
    private HighScoreDetails highScoreDetails;
    /**
     * Bitmap cache handed to each new GuiFeaturesCreator, kept across layout rebuilds because this
     * map object is reused.
     */
    private HashMap<String, Bitmap> bitmapMap = new HashMap<>();
    /**
     * Set in getComponents; MenuEndGame darkens it when a game ends and enables it when one is
     * paused.
     */
    private GuiButton continueButton;
    /**
     * Stays null when the board chooser is not shown, so users of it check for null.
     */
    private GuiButton chooseBoardButton;
    //layout
    private static final int playersTypeSmallTextH = 40;
    private static final int playersTypeSmallTextSpaceUp = 5;
    private static final int playersTypeSmallTextStartX = 50;
    private static final int playersTypeSmallTextEndX = 250;
    private static final int playersTypeSmallOptionH = 40;
    private static final int playersTypeSmallOptionTypeStartX = 270;
    private static final int playersTypeSmallOptionTypeEndX = 660;
    private static final int playersTypeSmallOptionColorStartX = 690;
    private static final int playersTypeSmallOptionColorEndX = 950;
    private static final int playersTypeSmallOptionColorSoldWAndH = 35;
    private static final int playersButtonW = 300;
    private static final int playersButtonH = 40;
    private static final int playersButtonSpaceInX = 80;
    private static final int playersButtonRoundX = 10;
    private static final int otherButtonW = 400;
    private static final int otherButtonH = 45;
    private static final int otherButtonSpaceInX = 80;
    private static final int otherButtonRoundX = 10;

    /**
     * Convenience constructors pass null for the images-and-colors set and/or the back target.
     */
    public GuiMainNormal(MainActivity mainActivity, Game<AndroidGui> game,
                         PrinterFactoryForGameNormal factory, HighScoreDetails highScoreDetails){
        this(mainActivity, game, factory, highScoreDetails, null, null);
    }
    public GuiMainNormal(MainActivity mainActivity, Game<AndroidGui> game,
                         PrinterFactoryForGameNormal factory, HighScoreDetails highScoreDetails,
                         ImagesAndColorsGeneral imagesAndColorsGeneral){
        this(mainActivity, game, factory, highScoreDetails, imagesAndColorsGeneral, null);
    }
    public GuiMainNormal(MainActivity mainActivity, Game<AndroidGui> game,
                         PrinterFactoryForGameNormal factory, HighScoreDetails highScoreDetails,
                         AndroidGui toBack){
        this(mainActivity, game, factory, highScoreDetails, null, toBack);
    }
    /**
     * @param mainActivity activity
     * @param game game
     * @param factory creates printers so the data will be printed to game
     * @param imagesAndColorsGeneral savedImages and colors
     * @param toBack gui to go back to
     */
    public GuiMainNormal(MainActivity mainActivity, Game<AndroidGui> game,
                         PrinterFactoryForGameNormal factory, HighScoreDetails highScoreDetails,
                         ImagesAndColorsGeneral imagesAndColorsGeneral, AndroidGui toBack) {
        // config is an inherited field and is passed to the factory right after the base
        // constructor.
        super(mainActivity, game, imagesAndColorsGeneral, toBack);
        factory.setConfig(config);
        isFirstDraw = true;
        // Falls back to the factory's images and colors when none was given.
        if (this.imagesAndColorsGeneral == null) this.imagesAndColorsGeneral = factory.getImagesAndColorsGeneral();
        guiFeatures = factory.getGuiFeature();
        // An empty array lets initFeatures size valGuiFeatures without null checks.
        if (guiFeatures == null) guiFeatures = new Feature[0];
        this.highScoreDetails = highScoreDetails;
        // Prefix for every preference key of this game, e.g. name "Four In Row" gives keys like
        // "FourInRowPlayer1".
        shortName = game.getName().replace(" ", "");
        this.game = game;
        this.factory = factory;
        // initPlayers must run first: initFeatures reads countPlayersIndex and calls getPlayers.
        initPlayers();
        initFeatures();
        // Pushes the loaded gui feature values so the factory has them before any screen opens.
        factory.setGuiFeatures(valGuiFeatures);
    }

    private void initPlayers(){
        final PlayerType[] playerTypes = game.getPlayerTypes();
        maxPlayers = 0;
        countPlayersIndex = 0;
        // Null, empty, or a last entry of at most 1 counts as no choice: only the last entry is
        // checked, and maxPlayers and countPlayersIndex stay 0.
        if (game.getCountPlayers()==null || game.getCountPlayers().length<=0 || game.getCountPlayers()[game.getCountPlayers().length-1]<=1)//no option of players
            return;
        // Seats are created for the largest count so switching counts never needs new players.
        for (int i = 0; i < game.getCountPlayers().length; i++)
            maxPlayers = Math.max(maxPlayers, game.getCountPlayers()[i]);
        // A stored index at or beyond the current length is reset to 0 below.
        countPlayersIndex = mainActivity.getInt(shortName+ "IndexOfCountPlayers", game.getDefultCountPlayersIndex());
        if (countPlayersIndex>=game.getCountPlayers().length)
            countPlayersIndex=0;
        //init players
        PlayerType[] playersTypes = new PlayerType[maxPlayers];
        for (int i = 0; i < playersTypes.length; i++) {
            // Stored type per seat; defaults are HUMAN for seat 1 and EASY for the rest.
            playersTypes[i] = PlayerType.fromString(mainActivity.getString(shortName+ "Player" + (i + 1), i==0? PlayerType.HUMAN.toString(): PlayerType.EASY.toString()));
            // A stored type that is not among the game's allowed types is replaced by HUMAN.
            boolean fine = false;
            for (int j = 0; j < playerTypes.length; j++)
                if (playerTypes[j] == playersTypes[i])
                    fine=true;
            if (!fine) playersTypes[i]=PlayerType.HUMAN;
        }
        players = new Player[playersTypes.length];//create objects
        for (int i = 0; i < players.length; i++) {
            // Each seat's color index is read from its own key, defaulting to the factory's color
            // for that seat.
            players[i] = new Player(mainActivity.getInt(shortName+ "Player" + (i + 1) + "Color", factory.getDefultPlayerColor(i) ),playersTypes[i]);
        }
    }
    private void initFeatures(){
        //load features - init feature for board
        features = game.getFeatures();
        valFeatures = new int[this.features.length];
        valGuiFeatures = new int[this.guiFeatures.length];
        // Both value arrays are filled for the current player-count index.
        initFeatures(features, valFeatures, countPlayersIndex);
        initFeatures(guiFeatures, valGuiFeatures, countPlayersIndex);
        int[] countPlayers = game.getCountPlayers();
        // With no player counts the default board is asked for one player.
        if (countPlayers==null)
            boardIndex = mainActivity.getInt(shortName+ "IndexOfBoard", game.getDefultBoardIndex(1, valFeatures));
        else
            boardIndex = mainActivity.getInt(shortName+ "IndexOfBoard", game.getDefultBoardIndex(countPlayers[countPlayersIndex], valFeatures));
        // A stored board index not below the board count for the current players and features
        // becomes random when several boards exist, otherwise 0; getPlayers().length is 0 when the
        // game has no counts.
        if (boardIndex>= game.getCountFlow(getPlayers().length, valFeatures))
            if (game.isHaveMultiBoards())
                boardIndex = Game.random;
            else
                boardIndex = 0;
    }

    private int getIndexOfBoard(){
        // Math.random() is below 1, so the result stays in [0, count); e.g. count 5 and 0.83 give
        // 4.
        if (boardIndex==Game.random) return (int)(Math.random()* game.getCountFlow(getPlayers().length, valFeatures));
        return boardIndex;
    }

    private Player[] getPlayers(){
        // n is the selected player count, or 0 when the game defines no counts.
        int n = game.getCountPlayers()!=null?game.getCountPlayers()[countPlayersIndex]:0;
        Player[] array = new Player[n];
        for (int i = 0; i < array.length; i++)
            array[i] = players == null ? new Player(factory.getDefultPlayerColor(i), PlayerType.HUMAN) : new Player(players[i]);
        return array;
    }

    //first
    private int addPlayersTypesAndColors(int upY, Vector<GuiComponent> toFill, int layoutId){
        // Selector labels are the toString of each allowed type, in the same order SetPlayerTypes
        // indexes.
        PlayerType[] playerTypes = game.getPlayerTypes();
        String[] playerTypesStrs = new String[playerTypes.length];
        for (int i = 0; i < playerTypesStrs.length; i++)
            playerTypesStrs[i] = playerTypes[i].toString();
        // Builds the color bitmaps on first use only; later calls here do not redraw them.
        recolorPlayerSold(false);
        GuiOptionsArrows[] playersTypes = new GuiOptionsArrows[maxPlayers];
        for (int i = 0; i < maxPlayers; i++) {
            // Position of the seat's current type in the allowed list; it stays 0 if not found.
            int typeOfPlayer = 0;
            for (int j = 0; j < playerTypes.length; j++)
                if (players[i].type == playerTypes[j])
                    typeOfPlayer=j;
            // Label spans 5% to 25% of width and starts 0.5% of height below upY with a height of
            // 4% of height.
            toFill.add(new GuiText(new Rect(getWidth()* playersTypeSmallTextStartX /1000, playersTypeSmallTextSpaceUp *getHeight()/1000+upY, getWidth()* playersTypeSmallTextEndX /1000, (playersTypeSmallTextSpaceUp+ playersTypeSmallTextH) *getHeight()/1000+upY), "Player "+(i+1), imagesAndColorsGeneral));
            toFill.add(new GuiOptionsArrowsText(new RectF(getWidth()* playersTypeSmallOptionTypeStartX /1000, upY, getWidth()* playersTypeSmallOptionTypeEndX /1000, playersTypeSmallOptionH *getHeight()/1000+upY), typeOfPlayer, new SetPlayerTypes(i, playerTypes), playerTypesStrs, false, imagesAndColorsGeneral));
            // Color selectors are collected and added only through the group after the loop, not
            // one by one.
            playersTypes[i] = new GuiOptionsArrowsBitmap(new RectF(getWidth()* playersTypeSmallOptionColorStartX /1000, upY, getWidth()* playersTypeSmallOptionColorEndX /1000, playersTypeSmallOptionH *getHeight()/1000+upY), players[i].color, new SetPlayerColor(i), colors, true, imagesAndColorsGeneral);
            // Each row advances (40+10+extra)/1000 of height; height 2000 with extra 0 gives 100
            // px.
            upY+=(playersTypeSmallOptionH+10+extraSpaceY[layoutId])*getHeight()/1000;
        }
        toFill.add(new GuiOptionsArrowsesGroup(playersTypes));
        return upY;
    }
    private class SetPlayerTypes implements Command2<Integer>{
        /**
         * Same array the selector's labels were built from, so an option index maps straight to a
         * type.
         */
        private PlayerType[] playerTypes;
        private int playerIndex;
        public SetPlayerTypes(int index, PlayerType[] playerTypes){
            this.playerTypes = playerTypes;
            playerIndex = index;
        }
        @Override
        public void function(Integer op) {
            // op is the chosen option index; the type is stored, the name reset, and the choice
            // persisted under the key initPlayers reads.
            players[playerIndex].type = playerTypes[op];
            players[playerIndex].setDefaultName();
            mainActivity.putString(shortName +"Player"+ (playerIndex+1), playerTypes[op].toString());
        }
    }
    private class SetPlayerColor implements Command2<Integer> {
        private int playerIndex;
        public SetPlayerColor(int index){
            playerIndex = index;
        }
        @Override
        public void function(Integer op) {
            // op is a color index; it is persisted under the same key initPlayers reads for the
            // seat's color.
            players[playerIndex].color = op;
            players[playerIndex].setDefaultName();
            mainActivity.putInt(shortName +"Player"+ (playerIndex+1)+"Color", op);
        }
    }

    /**
     * Renders one square sample bitmap per color index, 35/1000 of height on each side, from game
     * details built with a temporary EASY player list and all-zero feature values. The locals
     * shadow the players and features fields. With maxPlayers 0 it returns at once and the colors
     * array keeps null entries.
     */
    private void recolorPlayerSold(){
        int[] features = new int[game.getFeatures().length];
        Player[] players = new Player[maxPlayers];
        if (players.length==0) return;
        for (int i = 0; i < players.length; i++) players[i] = new Player(i, PlayerType.EASY);
        for (int i = 0; i< Player.getCountColors(); i++){
            // Only player 0's color changes between iterations, so each bitmap shows color i.
            players[0].color = i;
            colors[i] = factory.getSoldBitmap(game, 0, 0,
                    playersTypeSmallOptionColorSoldWAndH*getHeight()/1000, playersTypeSmallOptionColorSoldWAndH*getHeight()/1000, game.getGameDetails(players, features, 0).toString());
        }
    }

    /**
     * Allocates and fills colors on the first call; afterwards redraws only when the color
     * settings changed.
     */
    public void recolorPlayerSold(boolean changedColorSettings){
        if (colors==null) {
            colors = new Bitmap[Player.getCountColors()];
            recolorPlayerSold();
        }
        else
            if (changedColorSettings)
                recolorPlayerSold();
    }

    //last
    private Vector<Pair<String, Command>> getEndOptionVec(){
        // High Score appears only with high-score details, help always, and Rank me only when
        // there is no screen to go back to.
        Vector<Pair<String, Command>> endOptionVec = new Vector<>();
        if (highScoreDetails!=null)
            endOptionVec.add(new Pair<String, Command>("High Score", new StartHighScore()));
        endOptionVec.add(new Pair<String, Command>(factory.getHelpName(), new StartHelp()));
        if (toBack==null)
            endOptionVec.add(new Pair<String, Command>("Rank me", new RankMeCommand(mainActivity)));
        return endOptionVec;
    }

    private int addOtherButtons(int upY, Vector<GuiComponent> toFill, int layoutId){
        Vector<Pair<String, Command>> endOptionVec = getEndOptionVec();
        for (int i = 0; i < endOptionVec.size(); i++) {
            // Two buttons per row; a last button alone in its row is built with w=1 instead of 2.
            // With three options, buttons 0 and 1 share row one and button 2 sits alone in row
            // two.
            int column = i%2, w = 2;
            if (i==endOptionVec.size()-1 && column==0) w=1;
            toFill.add(new GuiButton(GuiFeaturesCreator.buttonInLine(this, column, w,
                    getWidth()*otherButtonW/1000, upY, upY+ getHeight()*otherButtonH/1000, getWidth()*otherButtonSpaceInX/1000), endOptionVec.get(i).first, endOptionVec.get(i).second, false, true, otherButtonRoundX *getHeight()/1000, imagesAndColorsGeneral));
            // upY advances after a second-column button or after the last one, so a half-filled
            // row still takes space.
            if (column==1||i==endOptionVec.size()-1)
                upY+=(otherButtonH +extraSpaceY[layoutId]+10)*getHeight()/1000;
        }
        return upY;
    }
    //mid

    private int addCountPlayersButtons(int upY, Vector<GuiComponent> toFill, int layoutId){
        int[] countPlayers = game.getCountPlayers();
        // Fewer than two counts give nothing to choose, so no buttons are added.
        if (countPlayers==null || countPlayers.length<=1) return upY;
        GuiButton[] countPlayersButtons = new GuiButton[game.getCountPlayers().length];
        for (int i = 0; i < countPlayersButtons.length; i++) {
            // Buttons fill rows of two, each row 50/1000 of height below the last; e.g. i=3 is
            // column 1 of row 1.
            countPlayersButtons[i] = new GuiButton(GuiFeaturesCreator.buttonInLine(this, i%2, 2, getWidth()*playersButtonW/1000, upY+getHeight()*50/1000*(i/2), getHeight()*50/1000*(i/2)+upY+getHeight()* playersButtonH /1000, getWidth()* playersButtonSpaceInX /1000), countPlayers[i]+" Players", new SetCountPlayer(i), false, true, playersButtonRoundX *getHeight()/1000, imagesAndColorsGeneral);
        }
        // The group starts with the stored count index selected.
        toFill.add(new GuiButtonsGroup(countPlayersButtons, countPlayersIndex));
        // Rows are the count of options divided by two, rounded up: three counts give 2 rows, i.e.
        // 100/1000 of height plus the layout's extra space.
        return upY+((game.getCountPlayers().length/2+game.getCountPlayers().length%2)*50+ extraSpaceY[layoutId])*getHeight()/1000;
    }
    private class SetCountPlayer implements Command {
        private int index;
        public SetCountPlayer(int index){
            this.index = index;
        }
        @Override
        public void function() {
            // Updates and persists the index, then resets the board to the default for the new
            // count; getPlayers already reads the new index.
            countPlayersIndex = index;
            mainActivity.putInt(shortName+ "IndexOfCountPlayers", index);
            boardIndex = game.getDefultBoardIndex(getPlayers().length, valFeatures);
            if (chooseBoardButton!=null)
                chooseBoardButton.setIsDark(game.getCountFlow(game.getCountPlayers()[countPlayersIndex], valFeatures)==1);
            guiFeaturesCreator.changeCountPlayersIndex(countPlayersIndex);
        }
    }

    //first buttons
    @Override
    protected Vector<GuiComponent> getComponents(int layoutId){
        // Called per layout id; rebuilding also recreates guiFeaturesCreator and reassigns both
        // button fields.
        Vector<GuiComponent> toFill = new Vector<GuiComponent>();
        int upY = addHeadline(factory.getName(), toFill, layoutId);
        //continue and start
        Pair<Integer, GuiButton> pair = addBigBottun2(upY, "Continue", new ContinueGame(), toFill, mainActivity.getString(shortName+ "typeStr", null)==null, layoutId, false);
        upY = pair.first;
        continueButton = pair.second;
        upY = addBigBottun(upY, "Start Game", new StartGame(), toFill, false, layoutId, false);

        //board selection
        int chooseBoardType = factory.getChooseBoardType();
        // The chooser is shown only for multi-board games whose choose type is neither of the line
        // types.
        if (game.isHaveMultiBoards() & chooseBoardType!=AndroidPrinterFactoryWithBitmaps.typeShow1Line & chooseBoardType!=AndroidPrinterFactoryWithBitmaps.typeShow2Lines) {
            Pair<Integer, GuiButton> pair1 = addSmallBottun2(upY, "Choose Board", new ChooseBoard(), toFill, false, layoutId);
            chooseBoardButton = pair1.second;
            upY = pair1.first;
            int[] countPlayers = game.getCountPlayers();
            // Falls back to one player so index 0 (the only value countPlayersIndex can hold then)
            // is valid.
            if (countPlayers==null || countPlayers.length==0) countPlayers = new int[]{1};
            boolean oneBoard = game.getCountFlow(countPlayers[countPlayersIndex], valFeatures) == 1;
            if (oneBoard)
                chooseBoardButton.setIsDark(true);
        }

        //count players
        upY = addCountPlayersButtons(upY, toFill, layoutId);

        //features
        guiFeaturesCreator = new GuiFeaturesCreator(game, features, valFeatures, boardIndex, countPlayersIndex, mainActivity, factory, chooseBoardButton, this, imagesAndColorsGeneral, bitmapMap);
        upY = guiFeaturesCreator.addFeaturesToGui(upY, toFill, extraSpaceY[layoutId]);

        //players
        if (game.getPlayerTypes()!=null && game.getPlayerTypes().length>0)
            upY = addPlayersTypesAndColors(upY, toFill, layoutId);
        upY = addOtherButtons(upY, toFill, layoutId);
        return toFill;
    }

    @Override
    protected void replaceImagesAndColorsGeneral(ImagesAndColorsGeneral newImagesAndColorsGeneral) {
        // The factory gets the new images and colors before the base class replaces them here.
        factory.changeImagesAndColorsGeneral(newImagesAndColorsGeneral);
        super.replaceImagesAndColorsGeneral(newImagesAndColorsGeneral);
    }

    private class StartGame implements Command{
        @Override
        public void function() {
            // Gui feature values are pushed before the flow is built so fixFlowWithGuiFeatures
            // sees the current ones; a random board is resolved here to a concrete index.
            mainActivity.startGame();
            factory.setGuiFeatures(valGuiFeatures);
            BasicGameFlow flow = game.getFlow(getPlayers(), valFeatures, getIndexOfBoard(), factory);
            factory.fixFlowWithGuiFeatures(flow);
            // The new flow starts at 0 and reports back through a fresh MenuEndGame.
            flow.startGame(this1, 0, new MenuEndGame());
        }
    }
    private class StartHighScore implements Command{
        @Override
        public void function() {
            // Pushes the values before leaving for the high-score screen, which gets the same
            // factory.
            factory.setGuiFeatures(valGuiFeatures);
            mainActivity.changeAndroidGui(new GuiHighScore(mainActivity, highScoreDetails, game, config, imagesAndColorsGeneral, factory, this1));
        }
    }
    private class StartHelp implements Command{
        @Override
        public void function() {
            factory.setGuiFeatures(valGuiFeatures);
            // The help screen gets the game details for the current players, features and stored
            // boardIndex; the false flag differs from the first-start call.
            factory.startHelp(game.getGameDetails(getPlayers(), valFeatures, boardIndex).toString(), this1, false);
        }
    }

    private boolean showHelpInFirstStart(){//skip it if have score, has skipped before or not need to skip
        // Checks in order: the factory wants first-start help, help was not already shown, and no
        // score exists yet.
        if (factory.showHelpInFirstStart()==false) return false;
        if (mainActivity.getBoolean(shortName+ "_SkipHelp", false)==true) return false;
        return !GuiSettings.isHaveScore(shortName, highScoreDetails, mainActivity);
    }

    @Override
    protected Command getOpenSettings() {
        return new OpenSettings();
    }

    @Override
    public void onDraw1(Canvas canvas) {
        if (isFirstDraw){//on first draw may show help instead of this gui
            if (showHelpInFirstStart()){
                factory.setGuiFeatures(valGuiFeatures);
                factory.startHelp(game.getGameDetails(getPlayers(), valFeatures, boardIndex).toString(), this1, true);
                // Marks help as shown so later first draws skip it.
                mainActivity.putBoolean(shortName+ "_SkipHelp", true);
            }else
                super.onDraw1(canvas);
            // Cleared in both branches so the check runs once per instance.
            isFirstDraw=false;
            return;
        }
        super.onDraw1(canvas);
    }


    private class OpenSettings implements Command{

        @Override
        public void function() {
            // Details use getIndexOfBoard, so a random selection is resolved to one board first.
            AndroidGui gui = new GuiSettings(mainActivity, game, game.getGameDetails(getPlayers(), valFeatures, getIndexOfBoard()).toString(), factory, highScoreDetails, imagesAndColorsGeneral, guiFeatures, valGuiFeatures, config, GuiMainNormal.this.this1);
            mainActivity.changeAndroidGui(gui);
        }
    }

    //last buttons

    private class MenuEndGame implements EndGame{

        @Override
        public void pauseAndEndGame(String nextSaveStr, String typeStr) {
            // Saves the paused game and enables Continue.
            saveGame(nextSaveStr, typeStr);
            continueButton.setIsDark(false);
        }

        @Override
        public void endGame(BoardBasic boardBasic, String typeStr) {
            // Scores are kept only when high-score details exist and the board reports scores. The
            // main score defaults to 0, so a final score of 0 is never stored; other scores
            // default to -1, so a first 0 is stored.
            if (highScoreDetails!=null) {
                String typeStrForHighScore = highScoreDetails.strTypeToStrTypeForHighScore(typeStr);
                if (boardBasic instanceof BoardWithScoreAndVectorsInterface) {
                    long score = mainActivity.getLong(shortName + "_Score_" + typeStrForHighScore, 0l);
                    BoardWithScoreAndVectorsInterface board = (BoardWithScoreAndVectorsInterface) boardBasic;
                    long highScore = board.getScore();
                    if (score < highScore)
                        mainActivity.putLong(shortName + "_Score_" + typeStrForHighScore, highScore);
                    //other scores
                    for (int i = 0; i < highScoreDetails.getCountOtherScore(); i++) {
                        String otherScoreName = highScoreDetails.getOtherScoreName(i);
                        long newScore = board.getScore(otherScoreName);
                        // Key for another score is the main key plus "_" and that score's name
                        // without spaces.
                        long oldScore = mainActivity.getLong(shortName + "_Score_" + typeStrForHighScore + "_" + (highScoreDetails.getOtherScoreName(i).replace(" ", "")), -1l);
                        if (oldScore < newScore)
                            mainActivity.putLong(shortName + "_Score_" + typeStrForHighScore + "_" + (highScoreDetails.getOtherScoreName(i).replace(" ", "")), newScore);
                    }
                }
            }
            // The saved game is cleared and Continue darkened after any finished game.
            mainActivity.putString(shortName+ "typeStr", null);
            mainActivity.putString(shortName+ "gameData", null);
            continueButton.setIsDark(true);
        }

        @Override
        public void saveGame(String str, String typeStr) {
            // Same two keys ContinueGame reads and getComponents checks for the Continue flag.
            mainActivity.putString(shortName+ "typeStr", typeStr);
            mainActivity.putString(shortName+ "gameData", str);
        }
    }
    //continue game
    private class ContinueGame implements Command{
        @Override
        public void function() {
            // Does nothing further without a saved type; otherwise the flow is rebuilt from the
            // type and the saved data is restored.
            String typeStr = mainActivity.getString(shortName+ "typeStr", null);
            factory.setGuiFeatures(valGuiFeatures);
            if (typeStr!=null) {
                mainActivity.startGame();
                BasicGameFlow flow = game.getFlow(factory, typeStr);
                factory.fixFlowWithGuiFeatures(flow);
                String str = mainActivity.getString(shortName+ "gameData", null);
                if (str!=null & flow!=null) {
                    flow.continueGame(str, this1, new MenuEndGame());
                }
            }
        }
    }
    private class ChooseBoard implements Command, Command2<Integer>{
        @Override
        public void function() {
            // Grid choice: more than 9 boards with a 4x4 factory type gives 4x4, otherwise more
            // than 4 boards gives 3x3, else 2x2; e.g. 12 boards with another type give 3x3, 3
            // boards give 2x2.
            int chooseBoardType = factory.getChooseBoardType();
            factory.setGuiFeatures(valGuiFeatures);
            int count = game.getCountFlow(getPlayers().length, valFeatures);
            int type = count>9&chooseBoardType==AndroidPrinterFactoryWithBitmaps.typeNormal4On4 ? AndroidPrinterFactoryWithBitmaps.typeNormal4On4:count>4?AndroidPrinterFactoryWithBitmaps.typeNormal3On3:AndroidPrinterFactoryWithBitmaps.typeNormal2On2;
            // Passes itself as callback so the chosen board comes back through function(Integer).
            AndroidGui gui = new GuiChooseBoard(mainActivity, game, type, getPlayers(), valFeatures, boardIndex, imagesAndColorsGeneral, this, factory, this1);
            mainActivity.changeAndroidGui(gui);
        }
        @Override
        public void function(Integer t) {
            // The chosen index replaces the selection; it is not written to preferences here.
            boardIndex = t;
        }
    }

    /**
     * Overwrites the selection the same way the chooser callback does.
     */
    public void setBoardIndex(int boardIndex) {
        this.boardIndex = boardIndex;
    }
    public int getCountPlayerIndex() {
        return countPlayersIndex;
    }
}
