package device;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The jobs of the running app, started as the launcher starts it and touched as a user touches it */
@RunWith(RobolectricTestRunner.class)
public class ReversiHexAppTest {
    private final Device device = new Device();
    private Bitmap screen;

    @Before
    public void start() throws Exception {
        screen = device.start();
    }

    @After
    public void finish() {
        device.finish();
    }

    private static boolean isGreen(int color) {
        return Color.green(color) > 120 && Color.red(color) < 80 && Color.blue(color) < 80;
    }

    @Test
    public void theAppStartsWithItsMainMenu() {
        assertEquals(360, screen.getWidth());
        assertEquals(640, screen.getHeight());
        assertTrue("Start Game", isGreen(screen.getPixel(100, 150)));
        assertTrue("Instructions", isGreen(screen.getPixel(30, 421)));
        assertEquals(Color.BLACK, screen.getPixel(5, 600));
    }
}
