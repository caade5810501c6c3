package app.channel;

import app.callbacks.Strings;

import app.checks.NullChecks;

import app.functions.Producer;

import app.plugins.ShareDelegate;

import android.app.Activity;
import android.content.Context;

import com.shipox.shipox_driver.ForegroundLocationService;

/**
 * Producer whose type picks what invoke builds from payload. The payload must be the type that
 * case casts to, or invoke throws ClassCastException.
 */
public final class ServiceFactory implements Producer {
    public final int type;
    public final Object payload;

    public ServiceFactory(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object factory = this.payload;
        // Type 0 opens the preferences file named FlutterSharedPreferences in private mode. Type 1
        // builds a location client bound to the service. Any other type returns the share provider
        // authority.
        switch (i) {
            case 0:
                int reusedCopy = ForegroundLocationService.DEFAULT_FLAGS;
                NullChecks.checkParameter("this$0", (ForegroundLocationService) factory);
                return ((ForegroundLocationService) factory).getApplicationContext().getSharedPreferences("FlutterSharedPreferences", 0);
            case 1:
                int flags = ForegroundLocationService.DEFAULT_FLAGS;
                int apsalarInitOptions = app.location.LocationApi.initFlag;
                return new app.client.FusedLocationClient((ForegroundLocationService) factory, null, app.client.FusedLocationClient.API, app.api.ApiOptionsDefaults.NONE, app.api.ApiSettings.DEFAULT);
            default:
                ShareDelegate delegate = (ShareDelegate) factory;
                Context context = (Activity) delegate.activity;
                // Falls back to the plain context when no activity is attached.
                if (context == null) {
                    context = (Context) delegate.context;
                }
                // For example, package "a.b" gives "a.b.flutter.share_provider".
                return Strings.concat(context.getPackageName(), ".flutter.share_provider");
        }
    }
}
