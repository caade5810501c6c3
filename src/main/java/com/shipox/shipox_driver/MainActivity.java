package com.shipox.shipox_driver;

import android.app.Activity;
import android.os.Bundle;

import app.channel.PowerChannelHandler;
import app.channels.Messenger;

import java.util.concurrent.TimeUnit;

/**
 * The app's start: registers the location service, battery and power channels (PowerChannelHandler
 * modes 0, 1, 2) on the engine's messenger and schedules the tracking recovery worker.
 */
public final class MainActivity extends Activity {
    private static final String[] CHANNELS = {"location_service", "battery", "power"};

    public final Messenger messenger = new Messenger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int mode = 0; mode < CHANNELS.length; mode++) {
            messenger.setMethodCallHandler("com.shipox.shipox_driver/" + CHANNELS[mode], new PowerChannelHandler(this, mode));
        }
        l1.WorkManager.enqueuePeriodic(this, TrackingRecoveryWorker.class, 15, TimeUnit.MINUTES);
    }
}
