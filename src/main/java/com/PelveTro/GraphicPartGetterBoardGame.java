/*
 * Supplies the board-game parts of the rendering: panel printer factories drawn before and after
 * the board, a combined images-and-colors bundle, and piece printers with chosen animation types.
 * Subclasses fill in the sounds, the square-mark getter and the board content through abstract
 * hooks, which getImagesAndColorsTotal calls in a fixed sequence. Game state arrives as a string
 * that is parsed through the game each time the players are needed. When forHelp is set, fixed
 * palettes and empty panel lists are used instead of player data.
 */
package com.PelveTro;

import GameEngine.Features.Feature;
import GameEngine.Features.FeatureStr;
import GameEngine.Games.Game;
import GameEngine.Player;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.MainActivity;
import com.Belrador.FeatureSold;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.AllSounds;
import com.Printer.ImageAndColors.ImagesAndColorsBoard;
import com.Printer.ImageAndColors.ImagesAndColorsBoard2Colors;
import com.Printer.ImageAndColors.ImagesAndColorsBoardImages;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsSolds;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.PaintCreatorTwoColors;
import com.Printer.ImageAndColors.SquareMarkGetter;
import com.Printer.PanelPrinterFactory;
import com.Printer.PanelPrintersBoardGames.PanelPrinterCounterFactory;
import com.Printer.PanelPrintersBoardGames.PanelPrinterReplayFactory;
import com.Printer.PanelPrintersBoardGames.PanelPrinterTurnFactory;
import com.Printer.SoldPrinters.SoldPrinter;
import com.Printer.SoldPrinters.SoldPrinterNumOfColorFactory;
import com.Printer.SoldPrinters.SoldPrinterTwoColorFactory;

public abstract class GraphicPartGetterBoardGame  extends GraphicPartGetter
{
    /**
     * The same game given to super, kept with its AndroidGui type so strToGameDetails can be
     * called here.
     */
    protected Game<AndroidGui> game2;
    protected boolean forHelp;

    /**
     * Decides whether a counter panel is built at all; its position depends on whether the game
     * has ended.
     */
    private boolean haveCounter;

    public GraphicPartGetterBoardGame(Game<AndroidGui> game,boolean haveCounter,MainActivity mainActivity,boolean forHelp) {
        super(game,mainActivity);
        this.game2=game;
        this.haveCounter=haveCounter;
        this.forHelp=forHelp;
    }

    @Override
    public PanelPrinterFactory[] getPanelFactorysBefore(String str,int [] current,boolean isEnd)
    {
        // The help view gets no panels around the board.
        if (forHelp) return new PanelPrinterFactory[0];
        if (isEnd)
        {
            // At the end, the turn panel is built without animation and with 0.075 as its extra
            // argument, followed by an optional counter and a replay panel, so the counter moves
            // in front of the board here instead of after it.
            if (haveCounter)
                return new PanelPrinterFactory[]{new PanelPrinterTurnFactory(game2.strToGameDetails(str).getPlayers(),false,0.075),new PanelPrinterCounterFactory(game2.strToGameDetails(str).getPlayers().length,4,false),new PanelPrinterReplayFactory()};
            else
                return new PanelPrinterFactory[]{new PanelPrinterTurnFactory(game2.strToGameDetails(str).getPlayers(),false,0.075),new PanelPrinterReplayFactory()};
        }
        else
        {
            // During play, only the turn panel goes before the board, and it is animated when
            // haveAnimation() says so.
            return new PanelPrinterFactory[]{new PanelPrinterTurnFactory(game2.strToGameDetails(str).getPlayers(),haveAnimation())};
        }
    }

    @Override
    public PanelPrinterFactory[] getPanelFactorysAfter(String str,int [] current,boolean isEnd)
    {
        // Returns nothing in help mode, at the end (the counter was already placed before the
        // board), or when there is no counter.
        if (forHelp|isEnd|!haveCounter) return new PanelPrinterFactory[0];
        return new PanelPrinterFactory[]{new PanelPrinterCounterFactory(game2.strToGameDetails(str).getPlayers().length,4,haveAnimation())};
    }

