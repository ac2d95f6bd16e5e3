/*
 * Builds a one-line level panel: a "Level N" label and a pill-shaped bar showing how far the score
 * has moved through the current level's range. The printer keeps its own shown score, which pulse
 * either snaps to the board's score or steps towards it. Each change recomputes the level through
 * LevelManager, the colours through fixLevelColors and the clip rectangle through fixZonePath.
 * print draws the previous level's colour as a full bar, then the current colour clipped to the
 * progress, so the new colour advances over the old one. updateBackground paints the bar's frame
 * separately.
 */
package com.Printer.PanelPrintersOtherGames;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.GeneralTools.LevelManager;
import GameEngine.MarksBoard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.PanelPrinter;
import com.Printer.PanelPrinterFactory;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

public class PanelPrinterLevelFactory implements PanelPrinterFactory
{
    private LevelManager levelManager;
    private boolean haveAnimation;
    private double growY;
    /**
     * countToAdvance is the largest score step per animated pulse; startColor offsets the level
     * index when choosing player colours.
     */
    private int countToAdvance,startColor;


    public PanelPrinterLevelFactory(LevelManager manager,boolean haveAnimation,int countToAdvance,int startColor,double growY)
    {
        this.levelManager=manager;
        this.haveAnimation=haveAnimation;
        this.growY=growY;
        this.countToAdvance=countToAdvance;
        this.startColor=startColor;
    }
    @Override
    public double getGrowY() {
        return growY;
    }

