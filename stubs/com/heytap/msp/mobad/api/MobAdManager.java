package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's manager: no ad service is reached here. It keeps whether the SDK is
 * initialised, which every stand-in ad asks before it fills.
 */
public class MobAdManager {
    private static final String TAG = "MobAdManager";
    private static final MobAdManager INSTANCE = new MobAdManager();
    private boolean initialised;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params) {
        initialised = true;
        Log.d(TAG, "init " + appId + ", debug " + params.debug);
    }

    public void exit(Context context) {
        initialised = false;
        Log.d(TAG, "exit");
    }

    public boolean isInitialised() {
        return initialised;
    }
}
