/*
 * Stand-in for the device's screen (not part of the app): Robolectric's SurfaceView gives no surface,
 * so this shadow hands the app a surface that is valid once the view is laid out and whose
 * lockCanvas() draws into a bitmap; each posted frame is kept so that it can be read and saved.
 */
package device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowDeviceScreen extends ShadowSurfaceView {
    private final Holder holder = new Holder();
    private Bitmap drawing, screen;

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** @return a copy of the last frame the app posted, or null before the first one */
    public synchronized Bitmap getScreen() {
        return screen == null ? null : screen.copy(Bitmap.Config.ARGB_8888, false);
    }

    private class Holder extends FakeSurfaceHolder {
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return realView.getWidth() > 0 && realView.getHeight() > 0;
            }
        };

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            if (drawing == null || drawing.getWidth() != realView.getWidth() || drawing.getHeight() != realView.getHeight())
                drawing = Bitmap.createBitmap(realView.getWidth(), realView.getHeight(), Bitmap.Config.ARGB_8888);
            return new Canvas(drawing);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // The dirty rectangle is ignored and the whole bitmap is handed out, unlike Android,
            // which clips the canvas to it.
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            synchronized (ShadowDeviceScreen.this) {
                screen = drawing.copy(Bitmap.Config.ARGB_8888, false);
            }
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, realView.getWidth(), realView.getHeight());
        }
    }
}
