package com.nearme.game.sdk.callback;

/** Stand-in for the game-center SDK's answer to a query. */
public interface ApiCallback {
    void onSuccess(String result);

    void onFailure(String errMsg, int errCode);
}