    /**
     * kindOfBoard 1 gives silver even in help mode. Any other kind gives wood for help, or else an
     * image board built from the frame, dark-square and light-square ids. The forHelp parameter
     * shadows the field.
     */
    protected ImagesAndColorsBoard getNormalBoardImageAndColor(ImagesAndColorsGeneral generalContent, String str, int kindOfBoard,int frame,int darkSquare,int lightSquare,SquareMarkGetter mark,boolean forHelp)
    {
        if (kindOfBoard==1)
            return ImagesAndColorsBoard2Colors.silver(false,mark);
        if (forHelp) return ImagesAndColorsBoard2Colors.wood(mark);
        else return new ImagesAndColorsBoardImages(mainActivity,frame,darkSquare,lightSquare,mark);

    }

    @Override
    public ImagesAndColorsTotal getImagesAndColorsTotal(String str,int [] current,ImagesAndColorsGeneral generalContent, boolean isEnd, boolean forIcon)
    {
        //SoundImage
        AllSounds soundImage=getAllSounds(str,current);
        //Board
        SquareMarkGetter markerGetter=getSquareMarkGetter(str,current,generalContent,isEnd,forIcon);
        // The board is built after the mark getter because it receives it. With forIcon and isEnd
        // passed through unchanged, every hook sees the same call context.
        ImagesAndColorsBoard boardContent=getImagesAndColorsBoard(markerGetter,str,current,generalContent,isEnd,forIcon);
        //Solds
        ImagesAndColorsSolds soldsContent=getImagesAndColorsSolds(str,current,generalContent,isEnd,forIcon);
        return new ImagesAndColorsTotal(generalContent,boardContent,soldsContent,soundImage);
    }

    protected SoldPrinter getSoldPrinterFactory(int kindOfSold, ImagesAndColorsTotal imagesAndColors)
    {
        // Passing -1 for all three animation choices matches none of the branches below, so the
        // printer keeps its own defaults.
        return getSoldPrinterFactory(kindOfSold,-1,-1,-1,imagesAndColors);
    }

    protected SoldPrinter getSoldPrinterFactory(int kindOfSold,int howToCreate,int howToChangeColor,int howToDestroy, ImagesAndColorsTotal imagesAndColors)
    {
        // kindOfSold picks the printer class and its fixed arrays. Values 1 and 4 give two-color
        // printers with different flags, 2 to 7 give num-of-color printers, and any other value
        // returns null before any animation is set, so callers must handle null.
        SoldPrinter soldPrinter;
        if (kindOfSold==0){soldPrinter=new SoldPrinter(imagesAndColors);}
        else if (kindOfSold==1){soldPrinter=new SoldPrinterTwoColorFactory(imagesAndColors,0,true,true);}
        else if (kindOfSold==2){soldPrinter=new SoldPrinterNumOfColorFactory(imagesAndColors, 0, new double[]{0.5, 0.0, 0.5, 0.0, 0.5, 0.0}, new float[]{0, 0.2f, 0.4f, 0.6f, 0.8f, 1.0f});}
        else if (kindOfSold==3){soldPrinter=new SoldPrinterNumOfColorFactory(imagesAndColors, 0,new double []{0.0,0.5,0.5,0.0,0.5}, new float[]{0, 0.4f, 0.6f, 0.8f, 1.0f});}
        else if (kindOfSold==4){soldPrinter=new SoldPrinterTwoColorFactory(imagesAndColors,0,false,false);}
        else if (kindOfSold==5){soldPrinter=new SoldPrinterNumOfColorFactory(imagesAndColors, 1, new double[]{0, 0.5, 0, 0.5, 0, 0.5, 0}, null);}
        else if (kindOfSold==6){soldPrinter=new SoldPrinterNumOfColorFactory(imagesAndColors, 1, new double[]{0, 0.35, 0, 0.35, 0, 0.35, 0, 0.35, 0}, null);}
        else if (kindOfSold==7){soldPrinter=new SoldPrinterNumOfColorFactory(imagesAndColors, 1, new double[]{0, 0.35, 0, 0.35, 0, 0.35, 0, 0.35, 0, 0.35, 0}, null);}
        else {return null;}

        // Indexes 0, 1 and 2 follow the option order Dimming, Round, Flip of
        // getChangeColorSoldFeature. Any other value leaves the change-color type untouched.
        if (howToChangeColor==0) soldPrinter.setChangeColorType(SoldPrinter.changeColorTypeDimming);
        else if (howToChangeColor==1) soldPrinter.setChangeColorType(SoldPrinter.changeColorTypeCircle);
        else if (howToChangeColor==2) soldPrinter.setChangeColorType(SoldPrinter.changeColorTypeFlip);

        // Follows the Growing, Dimming order of getCreateSoldFeature.
        if (howToCreate==0) soldPrinter.setCreateType(SoldPrinter.createTypeGrowing);
        else if (howToCreate==1) soldPrinter.setCreateType(SoldPrinter.createTypeDimming);

        // Follows the Shrink, Dimming order of getDestroySoldFeature.
        if (howToDestroy==0) soldPrinter.setDestroyType(SoldPrinter.destroyTypeShrinking);
        else if (howToDestroy==1) soldPrinter.setDestroyType(SoldPrinter.destroyTypeDimming);
        return soldPrinter;
    }

