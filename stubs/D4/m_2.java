// Stand-in for Remote Config's ConfigRealtimeHttpClient: a stream attempt's state, backoff, retry and listener.
package D4;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.function.Consumer;

public class m_2 {
    public final u2.a_2 p = new u2.a_2();
    public final o_2 q;
    /** Gets the stream's messages and the errors. */
    public final Consumer<Object> L;
    /** Starts the next attempt. */
    public Runnable r;
    public HttpURLConnection f;
    public l_2 g;
    public int c;
    public boolean e;
    public boolean b;

    public m_2(o_2 metadata, Consumer<Object> listener) {
        q = metadata;
        L = listener;
    }

    public l_2 j(HttpURLConnection connection) {
        return new l_2(connection, L);
    }

    /** One more failed stream: backs off 2^n minutes from now. */
    public void k(Date now) {
        int failed = q.a.getInt("num_failed_realtime_streams", 0) + 1;
        q.e(failed, new Date(now.getTime() + (60000L << Math.min(failed, 8))));
    }

    /** Runs the next attempt when the backoff ends, unless in the background. */
    public synchronized void h() {
        if (!e && r != null) {
            long delay = q.a.getLong("realtime_backoff_end_time_in_millis", 0) - System.currentTimeMillis();
            new Handler(Looper.getMainLooper()).postDelayed(r, Math.max(0, delay));
        }
    }

    public static boolean d(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    public static String f(InputStream error) {
        try {
            return new String(error.readAllBytes());
        } catch (IOException | NullPointerException e) {
            return "Unable to read the server's error response.";
        }
    }

    public void b(InputStream in, InputStream error) {
        for (InputStream stream : new InputStream[] {in, error}) {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    public void g(Exception error) {
        L.accept(error);
    }
}
