package com.heytap.msp.mobad.api.listener;

/** Stand-in for the ad SDK's interstitial ad listener. */
public interface IInterstitialAdListener {
    void onAdShow();

    void onAdFailed(int code, String msg);

    void onAdReady();

    void onAdClose();

    void onAdClick();
}