    protected Feature getNormalBoardFeature()
    {
        // Option index 1, Silver, is the kindOfBoard value that getNormalBoardImageAndColor turns
        // into the silver board. The default is 0, Wood.
        return new FeatureStr("Board",new String[]{"Wood","Silver"},0);
    }

    protected Feature getSoldFeature(int kindOfSold)
    {
        return new FeatureSold("Pieces", new int[]{0,1}, new int[]{0,0}, 8,kindOfSold);
    }

    protected Feature getChangeColorSoldFeature(int kindOfChangeColor)
    {
        return new FeatureStr("Animation for change piece's color",new String[]{"Dimming","Round","Flip"},kindOfChangeColor);
    }

    protected Feature getDestroySoldFeature(int kindOfDestroy)
    {
        return new FeatureStr("Animation for destroy piece",new String[]{"Shrink","Dimming"},kindOfDestroy);
    }

    protected Feature getCreateSoldFeature(int kindOfCreate)
    {
        return new FeatureStr("Animation for create piece",new String[]{"Growing","Dimming"},kindOfCreate);
    }

    protected ImagesAndColorsSolds getImagesAndColorsSolds(String str,int [] current,ImagesAndColorsGeneral generalContent, boolean isEnd, boolean forIcon)
    {
        // Help uses a fixed palette list 0 to 5 with palette 0. Otherwise the players parsed from
        // str set the colors.
        if (forHelp)
            return new ImagesAndColorsSolds(false,new int[]{0,1,2,3,4,5},new int[]{0});
        else
            return new ImagesAndColorsSolds(false,game2.strToGameDetails(str).getPlayers());
    }

