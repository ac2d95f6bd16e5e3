/*
 * Shows a paged help screen: each page's text is wrapped and drawn at the top, one or two example
 * boards go below it on the left three quarters of the screen, and Next/Finish and Back buttons
 * sit at the bottom right. The constructor builds the graphics helpers and button gradients, then
 * changePage rebuilds the text rows and board panels for the chosen page. Touches move between
 * pages, while Finish or the back key return to the screen given as toBack. changePage and onDraw1
 * lock the same object, so a page switch never interleaves with a draw.
 */
package com.Printer.Help;

import GameEngine.Boards.Board;
import GameEngine.MarksBoard;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.Zenvitor.AndroidGui;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

public class HelpPanelPrinter extends AndroidGui {
    private TextPanelPrinter text;
    private PanelPrinter boardPanel;
    private PanelPrinter boardPanel2;
    private PanelPrinterFactoryGroup panelPrinterFactory;
    private Vector<Help.Page> pages;
    private Paint textColor;
    private int pageIndex;
    private AndroidGui toBack;
    private int frame;
    private Paint back;
    private Paint next;
    private Rect allZone;
    private ImagesAndColorsTotal imagesAndColorsTotal;
    private int countPages;
    private RectF nextZone;
    private RectF backZone;
    private SoldBitmapCreatorFactory soldBitmapCreatorFactory;
    public HelpPanelPrinter(AndroidGui toBack, Help help, GraphicPartGetter graphicPartGetter, ImagesAndColorsGeneral imagesAndColorsGeneral, String strType, int[] guiValFeatures)
    {
        super(toBack.getMainActivity());
        pageIndex=0;
        // Margin used around the text, boards and buttons; a 1080-wide screen gives 21 pixels.
        frame=mainActivity.getWidth()/50;
        imagesAndColorsTotal=graphicPartGetter.getImagesAndColorsTotal(strType, guiValFeatures, imagesAndColorsGeneral,false,false);
        soldBitmapCreatorFactory=graphicPartGetter.getSoldBitmapCreatorFactory(strType, guiValFeatures, imagesAndColorsTotal,false,false);
        pages=help.getPages();
        countPages=pages.size();
        allZone=new Rect(0,0,this.getWidth(),this.getHeight());
        this.toBack=toBack;
        textColor=new Paint();
        textColor.setColor(imagesAndColorsTotal.getTextColor());
        textColor.setTextSize(getHeight()/20);
        back=new Paint();
        next=new Paint();
        // Both zones must exist before the gradients below, which are spread across each button's
        // own rectangle.
        nextZone=getButtonNextZone(0);
        backZone=getButtonNextZone(1);
        back.setShader(new LinearGradient(backZone.left, backZone.top, backZone.right, backZone.bottom, imagesAndColorsTotal.getButtonColor1(), imagesAndColorsTotal.getButtonColor2(), Shader.TileMode.CLAMP));
        next.setShader(new LinearGradient(nextZone.left, nextZone.top, nextZone.right, nextZone.bottom, imagesAndColorsTotal.getButtonColor1(), imagesAndColorsTotal.getButtonColor2(), Shader.TileMode.CLAMP));
        Rect textRect=new Rect(frame,frame,mainActivity.getWidth()-frame,mainActivity.getHeight()-frame);
        text=new TextPanelPrinter(textRect,pages,imagesAndColorsTotal.getTextColor(),"* ",help.getIsBigText());
        panelPrinterFactory=new PanelPrinterFactoryGroup(graphicPartGetter.getMainPanelFactorys(strType, guiValFeatures,false,false),
                graphicPartGetter.getPanelFactorysBefore(strType, guiValFeatures,false),
                graphicPartGetter.getPanelFactorysAfter(strType, guiValFeatures,false),null);
        // Builds the board panels for the first page; the text printer already starts at page 0 by
        // itself.
        changePage(0);
    }

    /**
     * Keeps left, top and height but sets the width to height times the screen's width-to-height
     * ratio, so the board area takes the screen's shape; a 960-high zone on a 1080x1920 screen
     * becomes 540 wide.
     */
    private Rect fixZoneW(Rect zone)
    {
        double h=zone.height();
        double factor=(double)mainActivity.getHeight()/(double)mainActivity.getWidth();
        factor=h/factor;
        return new Rect(zone.left,zone.top,zone.left+(int)factor,zone.bottom);
    }

