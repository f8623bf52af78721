/*
 * Never fetches; a load succeeds only while the manager is initialised.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/** Stand-in for the ad SDK's image interstitial (see StandInAd). */
public class InterstitialAd extends StandInAd {
    private IInterstitialAdListener listener;

    public InterstitialAd(Context context, String posId) {
        super(context, posId);
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(fill() ? listener::onAdReady : () -> listener.onAdFailed(NOT_READY, NOT_INITIALISED));
    }

    public void showAd() {
        if (!show("Interstitial ad", listener::onAdShow, listener::onAdClose)) {
            main.post(() -> listener.onAdFailed(NOT_READY, NOTHING_LOADED));
        }
    }
}
