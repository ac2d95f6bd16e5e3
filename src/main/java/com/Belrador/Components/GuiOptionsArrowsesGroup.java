/*
 * Groups several option-arrow selectors so that no two of them hold the same option index at once.
 * The constructor gives each member an inner NextUpAndDownInGroup that skips indices chosen by the
 * other members. Drawing, touch, drag and height calls are passed on to every member in array
 * order.
 */
package com.Belrador.Components;

import android.graphics.Canvas;

public class GuiOptionsArrowsesGroup implements GuiComponent {
    private GuiOptionsArrows []guiOptionsArrowses;

    private class NextUpAndDownInGroup extends NextUpAndDown{
        public NextUpAndDownInGroup(GuiOptionsArrows optionsArrows){
            super(optionsArrows);
        }

        /**
         * An index is free when no other member has it chosen; the member's own current index
         * always counts as free.
         */
        private boolean isFreeIndex(int index){
            for (int i=0;i<guiOptionsArrowses.length;i++)
                if ((guiOptionsArrowses[i].getIndexChoosed()==index) & (guiOptionsArrowses[i]!=optionsArrows))
                    return false;
            return true;
        }

        @Override
        public int nextUp(boolean isRunOver) {
            // Walks upward from the current index and wraps to 0 when run-over is allowed. With 3
            // options, own index 0 and the others on 1 and 2: 1 and 2 are taken, 3 wraps to 0,
            // which is free, so 0 is returned.
            for (int i=optionsArrows.getIndexChoosed()+1;;i++){
                if (i==optionsArrows.getCountOptions())
                    if (isRunOver)
                        i=0;
                    else
                        return -1;

                if (isFreeIndex(i))
                    return i;
            }
        }

        @Override
        public int nextDown(boolean isRunOver) {
            // Mirror of nextUp: walks downward and wraps to the last index, or returns -1 once it
            // passes index 0 without run-over.
            for (int i=optionsArrows.getIndexChoosed()-1;;i--){
                if (i==-1)
                    if (isRunOver)
                        i=optionsArrows.getCountOptions()-1;
                    else
                        return -1;

                if (isFreeIndex(i))
                    return i;
            }
        }
    }

    public GuiOptionsArrowsesGroup(GuiOptionsArrows []guiOptionsArrowses){
        this.guiOptionsArrowses=guiOptionsArrowses;

        for (int i=0;i<guiOptionsArrowses.length;i++)
            guiOptionsArrowses[i].setNextUpAndDown(new NextUpAndDownInGroup(guiOptionsArrowses[i]));
    }

    @Override
    public void print(Canvas canvas) {
        for (int i=0;i<guiOptionsArrowses.length;i++)
            guiOptionsArrowses[i].print(canvas);
    }

    @Override
    public void onTouch(int x, int y){
        for (int i=0;i<guiOptionsArrowses.length;i++)
            guiOptionsArrowses[i].onTouch(x,y);
    }

    @Override
    public int getMaxY() {
        int re=0;
        for (int i=0;i<guiOptionsArrowses.length;i++)
            re=Math.max(re,guiOptionsArrowses[i].getMaxY());
        return re;
    }

    @Override
    public void dragInY(int dragY) {
        for (int i = 0; i< guiOptionsArrowses.length; i++)
            guiOptionsArrowses[i].dragInY(dragY);
    }
}
