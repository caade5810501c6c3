// Stand-in for Play services' CurrentLocationRequest: only the maximum age of a cached fix is used.
package J2;

import android.os.WorkSource;

public final class a_2 {
    /** Max age of a cached fix, ms. */
    public final long a;

    public a_2(long maxUpdateAgeMillis, int granularity, int priority, long durationMillis, boolean bypass, int throttle, WorkSource workSource, Object impersonation) {
        a = maxUpdateAgeMillis;
    }
}
