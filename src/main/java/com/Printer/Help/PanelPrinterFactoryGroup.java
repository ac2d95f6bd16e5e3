/*
 * Builds a composite panel printer that stacks optional panels above and below a main board panel
 * inside one zone. Each surrounding factory reports through getGrowY the fraction of the zone
 * height it wants. The constructor sums these fractions, so each group can give the main panel
 * whatever fraction is left. The inner group then forwards print, pulse, background updates and
 * help items to its parts.
 */
package com.Printer.Help;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.Zenvitor.MainActivity;
import com.Zenvitor.Pair;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.MainPanelPrinter;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

public class PanelPrinterFactoryGroup implements PanelPrinterFactory {
    private PanelPrinterFactory[] before;
    private PanelPrinterFactory[] after;
    private MainPanelPrinterFactory mainPanel;
    private double allAfterY;
    private double allBeforeY;
    /**
     * Non-static inner class: its array size reads the outer before and after arrays, so it is
     * only built through buildPanelPrinter on a constructed factory.
     */
    public class PanelPrinterGroup extends PanelPrinter
    {
        /**
         * Layout order is the before panels, then the main panel at index before.length, then the
         * after panels.
         */
        private PanelPrinter[] panelPrinters=new PanelPrinter[before.length+after.length+1];
        private MainPanelPrinter mainPanelPrinter;

        public PanelPrinterGroup(MainActivity mainActivity, Rect zone, BoardBasic board, MarksBoard markBoard, SoldBitmapCreatorFactory soldsBitmapCreatorFactorys, ImagesAndColorsTotal imagesAndColorsTotal, BasicGameFlow<?, ?>.BasicGameState basicGameState)
        {
            super(zone);
            double allBefore=0;
            for(int i=0;i<before.length;i++)
            {
                // Before panels take consecutive slices from the top; with zone top 100, height
                // 1000 and one before panel of growth 0.1, the slice is 100-200.
                Rect localZone=new Rect(zone.left,zone.top+(int)(zone.height()*allBefore),zone.right,zone.top+(int)(zone.height()*(allBefore+before[i].getGrowY())));
                panelPrinters[i]=before[i].buildPanelPrinter(mainActivity,localZone,board,markBoard,soldsBitmapCreatorFactorys,imagesAndColorsTotal,basicGameState);
                allBefore+=before[i].getGrowY();
            }
            // The main panel gets the rest of the height; with 0.1 before and 0.2 after it takes
            // 0.7, here 200-900.
            double main=1-allBeforeY-allAfterY;
            Rect localZone=new Rect(zone.left,zone.top+(int)(zone.height()*allBefore),zone.right,zone.top+(int)(zone.height()*(allBefore+main)));
            mainPanelPrinter=mainPanel.getMainPanel(mainActivity,board,markBoard,localZone,soldsBitmapCreatorFactorys,imagesAndColorsTotal,basicGameState);
            panelPrinters[before.length]=mainPanelPrinter;
            // init runs before the after panels are placed, because their positions read the main
            // panel's getEndOfY.
            mainPanelPrinter.init();
            double allAfter=0;
            for(int i=0;i<after.length;i++)
            {
                // After panels start at the main panel's reported end rather than at the computed
                // slice bottom, each one offset by the growth already used.
                localZone=new Rect(zone.left,panelPrinters[before.length].getEndOfY()+(int)(zone.height()*allAfter),zone.right,panelPrinters[before.length].getEndOfY()+(int)(zone.height()*(allAfter+after[i].getGrowY())));
                panelPrinters[before.length+1+i]=after[i].buildPanelPrinter(mainActivity,localZone,board,markBoard,soldsBitmapCreatorFactorys,imagesAndColorsTotal,basicGameState);
                allAfter+=after[i].getGrowY();
            }
            // Every part is pulsed once, so it is ready before the first draw.
            for(int i=0;i<panelPrinters.length;i++)
                panelPrinters[i].pulse();
        }

        public void print(Canvas canvas) {
            for(int i=0;i<panelPrinters.length;i++)
                panelPrinters[i].print(canvas);
            // The main panel's printAfterMovie runs last, so its output lies over every other
            // part.
            mainPanelPrinter.printAfterMovie(canvas);
        }

        public int getEndOfY() {
            // Reports the full zone bottom whatever the parts actually used; HelpPanelPrinter
            // places the second board below this value.
            return zone.bottom;
        }

        public void pulse() {
            for(int i=0;i<panelPrinters.length;i++)
                panelPrinters[i].pulse();
        }

        public void updateBackground(Canvas canvas) {
            for(int i=0;i<panelPrinters.length;i++)
                panelPrinters[i].updateBackground(canvas);
        }
        public void setHelpItems(Vector<Pair<Move1On2,HelpItem>> helpItems) {
            mainPanelPrinter.setHelpItems(helpItems);
        }
    }
    public PanelPrinterFactoryGroup(MainPanelPrinterFactory mainPanel,PanelPrinterFactory[] before,PanelPrinterFactory[] after, Vector<Pair<Move1On2, HelpItem>> helpItems)
    {
        this.mainPanel=mainPanel;
        allBeforeY=0;
        // Null arrays become empty ones, so the loops here and in the group need no null checks.
        if(before==null)
            before=new PanelPrinterFactory[0];
        if(after==null)
            after=new PanelPrinterFactory[0];
        this.before=before;
        this.after=after;
        for(int i=0;i<before.length;i++)
            allBeforeY+=before[i].getGrowY();
        allAfterY=0;
        for(int i=0;i<after.length;i++)
            allAfterY+=after[i].getGrowY();
    }
    public PanelPrinter buildPanelPrinter(MainActivity mainActivity, Rect zone, BoardBasic board, MarksBoard markBoard, SoldBitmapCreatorFactory soldsBitmapCreatorFactorys, ImagesAndColorsTotal imagesAndColorsTotal, BasicGameFlow<?, ?>.BasicGameState basicGameState) {
        return new PanelPrinterGroup(mainActivity,zone,board,markBoard,soldsBitmapCreatorFactorys,imagesAndColorsTotal,basicGameState);
    }

    public double getGrowY() {
        // Reports no growth of its own; the group fills whatever zone it is given.
        return 0;
    }
}
