// Stand-in for Sentry's ScreenshotRecorder: the screenshot bitmap, its scaling matrix, its callback and flags.
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.values.LazyValue;

import java.util.concurrent.atomic.AtomicBoolean;

public final class z_2 {
    public final Bitmap i;
    public final LazyValue k;
    public final Callback e;
    /** The last capture succeeded. */
    public final AtomicBoolean n = new AtomicBoolean();
    /** The content changed since the last capture. */
    public final AtomicBoolean l = new AtomicBoolean(true);

    public z_2(int width, int height, float scale, Callback callback) {
        i = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        k = new LazyValue(() -> {
            Matrix matrix = new Matrix();
            matrix.preScale(scale, scale);
            return matrix;
        });
        e = callback;
    }

    /** Sentry's ScreenshotRecorderCallback. */
    public interface Callback {
        void A(Bitmap screenshot);
    }
}
