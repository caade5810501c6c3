// Stand-in for CameraX's encoder surface processor.
package P;

import java.util.concurrent.Executor;

public final class e extends O.c_2 {
    public e(Executor executor, O.e renderer) {
        super(executor, renderer);
    }
}
