// Stand-in for Play services' Status: a code and its resolution.
package m2;

import android.app.PendingIntent;

public final class i_2 {
    public final int H;
    public final PendingIntent L;

    public i_2(int code, PendingIntent resolution) {
        H = code;
        L = resolution;
    }
}
