/*
 * Supplies values on demand, chosen by type. Type 0 opens the service's private shared preferences
 * file and type 1 builds a FusedLocationClient for the service. Any other type returns a
 * share-provider authority built from the package name.
 */
package app.channel;

import app.callbacks.Strings;

import app.checks.NullChecks;

import app.functions.Producer;

import app.plugins.ShareDelegate;

import android.app.Activity;
import android.content.Context;

import com.shipox.shipox_driver.ForegroundLocationService;

public final class ServiceFactory implements Producer {
    public final int type;
    public final Object payload;

    public ServiceFactory(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                // For types 0 and 1 the payload must be a ForegroundLocationService; any other
                // object throws ClassCastException.
                NullChecks.checkParameter("this$0", (ForegroundLocationService) payload);
                return ((ForegroundLocationService) payload).getApplicationContext().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
            case 1:
                return new app.client.FusedLocationClient((ForegroundLocationService) payload, null, app.client.FusedLocationClient.API, app.api.ApiOptionsDefaults.NONE, app.api.ApiSettings.DEFAULT);
            default:
                ShareDelegate delegate = (ShareDelegate) payload;
                Context context = (Activity) delegate.activity;
                // Falls back to the plain context when no activity is attached.
                if (context == null) {
                    context = (Context) delegate.context;
                }
                // Example: the package com.example.app yields
                // com.example.app.flutter.share_provider.
                return Strings.concat(context.getPackageName(), ".flutter.share_provider");
        }
    }
}
