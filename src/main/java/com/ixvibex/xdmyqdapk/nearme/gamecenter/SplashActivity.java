/*
 * Shows a full-screen launch screen that requests runtime permissions when needed, loads a splash
 * ad into one of two randomly chosen slots, and then opens MainActivity. onCreate either goes
 * through checkAndRequestPermissions and onRequestPermissionsResult or calls fetchSplashAd
 * directly. A denied phone-state permission, an ad failure or an exception while creating the ad
 * each lead straight to goMainActivity. After a shown ad is dismissed, the mCanJump flag, shared
 * by next, onResume and onPause, holds back the jump until the activity is in the foreground.
 */
package com.ixvibex.xdmyqdapk.nearme.gamecenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements ISplashAdListener {

    private static final String TAG = "SplashActivity";
    private static final int REQUEST_PERMISSIONS_CODE = 100;  //权限申请
    private static final String APP_TITLE = "兄弟们一起荡";
    private static final String APP_DESC = "最好玩的休闲游戏";
    /**
     * Passed to SplashAdParams as the fetch timeout.
     */
    private static final int FETCH_TIME_OUT = 3000;
    private SplashAd mSplashAd;
    /**
     * Collects only the permissions found not granted, so the request dialog never asks for ones
     * already held.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * False while paused. onResume sets it to true, so a dismissal that arrives while the activity
     * is in the foreground jumps at once.
     */
    private boolean mCanJump = false;
    private String splashId;

    /*
     * 开屏场景：全屏显示，然后申请权限或直接拉取开屏广告。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Short-edges mode lets the splash content extend into the display cutout area on API
            // 28 and above. It is set on the window before setContentView.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }


        // 因为targetSDKVersion >= 23之后，READ_PHONE_STATE， WRITE_EXTERNAL_STORAGE 等权限需要运行时申请
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // 开屏权限申请
            checkAndRequestPermissions();
        } else {
            // 调用开屏拉取
            fetchSplashAd();
        }
    }

    /**
     * 开屏拉取
     */
    private void fetchSplashAd() {
        try {
            SplashAdParams splashAdParams = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT)
                    .setTitle(APP_TITLE)
                    .setDesc(APP_DESC)
                    .build();

            // 创建开屏广告：随机选用两个开屏代码位之一，传入当前Activity以及开屏广告参数对象
            // A draw under 50 selects the first splash id, so the two slots share traffic roughly
            // evenly.
            if (Util.getRandom(100) < 50) {
                splashId =  Constants.SPLASH_POS_ID;
            } else {
                splashId = Constants.SPLASH_POS_ID2;
            }
            mSplashAd = new SplashAd(this, splashId, this, splashAdParams);
        } catch (Exception e) {
            Log.w(TAG, "", e);
            // Any exception while building the params or the ad skips the ad entirely, so the user
            // is never stuck on the splash screen.
            goMainActivity();
        }
    }

    /*
     * mCanJump 为 true 时跳转主页面，否则先置为 true，等下次调用再跳转。
     */
    private void next() {
        if (mCanJump) {
            goMainActivity();
        } else {
            mCanJump = true;
        }
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
        //开屏在展示中会触发。
    }

    @Override
    public void onAdShow(String cacheData) {
        Log.d(TAG, "onAdShow:" + cacheData);
    }

    /*
     * 开屏拉取失败时直接跳转主页面
     */
    @Override
    public void onAdFailed(int code, String msg) {
        Log.d(TAG, "onAdFailed code:" + code + ",msg:" + msg);
        // A failed fetch jumps right away without the mCanJump handshake, because no ad screen
        // needs to be dismissed.
        goMainActivity();
    }

    @Deprecated
    @Override
    public void onAdFailed(String msg) {
        //已废弃，不做处理
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");

    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");

        // When the activity is paused, next only arms the flag, and the later onResume completes
        // the jump.
        next();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the ad is dismissed while the app is in the background, so next sets mCanJump
        // to true. On return, this call reaches next with mCanJump true and opens MainActivity.
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Prevents next from starting MainActivity while the activity is not in the foreground.
        mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        // This is null when fetchSplashAd never ran or the SplashAd constructor threw.
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Returning true consumes back (and home, if it is delivered) so the splash cannot be left
        // by key.
        if (key == KeyEvent.KEYCODE_BACK || key == KeyEvent.KEYCODE_HOME)
            return true;
        return super.onKeyDown(key, event);
    }


    /**
     * 请求权限
     */
    private void checkAndRequestPermissions() {
        // Phone-state permission is only requested below Android Q, matching
        // hasNecessaryPMSGranted, which treats Q and above as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }


        if (mNeedRequestPMSList.size() == 0) {
            //所需权限均已授予
            fetchSplashAd();
        } else {
            String[] temp = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(temp);
            // The user's answer arrives asynchronously in onRequestPermissionsResult with this
            // request code.
            ActivityCompat.requestPermissions(this, temp, REQUEST_PERMISSIONS_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {

            // Only the phone-state result decides the outcome. Denied storage or location still
            // lets the ad load.
            if (hasNecessaryPMSGranted()) {
                fetchSplashAd();
            } else {
                goMainActivity();
            }
        }
    }

    /**
     * 跳转到主页
     */
    public void goMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    private boolean hasNecessaryPMSGranted() {
        // On Q and above this is always true, so the ad is fetched whatever the user answered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

}
