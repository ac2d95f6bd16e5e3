/*
 * Groups buttons so that at most one shows as pressed, like radio buttons. A touch on an enabled,
 * visible button runs its command and moves the pressed state to that button. Drawing, visibility,
 * dragging and the max-Y query are passed on to every button.
 */
package com.Belrador.Components;

import android.graphics.Canvas;

public class GuiButtonsGroup implements GuiComponent
{
    private GuiButton[] guiButtons;

    public GuiButtonsGroup(GuiButton[] guiButtons, int defultPress)
    {
        this(guiButtons, defultPress, true);
    }

    public GuiButtonsGroup(GuiButton[] guiButtons, int defultPress, boolean isVisible)
    {
        this.guiButtons = guiButtons;
        // A defultPress of -1, or an index at or past the end of the array, leaves no button
        // pressed.
        if ((guiButtons.length > 0) & (defultPress < guiButtons.length) & (defultPress != -1))
            guiButtons[defultPress].setIsPress(true);
        setIsVisible(isVisible);
    }

    @Override
    public void print(Canvas canvas)
    {
        for (int i = 0; i < guiButtons.length; i++)
            guiButtons[i].print(canvas);
    }

    @Override
    public void onTouch(int clickX, int clickY)
    {
        for (int i = 0; i < guiButtons.length; i++)
            if ((!guiButtons[i].isDark) && guiButtons[i].visible && guiButtons[i].getZone().contains(clickX, clickY)) //click on me
            {
                // The command runs before the pressed state changes. The method returns after the
                // first hit, so when buttons overlap only the earliest one in the array is
                // triggered.
                guiButtons[i].getWhatToDo().function();
                for (int j = 0; j < guiButtons.length; j++)
                    guiButtons[j].setIsPress(false);
                guiButtons[i].setIsPress(true);
                return;
            }
    }

    public void setIsVisible(boolean isVisible)
    {
        for (int i = 0; i < guiButtons.length; i++)
            guiButtons[i].setIsVisible(isVisible);
    }

    @Override
    public int getMaxY()
    {
        // Starting at 0 means an empty group reports 0.
        int ret = 0;
        for (int i = 0; i < guiButtons.length; i++)
            ret = Math.max(ret, guiButtons[i].getMaxY());
        return ret;
    }

    @Override
    public void dragInY(int dy)
    {
        for (int i = 0; i < guiButtons.length; i++)
            guiButtons[i].dragInY(dy);
    }

    public void setPress(int press)
    {
        if (guiButtons.length > 0)
        {
            for (int i = 0; i < guiButtons.length; i++)
                guiButtons[i].setIsPress(false);
            // Passing -1 leaves every button unpressed.
            if (press != -1)
                guiButtons[press].setIsPress(true);
        }
    }
}
