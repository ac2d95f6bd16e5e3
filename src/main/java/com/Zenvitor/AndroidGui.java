package com.Zenvitor;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * One screen of the app. MainActivity holds the current one and forwards draw, touch, back and
 * pause to it.
 */
public abstract class AndroidGui {
    public AndroidGui(MainActivity mainActivity) {
        this.mainActivity=mainActivity;
    }
    protected MainActivity mainActivity;


    public MainActivity getMainActivity() {
        return mainActivity;
    }

    /**
     * this methods called when android metvode of draw called. this draw on the screen.
     */
    public abstract void onDraw1(Canvas g);

    /**
     * this methods called when the use press screen.
     */
    public abstract boolean onTouchEvent(MotionEvent e);

    /**
     * Called on back only when onBackExit returned false.
     */
    public abstract void onBackPressed();
    /**
     * @return if whan the user wont to close the software in this mment if good to close it emidiatli.
     */
    public abstract boolean onBackExit();

    /**
     * called when this gui becomes the active one, before its first "onDraw1".
     */
    public void init() {};

    /**
     * Width is the shorter screen side and height the longer, as MainActivity reports them.
     */
    public int getWidth() {return mainActivity.getWidth();}
    public int getHeight() {return mainActivity.getHeight();}
    public Resources getResources() {return mainActivity.getResources();}
    /**
     * Called from MainActivity.onPause, before the draw thread is stopped.
     */
    public void onPause() {};
}
