/*
 * Stand-in for the device's sound (not part of the app): Robolectric's MediaPlayer plays only the sources
 * it has media info for, so this gives it info for each of the app's raw sounds (0.1 s of silence each).
 */
package device;

import com.miridex.android.reversihexagonal.R;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

public class DeviceSound {
    public static void install(String packageName) throws IllegalAccessException {
        for (Field sound : R.raw.class.getFields())
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + packageName + "/" + sound.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
    }
}