    protected PaintCreatorTwoColors getPaintCreatorTwoColors(int boardColor,int solds)
    {
        if (solds==3)
        {
            // Blend of the palettes 0 and 2
            ImagesAndColorsSolds mine=new ImagesAndColorsSolds(false,new int[]{0,1,2,3,4,5,6,7},new int[]{0});
            // Both palettes are asked for their colors under the same boardColor, so the blend
            // stays tied to the chosen board background.
            ImagesAndColorsSolds opp=new ImagesAndColorsSolds(false,new int[]{0,1,2,3,4,5,6,7},new int[]{2});
            // 0.75 is the mixing weight passed to getPlayerColorIntegration for each of the two
            // colors.
            int my1=ImagesAndColorsGeneral.getPlayerColorIntegration(mine.getPlayerColor1(boardColor),opp.getPlayerColor1(boardColor),0.75);
            int my2= ImagesAndColorsGeneral.getPlayerColorIntegration(mine.getPlayerColor2(boardColor),opp.getPlayerColor2(boardColor),0.75);
            return new PaintCreatorTwoColors(my1,my2,0);
        }
        else
        {
            // For every value other than 3, solds is used directly as the palette index.
            ImagesAndColorsSolds images=new ImagesAndColorsSolds(false,new int[]{0,1,2,3,4,5,6,7},new int[]{solds});
            return new PaintCreatorTwoColors(images.getPlayerColor1(boardColor),images.getPlayerColor2(boardColor),0);
        }
    }

    protected ImagesAndColorsBoard getImagesAndColorsBoard(SquareMarkGetter markerGetter,String str,int soldDifficulty,int changeColorSold,int createSold,int destroySold)
    {
        // Stays 0 unless there are exactly two or three players.
        int boardColor=0;
        Player[] players=game2.strToGameDetails(str).getPlayers();
        if (players.length==2)
            boardColor=getBoardColor(players[0].color,players[1].color);
        if (players.length==3)
            boardColor=getBoardColor(players[0].color,players[1].color,players[2].color);
        // All four paint creators share one boardColor, but each takes its own palette index from
        // the piece, change-color, create and destroy arguments.
        return new ImagesAndColorsBoard2Colors(getPaintCreatorTwoColors(boardColor,soldDifficulty),getPaintCreatorTwoColors(boardColor,changeColorSold),getPaintCreatorTwoColors(boardColor,createSold),getPaintCreatorTwoColors(boardColor,destroySold),markerGetter,false);
    }

    protected abstract AllSounds getAllSounds(String str,int [] current);

    // Picks a board color index that differs from the players' colors
    protected int getBoardColor(int id1,int id2)
    {
        int ans;
        // Avoids background 0 if either id is 0 or 5, then 2 if either is 2 or 5, then 1 if either
        // is 1 or 6, and otherwise falls back to 3. Example: ids 0 and 3 fail the first test
        // because id1 is 0, then pass the second, giving 2. Ids 5 and 1 fail all three tests and
        // give 3.
        if (id1!=0&id2!=0&id1!=5&id2!=5) ans=0;
        else if (id2!=5&id1!=2&id2!=2&id1!=5) ans=2;
        else if (id1!=1&id2!=6&id1!=6&id2!=1) ans=1;
        else ans=3;
        return ans;
    }

    protected int getBoardColor(int id1,int id2,int id3)
    {
        int ans;
        // Same rule order for three players, with 3 chosen only if no player has 3; otherwise the
        // result is 7. Example: ids 0, 2 and 1 fail the first three tests and give 3.
        if (id1!=0&id2!=0&id3!=0&id1!=5&id2!=5&id3!=5) ans=0;
        else if (id3!=5&id1!=2&id2!=2&id3!=2&id1!=5&id2!=5) ans=2;
        else if (id3!=6&id1!=6&id2!=6&id1!=1&id2!=1&id3!=1) ans=1;
        else if (id1!=3&id2!=3&id3!=3) ans=3;
        else ans=7;
        return ans;
    }

    /**
     * Subclass hook that builds the board content around the given mark getter.
     */
    protected abstract ImagesAndColorsBoard getImagesAndColorsBoard(SquareMarkGetter mark,String str,int [] current,ImagesAndColorsGeneral generalContent, boolean isEnd, boolean forIcon);

    protected abstract SquareMarkGetter getSquareMarkGetter(String str,int [] current,ImagesAndColorsGeneral generalContent, boolean isEnd, boolean forIcon);

    /**
     * Returns false for every score unless a subclass overrides it.
     */
    protected boolean needDarkMark(int markScore){return false;}
}
