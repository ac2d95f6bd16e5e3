/*
 * A selector that shows the chosen option between a left arrow, which steps down, and a right
 * arrow, which steps up. Stepping is delegated to a NextUpAndDown helper. A result of -1 from
 * nextDown or nextUp is treated as having no option in that direction; that arrow is then drawn
 * dark and its touches are ignored. On a valid step, the new index is stored and passed to
 * whatToDo, and then changeIndex runs. Subclasses draw the option itself inside areaRect.
 */
package com.Belrador.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.Zenvitor.Command2;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

abstract public class GuiOptionsArrows implements GuiComponent
{
    private Path areaPath, downPath, upPath;
    private Rect areaRect;
    private Paint areaPaint, downPaint, downPaintDark, upPaint, upPaintDark;
    private RectF downRectF, upRectF;
    /**
     * Protected so subclasses can read it when drawing. In this class only onTouch changes it.
     */
    protected int indexChoosed;
    private int countOptions;
    private Command2<Integer> whatToDo;
    private boolean roundTrip;
    private NextUpAndDown nextUpAndDown;
    private ImagesAndColorsGeneral imagesAndColorsGeneral;

    public GuiOptionsArrows(RectF zone, int countOptions, int indexChoosed, Command2<Integer> whatToDo, boolean roundTrip, ImagesAndColorsGeneral imagesAndColorsGeneral)
    {
        this.roundTrip = roundTrip;
        this.countOptions = countOptions;
        this.whatToDo = whatToDo;
        this.indexChoosed = indexChoosed;
        this.imagesAndColorsGeneral = imagesAndColorsGeneral;

        // All geometry is in units of h = zone.height(). The middle area spans from left+3h/4 to
        // right-3h/4; for example, a zone from 0 to 400 with h 80 gives an area from x 60 to 340.
        areaRect = new Rect((int)(zone.left+3*zone.height()/4), (int)zone.top, (int)(zone.right-3*zone.height()/4), (int)zone.bottom);
        // Outline of the middle area, with a notch h/2 deep cut into each side between top+h/4 and
        // bottom-h/4. The arrows' stems fill these notches.
        areaPath = new Path();
        areaPath.moveTo(zone.left+3*zone.height()/4, zone.top);
        areaPath.lineTo(zone.right-3*zone.height()/4, zone.top);
        areaPath.lineTo(zone.right-3*zone.height()/4, zone.top+zone.height()/4);
        areaPath.lineTo(zone.right-5*zone.height()/4, zone.top+zone.height()/4);
        areaPath.lineTo(zone.right-5*zone.height()/4, zone.bottom-zone.height()/4);
        areaPath.lineTo(zone.right-3*zone.height()/4, zone.bottom-zone.height()/4);
        areaPath.lineTo(zone.right-3*zone.height()/4, zone.bottom);
        areaPath.lineTo(zone.left+3*zone.height()/4, zone.bottom);
        areaPath.lineTo(zone.left+3*zone.height()/4, zone.bottom-zone.height()/4);
        areaPath.lineTo(zone.left+5*zone.height()/4, zone.bottom-zone.height()/4);
        areaPath.lineTo(zone.left+5*zone.height()/4, zone.top+zone.height()/4);
        areaPath.lineTo(zone.left+3*zone.height()/4, zone.top+zone.height()/4);

        // Left arrow: a point at the zone's left edge at mid-height, with a stem reaching to
        // left+5h/4 in the middle band. In the example above, its bounds run from x 0 to 100.
        downPath = new Path();
        downPath.moveTo(zone.left+3*zone.height()/4, zone.top);
        downPath.lineTo(zone.left+zone.height()/2, zone.top);
        downPath.lineTo(zone.left, zone.top+zone.height()/2);
        downPath.lineTo(zone.left+zone.height()/2, zone.bottom);
        downPath.lineTo(zone.left+3*zone.height()/4, zone.bottom);
        downPath.lineTo(zone.left+3*zone.height()/4, zone.bottom-zone.height()/4);
        downPath.lineTo(zone.left+5*zone.height()/4, zone.bottom-zone.height()/4);
        downPath.lineTo(zone.left+5*zone.height()/4, zone.top+zone.height()/4);
        downPath.lineTo(zone.left+3*zone.height()/4, zone.top+zone.height()/4);

        downRectF = new RectF();
        // This bounds rectangle is the touch target, so taps in the empty corners beside the arrow
        // tip also count.
        downPath.computeBounds(downRectF, true);

        // Mirror image of the left arrow at the right edge. In the example, its bounds run from x
        // 300 to 400.
        upPath = new Path();
        upPath.moveTo(zone.right-3*zone.height()/4, zone.top);
        upPath.lineTo(zone.right-zone.height()/2, zone.top);
        upPath.lineTo(zone.right, zone.top+zone.height()/2);
        upPath.lineTo(zone.right-zone.height()/2, zone.bottom);
        upPath.lineTo(zone.right-3*zone.height()/4, zone.bottom);
        upPath.lineTo(zone.right-3*zone.height()/4, zone.bottom-zone.height()/4);
        upPath.lineTo(zone.right-5*zone.height()/4, zone.bottom-zone.height()/4);
        upPath.lineTo(zone.right-5*zone.height()/4, zone.top+zone.height()/4);
        upPath.lineTo(zone.right-3*zone.height()/4, zone.top+zone.height()/4);

        upRectF = new RectF();
        upPath.computeBounds(upRectF, true);

        // Default helper built from this component; setNextUpAndDown can replace it.
        nextUpAndDown = new NextUpAndDown(this);
    }

