package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

/**
 * Stand-in for the game-center SDK, a sign-in service that is not reached here: nobody is signed
 * in, the game-center page is only logged, and exit is confirmed as a user would.
 */
public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();
    private String appSecret;
    private Context context;

    public static void init(String appSecret, Context context) {
        INSTANCE.appSecret = appSecret;
        INSTANCE.context = context;
        Log.d(TAG, "init");
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        Log.d(TAG, "doGetVerifiedInfo: nobody is signed in");
        callback.onFailure("not signed in", -1);
    }

    public void jumpLeisureSubject() {
        Log.d(TAG, "jumpLeisureSubject: the game-center page is asked for");
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        Log.d(TAG, "onExit: the user confirms exit");
        if (callback != null) {
            callback.exitGame();
        }
    }
}
