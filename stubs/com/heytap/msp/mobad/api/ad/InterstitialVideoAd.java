/*
 * No video plays; a refused show posts onAdFailed with the nothing-loaded message.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

/** Stand-in for the ad SDK's video interstitial (see StandInAd): closing completes the video. */
public class InterstitialVideoAd extends StandInAd {
    private final IInterstitialVideoAdListener listener;

    public InterstitialVideoAd(Context context, String posId, IInterstitialVideoAdListener listener) {
        super(context, posId);
        this.listener = listener;
    }

    public void loadAd() {
        main.post(fill() ? listener::onAdReady : () -> listener.onAdFailed(NOT_READY, NOT_INITIALISED));
    }

    public void showAd() {
        if (!show("Interstitial video", listener::onAdShow, () -> {
            listener.onVideoPlayComplete();
            listener.onAdClose();
        })) {
            main.post(() -> listener.onAdFailed(NOT_READY, NOTHING_LOADED));
        }
    }
}
