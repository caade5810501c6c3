/*
 * Drives the app under Robolectric with no device: it sets up MainActivity, then runs the
 * whitespace-separated steps of the calls system property in order. A step with "=" stores a
 * preference, "@lat,lng" delivers a GPS fix and waits a second, and one with "/" calls a channel
 * method and prints the reply.
 */
package com.shipox.shipox_driver;

import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.location.*;
import android.os.*;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

/** The start command (README): -Dcalls="key=value @lat,lng channel/method ...". */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static ServiceController<ForegroundLocationService> service;

    @Test
    public void run() throws Exception {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // An empty property yields one empty step, which matches no branch and does nothing.
        for (String step : System.getProperty("calls", "").split("\\s+")) {
            // Limit 2 keeps later "=" in the value, so "a=b=c" stores "b=c" under a; this check
            // comes first, so "x/y=z" is a preference.
            String[] p = step.split("=", 2);
            if (p.length == 2) pref(p[0], p[1]);
            else if (step.startsWith("@")) {
                p = step.substring(1).split(",");
                fix(Double.parseDouble(p[0]), Double.parseDouble(p[1]), 0);
                Thread.sleep(1000);
            } else if (step.contains("/")) System.out.println(step + " -> " + call(a, step));
        }
    }

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** Sets (null: removes) a Flutter preference. */
    public static void pref(String key, String value) {
        // commit writes synchronously, so the next step already reads the value.
        prefs("FlutterSharedPreferences").edit().putString("flutter." + key, value).commit();
    }

    /** Calls channel/method as the Dart side would, then runs the services it started as Android would. */
    public static Object call(MainActivity a, String step) {
        String[] p = step.split("/");
        Object[] reply = {"no reply"};
        a.messenger.invokeMethod("com.shipox.shipox_driver/" + p[0], p[1], null, r -> reply[0] = r);
        // Drains every service start the call requested; one controller per application is reused,
        // so repeated starts reach the same service instance.
        for (Intent i; (i = shadowOf(a.getApplication()).getNextStartedService()) != null; ) {
            if (service == null || service.get().getApplication() != a.getApplication())
                service = Robolectric.buildService(ForegroundLocationService.class, i).create();
            service.withIntent(i).startCommand(0, 1);
        }
        return reply[0];
    }

    /** A GPS fix from the device, 10 s after the last one. */
    public static void fix(double lat, double lng, float speed) {
        // 10 s matches the interval the service requests updates at.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setSpeed(speed);
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
