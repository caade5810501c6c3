package com.shipox.shipox_driver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.location.LocationManager;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final List<Object> NULL = Arrays.asList((Object) null);

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startRegistersTheThreeChannelsAndRunsTheWorker() throws Exception {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        assertEquals(NULL, Start.call(a, "location_service/stop"));
        assertEquals(List.of(false), Start.call(a, "battery/isIgnoringBatteryOptimizations"));
        assertEquals(List.of(false), Start.call(a, "power/openPowerManagement"));
        waitFor(() -> ShadowLog.getLogsForTag("WorkManager").toString().contains("TrackingRecoveryWorker: Success"));
    }

    @Test
    public void locationChannelStartsAndStopsTheService() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        LocationManager lm = a.getSystemService(LocationManager.class);
        assertEquals(NULL, Start.call(a, "location_service/start"));
        ForegroundLocationService s = Start.service.get();
        assertNotNull(shadowOf(s).getLastForegroundNotification());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
        assertNull(Start.call(a, "location_service/other"));
        assertEquals(NULL, Start.call(a, "location_service/stop"));
        assertTrue(s.stopRequested && shadowOf(s).isStoppedBySelf() && shadowOf(s).isForegroundStopped());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    static JSONObject emitted(BufferedReader out) throws Exception {
        for (int i = 0; i < 400; i++, Thread.sleep(50))
            while (out.ready()) {
                String line = out.readLine();
                if (line.startsWith("onNewLocation ")) return new JSONObject(line.substring(14));
            }
        throw new AssertionError("nothing emitted");
    }

    @Test
    public void trackingEmitsMovedFixesWithIdsToTheSocketServerAndStopsOffDuty() throws Exception {
        Process node = new ProcessBuilder("node", "stubs/socket-server/server.js", "0").start();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(node.getInputStream()));
            SharedPreferences p = prefs("FlutterSharedPreferences");
            p.edit().putString("flutter.socket_url", "http://127.0.0.1:" + out.readLine().substring(10))
                .putLong("flutter.driver_unique_id", 7).putString("flutter.unique_marketplace_id", "3").commit();
            MainActivity a = Robolectric.setupActivity(MainActivity.class);
            Start.call(a, "location_service/start");
            ForegroundLocationService s = Start.service.get();
            Start.fix(25.2, 55.3, 0);
            JSONObject sent = emitted(out);
            assertEquals(List.of(7L, 3L, 25.2), List.of(sent.getLong("driverId"), sent.getLong("marketplaceId"), sent.getDouble("lat")));
            waitFor(() -> ShadowLog.getLogsForTag(s.TAG).toString().contains("Socket connected"));
            // 11 m at rest is under 300 m: ignored.
            android.location.Location first = s.lastLocation;
            Start.fix(25.2001, 55.3, 0);
            assertSame(first, s.lastLocation);
            // Accepted but not emitted without a marketplace id; then 11 m while moving is accepted and emitted.
            p.edit().remove("flutter.unique_marketplace_id").commit();
            Start.fix(25.3, 55.3, 0);
            assertEquals(25.3, s.lastLocation.getLatitude(), 0);
            p.edit().putString("flutter.unique_marketplace_id", "3").commit();
            Start.fix(25.3001, 55.3, 2);
            assertEquals(25.3001, emitted(out).getDouble("lat"), 0);
            p.edit().putString("flutter.duty_status", "off_duty").commit();
            Start.fix(25.4, 55.3, 0);
            assertTrue(s.stopRequested && shadowOf(s).isStoppedBySelf() && s.socket == null && s.locationCallback == null);
            assertTrue(shadowOf(a.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
        } finally {
            node.destroy();
        }
    }

    @Test
    public void recoveryWorkerStartsTheServiceAfterMovement() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Start.fix(25.2, 55.3, 0);
        SharedPreferences r = prefs("tracking_recovery_prefs");
        r.edit().putString("last_lat", "25.1").putString("last_lng", "55.3").putLong("last_time", 1).commit();
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> shadowOf(a.getApplication()).peekNextStartedService() != null);
        assertEquals(ForegroundLocationService.class.getName(), shadowOf(a.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals("25.2", r.getString("last_lat", null));
    }
}
