// Stand-in for Remote Config's ConfigMetadataClient: fetch status and realtime backoff in SharedPreferences.
package D4;

import android.content.SharedPreferences;

import java.util.Date;

public final class o_2 {
    public static final Date g = new Date(-1L);
    public final SharedPreferences a;
    public final Object b = new Object();

    public o_2(SharedPreferences prefs) {
        a = prefs;
    }

    public void e(int failedStreams, Date backoffEnd) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", failedStreams).putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
