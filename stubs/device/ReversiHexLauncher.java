/*
 * The start of the app on this machine (not part of the app): it plays the device's part under Robolectric.
 * It builds ReversiHexStart on a phone-sized screen, lets the app draw through its own loop, delivers each
 * tap of -Dtaps="x,y x,y ..." as a DOWN/UP touch through the activity, waits for the screen to settle
 * and writes the screen after each step to target/screens/NN.png. A step "back" presses the phone's Back key.
 * Run: mvn -B test -Dtest=ReversiHexLauncher -Dtaps="180,150 150,218 back"
 */
package device;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReversiHexLauncher {
    @Test
    public void run() throws Exception {
        Device device = new Device();
        Bitmap bitmap = device.start();
        System.out.println("screen " + bitmap.getWidth() + "x" + bitmap.getHeight());
        Device.save(bitmap, 0);
        int step = 0;
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) continue;
            String[] xy = tap.split(",");
            Device.save(tap.equals("back") ? device.back() : device.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1])), ++step);
            System.out.println("tap " + tap + " -> target/screens/" + String.format("%02d.png", step));
        }
        device.finish();
    }
}
