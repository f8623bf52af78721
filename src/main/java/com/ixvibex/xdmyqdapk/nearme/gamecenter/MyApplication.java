/*
 * Sets up the SDKs once per process in onCreate: the game center SDK with the app secret, the ad
 * SDK with the app id and non-debug params, and Umeng analytics with a 40-second session
 * continuation window.
 */
package com.ixvibex.xdmyqdapk.nearme.gamecenter;

import android.app.Application;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        /** 游戏中心SDK 初始化 **/
        GameCenterSDK.init(Constants.AppSecret, this);


        // Debug mode is off for the ad SDK.
        InitParams params = new InitParams.Builder().setDebug(false).build();

        MobAdManager.getInstance().init(this, Constants.APP_ID, params);

        // 初始化友盟统计
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "OPPO", UMConfigure.DEVICE_TYPE_PHONE, null);
        // 设置每次启动app 与后台多久时间算作一次新会话，这边为40 秒，按需求写
        MobclickAgent.setSessionContinueMillis(40 * 1000);

    }
}
