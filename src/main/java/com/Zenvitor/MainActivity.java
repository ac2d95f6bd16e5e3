/*
 * Hosts one full-screen SurfaceView whose render thread repeatedly draws the current AndroidGui
 * and hands it touch events, while back presses go to the same gui. The first gui is a placeholder
 * that, on its first draw, records the surface size and switches to the subclass's
 * getFirstAndroidGui. Preference getters and setters wrap the default SharedPreferences, each
 * setter committing at once. onCreate stores its start time under LastStartTime, and onResume
 * backs out if that stored value no longer matches.
 */
package com.Zenvitor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.LinkedList;

public abstract class MainActivity extends Activity {
    protected  FrameLayout frameLayout;
    /**
     * Filled from the surface size on the first draw; both stay 0 until then.
     */
    private int width;
    private int height;
    private AndroidGui gui;
    private MySurfaceView mySurfaceView;
    private long startTime;
    private SharedPreferences prefs;
    private RelativeLayout relativeLayout;
    /**
     * Timestamps of recent frames, newest first; null until getCountFramInLastSecond is called,
     * and the render loop records frames only after that.
     */
    private LinkedList<Long> framInLastSecond;

    private Context context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Placeholder gui set before anything else so the render thread and onPause find a gui to
        // call.
        gui = new FirstGui(this);
        startTime=System.currentTimeMillis();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor e = prefs.edit();
        e.putLong("LastStartTime",startTime);
        // commit writes at once, so onResume compares against this value.
        e.commit();
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        // Android requires requestWindowFeature before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        frameLayout = new FrameLayout(this);
        mySurfaceView = new MySurfaceView(this);
        RelativeLayout layout = new RelativeLayout(this);
        // The surface is added first so relativeLayout, added after it, sits on top of it.
        frameLayout.addView(mySurfaceView);
        relativeLayout = new RelativeLayout(this);
        frameLayout.addView(relativeLayout);
        addOutherViews();
        layout.addView(frameLayout);
        setContentView(layout);
    }

    public String getString(String key, String def){return prefs.getString(key,def);}
    public int getInt(String key, int def){return prefs.getInt(key,def);}
    public boolean getBoolean(String key, boolean def){return prefs.getBoolean(key,def);}
    public long getLong(String key, long def){return prefs.getLong(key,def);}
    public void putString(String key, String v){SharedPreferences.Editor e = prefs.edit();e.putString(key,v);e.commit();}
    public void putInt(String key, int v){SharedPreferences.Editor e = prefs.edit();e.putInt(key,v);e.commit();}
    public void putBoolean(String key, boolean v){SharedPreferences.Editor e = prefs.edit();e.putBoolean(key,v);e.commit();}
    public void putLong(String key, long v){SharedPreferences.Editor e = prefs.edit();e.putLong(key,v);e.commit();}
    public SharedPreferences getSharedPreferences(){return prefs;}

    public void showActionBar(){runOnUiThread(new ShowAndHideActionBar(true));}
    public void hideActionBar(){runOnUiThread(new ShowAndHideActionBar(false));}

    public SurfaceView getView() {return mySurfaceView;}

    public int getCountFramInLastSecond() {
        if (framInLastSecond == null) framInLastSecond = new LinkedList<>();
        return framInLastSecond.size();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A different stored start time means another onCreate has run since this one, so this
        // instance backs out instead of restarting the render thread.
        if (prefs.getLong("LastStartTime", 0) != startTime) {
            super.onBackPressed();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mySurfaceView.onResumeMySurfaceView();
        }
    }

    @Override
    protected void onPause() {
        gui.onPause();
        super.onPause();
        mySurfaceView.onPauseMySurfaceView();
    }

    /**
     * Shorter side as width and longer as height, matching the portrait orientation set in
     * onResume.
     */
    public int getWidth() {return Math.min(width,height);}
    public int getHeight() {return Math.max(width,height);}

    public void onBackPressed() {
        if (gui.onBackExit()) {
            super.onBackPressed();
        }else {
            gui.onBackPressed();
        }
	}

    public void changeAndroidGui(AndroidGui gui){
        // init runs before the gui is published, so the render thread does not draw it before it
        // is set up.
        gui.init();
        this.gui = gui;
    }

    public abstract AndroidGui getFirstAndroidGui(MainActivity mainActivity);

    public Context getContext() {
        return context;
    }

    public String getVersion(){
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails; getPackage does the same.
            return "";
        }
    }
    public String getPackage(){
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


    protected void addOutherViews() {
    }

    public void startGame() {

    }
    public void endGame() {

    }

    private class FirstGui extends AndroidGui {
        public FirstGui(MainActivity mainActivity) {
            super(mainActivity);
        }

        @Override
        public void onDraw1(Canvas g) {
            // Reads the surface size once it can draw, then replaces itself, so the next frame is
            // drawn by the subclass's first gui.
            mySurfaceView.init();
            getMainActivity().changeAndroidGui(MainActivity.this.getFirstAndroidGui(mainActivity));
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            return false;
        }

        @Override
        public void onBackPressed() {

        }

        @Override
        public boolean onBackExit() {
            return true;
        }
    }

    /**
     * Posted with runOnUiThread so the window flags change on the UI thread; showing leaves full
     * screen and hiding restores it.
     */
    private class ShowAndHideActionBar implements Runnable {
        private boolean show;

        public ShowAndHideActionBar(boolean show) {
            this.show=show;
        }

        @Override
        public void run() {
            if (show) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    private class MySurfaceView extends SurfaceView implements Runnable {
        private Thread thread = null;
        private volatile boolean running = false;
        private boolean isActive=true;
        private SurfaceHolder surfaceHolder ;

        public MySurfaceView(Context context) {
            super(context);
            surfaceHolder=getHolder();
        }
        public void init() {
            height=getHeight();
            width =getWidth();
        }
        public void onResumeMySurfaceView() {
            running = true;
            thread = new Thread(this);
            thread.start();
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            boolean wasActive;
            // Claims isActive under the lock so only one touch is handled at a time; a touch
            // arriving meanwhile is dropped with false.
            synchronized (MySurfaceView.this) {
                wasActive = isActive;
                isActive=false;
            }
            if (wasActive) {
                boolean rv = gui.onTouchEvent(e);
                isActive=true;
                return rv;
            }
            return false;
        }

        public void onPauseMySurfaceView() {
            running = false;
            // Joins the render thread, retrying after each interrupt, so no draw happens after
            // pausing returns; with no thread yet there is nothing to wait for.
            boolean retry = thread != null;
            while (retry) {
                try {
                    thread.join();
                    retry = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void run() {
            while (running) {
                long st = System.currentTimeMillis();
                if (framInLastSecond!=null){
                    // Drops timestamps more than 1000 ms older than this frame from the old end,
                    // then adds this one at the front, so the list size is the frame count over
                    // about the last second.
                    while (framInLastSecond.size() > 0 && st - framInLastSecond.getLast() > 1000) {
                        framInLastSecond.removeLast();
                    }
                    framInLastSecond.addFirst(st);
                }
                if (surfaceHolder.getSurface().isValid()) {
                    Canvas g = surfaceHolder.lockCanvas();
                    gui.onDraw1(g);
                    surfaceHolder.unlockCanvasAndPost(g);
                } else {
                    // An invalid surface skips the sleep and retries at once.
                    continue;
                }
                // Aims at one frame per 50 ms: a 30 ms draw sleeps 20 ms, while an overrun still
                // sleeps 10 ms.
                long sl = 50-(System.currentTimeMillis()-st);
                try {
                    if (sl > 0) {
                        Thread.sleep(sl);
                    } else {
                        Thread.sleep(10);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
