/*
 * Handles named calls for one of three groups, chosen by the mode passed at construction: 0 starts
 * or stops ForegroundLocationService, 1 checks or requests exemption from battery optimization,
 * and any other value opens a power-management screen. Each group dispatches on the string in
 * call.a and answers through result cast to r6.o_2. Any name a group does not know falls through
 * to that group's a() call. The handler keeps no state beyond activity, which serves as the
 * Context for every system call.
 */
package app.channel

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import b0.g_2
import com.shipox.shipox_driver.ForegroundLocationService
import com.shipox.shipox_driver.MainActivity
import s6.n_2
import s6.o_2
import s6.p_2
import java.util.Locale

class PowerChannelHandler(val activity: MainActivity, val mode: Int) :
    o_2 {
    override fun onMethodCall(
        call: n_2,
        result: p_2,
    ) {
        val context: Context = activity
        // Mode is fixed for each instance, so a name can mean nothing to another group; e.g.
        // "start" sent to a mode-1 handler reaches the else branch and a().
        when (mode) {
            0 ->
                when (call.a) {
                    "start" -> {
                        val intent = Intent(context, ForegroundLocationService::class.java)
                        // Start passes a plain intent with no action to g_2.d.
                        g_2.d(context, intent)
                        (result as r6.o_2).b(null)
                    }
                    "stop" -> {
                        val intent = Intent(context, ForegroundLocationService::class.java)
                        // Stopping does not use stopService; the request goes out as this action
                        // on a startService intent, so shutting down depends on the service
                        // reading this action string.
                        intent.action = "com.shipox.shipox_driver.action.STOP_SERVICE"
                        context.startService(intent)
                        (result as r6.o_2).b(null)
                    }
                    else -> (result as r6.o_2).a()
                }
            1 ->
                when (call.a) {
                    "isIgnoringBatteryOptimizations" -> {
                        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                        // The answer is the Boolean for this app's own package only.
                        val isIgnoring = pm.isIgnoringBatteryOptimizations(context.packageName)
                        (result as r6.o_2).b(isIgnoring)
                    }
                    "requestIgnoreBatteryOptimizations" -> {
                        try {
                            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                            // The package: URI names this app, so the prompt concerns only it. Any
                            // exception from startActivity goes to c with the code
                            // "request_failed" and the exception message. Passing true only means
                            // the screen was started, not that the user granted the exemption.
                            intent.data = Uri.parse("package:" + context.packageName)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                            (result as r6.o_2).b(true)
                        } catch (e: Exception) {
                            (result as r6.o_2).c("request_failed", e.message, null)
                        }
                    }
                    else -> (result as r6.o_2).a()
                }
            else ->
                when (call.a) {
                    "openPowerManagement" -> {
                        // Lowercased with Locale.ROOT so matching does not depend on the device
                        // language; a null manufacturer becomes an empty string, which matches no
                        // vendor below.
                        val manufacturer =
                            Build.MANUFACTURER
                                ?.lowercase(
                                    Locale.ROOT,
                                ) ?: ""
                        val targets = ArrayList<Intent>()

                        // These are substring checks, e.g. "Infinix" lowercases to "infinix" and
                        // matches. For these vendors their own screens are tried before the
                        // generic ones.
                        if (manufacturer.contains("tecno") ||
                            manufacturer.contains("infinix") ||
                            manufacturer.contains("itel") ||
                            manufacturer.contains("transsion")
                        ) {
                            // This target is added without checking that the app is installed; the
                            // loop below skips it if nothing resolves.
                            targets.add(
                                Intent().setComponent(
                                    ComponentName(
                                        "com.transsion.phonemaster",
                                        "com.transsion.phonemaster.startupmanager.StartupManagerActivity",
                                    ),
                                ),
                            )

                            // A launch intent is null when the package is absent, so only
                            // installed apps are added.
                            context.packageManager
                                .getLaunchIntentForPackage("com.transsion.batterylab")
                                ?.also {
                                    targets.add(it)
                                }
                            context.packageManager
                                .getLaunchIntentForPackage("com.transsion.phonemaster")
                                ?.also {
                                    targets.add(it)
                                }
                        }

                        // Generic system screens are tried in this order after any vendor targets,
                        // ending with this app's details page. On other devices the list holds
                        // only these three.
                        targets.add(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                        targets.add(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))
                        targets.add(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.parse("package:" + context.packageName)
                            },
                        )

                        var opened = false
                        // The first target that resolves is started and ends the loop. An
                        // exception on one target is ignored so the next is tried. The result is
                        // false only when none resolved or every attempt threw.
                        for (target in targets) {
                            try {
                                target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                if (target.resolveActivity(context.packageManager) != null) {
                                    context.startActivity(target)
                                    opened = true
                                    break
                                }
                            } catch (_: Exception) {
                            }
                        }

                        (result as r6.o_2).b(opened)
                    }
                    else -> (result as r6.o_2).a()
                }
        }
    }
}
