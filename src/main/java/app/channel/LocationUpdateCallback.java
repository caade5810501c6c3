/*
 * Turns each fused-location result into an "onNewLocation" Socket.IO message for the owning
 * ForegroundLocationService. Each result first checks the stored duty status; off duty tears
 * tracking down and stops the service. Otherwise the newest fix is filtered against the service's
 * lastLocation and lastUpdateTime, which this callback both reads and writes. A JSON payload is
 * then built from preferences and the fix, and it is emitted only when the driver and marketplace
 * IDs are non-zero, with the socket reconnected first if needed.
 */
package app.channel;

import app.checks.NullChecks;

import app.client.FusedLocationClient;

import app.location.LocationCallbackBase;

import io.socket.client.Socket;

import android.app.Service;
import android.location.Location;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.location.LocationResult;
import com.shipox.shipox_driver.ForegroundLocationService;

import java.time.Instant;

import org.json.JSONObject;

public final class LocationUpdateCallback extends LocationCallbackBase {
    public final ForegroundLocationService service;
    /**
     * Fixes closer than this to the last accepted fix are dropped unless the reported speed is at
     * least 1 m/s.
     */
    public final float minDistanceMeters;

    public LocationUpdateCallback(ForegroundLocationService service, float minDistanceMeters, long intervalMillis) {
        this.service = service;
        this.minDistanceMeters = minDistanceMeters;
    }