    @Override
    public PanelPrinter buildPanelPrinter(MainActivity mainActivity, Rect zone, BoardBasic boardBasic, MarksBoard marksBoard, SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imagesAndColorsTotal, BasicGameFlow<?, ?>.BasicGameState gameState)
    {
        return new PanelPrinterLevel(zone,(BoardWithScoreAndVectorsInterface)boardBasic,imagesAndColorsTotal);
    }
    private class PanelPrinterLevel extends PanelPrinter
    {
        private Paint barPaint,barBackPaint,textPaint;
        private BoardWithScoreAndVectorsInterface board;
        private ImagesAndColorsTotal imagesAndColors;
        private long scoreForShow;
        private Vector<Integer>levelVec;
        private int levelToShow,startX,startBarX,endBarX;
        private Path zonePath;
        private Path barPath;
        public PanelPrinterLevel(Rect zone,BoardWithScoreAndVectorsInterface board,ImagesAndColorsTotal imagesAndColors)
        {
            super(zone);
            this.board=board;
            this.imagesAndColors=imagesAndColors;
            textPaint =new Paint();
            textPaint.setColor(imagesAndColors.getTextColor());
            textPaint.setTextSize(zone.height()*4/5);
            levelVec= board.getVectorInt("level");
            scoreForShow=board.getScore();

            // Reserves room for a label of up to two digits plus spacing; the bar starts after
            // this width.
            startX=(int)textPaint.measureText("Level 99   ");
            barPath=new Path();
            int startSpace=zone.height()/7;
            int endSpace=zone.height()/4;
            RectF rectF=getBarRectF(startSpace,startSpace+endSpace);
            // The corner radius is half the bar height, which gives a pill shape. For example,
            // height 70 gives startSpace 10 and endSpace 17, so the bar is 16 high with radius 8.
            barPath.addRoundRect(rectF,(zone.height()-2*endSpace-2*startSpace)/2,(zone.height()-2*endSpace-2* startSpace)/2,Path.Direction.CCW);
            barPaint=new Paint();
            barBackPaint=new Paint();
            // This must run before fixZonePath, which reads levelToShow; the bar ends are set
            // before it for the same reason.
            fixLevelColors((int)levelVec.get(0));
            startBarX =startX+startSpace;
            endBarX=zone.right-startSpace;
            fixZonePath();
        }
        // clip area covering the part of the bar filled by the current level's progress
        private void fixZonePath()
        {
            int startLevel=levelManager.getStartLevel(levelToShow);
            int endLevel=levelManager.getEndLevel(levelToShow);
            // Places the shown score linearly within the level's range using long integer
            // division. Example: a bar from 100 to 300, a range from 50 to 150 and a score of 100
            // give 100 + 201 × 50 / 100 = 200.
            int x=(int)(startBarX+(endBarX-startBarX+1)*(scoreForShow-startLevel)/(endLevel-startLevel));
            // Spans the full zone height, so only the horizontal extent trims the bar.
            RectF rectF=new RectF(startBarX,zone.top,x,zone.bottom);
            zonePath=new Path();
            zonePath.addRect(rectF, Path.Direction.CW);
        }
        private RectF getBarRectF(int space,int startY)
        {
            // space insets both ends horizontally, from the label area and from the zone's right
            // edge; startY insets the top and bottom.
            return new RectF(startX+space,zone.top+startY,zone.right-space,zone.bottom-startY);
        }
        public void updateBackground(Canvas canvas)
        {

            Paint darkPrint=new Paint();
            darkPrint.setColor(imagesAndColors.getButtonColor1());
            Paint faintPrint=new Paint();

            faintPrint.setColor(ImagesAndColorsGeneral.getPlayerColorDisappear(imagesAndColors.getButtonColor1(),0.7));
            Path path=new Path();
            int startSpace=zone.height()/10;
            int endSpace=zone.height()/4;
            RectF rectF=getBarRectF(0,endSpace);
            path.addRoundRect(rectF,(zone.height()-2*endSpace)/2,(zone.height()-2*endSpace)/2,Path.Direction.CW);
            canvas.drawPath(path,faintPrint);
            rectF=getBarRectF(startSpace,startSpace+endSpace);
            path.addRoundRect(rectF,(zone.height()-2*endSpace-2*startSpace)/2,(zone.height()-2*endSpace-2* startSpace)/2,Path.Direction.CCW);
            // The path now holds the outer pill clockwise and the inner pill counter-clockwise.
            // Under the default winding fill, the inner area cancels out, so the dark colour
            // paints only the ring between the two pills.
            canvas.drawPath(path,darkPrint);

        }
        private void fixLevelColors(int levelToShow)
        {

            this.levelToShow=levelToShow;
            barPaint.setColor(imagesAndColors.getPlayerColor1(startColor+this.levelToShow));
            // Level 0 has no previous colour; print also skips the back bar in that case.
            if(this.levelToShow!=0) {barBackPaint.setColor(imagesAndColors.getPlayerColor1(startColor+this.levelToShow - 1));}

        }
        @Override
        public void print(Canvas canvas) {
            // The label shows the board's level vector, counted from one, not the animated
            // levelToShow.
            canvas.drawText(" Level "+(levelVec.get(0)+1),zone.left,zone.bottom-zone.height()/4, textPaint);
            if(levelToShow!=0) {canvas.drawPath(barPath,barBackPaint);}
            // save and restore keep the clip from affecting later drawing.
            canvas.save();
            canvas.clipPath(zonePath);
            canvas.drawPath(barPath,barPaint);
            canvas.restore();


        }

        @Override
        public int getEndOfY() {
            return zone.bottom;
        }

        @Override
        public void pulse() {
            long score=board.getScore();
            // Without animation, the shown score jumps straight to the board's score.
            if(!haveAnimation && scoreForShow!=score) {scoreForShow=score;
                fixLevelColors(levelManager.getLevel(scoreForShow));
                fixZonePath();}
            else if(scoreForShow!=score) {
                // move the shown score towards the real one by at most countToAdvance per pulse
                if(Math.abs(scoreForShow-score)<=countToAdvance)
                {
                    // For example, with shown 10, real 35 and a step of 10, it goes to 20, then
                    // 30, then the gap of 5 fits and it snaps to 35.
                    scoreForShow=score;
                }
                else if(score>scoreForShow)
                {
                    scoreForShow=scoreForShow+(long)countToAdvance;
                }
                else
                {
                    scoreForShow=scoreForShow-(long)countToAdvance;
                }

                int number=levelManager.getLevel(scoreForShow);
                // Colours change only when a level boundary is crossed, but the clip is rebuilt on
                // every step.
                if(number!=levelToShow) {fixLevelColors(number);}
                fixZonePath();
            }
        }
    }
}