    /**
     * The index must lie in 0..countPages-1, because elementAt is used directly. Both panels are
     * cleared first, so a page without boards draws none.
     */
    public synchronized void changePage(int newPage)
    {
        pageIndex=newPage;
        text.changePage(newPage);
        int nextY=frame+text.getEndOfY();
        Board board=pages.elementAt(pageIndex).getBoard();
        Board board2=pages.elementAt(pageIndex).getBoard2();
        boardPanel2=null;
        boardPanel=null;
        //if there is at most one board
        if(board2==null)
        {
            // A single board starts below the text but never higher than one third of the screen,
            // and it ends at nine tenths of the height minus the margin.
            Rect boardRectest=new Rect(frame,Math.max(nextY,frame+mainActivity.getHeight()*1/3),mainActivity.getWidth()*3/4-frame,mainActivity.getHeight()*9/10-frame);
            if(board!=null)
            {
                MarksBoard markBoard=pages.elementAt(pageIndex).getMarkBoard();
                // Pages without their own marks get a fresh MarksBoard for the board.
                if(markBoard==null)
                    markBoard = new MarksBoard(board);
                // The factory always returns a PanelPrinterGroup, and the cast on the next line
                // relies on that; help items are attached only in this single-board layout.
                boardPanel=panelPrinterFactory.buildPanelPrinter(mainActivity,fixZoneW(boardRectest),board,markBoard,soldBitmapCreatorFactory,imagesAndColorsTotal,null);
                // send the help items to panel printer
                ((PanelPrinterFactoryGroup.PanelPrinterGroup)boardPanel).setHelpItems(pages.elementAt(pageIndex).getHelpItems());
            }
        }
        else
        {
            MarksBoard markBoard=pages.elementAt(pageIndex).getMarkBoard();
            if(markBoard==null)
                markBoard = new MarksBoard(board);
            MarksBoard markBoard2=pages.elementAt(pageIndex).getMarkBoard2();
            if(markBoard2==null)
                markBoard2 = new MarksBoard(board2);
            // Height left between the text and nine tenths of the screen; the first board gets
            // half of it, and the second starts one margin below where the first one actually
            // ended.
            int rest=mainActivity.getHeight()*9/10-frame*2-nextY;
            Rect board1=new Rect(frame,nextY,mainActivity.getWidth()*3/4-frame,nextY+rest/2);
            boardPanel=panelPrinterFactory.buildPanelPrinter(mainActivity,board1,board,markBoard,soldBitmapCreatorFactory,imagesAndColorsTotal,null);
            nextY=boardPanel.getEndOfY()+frame;
            Rect board2Rect=new Rect(frame,nextY,mainActivity.getWidth()*3/4-frame,mainActivity.getHeight()*9/10-frame);
            boardPanel2=panelPrinterFactory.buildPanelPrinter(mainActivity,board2Rect,board2,markBoard2,soldBitmapCreatorFactory,imagesAndColorsTotal,null);
        }
    }

    /**
     * Index 0 is the Next button and index 1 the Back button. They are stacked one tenth of the
     * height apart in the right quarter, and each is frame plus a fifteenth of the height tall.
     */
    private RectF getButtonNextZone(int index)
    {
        int row=mainActivity.getHeight()-frame-(index+1)*getHeight()/10;
        return new RectF(mainActivity.getWidth()*3/4,row-frame-getHeight()/15,mainActivity.getWidth()-frame,row);
    }

    public void onDraw1(Canvas canvas) {
        synchronized (this) {
            // The background bitmap is drawn first at the origin, and everything else is drawn on
            // top of it.
            canvas.drawBitmap(imagesAndColorsTotal.getBackgroundImage(), 0, 0, null);
            text.print(canvas);
            if (boardPanel!=null) {
                boardPanel.updateBackground(canvas);
                boardPanel.print(canvas);
            }
            if (boardPanel2 != null) {
                boardPanel2.updateBackground(canvas);
                boardPanel2.print(canvas);
            }
            canvas.drawRoundRect(nextZone, nextZone.height() / 10, nextZone.height() / 10, next);
            // On the last page the same button reads Finish.
            canvas.drawText((countPages - 1 != pageIndex) ? "Next" : "Finish", nextZone.left, nextZone.bottom - (nextZone.height() / 4), textColor);
            if (pageIndex != 0) {
                canvas.drawRoundRect(backZone, backZone.height() / 10, backZone.height() / 10, back);
                canvas.drawText("Back", backZone.left, backZone.bottom - (backZone.height() / 4), textColor);
            }
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        int x=(int)event.getX();
        int y=(int)event.getY();
        // Next advances unless this is the last page, where the same zone leaves the help screen.
        // The back check runs afterwards, so a tap on Back on any page but the first goes one page
        // back. The event is never reported as consumed.
        if(countPages-1!=pageIndex&nextZone.contains(x,y))
            changePage(pageIndex+1);
        else if(nextZone.contains(x,y))
            getMainActivity().changeAndroidGui(toBack);
        if(pageIndex!=0&backZone.contains(x,y))
            changePage(pageIndex-1);
        return false;
    }

    public void onBackPressed() {
        // The system back key leaves help from any page, not just from the last one.
        getMainActivity().changeAndroidGui(toBack);
    }

    public boolean onBackExit() {
        return false;
    }
}
