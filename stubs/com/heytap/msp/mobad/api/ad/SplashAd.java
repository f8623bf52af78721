package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * Stand-in for the ad SDK's splash (see StandInAd): a plain placeholder over the activity, shown
 * when the ad is made and dismissed after a short countdown.
 */
public class SplashAd extends StandInAd {
    static final long COUNTDOWN_MS = 3000;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        super(activity, posId);
        if (!fill()) {
            main.post(() -> listener.onAdFailed(NOT_READY, NOT_INITIALISED));
            return;
        }
        main.post(() -> {
            TextView view = new TextView(activity);
            view.setText("Stand-in splash ad " + posId + "\n" + params.title + "\n" + params.desc);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(0xFFFFFFFF);
            view.setTextColor(0xFF212121);
            activity.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
        });
        main.postDelayed(listener::onAdDismissed, COUNTDOWN_MS);
    }
}
