// Stand-in for CameraX's CameraX object: its executor and the cameras found at init.
package app.callbacks;

import java.util.concurrent.Executor;

public final class C_2 {
    public final Executor d;
    public String[] cameraIds;

    public C_2(Executor executor) {
        d = executor;
    }
}
