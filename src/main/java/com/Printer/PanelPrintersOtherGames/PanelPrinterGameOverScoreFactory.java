/*
 * Builds a static game-over panel: a headline, then one row for the board's main score and one row
 * for each extra score the game declares. The factory reads the game's extra-score list once. That
 * list sets the panel's height share reported by getGrowY, and it sets how the inner printer
 * splits the zone into a headline band and equal score rows. All text sizes, baselines, labels and
 * bitmaps are computed in the printer's constructor, so print only replays them and pulse changes
 * nothing.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.Games.Game;
import GameEngine.GeneralTools.IntToSold.IntToSold;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.OtherScore;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterGameOverScoreFactory implements PanelPrinterFactory
{
    private double growYScore;
    private double growYHealine;
    private IntToSold intToSold;
    /**
     * Filled from the game at construction; its length plus one is the row count used by both
     * getGrowY and the printer.
     */
    private OtherScore []otherScores;

    public PanelPrinterGameOverScoreFactory(Game<AndroidGui> game,IntToSold intToSold,double growYHealine,double growYScore)
    {
        this.growYScore=growYScore;
        this.growYHealine=growYHealine;
        this.intToSold=intToSold;
        otherScores=game.getOtherScore();
    }
    public PanelPrinterGameOverScoreFactory(Game<AndroidGui> game,IntToSold intToSold)
    {


        // Default shares: 0.08 for the headline band and 0.05 for each score row.
        this(game,intToSold,0.08,0.05);


    }
    @Override
    public double getGrowY() {
        // The headline share plus one share per row, where the extra row is the main score; with
        // the defaults and two extra scores this is 0.08 + 3 × 0.05 = 0.23.
        return growYHealine+(otherScores.length+1)*growYScore;
    }

    @Override
    public PanelPrinter buildPanelPrinter(MainActivity mainActivity, Rect zone, BoardBasic boardBasic, MarksBoard marksBoard, SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imagesAndColorsTotal, BasicGameFlow<?,?>.BasicGameState gameState)
    {
        // The board is cast here, so it must implement BoardWithScoreAndVectorsInterface or a
        // ClassCastException is thrown.
        return new PanelPrinterBestScore(zone,(BoardWithScoreAndVectorsInterface)boardBasic,imagesAndColorsTotal,soldBitmapCreatorFactory);
    }
    private class PanelPrinterBestScore extends PanelPrinter
    {
        private Paint headlinePaint,scorePaint;
        private int headlineStartY,scoreStartY[];
        private Bitmap []otherScoresBitmap;
        private String []socreTexts;
        private int []otherScoresStartY;
        private int []otherScoresStartX;
        public PanelPrinterBestScore(Rect zone, BoardWithScoreAndVectorsInterface board, ImagesAndColorsTotal imagesAndColorsTotal,SoldBitmapCreatorFactory soldBitmapCreatorFactory)
        {
            super(zone);
            // These are fractions of the zone height; with the 0.23 total above, the headline band
            // is about 0.35 and each score row about 0.22.
            double ratio= growYHealine/getGrowY();
            double ratioYScore=growYScore/getGrowY();
            headlinePaint=new Paint();
            headlinePaint.setColor(imagesAndColorsTotal.getTextColor());
            double actualRatio=3*ratio;
            // Text height is three quarters of its band.
            headlinePaint.setTextSize((int)((double)zone.height()*actualRatio/4.0));
            scorePaint=new Paint();
            scorePaint.setColor(imagesAndColorsTotal.getTextColor());
            actualRatio=3*ratioYScore;
            scorePaint.setTextSize((int)((double)zone.height()*actualRatio/4.0));
            headlineStartY=(int)((double)zone.top+(3*ratio)*(double)zone.height()/4.0);
            scoreStartY=new int[otherScores.length+1];
            for (int i=0;i<scoreStartY.length;i++)
            {
                // Row i's baseline is the headline band, plus i full rows, plus three quarters of
                // one row; index 0 is the main score.
                scoreStartY[i]=(int)((double)zone.top+(double)zone.height()*(ratio+(double)i*ratioYScore+actualRatio/4.0));
            }
            otherScoresBitmap=new Bitmap[otherScores.length+1];
            socreTexts=new String[otherScores.length+1];
            socreTexts[0]="Score : "+board.getScore();
            otherScoresStartY=new int[otherScores.length+1];
            otherScoresStartX=new int[otherScores.length+1];
            for(int i=0;i<otherScores.length;i++)
            {
                // type 1 scores are shown as a sold bitmap after the label
                if(otherScores[i].getType()==1)
                {
                    // IntToSold splits the score into a type and a player count, which select the
                    // bitmap; its height is 0.4 of a score row.
                    int number=(int)board.getScore(otherScores[i].getName());
                    int boxNum=intToSold.getType(number);
                    int countBox=intToSold.getPlayer(number);
                    otherScoresBitmap[i+1]=soldBitmapCreatorFactory.getBitmap((int)((double)zone.height()*4.0*ratioYScore/10.0),countBox,-1,boxNum,0, MoveOption.non());
                    socreTexts[i+1]=otherScores[i].getName()+" : ";
                    otherScoresStartY[i+1]=(int)((double)zone.top+(double)zone.height()*(ratio+(double)(i+1)*31.0*ratioYScore/30.0));
                    // The bitmap is placed right after the measured label text.
                    otherScoresStartX[i+1]=(int)(zone.left+scorePaint.measureText(socreTexts[i+1]));
                }
                else
                {
                    long number = board.getScore(otherScores[i].getName());
                    socreTexts[i+1]=""+otherScores[i].getName()+" : "+number;
                }
            }
        }

        @Override
        public void print(Canvas canvas) {
            // The headline starts a fifth of the zone width in; a row's bitmap is drawn only for
            // type-1 rows, the only ones that have one.
            canvas.drawText("Game Over",zone.left+zone.width()/5,headlineStartY,headlinePaint);
            for(int i=0;i<scoreStartY.length;i++)
            {
                canvas.drawText(socreTexts[i],zone.left,scoreStartY[i],scorePaint);
                if(otherScoresBitmap[i]!=null) {canvas.drawBitmap(otherScoresBitmap[i],otherScoresStartX[i],otherScoresStartY[i],null);}
            }
        }

        @Override
        public int getEndOfY() {
            return zone.bottom;
        }

        @Override
        public void pulse() {

        }

        @Override
        public void recycleBitmap() {
            // Recycles exactly the bitmaps the constructor created; index 0 and rows that are not
            // type 1 hold none.
            for(int i=0;i<otherScores.length;i++)
            {
                if(otherScores[i].getType()==1)
                {
                    otherScoresBitmap[i+1].recycle();
                }
            }
        }

        @Override
        public void updateBackground(Canvas canvas) {

        }
    }
}
