// Stand-in for CameraX's init task: lists the cameras, then completes.
package app.callbacks;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.Executor;

public final class z_2 implements Runnable {
    private final C_2 camera;
    private final Context context;
    private final W.h_2 completer;
    private final long start;

    /**
     * The executor and attempt arguments are ignored, so a failure completes the future at once,
     * whereas CameraX retries initialization.
     */
    public z_2(C_2 camera, Context context, Executor executor, int attempt, W.h_2 completer, long start) {
        this.camera = camera;
        this.context = context;
        this.completer = completer;
        this.start = start;
    }

    @Override
    public void run() {
        try {
            camera.cameraIds = context.getSystemService(CameraManager.class).getCameraIdList();
            Log.d("CameraX", "Initialized in " + (SystemClock.elapsedRealtime() - start) + " ms");
            completer.set(null);
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
