// Stand-in for CameraX's DynamicRange.
package app.callbacks;

public final class H_2 {
    public final int bitDepth;

    public H_2(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public boolean a() {
        return bitDepth == 10;
    }
}
