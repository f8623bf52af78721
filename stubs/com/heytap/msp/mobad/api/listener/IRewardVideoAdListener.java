package com.heytap.msp.mobad.api.listener;

/** Stand-in for the ad SDK's reward video ad listener. */
public interface IRewardVideoAdListener {
    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdSuccess();

    void onReward(Object... msg);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long playTime);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onAdClick(long clickTime);
}
