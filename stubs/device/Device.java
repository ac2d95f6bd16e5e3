/*
 * The device's part of a run of the app under Robolectric (not part of the app): it builds ReversiHexStart,
 * lets the app draw through its own loop, touches the activity's window as a phone does and reads what the screen shows.
 * The screen size and the screen stand-in are set in robolectric.properties.
 */
package device;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.miridex.android.reversihexagonal.ReversiHexStart;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

public class Device {
    public ActivityController<ReversiHexStart> controller;
    public ReversiHexStart activity;

    /** builds the activity and waits for its first screen */
    public Bitmap start() throws Exception {
        DeviceSound.install("com.miridex.android.reversihexagonal");
        controller = Robolectric.buildActivity(ReversiHexStart.class).setup();
        activity = controller.get();
        return settle();
    }

    public ShadowDeviceScreen screen() {
        return Shadow.extract(activity.getView());
    }

    /** runs what the app posted to the main thread until the screen stays the same for a while (at most 10 s) */
    public Bitmap settle() throws InterruptedException {
        Bitmap last = null;
        int same = 0;
        for (long end = System.currentTimeMillis() + 10000; same < 6 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            Bitmap now = screen().getScreen();
            same = now != null && last != null && now.sameAs(last) ? same + 1 : 0;
            last = now;
        }
        return last;
    }

    public Bitmap tap(int x, int y) throws InterruptedException {
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return settle();
    }

    /** presses the phone's Back key */
    public Bitmap back() throws InterruptedException {
        activity.onBackPressed();
        return settle();
    }

    /** pauses, stops and destroys the activity, so that its threads end */
    public void finish() {
        controller.pause().stop().destroy();
    }

    public static void save(Bitmap bitmap, int step) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", step)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

}
