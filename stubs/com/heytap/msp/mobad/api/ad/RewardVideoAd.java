/*
 * No video plays; one close reports completion, reward, then close with the elapsed milliseconds.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.SystemClock;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/** Stand-in for the ad SDK's reward video (see StandInAd): closing completes it and rewards. */
public class RewardVideoAd extends StandInAd {
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(context, posId);
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        main.post(fill() ? listener::onAdSuccess : () -> listener.onAdFailed(NOT_READY, NOT_INITIALISED));
    }

    public boolean isReady() {
        return loaded;
    }

    public void showAd() {
        long start = SystemClock.elapsedRealtime();
        if (!show("Reward video", listener::onVideoPlayStart, () -> {
            listener.onVideoPlayComplete();
            listener.onReward();
            listener.onVideoPlayClose(SystemClock.elapsedRealtime() - start);
        })) {
            main.post(() -> listener.onAdFailed(NOT_READY, NOTHING_LOADED));
        }
    }
}