    void setNextUpAndDown(NextUpAndDown nextUpAndDown)
    {
        this.nextUpAndDown = nextUpAndDown;
    }

    @Override
    public void print(Canvas canvas)
    {
        //area
        if (areaPaint == null)
        {
            // The area uses a flat color; only the arrows use two-color paints.
            areaPaint = new Paint();
            areaPaint.setColor(imagesAndColorsGeneral.getBackgroundForTextColor());
        }
        canvas.drawPath(areaPath, areaPaint);

        // down
        if (nextUpAndDown.nextDown(roundTrip) == -1) //dark
        {
            // The dark or normal state is recomputed on every draw from the current index. The
            // dark paint itself is built once and reused.
            if (downPaintDark == null)
            {
                RectF downRectF = GuiWithComponents.pathToRectF(downPath);
                downPaintDark = GuiWithComponents.makePaint(downRectF, imagesAndColorsGeneral.makeDark(imagesAndColorsGeneral.getButtonColor1()), imagesAndColorsGeneral.makeDark(imagesAndColorsGeneral.getButtonColor2()));
            }
            canvas.drawPath(downPath, downPaintDark);
        }
        else //button
        {
            if (downPaint == null)
                downPaint = GuiWithComponents.makePaint(GuiWithComponents.pathToRectF(downPath), imagesAndColorsGeneral.getButtonColor1(), imagesAndColorsGeneral.getButtonColor2());
            canvas.drawPath(downPath, downPaint);
        }

        // up
        if (nextUpAndDown.nextUp(roundTrip) == -1) //dark
        {
            if (upPaintDark == null)
            {
                RectF upRectF = GuiWithComponents.pathToRectF(upPath);
                upPaintDark = GuiWithComponents.makePaint(upRectF, imagesAndColorsGeneral.makeDark(imagesAndColorsGeneral.getButtonColor1()), imagesAndColorsGeneral.makeDark(imagesAndColorsGeneral.getButtonColor2()));
            }
            canvas.drawPath(upPath, upPaintDark);
        }
        else //button
        {
            if (upPaint == null)
                upPaint = GuiWithComponents.makePaint(GuiWithComponents.pathToRectF(upPath), imagesAndColorsGeneral.getButtonColor1(), imagesAndColorsGeneral.getButtonColor2());
            canvas.drawPath(upPath, upPaint);
        }
    }

    int getCountOptions()
    {
        return countOptions;
    }

    Rect getAreaRect()
    {
        return areaRect;
    }

    int getIndexChoosed()
    {
        return indexChoosed;
    }

    /**
     * Hook called after each accepted step, after whatToDo has run. Both subclasses here leave it
     * empty.
     */
    abstract void changeIndex();

    /**
     * Empty, so this component never moves and getMaxY stays fixed.
     */
    @Override
    public void dragInY(int dy)
    {
    }

    @Override
    public void onTouch(int clickX, int clickY)
    {
        // Up and down are each checked against their own bounds rectangle. A step result of -1
        // leaves both the index and the callback untouched.
        if (upRectF.contains(clickX, clickY))
        {
            int toChange = nextUpAndDown.nextUp(roundTrip);
            if (toChange != -1)
            {
                // The index is stored before the callback, so whatToDo and changeIndex both see
                // the new value.
                indexChoosed = toChange;
                whatToDo.function(indexChoosed);
                changeIndex();
            }
        }
        if (downRectF.contains(clickX, clickY))
        {
            int toChange = nextUpAndDown.nextDown(roundTrip);
            if (toChange != -1)
            {
                indexChoosed = toChange;
                whatToDo.function(indexChoosed);
                changeIndex();
            }
        }
    }

    @Override
    public int getMaxY()
    {
        // Equal to zone.bottom, because areaRect spans the full zone height.
        return areaRect.bottom;
    }
}