    @Override
    public final void onResult(LocationResult locationResult) {
        NullChecks.checkParameter("result", locationResult);
        ForegroundLocationService foregroundLocationService = this.service;
        // Checked first, so an off-duty result never updates the stored fix and never emits.
        if (NullChecks.areEqual(foregroundLocationService.getStringPref("duty_status"), "off_duty")) {
            Log.d(foregroundLocationService.TAG, "OFF_DUTY detected. Stopping tracking.");
            foregroundLocationService.stopRequested = true;
            LocationUpdateCallback locationUpdateCallback = foregroundLocationService.locationCallback;
            if (locationUpdateCallback != null) {
                ((FusedLocationClient) foregroundLocationService.fusedLocationClientLazy.getValue()).removeUpdates(locationUpdateCallback);
            }
            // Cleared after removeUpdates so that the service no longer holds a reference to a
            // callback that has been unregistered.
            foregroundLocationService.locationCallback = null;
            foregroundLocationService.disconnectSocket();
            foregroundLocationService.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            foregroundLocationService.releaseWakeLock();
            foregroundLocationService.stopSelf();
            return;
        }
        Location location = locationResult.getLastLocation();
        // A result with no location is dropped and leaves the stored fix unchanged.
        if (location == null) {
            return;
        }
        Log.d(foregroundLocationService.TAG, "Location update: lat=" + location.getLatitude() + " lng=" + location.getLongitude() + " accuracy=" + location.getAccuracy() + " speed=" + location.getSpeed() + " bearing=" + location.getBearing());
        float minDistanceMeters = this.minDistanceMeters;
        String tag = foregroundLocationService.TAG;
        // elapsedRealtime is monotonic, so the logged elapsedMs does not change when the wall
        // clock is adjusted.
        long now = SystemClock.elapsedRealtime();
        // The first fix is accepted unconditionally and becomes the reference point for the
        // distance test.
        if (foregroundLocationService.lastLocation == null) {
            foregroundLocationService.lastLocation = location;
            foregroundLocationService.lastUpdateTime = now;
            Log.d(tag, "Location accepted (first fix)");
        } else {
            Location last = foregroundLocationService.lastLocation;
            float distance = last.distanceTo(location);
            // A fix counts as movement when it is far enough away or the device reports speed.
            boolean moved = (distance >= minDistanceMeters || location.getSpeed() >= 1.0f);
            Log.d(tag, "Location delta: distance=" + String.format("%.2f", distance) + "m speed=" + String.format("%.2f", location.getSpeed()) + "m/s moving=" + moved + " elapsedMs=" + (now - foregroundLocationService.lastUpdateTime));
            // Example with minDistanceMeters 10: a fix 4 m away at 0.5 m/s is ignored, while the
            // same fix at 1.2 m/s, or one 12 m away at rest, is accepted.
            if (!moved) {
                Log.d(foregroundLocationService.TAG, "Location ignored (not moving or throttled)");
                return;
            }
            // Only accepted fixes move the reference, so slow drift builds up until it crosses the
            // distance threshold.
            foregroundLocationService.lastLocation = location;
            foregroundLocationService.lastUpdateTime = now;
        }

        // Rechecked after the fix has been stored, so a status seen as off duty here skips the
        // emit but keeps the new reference point.
        if (NullChecks.areEqual(foregroundLocationService.getStringPref("duty_status"), "off_duty")) {
            Log.d(foregroundLocationService.TAG, "Emit skipped: OFF_DUTY");
            return;
        }
        try {
            Long driverId = foregroundLocationService.getLongPref("driver_unique_id");
            // A missing preference becomes 0, which the check below treats as absent.
            long driverId2 = driverId != null ? driverId.longValue() : 0L;
            Long marketplaceId = foregroundLocationService.getLongPref("unique_marketplace_id");
            long marketplaceId2 = marketplaceId != null ? marketplaceId.longValue() : 0L;

            Log.d(foregroundLocationService.TAG, "Emit IDs: driverId=" + driverId2 + " marketplaceId=" + marketplaceId2);


            if (driverId2 == 0L || marketplaceId2 == 0L) {
                Log.d(foregroundLocationService.TAG, "Emit skipped: missing driver/marketplace");
                return;
            }

            if (foregroundLocationService.socket == null || !foregroundLocationService.socket.connected()) {
                Log.d(foregroundLocationService.TAG, "Socket not connected. Reconnecting before emit.");
                foregroundLocationService.connectSocket();
            }

            JSONObject obj = new JSONObject();
            obj.put("marketplaceId", marketplaceId2);
            obj.put("driverId", driverId2);
            obj.put("driverName", foregroundLocationService.getStringPref("driver_name"));
            obj.put("driverPhoto", foregroundLocationService.getStringPref("driver_photo"));
            obj.put("driverImageId", foregroundLocationService.getLongPref("id"));
            obj.put("platform", "android");
            obj.put("lat", location.getLatitude());
            obj.put("lng", location.getLongitude());
            obj.put("angle", location.getBearing());
            obj.put("altitude", location.getAltitude());
            obj.put("speed", location.getSpeed());
            // Speed accuracy and vertical accuracy are read only on API 26 and later; older
            // devices send 0.0.
            obj.put("speedAccuracy", Build.VERSION.SDK_INT >= 26 ? location.getSpeedAccuracyMetersPerSecond() : 0.0d);
            obj.put("isMock", location.isFromMockProvider());
            obj.put("verticalAccuracy", Build.VERSION.SDK_INT >= 26 ? location.getVerticalAccuracyMeters() : 0.0d);
            obj.put("elapsedRealtimeNanos", location.getElapsedRealtimeNanos());
            obj.put("elapsedRealtimeUncertaintyNanos", "");
            obj.put("satelliteNumber", "");
            obj.put("provider", "GPS");
            // Instant.toString gives an ISO-8601 UTC timestamp, unlike the monotonic
            // elapsedRealtimeNanos above.
            obj.put("dateTime", Instant.now().toString());
            obj.put("inProgressOrderDetails", foregroundLocationService.buildOrderJson());
            obj.put("totalPickupOrders", foregroundLocationService.getLongPref("pickup_order_count"));
            obj.put("totalDeliveryOrders", foregroundLocationService.getLongPref("delivery_order_count"));
            obj.put("totalRtoOrders", foregroundLocationService.getLongPref("rto_order_count"));
            obj.put("totalLiability", 0);

            Log.d(foregroundLocationService.TAG, "Emit payload: " + obj);
            // Read again after connectSocket, so a socket that it assigns is the one used; if the
            // field is still null, nothing is sent.
            Socket socketClient = foregroundLocationService.socket;
            if (socketClient != null) {
                socketClient.emit("onNewLocation", obj);
            }

            Log.d(foregroundLocationService.TAG, "Location emitted: " + location.getLatitude() + ", " + location.getLongitude());
        } catch (Exception e) {
            Log.d(foregroundLocationService.TAG, "Emit failed: " + e.getMessage());
            return;
        }
    }
}
