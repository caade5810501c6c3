package app.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.provider.Settings;
import app.client.FusedLocationClient;
import app.plugins.ShareDelegate;
import com.shipox.shipox_driver.ForegroundLocationService;
import com.shipox.shipox_driver.MainActivity;
import com.shipox.shipox_driver.Start;
import com.shipox.shipox_driver.TrackingRecoveryWorker;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void batteryChannelAnswersAndOpensTheExemptionScreen() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        shadowOf(a.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(a.getPackageName(), true);
        assertEquals(List.of(true), Start.call(a, "battery/isIgnoringBatteryOptimizations"));
        assertEquals(List.of(true), Start.call(a, "battery/requestIgnoreBatteryOptimizations"));
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(app).checkActivities(true);
        assertEquals("request_failed", ((List<?>) Start.call(a, "battery/requestIgnoreBatteryOptimizations")).get(0));
    }

    @Test
    public void powerChannelOpensTheFirstTargetThatResolves() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        assertEquals(List.of(false), Start.call(a, "power/openPowerManagement"));
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName details = new ComponentName("com.android.settings", "Details");
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addDataScheme("package");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addActivityIfNotPresent(details);
        pm.addIntentFilterForActivity(details, filter);
        assertEquals(List.of(true), Start.call(a, "power/openPowerManagement"));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        ShadowBuild.setManufacturer("TECNO");
        ComponentName transsion = new ComponentName("com.transsion.phonemaster", "com.transsion.phonemaster.startupmanager.StartupManagerActivity");
        pm.addActivityIfNotPresent(transsion);
        assertEquals(List.of(true), Start.call(a, "power/openPowerManagement"));
        assertEquals(transsion, shadowOf(a).getNextStartedActivity().getComponent());
    }

    @Test
    public void serviceFactoryBuildsPrefsClientAndShareAuthority() {
        ForegroundLocationService s = Robolectric.setupService(ForegroundLocationService.class);
        assertSame(s.getSharedPreferences("FlutterSharedPreferences", 0), new ServiceFactory(0, s).invoke());
        assertTrue(new ServiceFactory(1, s).invoke() instanceof FusedLocationClient);
        assertEquals("com.shipox.shipox_driver.flutter.share_provider", new ServiceFactory(2, new ShareDelegate(s, null)).invoke());
    }

    Object check() throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new TrackingRecoveryWorker(app).doWork(c));
    }

    @Test
    public void recoveryCheckNeedsPermissionABaselineAndTheLiveFleetThreshold() throws Exception {
        SharedPreferences r = app.getSharedPreferences("tracking_recovery_prefs", 0);
        Start.fix(25.2, 55.3, 0);
        assertTrue(check() instanceof l1.o_2);
        assertFalse(r.contains("last_lat"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        check();
        assertEquals("25.2", r.getString("last_lat", null));
        Start.fix(25.201, 55.3, 0);
        check();
        assertNull(shadowOf(app).getNextStartedService());
        app.getSharedPreferences("FlutterSharedPreferences", 0).edit().putString("flutter.live_fleet", "true").commit();
        Start.fix(25.202, 55.3, 0);
        check();
        assertEquals(ForegroundLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
