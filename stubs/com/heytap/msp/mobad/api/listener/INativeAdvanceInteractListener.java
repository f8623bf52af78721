package com.heytap.msp.mobad.api.listener;

/** Stand-in for the ad SDK's native ad interaction listener. */
public interface INativeAdvanceInteractListener {
    void onClick();

    void onShow();

    void onError(int code, String msg);
}
