// Stand-in for CameraX's surface output config: whether YUV input is wanted.
package app.callbacks;

public final class m_2 {
    public final boolean d;

    public m_2(boolean yuv) {
        d = yuv;
    }
}
