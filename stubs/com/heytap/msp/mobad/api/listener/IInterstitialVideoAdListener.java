package com.heytap.msp.mobad.api.listener;

/** Stand-in for the ad SDK's interstitial video ad listener. */
public interface IInterstitialVideoAdListener {
    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdReady();

    void onAdShow();

    void onAdClose();

    void onAdClick();

    void onVideoPlayComplete();
}
