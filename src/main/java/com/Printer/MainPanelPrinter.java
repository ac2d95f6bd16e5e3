/*
 * Draws a game board inside a screen zone: the pieces, an animated highlight on the board's prime
 * mark, help items and a background layer of squares plus optional extras. init must run first,
 * because it computes the cell spacing and paths, the alternative left/top positions used for
 * alignment, a snapshot of the marks and the piece printer that every print call relies on. Each
 * print call advances the prime-mark animation by one step and then draws the pieces for a Board
 * or a BoardMulti. remark redraws only the squares whose marks changed since the last snapshot.
 * Subclasses provide the geometry: cell-to-pixel mapping, counts, start, spacing and paths.
 */
package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardMulti;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.Zenvitor.Pair;
import com.Printer.Help.HelpItem;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public abstract class MainPanelPrinter extends PanelPrinter {
    /**
     * The prime-mark animation step moves within 0..7 and reverses at either end.
     */
    public static final int countStepForPrimeMark=8;

    /**
     * oldMarkBoard is the snapshot that remark diffs against; it is refreshed after each partial
     * redraw.
     */
    protected MarksBoard markBoard, oldMarkBoard;
    protected BasicGameFlow<?,?>.BasicGameState flowState;
    protected BoardBasic board;
    protected ImagesAndColorsTotal imagesAndColorsTotal;
    protected SoldBitmapCreatorFactory soldBitmapCreatorFactory;
    protected SoldBitmapCreatorFactory.SoldBitmapCreator sold;
    /**
     * soldRadius sizes the piece printer made in init; growX/growY are per-cell spacing, and
     * locEndOfX/locEndOfY are derived from them in initPathsOuter.
     */
    protected int soldRadius,growX,growY,locEndOfX,locEndOfY;

    protected ConvertorForBoardMulti convertorForBoardMulti;
    protected AddToBackground addToBackground;
    /**
     * The prime-mark position currently being animated, -1 meaning none is tracked.
     */
    private int thePrimeMarkX,thePrimeMarkY;
    private boolean haveAnimation;

    public SoldBitmapCreatorFactory.SoldBitmapCreator getSoldPrinter() {
        return sold;
    }

    /**
     * Null means there are no help items to draw or recycle.
     */
    protected Vector<Pair<Move1On2,HelpItem>> helpItems;

    public MainPanelPrinter(Rect zone, BoardBasic board, MarksBoard markBoard,
                            SoldBitmapCreatorFactory soldBitmapCreatorFactory,
                            ImagesAndColorsTotal imagesAndColorsTotal,
                            boolean haveAnimation,
                            BasicGameFlow<?,?>.BasicGameState flowState) {
        super(zone);
        this.flowState=flowState;
        this.haveAnimation=haveAnimation;
        this.helpItems =null;
        this.imagesAndColorsTotal=imagesAndColorsTotal;
        this.board=board;
        this.markBoard=markBoard;
        this.soldBitmapCreatorFactory=soldBitmapCreatorFactory;
        this.convertorForBoardMulti=null;
        this.thePrimeMarkX=this.thePrimeMarkY=-1;
    }

    public int getEndOfX() {
        return locEndOfX;
    }

    public int getStatOfX(){
        return zone.left;
    }

    @Override
    public int getEndOfY() {
        return locEndOfY;
    }

    /**
     * Candidate zone.left/zone.top values computed once in init; the fixTo methods below move the
     * zone to one of them and recompute the end coordinates and paths, leaving zone.right and
     * zone.bottom unchanged.
     */
    private int fixToLeft,fixToCenterX,fixToRight,fixToTop,fixToCenterY,fixToDown;

    public void fixToTheLeft(){
        zone.left=fixToLeft;
        initPathsOuter();
    }

    public void fixToTheRight(){
        zone.left=fixToRight;
        initPathsOuter();
    }

    public void fixToTheCenterX(){
        zone.left=fixToCenterX;
        initPathsOuter();
    }

    public void fixToTheCenterY(){
       zone.top=fixToCenterY;
        initPathsOuter();
    }

    public void fixToTheTop(){
        zone.top=fixToTop;
        initPathsOuter();
    }

    public void fixToTheDown(){
        zone.top=fixToDown;
        initPathsOuter();
    }

    /**
     * Current animation step and its direction, +1 or -1.
     */
    private int stepForPrimeMark, addToStepForPrimeMark;

    // Advances the prime mark animation step back and forth between 0 and countStepForPrimeMark-1
    private void fixThePrimeMark(){
        // When the board's mark moves, the old highlight first shrinks back to step 0, tracking is
        // then cleared for one call, and on the next call the new position is adopted from step 0;
        // for example, moving at step 3 counts 2, 1, 0, then clears, then starts again at 1.
        if(haveAnimation) {
            if((thePrimeMarkX!=markBoard.getPrimeMarkX())|
                    (thePrimeMarkY!=markBoard.getPrimeMarkY())) {
                if (thePrimeMarkX == -1) {
                    stepForPrimeMark = 0;
                    addToStepForPrimeMark = 1;
                    thePrimeMarkX=markBoard.getPrimeMarkX();
                    thePrimeMarkY=markBoard.getPrimeMarkY();
                }else{
                    if(stepForPrimeMark!=0) {
                        addToStepForPrimeMark=-1;
                    }else {
                        thePrimeMarkX = -1;
                    }
                }
            }
            // While a mark is tracked, the step bounces 0,1,…,7,6,…, and the direction flips at
            // the ends.
            if (thePrimeMarkX != -1) {
                stepForPrimeMark += addToStepForPrimeMark;
                if (stepForPrimeMark == 0) addToStepForPrimeMark = 1;
                else if (stepForPrimeMark == countStepForPrimeMark-1) addToStepForPrimeMark = -1;
            }
        }else {
            // Without animation the board's mark is adopted at once and shown at full step, or at
            // step 0 when there is none.
            thePrimeMarkX=markBoard.getPrimeMarkX();
            thePrimeMarkY=markBoard.getPrimeMarkY();
            if(thePrimeMarkX!=-1){
                stepForPrimeMark=countStepForPrimeMark-1;
            }else{
                stepForPrimeMark=0;
            }
        }
    }

    /**
     * fixThePrimeMark runs once per frame, so the animation speed is one step per print call; the
     * two board checks are independent, and help items are drawn on top of the pieces.
     */
    @Override
    public void print(Canvas canvas) {
        fixThePrimeMark();
        if(this.board instanceof Board) {
            print(canvas, (Board) board);
        }
        if(this.board instanceof BoardMulti){
            if(this.convertorForBoardMulti !=null){
                printByConverter(canvas, (BoardMulti) board);
            }else {
                print(canvas, (BoardMulti) board);
            }
        }
        printHelpItems(canvas);

    }

    /**
     * Sets the tracked position without touching the step; the next fixThePrimeMark still compares
     * it with the board's mark.
     */
    public void movePrimeMarkTo(int x, int y) {
        thePrimeMarkX=x;
        thePrimeMarkY=y;
    }

    public boolean isPrimeMark(int x, int y) {
       return x==thePrimeMarkX & y==thePrimeMarkY;
    }

    /**
     * Skips cells outside the board shape and empty cells (player -1); only the tracked prime-mark
     * cell is drawn with the highlight flag.
     */
    protected void print(Canvas canvas, Board board) {
        for(int locX =0; locX<this.board.getLenX(); locX++)
            for(int locY =0; locY<this.board.getLenY(); locY++){
                if(this.board.inRange(locX, locY)){
                    int player=board.getPlayer(locX,locY);
                    if(player== -1) continue;
                    printSold(canvas, locX(locX,locY), locY(locX,locY),
                            player,board.getType(locX,locY),
                            (locX==thePrimeMarkX) & (locY==thePrimeMarkY));
                }
            }
    }

    /**
     * The converter turns the parallel player and type arrays into pairs read as (player, type),
     * so it may change how many pieces a cell shows.
     */
    protected void printByConverter(Canvas canvas, BoardMulti board) {
        for(int locX =0; locX<this.board.getLenX(); locX++)
            for(int locY =0; locY<this.board.getLenY(); locY++){
                if(this.board.inRange(locX, locY)){
                    int[] players=board.getPlayers(locX,locY);
                    if(players.length==0) continue;
                    int[] types=board.getTypes(locX,locY);
                    Move1On2[] MixPT=convertorForBoardMulti.convert(players,types);
                    for(int i=0;i<MixPT.length;i++)
                        printSold(canvas, locX(locX,locY), locY(locX,locY),
                            MixPT[i].getX(),MixPT[i].getY(),
                            (locX==thePrimeMarkX) & (locY==thePrimeMarkY));
                }
            }
    }

    /**
     * Players and types are paired by index and cut to the shorter array: 3 players with 2 types
     * draw only 2 pieces.
     */
    protected void print(Canvas canvas, BoardMulti board) {
        for(int locX =0; locX<this.board.getLenX(); locX++)
            for(int locY =0; locY<this.board.getLenY(); locY++){
                if(this.board.inRange(locX, locY)){
                    int[] players=board.getPlayers(locX,locY);
                    if(players.length==0) continue;
                    int[] types=board.getTypes(locX,locY);
                    int len=Math.min(players.length,types.length);
                    for(int i=0;i<len;i++)
                        printSold(canvas, locX(locX,locY), locY(locX,locY),
                                players[i],types[i],
                                (locX==thePrimeMarkX) & (locY==thePrimeMarkY));
                }
            }
    }

    public void setPlayerAndTypeConverterForBoardMulti(ConvertorForBoardMulti converter) {
        this.convertorForBoardMulti =converter;
    }

    public ConvertorForBoardMulti getConvertorForBoardMulti(){
        return this.convertorForBoardMulti;
    }

    /**
     * Map board coordinates to pixel coordinates of a cell's centre; all drawing here goes through
     * them.
     */
    public abstract int locX(int x, int y);

    public abstract int locY(int x, int y);

    public void setAddToBackground(AddToBackground addToBackground) {
        this.addToBackground=addToBackground;
    }

    /**
     * Layers are drawn in order, so the squares cover the background and the extras cover the
     * squares.
     */
    @Override
    public void updateBackground(Canvas canvas) {
        printBackground(canvas);
        for(int x=0;x<board.getLenX();x++)
            for(int y=0;y<board.getLenY();y++){
                if(board.inRange(x,y)) {
                    printSquare(canvas,x,y);
                }
            }
        printFromAddToBackground(canvas);
    }

    public int getGrowX() {
        return growX;
    }

    public int getGrowY() {
        return growY;
    }

    public int getSoldRadius(){
        return soldRadius;
    }

    abstract protected void printSquare(Canvas canvas, int x, int y);

    abstract protected void printBackground(Canvas canvas);

    abstract protected Move1On2 [][] distancesForDrage();

    abstract protected int maxDistancesFor1Drage();

    abstract protected double getCountX();

    abstract protected double getCountY();

    abstract protected double getStartX();

    abstract protected double getStartY();

    abstract protected void initGrow();

    abstract protected void initPaths();

    public void printAfterMovie(Canvas canvas) {

    }
    /**
     * Draws with the current animation step but never with the highlight flag.
     */
    public void printSold(Canvas canvas, int locX, int locY, int player, int type) {
        sold.printSold(canvas, player, type,-1,locX , locY, MoveOption.non(),
                stepForPrimeMark,false);
    }

    /**
     * Caller chooses the move option and the animation step, which lets drag and movie code draw
     * its own frames.
     */
    public void printSold(Canvas canvas, int locX, int locY, int player, int type, MoveOption moveOption, int stepNumber) {
        sold.printSold(canvas, player, type,-1,locX , locY, moveOption,
                stepNumber,false);
    }

    public abstract Move1On2 realXAndY(int x, int y);

    /**
     * Does nothing without an extra; otherwise it is called once for each in-range cell with that
     * cell's pixel centre and the piece radius.
     */
    protected void printFromAddToBackground(Canvas canvas) {
        if(addToBackground !=null) {
            for (int x = 0; x < board.getLenX(); x++)
                for (int y = 0; y < board.getLenY(); y++) {
                    if (board.inRange(x, y)) {
                        addToBackground.printInBackground(canvas, x, y, locX(x, y), locY(x, y),
                                soldRadius, imagesAndColorsTotal);
                    }
                }
        }
    }

    protected void printSold(Canvas canvas, int locX, int locY, int player, int type,
                             boolean  primeMark) {
        sold.printSold(canvas, player, type,-1,locX , locY, MoveOption.non(),
                stepForPrimeMark,primeMark);
    }

    /**
     * When the colour set fills all squares together, a single changed square forces a full
     * background redraw; otherwise only the diffed squares are redrawn, and the clone keeps the
     * snapshot independent of later mark changes.
     */
    public void remark(Canvas canvas) {
        if(imagesAndColorsTotal.fillAllSquareTogether()){
            updateBackground(canvas);
        }else {
            LinkedList<Move1On2> diff = markBoard.diff(oldMarkBoard);
            for (Move1On2 x : diff) printSquare(canvas, x.getX(), x.getY());
            oldMarkBoard = markBoard.clone();
        }
    }

    public void setHelpItems(Vector<Pair<Move1On2,HelpItem>> helpItems) {
        this.helpItems=helpItems;
    }

    /**
     * Each item is drawn at its cell's pixel centre with size min(growX, growY), so it fits
     * non-square cells.
     */
    protected void printHelpItems(Canvas canvas) {
        if(helpItems!=null)
            for(Pair<Move1On2,HelpItem> item:helpItems){
                item.second.print(canvas,imagesAndColorsTotal,sold,
                        locX(item.first.getX(),item.first.getY()),
                        locY(item.first.getX(),item.first.getY()),Math.min(growX,growY));
            }
    }
    /**
     * End of the board area = start + spacing × count, e.g. left 10, growX 50, count 8 gives 410;
     * paths are rebuilt after the ends change because they depend on them.
     */
    protected void initPathsOuter() {
        locEndOfX=(int) (zone.left +growX*getCountX());
        locEndOfY=(int) (zone.top +growY*getCountY());
        initPaths();
    }

    /**
     * Order matters: initGrow sets the spacing and radius used by initPathsOuter and
     * getSoldPrinter. With left 10, right 500 and end 410, the alignment positions come out as
     * left 10, centre 55 and right 100.
     */
    public void init(){
        initGrow();
        initPathsOuter();
        fixToLeft=zone.left;
        fixToCenterX=fixToLeft+(zone.right-getEndOfX())/2;
        fixToRight=fixToLeft+(zone.right-getEndOfX());
        fixToTop=zone.top;
        fixToCenterY=fixToTop+(zone.bottom-getEndOfY())/2;
        fixToDown=fixToTop+(zone.bottom-getEndOfY());
        oldMarkBoard=markBoard.clone();
        sold=soldBitmapCreatorFactory.getSoldPrinter(soldRadius);
    }

    /**
     * Discards the first element the direction iterator yields and returns the second, or null
     * when there is none; the first next() is called unchecked, so the iterator must yield at
     * least one element.
     */
    public Move1On2 getNeighbor(int x, int y, int directoinX, int directoinY) {
        Iterator<Move1On2> it=board.getDirectionsIterator(x,y,directoinX,directoinY);
        it.next();
        if(it.hasNext()) return it.next();
        else return null;
    }

    @Override
    public void pulse() {
    }

    /**
     * Releases only the help items' bitmaps; nothing else this panel holds is recycled here.
     */
    @Override
    public void recycleBitmap() {
        if(helpItems!=null)
            for(Pair<Move1On2,HelpItem> item:helpItems){
                item.second.recycleBitmap();
            }
    }
}
