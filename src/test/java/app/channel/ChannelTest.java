/*
 * Robolectric tests that drive MainActivity's platform channels through call and check the
 * replies, the intents launched and the shadow state each path depends on. The battery and power
 * tests first prepare shadow PowerManager and PackageManager state, so the activity's checks have
 * something to find. The ServiceFactory test checks what each numeric kind builds. The recovery
 * test runs TrackingRecoveryWorker synchronously after each fix call and reads what it kept in the
 * tracking_recovery_prefs preferences.
 */
package app.channel;

import static com.shipox.shipox_driver.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.PowerManager;
import com.shipox.shipox_driver.*;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    /**
     * The test application, used for permission grants, started-service checks and as the worker's
     * context.
     */
    final android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void batteryChannel() {
        var a = Robolectric.setupActivity(MainActivity.class);
        // Marks this package as exempt in the shadow PowerManager, so the query below is expected
        // to answer [true].
        shadowOf(a.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(a.getPackageName(), true);
        assertEquals(List.of(true), call(a, "battery/isIgnoringBatteryOptimizations"));
        assertEquals(List.of(true), call(a, "battery/requestIgnoreBatteryOptimizations"));
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", shadowOf(a).getNextStartedActivity().getAction());
        // checkActivities(true) makes the shadow application refuse intents that resolve to no
        // activity, so the repeated request is expected to reply with the code request_failed
        // instead of [true].
        shadowOf(app).checkActivities(true);
        assertEquals("request_failed", ((List<?>) call(a, "battery/requestIgnoreBatteryOptimizations")).get(0));
    }

    @Test
    public void powerChannelOpensFirstTarget() {
        var a = Robolectric.setupActivity(MainActivity.class);
        var pm = shadowOf(app.getPackageManager());
        // Registers a fake activity D that answers APPLICATION_DETAILS_SETTINGS with a package
        // data URI, so the first call is expected to open the app details screen.
        var details = new ComponentName(a, "D");
        var filter = new IntentFilter("android.settings.APPLICATION_DETAILS_SETTINGS");
        filter.addDataScheme("package");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addActivityIfNotPresent(details);
        pm.addIntentFilterForActivity(details, filter);
        assertEquals(List.of(true), call(a, "power/openPowerManagement"));
        assertEquals(filter.getAction(0), shadowOf(a).getNextStartedActivity().getAction());
        // With the manufacturer set to TECNO and the Transsion startup manager present, the same
        // call is expected to launch that component ahead of app details.
        ShadowBuild.setManufacturer("TECNO");
        var transsion = new ComponentName("com.transsion.phonemaster", "com.transsion.phonemaster.startupmanager.StartupManagerActivity");
        pm.addActivityIfNotPresent(transsion);
        assertEquals(List.of(true), call(a, "power/openPowerManagement"));
        assertEquals(transsion, shadowOf(a).getNextStartedActivity().getComponent());
    }

    @Test
    public void serviceFactoryTypes() {
        var s = Robolectric.setupService(ForegroundLocationService.class);
        // Kind 0 is expected to give the very instance prefs returns, kind 1 a FusedLocationClient
        // and kind 2 the share provider authority string.
        assertSame(prefs("FlutterSharedPreferences"), new ServiceFactory(0, s).invoke());
        assertTrue(new ServiceFactory(1, s).invoke() instanceof app.client.FusedLocationClient);
        assertEquals("com.shipox.shipox_driver.flutter.share_provider", new ServiceFactory(2, new app.plugins.ShareDelegate(s, null)).invoke());
    }

    /**
     * Records a fix at the given latitude, then runs the worker's suspend doWork to completion on
     * the test thread through runBlocking and returns its result.
     */
    Object check(double lat) throws Exception {
        fix(lat, 55.3, 0);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new TrackingRecoveryWorker(app).doWork(c));
    }

    @Test
    public void recoveryCheckRules() throws Exception {
        var r = prefs("tracking_recovery_prefs");
        // Without a location permission the result is expected to be an l1.o_2 and no last_lat is
        // stored.
        assertTrue(check(25.2) instanceof l1.o_2);
        assertFalse(r.contains("last_lat"));
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        check(25.2);
        assertEquals("25.2", r.getString("last_lat", null));
        // A fix 0.001 degrees away, about 110 m, is expected to start no service while live_fleet
        // is unset; once it is true the next check is expected to start one.
        check(25.201);
        assertNull(shadowOf(app).getNextStartedService());
        pref("live_fleet", "true");
        check(25.202);
        assertNotNull(shadowOf(app).getNextStartedService());
    }
}
