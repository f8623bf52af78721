package com.heytap.msp.mobad.api.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.MobAdManager;

/**
 * Shared part of the stand-in ads of the ad SDK: no ad service is reached here. Every slot fills
 * while the MobAdManager is initialised, each answer is posted on the main looper as the SDK
 * delivers it, and a shown ad is a plain dialog whose closing ends it.
 */
abstract class StandInAd {
    static final int NOT_READY = -1;
    static final String NOT_INITIALISED = "MobAdManager is not initialised";
    static final String NOTHING_LOADED = "no ad is loaded";
    final Context context;
    final String posId;
    final Handler main = new Handler(Looper.getMainLooper());
    boolean loaded;

    StandInAd(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    /** Fills the slot and answers true, or answers false while the SDK is not initialised. */
    boolean fill() {
        loaded = MobAdManager.getInstance().isInitialised();
        return loaded;
    }

    /** Shows the loaded ad once; answers false when nothing is loaded. */
    boolean show(String kind, Runnable onShow, Runnable onClose) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        main.post(() -> {
            new AlertDialog.Builder(context)
                    .setTitle(kind)
                    .setMessage("Stand-in ad " + posId)
                    .setPositiveButton("Close", null)
                    .setOnDismissListener(dialog -> onClose.run())
                    .show();
            onShow.run();
        });
        return true;
    }

    public void destroyAd() {
        loaded = false;
        main.removeCallbacksAndMessages(null);
    }
}
