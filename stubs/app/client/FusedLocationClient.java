// Stand-in for Play services' FusedLocationProviderClient over the device's LocationManager (GPS provider).
package app.client;

import A.Y_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import app.location.LocationCallbackBase;

import com.google.android.gms.location.LocationResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("MissingPermission")
public final class FusedLocationClient {
    public static final Object API = new Object();
    private static final String GPS = LocationManager.GPS_PROVIDER;

    private final LocationManager manager;
    private final Map<LocationCallbackBase, LocationListener> listeners = new HashMap<>();

    public FusedLocationClient(Context context, Activity activity, Object api, Object options, Object settings) {
        manager = context.getSystemService(LocationManager.class);
    }

    /** Hands each GPS fix, at most one per interval, to the callback on the looper. */
    public void requestLocationUpdates(long intervalMs, LocationCallbackBase callback, Looper looper) {
        LocationListener listener = location -> callback.onResult(new LocationResult(List.of(location)));
        listeners.put(callback, listener);
        // Only the GPS provider is used, with no minimum distance, whereas Play services fuses
        // GPS, network and other sources.
        manager.requestLocationUpdates(GPS, intervalMs, 0f, listener, looper);
    }

    public void removeUpdates(LocationCallbackBase callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }

    /** Runs a built call: a current-location read (Y_2) or the last known location. */
    public Q2.r_2 c(int kind, Object call) {
        Q2.r_2 task = new Q2.r_2();
        try {
            Location last = manager.getLastKnownLocation(GPS);
            if (!(call instanceof Y_2)) {
                task.setResult(last);
            } else if (last != null && SystemClock.elapsedRealtimeNanos() - last.getElapsedRealtimeNanos() <= ((J2.a_2) ((Y_2) call).b).a * 1_000_000L) {
                task.setResult(last);
            } else {
                manager.getCurrentLocation(GPS, null, Runnable::run, task::setResult);
            }
        } catch (RuntimeException e) {
            task.setException(e);
        }
        return task;
    }
}
