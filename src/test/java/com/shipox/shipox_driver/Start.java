package com.shipox.shipox_driver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

/** The start command (README): -Dcalls="key=value @lat,lng channel/method ...". */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static ServiceController<ForegroundLocationService> service;

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (String step : System.getProperty("calls", "").split(" +")) {
            String[] p = step.split(step.contains("=") ? "=" : "[/,@]", 2);
            if (step.contains("=")) {
                activity.getSharedPreferences("FlutterSharedPreferences", 0).edit().putString("flutter." + p[0], p[1]).commit();
            } else if (step.startsWith("@")) {
                p = step.split("[@,]");
                fix(Double.parseDouble(p[1]), Double.parseDouble(p[2]), 0);
                Thread.sleep(1000);
            } else if (p.length == 2) {
                System.out.println(step + " -> " + call(activity, step));
            }
        }
    }

    /** Calls channel/method as the Dart side would, then starts the services it asked for as Android would. */
    public static Object call(MainActivity activity, String step) {
        String[] p = step.split("/");
        Object[] reply = {"no reply"};
        activity.messenger.invokeMethod("com.shipox.shipox_driver/" + p[0], p[1], null, r -> reply[0] = r);
        for (Intent i; (i = shadowOf(activity.getApplication()).getNextStartedService()) != null; ) {
            if (service == null || service.get().getApplication() != activity.getApplication()) {
                service = Robolectric.buildService(ForegroundLocationService.class, i).create();
            }
            service.withIntent(i).startCommand(0, 1);
        }
        return reply[0];
    }

    /** A GPS fix 10 s after the last one, delivered by the device. */
    public static Location fix(double lat, double lng, float speed) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setSpeed(speed);
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
        return l;
    }
}
