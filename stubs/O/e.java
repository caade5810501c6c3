// Stand-in for CameraX's OpenGlRenderer: init flag, GL thread, input format and its program.
package O;

import java.util.concurrent.atomic.AtomicBoolean;

public final class e {
    public final AtomicBoolean a = new AtomicBoolean();
    public Thread c;
    public Q.f_2 l = Q.f_2.DEFAULT;
    public int m;
    public String program;

    /** Builds the program for format l on texture m. */
    public void k(int texture) {
        program = l + ":" + texture;
    }
}
