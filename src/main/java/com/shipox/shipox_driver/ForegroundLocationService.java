/*
 * Keeps location tracking alive as a foreground service. Each start command shows an ongoing
 * notification, takes a partial wake lock, connects a Socket.IO socket to the stored URL and asks
 * the fused client for updates every 10 seconds; later starts reuse the lock, socket and callback
 * they find. A start intent carrying the stop action removes updates, disconnects, leaves the
 * foreground, releases the lock and stops the service. Settings come from the preferences the
 * Flutter side writes, read through lazily created values.
 */
package com.shipox.shipox_driver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import app.channel.LocationUpdateCallback;
import app.channel.ServiceFactory;
import app.channel.SocketEventListener;
import app.client.FusedLocationClient;
import app.values.LazyValue;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONArray;

/** Tracks the driver: notification, wake lock, socket to socket_url, updates to LocationUpdateCallback. */
public final class ForegroundLocationService extends Service {
    public static final String TAG = "ForegroundLocationService";

    /**
     * ServiceFactory kind 1 yields the location client and kind 0 the shared preferences, as the
     * casts below show.
     */
    public final LazyValue fusedLocationClientLazy = new LazyValue(new ServiceFactory(1, this));
    public final LazyValue prefsLazy = new LazyValue(new ServiceFactory(0, this));
    public boolean stopRequested;
    public LocationUpdateCallback locationCallback;
    public Socket socket;
    public Location lastLocation;
    public long lastUpdateTime;
    private PowerManager.WakeLock wakeLock;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which Android passes when it restarts a sticky service, counts as a
        // normal start.
        if (intent != null && "com.shipox.shipox_driver.action.STOP_SERVICE".equals(intent.getAction())) {
            stopRequested = true;
            if (locationCallback != null) {
                ((FusedLocationClient) fusedLocationClientLazy.getValue()).removeUpdates(locationCallback);
            }
            // Cleared so the next start builds a new callback and requests updates again.
            locationCallback = null;
            disconnectSocket();
            stopForeground(1);
            releaseWakeLock();
            stopSelf();
            return START_NOT_STICKY;
        }
        stopRequested = false;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(TAG, "Location tracking", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, TAG);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setContentTitle("Tracking location").setSmallIcon(android.R.drawable.ic_menu_mylocation).setOngoing(true).build();
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(1, notification);
        }
        // Only the first start acquires; later starts keep the same lock, so the single release in
        // releaseWakeLock frees it.
        if (wakeLock == null) {
            wakeLock = getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "shipox:tracking");
            wakeLock.acquire();
        }
        connectSocket();
        if (locationCallback == null) {
            // 50 m with live fleet, else 300 m, as in TrackingRecoveryCheck.
            Object live = prefs().getAll().get("flutter.live_fleet");
            // The flag may be stored as Boolean, String or number: true, "true" or 1 enable it,
            // and a missing key or other type gives false.
            boolean liveFleet = live instanceof Boolean ? (Boolean) live : live instanceof String ? Boolean.parseBoolean((String) live) : live instanceof Number && ((Number) live).longValue() != 0;
            locationCallback = new LocationUpdateCallback(this, liveFleet ? 50f : 300f, 10_000L);
            ((FusedLocationClient) fusedLocationClientLazy.getValue()).requestLocationUpdates(10_000L, locationCallback, Looper.getMainLooper());
        }
        return START_STICKY;
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    /** A Flutter preference (stored under "flutter." + key). */
    public String getStringPref(String key) {
        // Null when missing; SharedPreferences throws ClassCastException if the stored value is
        // not a String.
        return prefs().getString("flutter." + key, null);
    }

    /** A Flutter int preference, stored as Integer, Long or String; null when missing. */
    public Long getLongPref(String key) {
        Object value = prefs().getAll().get("flutter." + key);
        // A stored 42 or "42" both give 42L; "4x" gives null through the catch.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value instanceof String ? Long.valueOf((String) value) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Opens the socket to socket_url or reconnects it; socket stays null without a URL or on failure. */
    public void connectSocket() {
        try {
            if (socket == null) {
                String url = getStringPref("socket_url");
                if (url == null) {
                    return;
                }
                Socket s = IO.socket(url);
                // The kind numbers 0 to 3 tell the one listener class which of the four events
                // fired.
                s.on(Socket.EVENT_CONNECT, new SocketEventListener(this, 0));
                s.on(Socket.EVENT_DISCONNECT, new SocketEventListener(this, 1));
                s.on(Socket.EVENT_CONNECT_ERROR, new SocketEventListener(this, 2));
                s.on("error", new SocketEventListener(this, 3));
                socket = s;
            }
            socket.connect();
        } catch (Exception e) {
            Log.d(TAG, "Socket setup failed: " + e.getMessage());
        }
    }

    public void disconnectSocket() {
        if (socket != null) {
            socket.disconnect();
            // off() drops every listener so the old socket stops calling this service, and the
            // null lets connectSocket build a fresh one.
            socket.off();
            socket = null;
        }
    }

    public void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // Nulled even when not held, so the next start acquires a new lock.
        wakeLock = null;
    }

    /** The in_progress_orders preference, or an empty array. */
    public JSONArray buildOrderJson() {
        try {
            // A missing preference or text that is not a JSON array throws, and the catch turns
            // either into an empty array.
            return new JSONArray(getStringPref("in_progress_orders"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }
}
