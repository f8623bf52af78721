package com.heytap.msp.mobad.api.listener;

/** Stand-in for the ad SDK's splash ad listener. */
public interface ISplashAdListener {
    void onAdShow();

    void onAdShow(String cacheData);

    void onAdFailed(int code, String msg);

    void onAdFailed(String msg);

    void onAdClick();

    void onAdDismissed();
}
