/*
 * End-to-end Robolectric tests for location tracking in MainActivity and
 * ForegroundLocationService: starting and stopping through the location_service channel, sending
 * positions to a local socket server script run with node, and the recovery worker restarting the
 * service at launch. stopped requires that the service released everything it holds: it stopped
 * itself, left the foreground, dropped its socket and wake lock and removed its location
 * listeners. The tracking test feeds positions through fix and reads the server's stdout for
 * onNewLocation lines.
 */
package com.shipox.shipox_driver;

import static com.shipox.shipox_driver.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import java.io.*;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static boolean stopped(MainActivity a, ForegroundLocationService s) {
        return shadowOf(s).isStoppedBySelf() && shadowOf(s).isForegroundStopped() && s.socket == null
            && !ShadowPowerManager.getLatestWakeLock().isHeld() && shadowOf(a.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty();
    }

    @Test
    public void start() {
        var a = Robolectric.setupActivity(MainActivity.class);
        // Before any service exists, with no shadow state prepared, stop is expected to reply
        // [null] and both the battery and power queries [false].
        assertEquals("[[null], [false], [false]]", List.of(call(a, "location_service/stop"),
            call(a, "battery/isIgnoringBatteryOptimizations"), call(a, "power/openPowerManagement")).toString());
    }

    @Test
    public void locationChannel() {
        var a = Robolectric.setupActivity(MainActivity.class);
        assertEquals("[null]", call(a, "location_service/start").toString());
        var s = service.get();
        assertTrue(shadowOf(s).getLastForegroundNotification() != null && ShadowPowerManager.getLatestWakeLock().isHeld() && s.locationCallback != null);
        // An unknown method is expected to reply null rather than a list.
        assertNull(call(a, "location_service/other"));
        assertEquals("[null]", call(a, "location_service/stop").toString());
        assertTrue(stopped(a, s));
    }

    /**
     * Polls stdout for up to 400 times 50 ms, 20 s, until a line starts with onNewLocation and a
     * space, then parses the rest from index 14, that prefix's length, as JSON.
     */
    static JSONObject emitted(BufferedReader out) throws Exception {
        for (int i = 0; i < 400; i++, Thread.sleep(50))
            for (String l; out.ready() && (l = out.readLine()) != null; )
                if (l.startsWith("onNewLocation ")) return new JSONObject(l.substring(14));
        throw new AssertionError();
    }

    @Test
    public void tracking() throws Exception {
        // Port 0 lets the server choose; its first stdout line is expected to carry the port after
        // a 10-character prefix.
        Process node = new ProcessBuilder("node", "stubs/socket-server/server.js", "0").start();
        try {
            var out = new BufferedReader(new InputStreamReader(node.getInputStream()));
            pref("socket_url", "http://127.0.0.1:" + out.readLine().substring(10));
            pref("driver_unique_id", "7");
            pref("unique_marketplace_id", "3");
            var a = Robolectric.setupActivity(MainActivity.class);
            call(a, "location_service/start");
            var s = service.get();
            fix(25.2, 55.3, 0);
            var sent = emitted(out);
            // The ids stored as the strings 7 and 3 are expected to arrive as numbers.
            assertEquals(List.of(7L, 3L, 25.2), List.of(sent.getLong("driverId"), sent.getLong("marketplaceId"), sent.getDouble("lat")));
            // 11 m at rest is under 300 m; no emit without ids; moving counts.
            fix(25.2001, 55.3, 0);
            // lastLocation staying at 25.2 shows the nearby fix was dropped.
            assertEquals(25.2, s.lastLocation.getLatitude(), 0);
            pref("unique_marketplace_id", null);
            fix(25.3, 55.3, 0);
            assertEquals(25.3, s.lastLocation.getLatitude(), 0);
            pref("unique_marketplace_id", "3");
            fix(25.3001, 55.3, 2);
            assertEquals(25.3001, emitted(out).getDouble("lat"), 0);
            assertTrue(ShadowLog.getLogsForTag(s.TAG).toString().contains("Socket connected"));
            // Setting duty_status to off_duty before a fix is expected to make the service stop
            // and release everything.
            pref("duty_status", "off_duty");
            fix(25.4, 55.3, 0);
            assertTrue(s.stopRequested && stopped(a, s));
        } finally {
            // Runs in finally so the node process never outlives a failed assertion.
            node.destroy();
        }
    }

    @Test
    public void recoveryWorker() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        fix(25.2, 55, 0);
        var r = prefs("tracking_recovery_prefs");
        // The stored position is 0.1 degrees, about 11 km, from the new fix, with a last_time of
        // 1.
        r.edit().putString("last_lat", "25.1").putString("last_lng", "55").putLong("last_time", 1).commit();
        var app = shadowOf(Robolectric.setupActivity(MainActivity.class).getApplication());
        // Waits up to 200 times 50 ms, 10 s, for the worker started at launch to start the
        // service.
        for (int i = 0; i < 200 && app.peekNextStartedService() == null; i++) Thread.sleep(50);
        assertNotNull(app.getNextStartedService());
        assertEquals("25.2", r.getString("last_lat", null));
    }
}
