/*
 * Uses one location fix to judge whether the device seems to be moving, and if so starts
 * ForegroundLocationService when it is not already running. A run needs fine or coarse location
 * permission, takes one fix from a freshly built FusedLocationClient, picks a displacement
 * threshold from the live fleet flag, and compares the fix with the last point kept in
 * tracking_recovery_prefs. The stored point is overwritten on each run that gets a fix, so every
 * check measures from the previous run. Every return produces o_2(l1.g_2.c), whatever the outcome.
 */
package app.channel

import A.Y_2
import F2.g6_2
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.os.WorkSource
import b0.g_2
import com.shipox.shipox_driver.ForegroundLocationService
import com.shipox.shipox_driver.TrackingRecoveryWorker
import i6.C_2
import l1.o_2
import java.util.concurrent.TimeUnit

class TrackingRecoveryCheck(private val worker: TrackingRecoveryWorker) {
    suspend operator fun invoke(): o_2 {
        // First, ensure permissions are present
        val ctx: Context = worker.H
        val hasFine =
            g_2.a(ctx, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
        val hasCoarse =
            g_2.a(ctx, android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
        // Either permission is enough; with neither, nothing is read or stored.
        if (!hasFine && !hasCoarse) return o_2(l1.g_2.c)

        // Get a fresh location
        val fused = app.client.FusedLocationClient(ctx, null, app.client.FusedLocationClient.API, app.api.ApiOptionsDefaults.NONE, app.api.ApiSettings.DEFAULT)
        // Any exception from building the request or reading, including the waits given 10-second
        // durations, yields null. The run then ends below without updating the stored point.
        val location: Location? =
            try {
                J2.l_2.a(102)
                val request = J2.a_2(10000L, 0, 102, Long.MAX_VALUE, false, 0, WorkSource(null), null)
                // Read with the built request first, then a second read when it yields nothing
                val currentCall = C_2.b()
                currentCall.c = Y_2(4, request)
                currentCall.b = 2415
                val current = g6_2.b(fused.c(0, currentCall.a()), 10L, TimeUnit.SECONDS) as Location?
                current ?: run {
                    val fallbackCall = C_2.b()
                    fallbackCall.c = h3.e.L
                    fallbackCall.b = 2414
                    g6_2.b(fused.c(0, fallbackCall.a()), 10L, TimeUnit.SECONDS) as Location?
                }
            } catch (_: Exception) {
                null
            }

        if (location == null) return o_2(l1.g_2.c)

        // Live fleet flag from FlutterSharedPreferences
        val flutterPrefs = ctx.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        // Reading through all avoids getBoolean throwing ClassCastException when the flag was
        // saved as another type. Strings match "true" ignoring case, numbers count when nonzero,
        // and a missing key or any other type means false.
        val rawLiveFleet = flutterPrefs.all["flutter.live_fleet"]
        val liveFleet =
            when (rawLiveFleet) {
                is Boolean -> rawLiveFleet
                is String -> rawLiveFleet.toBoolean()
                is Int -> rawLiveFleet != 0
                is Long -> rawLiveFleet != 0L
                null -> false
                else -> false
            }
        // E.g. a fix 120 m from the last point counts as movement with the flag on (120 ≥ 50) but
        // not with it off (120 < 300), unless speed is at least 1 m/s.
        val minDisplacementM = if (liveFleet) 50f else 300f

        // Recovery-specific prefs
        val recoveryPrefs: SharedPreferences = ctx.getSharedPreferences("tracking_recovery_prefs", Context.MODE_PRIVATE)
        val lastLatStr = recoveryPrefs.getString("last_lat", null)
        val lastLngStr = recoveryPrefs.getString("last_lng", null)
        val lastTime = recoveryPrefs.getLong("last_time", 0L)

        // Coordinates are stored as strings; text that does not parse gives null and is treated
        // like having no baseline.
        val prevLat = lastLatStr?.toDoubleOrNull()
        val prevLng = lastLngStr?.toDoubleOrNull()

        // A zero timestamp also means no baseline, even if both coordinates parse.
        val hasPrevious = prevLat != null && prevLng != null && lastTime != 0L
        val moved =
            if (hasPrevious) {
                val results = FloatArray(1)
                Location.distanceBetween(
                    prevLat!!,
                    prevLng!!,
                    location.latitude,
                    location.longitude,
                    results,
                )
                // distanceBetween writes the distance in metres into the first slot.
                // Location.speed reads 0 when the fix carries no speed, so such a fix counts only
                // by distance.
                val deltaM = results[0]
                // Consider as movement if displacement >= threshold OR current speed >= 1 m/s
                (deltaM >= minDisplacementM) || (location.speed >= 1.0f)
            } else {
                // If no previous baseline, use speed heuristic only
                (location.speed >= 1.0f)
            }

        // Update last point regardless
        recoveryPrefs
            .edit()
            .putString("last_lat", location.latitude.toString())
            .putString("last_lng", location.longitude.toString())
            .putLong("last_time", System.currentTimeMillis())
            .apply()

        // The point was already overwritten above, even without movement, so slow drift between
        // runs never adds up; e.g. 100 m per run against a 300 m threshold never triggers.
        if (moved) {
            // If not running, start the service
            val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // The check keeps g_2.d from being called again for a service that is already listed.
            val running = isServiceRunning(am, ForegroundLocationService::class.java)
            if (!running) {
                val i = Intent(ctx, ForegroundLocationService::class.java)
                g_2.d(ctx, i)
            }
        }

        return o_2(l1.g_2.c)
    }

    private fun isServiceRunning(
        am: ActivityManager,
        cls: Class<*>,
    ): Boolean {
        // getRunningServices is deprecated and on recent Android versions lists only the caller's
        // own services, which covers this app's service. Matching is by exact class name, and an
        // empty list gives false.
        @Suppress("DEPRECATION")
        val services = am.getRunningServices(Integer.MAX_VALUE)
        if (services.isEmpty()) return false
        for (si in services) {
            if (si.service.className == cls.name) return true
        }
        return false
    }
}
