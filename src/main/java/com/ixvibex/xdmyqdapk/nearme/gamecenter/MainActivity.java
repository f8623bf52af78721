/*
 * Runs a Unity game activity that also shows mobile ads, plays looping background music and talks
 * to the game-center SDK. onCreate starts a background fetch of a JSON config, then builds the
 * default banner, interstitial image, interstitial video, reward video and two native ad slots,
 * and starts a timer that reloads and shows the native banner. The fetched JSON reaches the main
 * thread through `handler`, which overwrites the threshold and timing fields that the show methods
 * read. Each slot keeps its ad object and its last loaded data in fields, and most close callbacks
 * start the next load. onDestroy stops the timer and releases the ads and the player.
 */
package com.ixvibex.xdmyqdapk.nearme.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
    private static final String TAG = "Oppo_Activity";
    /**
     * Position ids below are picked at random in the matching init method, choosing between two
     * constants on a draw below 50, and are kept in statics.
     */
    private static String NativeBannerId;
    private static String NativeInterstitialId;

    private static String defaultBannerId;
    private static String RewardVideoId;
    private static String defaultInterstitialVideoId;
    private static String defaultInterstitialImgId;
    /**
     * Values in this group are defaults used until the remote JSON arrives; the integer thresholds
     * are compared against Util.getRandom(100) draws.
     */
    private int banner_refreshtime = 20;
    private int interstitial_changeprobability = 60;
    private int native_interstitial_20 = 100;
    private int interstitialvideo_12 = 70;
    private int interstitialvideo_34 = 30;
    private int interstitialvideo_novideo = 50;
    /**
     * A value above 1 widens the clickable area of both native ads to their whole container;
     * otherwise only the title, text, image and button are bound.
     */
    private double click_size = 1;
    private ViewGroup rootView;
    private RewardVideoAd mRewardVideoAd;
    private InterstitialVideoAd mInterstitialVideoAd;
    private InterstitialAd mInterstitialAd;
    private NativeAdvanceAd mNativeBannerAdvanceAd;
    private NativeAdvanceAd mNativeInterstitialAdvanceAd;
    private View nativeBannerview;
    private View nativeInterstitialview;
    private BannerAd mBannerAd;
    private RelativeLayout mAdContainer;
    private INativeAdvanceData mINativeBannerAdData;
    private INativeAdvanceData mINativeInterstitialAdData;
    private AQuery mAQuery;
    private AQuery mInterstitialAQuery;
    /**
     * Static so the anonymous callbacks and onBackPressed can reach the running activity; it is
     * set at the top of onCreate before anything uses it.
     */
    private static Activity mActivity;
    private static Context mContext;
    private String transform;
    MediaPlayer player;
    /**
     * Created as a field, so it binds to the thread that constructs the activity, the main thread,
     * and the config values are written there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Each key is read in turn, so a missing or non-numeric key throws and stops the
                // rest: if "interstitialvideo_12" were absent, the first three fields would take
                // new values and the remaining ones would keep their defaults.
                JSONObject json = new JSONObject(msg.obj.toString());
                banner_refreshtime = json.getInt("native_banner_refreshtime");
                interstitial_changeprobability = json.getInt("native_interstitial_changeprobability");
                native_interstitial_20 = json.getInt("native_interstitial_20");
                interstitialvideo_12 = json.getInt("interstitialvideo_12");
                interstitialvideo_34 = json.getInt("interstitialvideo_34");
                interstitialvideo_novideo = json.getInt("interstitialvideo_novideo");

                click_size = json.getDouble("native_click_size");
                // getLong truncates for the log only, so a config value of 1.5 logs as 1 while
                // click_size holds 1.5.
                Log.d(TAG, "json数据native_click_size " + json.getLong("native_click_size") + "  " + click_size);
            } catch (Exception e) {
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;

        // The result is only parsed as an integer; a non-numeric result has its stack trace
        // printed, and neither callback changes any state.
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                try {

                    Integer.parseInt(result);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errMsg, int errCode) {
            }
        });
        // rootView must be set before the init methods below, since they add their inflated ad
        // layouts to it.
        rootView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
        // The fetch runs asynchronously, so the loads just below start with the default
        // thresholds, and the values it brings take effect on later show calls.
        getServiceJson();
        initDefaultBanner();
        initDefaultInterstitialImg();
        loadDefaultInterstitialImg();

        initDefaultInterstitialVideo();

        loadDefaultInterstitialVideo();
        initVideoData();
        loadVideo();

        // ImageLoader must be initialised before showImage runs, which happens only when a native
        // ad is shown after this point.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        //原生banner
        initNativeBannerView();
        initNativeBannerData();
        loadNativeBanner();

        //原生插屏全屏带图广告
        initNativeInterstitialView();
        initNativeInterstitialData();
        loadNativeInterstitial();

        creatMusic();

        // The first tick uses banner_refreshtime as it is now, normally the default 20, i.e. 20 *
        // 1000 = 20000 ms; later ticks read the field again.
        mtimeHandler.postDelayed(updateThread, banner_refreshtime * 1000);
    }

    private void getServiceJson() {
        // Network I/O runs on a separate thread because Android rejects network calls on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                HttpURLConnection conn = null;
                try {
                    url = new URL("https://config.example/game/xiongdimenyiqidang/xiongdimenyiqidang.json");
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(30000);
                    conn.connect();
                    // The status code is not checked; getInputStream throws for error responses,
                    // which lands in the catch and leaves the defaults in place.
                    conn.getResponseCode();
                    //获取服务器返回的输入流
                    InputStream is = conn.getInputStream();
                    //用流来接收服务器的内容
                    ByteArrayOutputStream boas = new ByteArrayOutputStream();
                    // The body is read in 1024-byte chunks until read returns -1, so any response
                    // length is collected in full.
                    byte[] b = new byte[1024];
                    int len = 0;
                    //循环读取流中的数据
                    while ((len = is.read(b)) != -1) {
                        //写到boas流中
                        boas.write(b, 0, len);
                    }
                    //最后将boas流转换成字符串
                    is.close();
                    // toString decodes the bytes with the platform default charset.
                    String result = boas.toString();
                    Message message = Message.obtain();
                    message.obj = result;
                    // Hands the raw text to the main-thread handler, which does the JSON parsing
                    // and the field writes.
                    handler.sendMessage(message);
                    Log.d("Oppo_MainActivity_10_26", result);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closes the stream too, also when the read fails.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

        }).start();
    }
    private void creatMusic() {
        // Loads the bundled background track; setLooping below makes it repeat until paused or
        // released.
        player = MediaPlayer.create(mContext, R.raw.background);
        try {
            player.prepare();
        } catch (IllegalStateException  e) {
            e.printStackTrace();
        } catch (IOException  e) {
            e.printStackTrace();
        }
        player.setLooping(true);       //音乐循环播放设置
    }

    /**
     * Toggles playback: a playing track is paused, and a paused or never-started one starts,
     * resuming from where it stopped.
     */
    public void playerMusic() {
        Log.e(TAG, "playerMusic  " + player.isPlaying());
        if (!player.isPlaying()) {

            player.start();
        } else {                                   //音乐正在播放
            player.pause();
        }
    }

    /**
     * Pauses rather than stops, so the player stays usable and a later start resumes the track.
     */
    private void stopMusic() {
        player.pause();
    }

    /**
     * type "start" compares the draw against native_interstitial_20 (default 100); every other
     * value uses interstitial_changeprobability (default 60), so a higher threshold lets more
     * draws through.
     */
    public void showInterstitial(String type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Util.getRandom(100) <= (type.equals("start") ? native_interstitial_20 : interstitial_changeprobability)) {
                    // Falls back to the default interstitial image ad when no native data has
                    // loaded yet or the loaded data is no longer valid.
                    if (mINativeInterstitialAdData != null && mINativeInterstitialAdData.isAdValid()) {
                        showNativeInterstitialAd();
                    } else {
                        showDefaultInterstitialImg();
                    }
                }
            }
        });
    }

    private Handler mtimeHandler = new Handler();
    /**
     * Each tick builds a new native banner ad and starts its load, then shows the data already
     * held; because loading is asynchronous, what is shown comes from an earlier load.
     */
    Runnable updateThread = new Runnable() {

        @Override
        public void run() {
            initNativeBannerData();
            loadNativeBanner();
            showNativeBannerAd();
            Log.e(TAG, banner_refreshtime + "s后自动加载");
            // Reschedules itself, so a refresh time from the remote config applies from the next
            // tick; onDestroy removes the pending callback to end the cycle.
            mtimeHandler.postDelayed(updateThread, banner_refreshtime * 1000);
        }
    };
    /**
     * Holds the overlay added by showGameCenterImg so closeGameCenterImg can remove that same
     * view.
     */
    View gamecenter;

    public void showGameCenterImg() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Inflating against rootView with attachToRoot false gives the view root layout
                // params without adding it; addView below attaches it.
                gamecenter = LayoutInflater.from(mContext).inflate(R.layout.item_content_txt_img, rootView, false);
                rootView.addView(gamecenter);
                View click_gamecenter_bn = gamecenter.findViewById(R.id.click_gamecenter_bn);
                click_gamecenter_bn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The overlay's button opens the game center's leisure section through the
                        // SDK.
                        GameCenterSDK.getInstance().jumpLeisureSubject();
                    }
                });
            }
        });

    }

    public void closeGameCenterImg() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes the stored overlay and clears the reference, so the next
                // showGameCenterImg creates a fresh one.
                rootView.removeView(gamecenter);
                gamecenter = null;
            }
        });

    }

    /*
    Banner广告
     */
    private void showBanner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The native banner is preferred; without valid native data the default banner
                // loads instead.
                if (mINativeBannerAdData != null && mINativeBannerAdData.isAdValid()) {
                    showNativeBannerAd();
                } else {
                    loadDefaultBanner();
                }
            }
        });
    }

    private void closeBanner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mNativeBannerAdvanceAd != null) {
                    mNativeBannerAdvanceAd.destroyAd();
                    // Clearing the data makes showBanner and showNativeBannerAd skip the native
                    // path until a later load succeeds again.
                    mINativeBannerAdData = null;
                }
                if (mBannerAd != null) {
                    mBannerAd.destroyAd();
                }
            }
        });
    }

    private void initDefaultBanner() {
        if (Util.getRandom(100) < 50) {
            defaultBannerId = Constants.BANNER_POS_ID;
        } else {
            defaultBannerId = Constants.BANNER_POS_ID2;
        }

        // Inflated with no parent and added to rootView, so it overlays the Unity view; the SDK
        // banner goes inside its ad container.
        View adView = LayoutInflater.from(mContext).inflate(R.layout.activity_banner, null);
        rootView.addView(adView);
        mAdContainer = adView.findViewById(R.id.ad_container);
        mBannerAd = new BannerAd(this, defaultBannerId);
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "DefaultBanneronAdShow");
            }

            public void onAdFailed(String msg) {
                Log.d(TAG, "DefaultBanneronAdFailed:errMsg=" + (msg == null ? "" : msg));
            }

            @Override
            public void onAdFailed(int code, String msg) {

            }

            @Override
            public void onAdReady() {
                Log.d(TAG, "DefaultBanneronAdReady");
            }

            @Override
            public void onAdClose() {
                // On close, showBanner picks native or default again, so a banner comes back after
                // the user closes one.
                showBanner();
            }

            @Override
            public void onAdClick() {
            }
        });
        View banner = mBannerAd.getAdView();
        if (banner != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pins the banner to the bottom of the container at full width and wrapped height.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mAdContainer.addView(banner, layoutParams);
        }
    }

    /**
     * When the banner object exists it loads a new ad; otherwise it only builds the banner, and
     * that path does not call loadAd.
     */
    private void loadDefaultBanner() {
        if (mBannerAd != null) {
            mBannerAd.loadAd();
        } else {
            initDefaultBanner();
        }
    }

    /*
    banner广告结束
     */

    //默认插屏带图广告
    private void initDefaultInterstitialImg() {
        if (Util.getRandom(100) < 50) {
            defaultInterstitialImgId = Constants.INTERSTITIAL_POS_ID;
        } else {
            defaultInterstitialImgId = Constants.INTERSTITIAL_POS_ID2;
        }
        mInterstitialAd = new InterstitialAd(this, defaultInterstitialImgId);
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {

            @Override
            public void onAdShow() {
                Log.d(TAG, "DefaultInterstitialImg_onAdShow");
            }

            public void onAdFailed(String msg) {
                Log.d(TAG, "DefaultInterstitialImg_onAdFailed:errMsg=" + (msg == null ? "" : msg));
            }

            @Override
            public void onAdFailed(int code, String msg) {

            }

            @Override
            public void onAdReady() {
                Log.d(TAG, "DefaultInterstitialImg_onAdReady");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose");
                // Reloading on close leaves a fresh ad ready for the next
                // showDefaultInterstitialImg call.
                loadDefaultInterstitialImg();
            }

            @Override
            public void onAdClick() {
            }
        });
    }

    private void loadDefaultInterstitialImg() {
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd();
        } else {
            initDefaultInterstitialImg();
        }
    }

    /**
     * Shows whatever the last load produced; if no ad object exists it only builds one, so nothing
     * appears on that call.
     */
    private void showDefaultInterstitialImg() {
        if (mInterstitialAd != null) {
            mInterstitialAd.showAd();
        } else {
            initDefaultInterstitialImg();
        }
    }

    /**
     * 默认插屏视频广告
     */
    private void initDefaultInterstitialVideo() {
        if (Util.getRandom(100) < 50) {
            defaultInterstitialVideoId = Constants.INTERSTITIAL_VIDEO_POS_ID;
        } else {
            defaultInterstitialVideoId = Constants.INTERSTITIAL_VIDEO_POS_ID2;
        }
        mInterstitialVideoAd = new InterstitialVideoAd(this, defaultInterstitialVideoId, new IInterstitialVideoAdListener() {
            @Override
            public void onAdFailed(String msg) {
                Log.d(TAG, "DefaultInterstitialVideo_onAdFailed:errMsg=" + (msg == null ? "" : msg));
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.d(TAG, "DefaultInterstitialVideo_onAdFailed code:" + code + ", msg:" + msg);
            }

            @Override
            public void onAdReady() {
                Log.d(TAG, "DefaultInterstitialVideo_onAdReady");
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
                // Reloading on close prepares the next interstitial video.
                loadDefaultInterstitialVideo();
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onVideoPlayComplete() {
            }
        });
    }

    private void loadDefaultInterstitialVideo() {
        if (mInterstitialVideoAd != null) {
            mInterstitialVideoAd.loadAd();
        } else {
            initDefaultInterstitialVideo();
        }
    }

    /**
     * ifend "end" uses interstitialvideo_12 (default 70) as the threshold; any other value uses
     * interstitialvideo_34 (default 30). When the ad object is missing it is only built, not
     * shown.
     */
    private void showDefaultInterstitialVideo(String ifend) {
        if (Util.getRandom(100) <= (ifend.equals("end") ? interstitialvideo_12 : interstitialvideo_34)) {
            if (mInterstitialVideoAd != null) {
                mInterstitialVideoAd.showAd();
            } else {
                initDefaultInterstitialVideo();
            }
        }


    }

    /**
     * 默认激励视频广告
     */

    private void initVideoData() {
        if (Util.getRandom(100) < 50) {
            RewardVideoId = Constants.REWARD_VIDEO_POS_ID;
        } else {
            RewardVideoId = Constants.REWARD_VIDEO_POS_ID2;
        }
        // The reward video reports back to Unity only through onReward; the other callbacks either
        // log or reload.
        mRewardVideoAd = new RewardVideoAd(this, RewardVideoId, new IRewardVideoAdListener() {
            @Override
            public void onAdFailed(String msg) {
                Log.d(TAG, "DefaultInterstitialVideo_onAdFailed:errMsg=" + (msg == null ? "" : msg));
            }

            @Override
            public void onAdFailed(int code, String msg) {

            }

            @Override
            public void onAdSuccess() {
                Log.d(TAG, "RewardVideo_onAdSuccess");
            }

            @Override
            public void onReward(Object... msg) {
                Log.d(TAG, "RewardVideo_onReward");
                // transform was set by showVideo to the name of the Unity object that receives
                // "videoCallBack" with the argument "1".
                UnityPlayer.UnitySendMessage(transform, "videoCallBack", "1");

                // Reloads after each reward, on close and on landing-page close, so a new video is
                // fetched each time one finishes.
                loadVideo();
            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayComplete() {
                Log.d(TAG, "DefaultInterstitialVideo_onVideoPlayComplete");
            }

            @Override
            public void onVideoPlayError(String msg) {

            }

            @Override
            public void onVideoPlayClose(long playTime) {
                Log.d(TAG, "DefaultInterstitialVideo_onVideoPlayClose");
                loadVideo();
            }

            @Override
            public void onLandingPageOpen() {

            }

            @Override
            public void onLandingPageClose() {
                loadVideo();
            }

            @Override
            public void onAdClick(long clickTime) {
            }
        });

    }

    private void loadVideo() {
        // Each load gives the SDK 3000 ms to fetch an ad. mRewardVideoAd must already exist, which
        // onCreate ensures by calling initVideoData first.
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder().setFetchTimeout(3000).build();
        mRewardVideoAd.loadAd(rewardVideoAdParams);
    }


    private void showVideo(String type) {
        // Stored before showing so the reward callback, which runs later, knows which Unity object
        // to message.
        this.transform = type;
        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
        } else {
            // With no ready video only a long toast appears, and Unity gets no callback.
            Toast.makeText(this, "暂时没有广告", Toast.LENGTH_LONG).show();
        }
    }


    private void initNativeInterstitialView() {
        nativeInterstitialview = LayoutInflater.from(mContext).inflate(R.layout.activity_native_advance_text_img_640_320, null);
        rootView.addView(nativeInterstitialview);
        // The container stays hidden until showNativeInterstitialAd has data to fill it.
        nativeInterstitialview.findViewById(R.id.native_Interstitial_container).setVisibility(View.GONE);
        mInterstitialAQuery = new AQuery(this);
    }

    private void initNativeInterstitialData() {
        if (Util.getRandom(100) < 50) {
            NativeInterstitialId = Constants.NATIVE_ADVANCE_320X210_TEXT_IMG_POS_ID;
        } else {
            NativeInterstitialId = Constants.NATIVE_ADVANCE_320X210_TEXT_IMG_POS_ID2;
        }
        mNativeInterstitialAdvanceAd = new NativeAdvanceAd(this, NativeInterstitialId, new INativeAdvanceLoadListener() {

            @Override
            public void onAdSuccess(List<INativeAdvanceData> list) {
                // An empty or null list keeps any earlier data; otherwise only the first item is
                // kept.
                if (list == null || list.size() <= 0) {
                    return;
                }
                mINativeInterstitialAdData = list.get(0);
                Log.d(TAG, "加载原生插屏广告成功");
            }

            @Override
            public void onAdFailed(int i, String s) {
            }
        });
    }

    private void loadNativeInterstitial() {
        if (mNativeInterstitialAdvanceAd != null) {
            mNativeInterstitialAdvanceAd.loadAd();
        }
    }

    /**
     * Touches views, so it has to run on the UI thread; showInterstitial calls it inside
     * runOnUiThread.
     */
    public void showNativeInterstitialAd() {
        if (mINativeInterstitialAdData != null && mINativeInterstitialAdData.isAdValid()) {
            nativeInterstitialview.findViewById(R.id.native_Interstitial_container).setVisibility(View.VISIBLE);

            // The first image file fills the large image and the logo file fills the logo view;
            // either view is left as it was when its file is absent.
            if (mINativeInterstitialAdData.getImgFiles() != null && mINativeInterstitialAdData.getImgFiles().size() > 0) {
                INativeAdFile iNativeAdFile = mINativeInterstitialAdData.getImgFiles().get(0);
                ImageView icon = nativeInterstitialview.findViewById(R.id.img_Interstitial_iv);
                showImage(iNativeAdFile.getUrl(), icon);
            }
            if (mINativeInterstitialAdData.getLogoFile() != null) {
                INativeAdFile iNativeAdFile = mINativeInterstitialAdData.getLogoFile();
                ImageView icon = nativeInterstitialview.findViewById(R.id.logo_Interstitial_iv);
                showImage(iNativeAdFile.getUrl(), icon);
            }
            // Title, description and button text fall back to fixed strings when the ad data gives
            // null.
            mInterstitialAQuery.id(R.id.title_Interstitial_tv).text(
                    (mINativeInterstitialAdData.getTitle() != null ? mINativeInterstitialAdData.getTitle() : "刺激有好玩的游戏尽在此处"));
            mInterstitialAQuery.id(R.id.desc_Interstitial_tv).text(
                    (mINativeInterstitialAdData.getDesc() != null ? mINativeInterstitialAdData.getDesc() : "刺激到不行"));
            mInterstitialAQuery.id(R.id.close_Interstitial_btn).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing hides the container, releases the shown data and starts the next
                    // load; the field keeps the released object until a new load replaces it.
                    nativeInterstitialview.findViewById(R.id.native_Interstitial_container).setVisibility(View.GONE);
                    if (mINativeInterstitialAdData != null) {
                        mINativeInterstitialAdData.release();
                    }
                    loadNativeInterstitial();
                }
            });
            mInterstitialAQuery.id(R.id.click_Interstitial_bn).text(
                    (mINativeInterstitialAdData.getClickBnText() != null ? mINativeInterstitialAdData.getClickBnText() : "查看"));
            mINativeInterstitialAdData.setInteractListener(new INativeAdvanceInteractListener() {
                @Override
                public void onClick() {

                }

                @Override
                public void onShow() {

                }


                @Override
                public void onError(int i, String s) {

                }
            });
            NativeAdvanceContainer clickedContainer = nativeInterstitialview.findViewById(R.id.native_Interstitial_container);

            // click_size above 1 makes the whole container clickable
            List<View> clickViewList = new ArrayList<>();
            if (click_size > 1) {
                clickViewList.add(nativeInterstitialview.findViewById(R.id.native_Interstitial_container));
            } else {
                clickViewList.add(nativeInterstitialview.findViewById(R.id.click_Interstitial_bn));
                clickViewList.add(nativeInterstitialview.findViewById(R.id.desc_Interstitial_tv));
                clickViewList.add(nativeInterstitialview.findViewById(R.id.title_Interstitial_tv));
                clickViewList.add(nativeInterstitialview.findViewById(R.id.img_Interstitial_iv));
            }


            // bindToView lets the SDK treat taps on the listed views as ad clicks and report its
            // display inside the given container.
            mINativeInterstitialAdData.bindToView(mContext, clickedContainer, clickViewList);

        }
    }

    /**
     * 原生Banner广告
     */
    private void initNativeBannerView() {
        nativeBannerview = LayoutInflater.from(mContext).inflate(R.layout.activity_native_advance_text_icon_512_512, null);
        rootView.addView(nativeBannerview);

        // Hidden until showNativeBannerAd finds valid data; the refresh timer calls that method on
        // each tick.
        nativeBannerview.findViewById(R.id.native_banner_container).setVisibility(View.GONE);
        mAQuery = new AQuery(this);
    }

    private void initNativeBannerData() {
        if (Util.getRandom(100) < 50) {
            NativeBannerId = Constants.NATIVE_ADVANCE_512X512_TEXT_ICON_POS_ID;
        } else {
            NativeBannerId = Constants.NATIVE_ADVANCE_512X512_TEXT_ICON_POS_ID2;
        }
        // A new ad object is built on each call, and the timer calls this on every tick; the
        // listener replaces mINativeBannerAdData only when a non-empty list arrives.
        mNativeBannerAdvanceAd = new NativeAdvanceAd(this, NativeBannerId, new INativeAdvanceLoadListener() {

            @Override
            public void onAdSuccess(List<INativeAdvanceData> list) {
                if (list == null || list.size() <= 0) {
                    return;
                }
                mINativeBannerAdData = list.get(0);
                Log.d(TAG, "加载原生banner广告成功");
            }

            @Override
            public void onAdFailed(int i, String s) {
            }
        });
    }

    /**
     * With no native ad object it falls back to loading the default banner.
     */
    private void loadNativeBanner() {
        if (mNativeBannerAdvanceAd != null) {
            mNativeBannerAdvanceAd.loadAd();
        } else {
            loadDefaultBanner();
        }
    }

    public void showNativeBannerAd() {
        if (mINativeBannerAdData != null && mINativeBannerAdData.isAdValid()) {
            nativeBannerview.findViewById(R.id.native_banner_container).setVisibility(View.VISIBLE);

            // Uses the first icon file for the icon view and the logo file for the logo view,
            // skipping whichever is absent.
            if (mINativeBannerAdData.getIconFiles() != null && mINativeBannerAdData.getIconFiles().size() > 0) {
                INativeAdFile iNativeAdFile = mINativeBannerAdData.getIconFiles().get(0);
                ImageView icon = nativeBannerview.findViewById(R.id.icon_banner_iv);
                showImage(iNativeAdFile.getUrl(), icon);
                Log.d(TAG, "加载原生banner广告icon==" + iNativeAdFile.getUrl());
            }
            if (mINativeBannerAdData.getLogoFile() != null) {
                INativeAdFile iNativeAdFile = mINativeBannerAdData.getLogoFile();
                ImageView icon = nativeBannerview.findViewById(R.id.logo_banner_iv);
                showImage(iNativeAdFile.getUrl(), icon);
            }
            mAQuery.id(R.id.title_banner_tv).text(
                    (mINativeBannerAdData.getTitle() != null ? mINativeBannerAdData.getTitle() : "刺激好玩的游戏"));
            mAQuery.id(R.id.desc_banner_tv).text(
                    (mINativeBannerAdData.getDesc() != null ? mINativeBannerAdData.getDesc() : "诱惑尽在此处"));
            mAQuery.id(R.id.close_banner_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing hides and releases the native banner without reloading; the next
                    // timer tick starts a new load.
                    nativeBannerview.findViewById(R.id.native_banner_container).setVisibility(View.GONE);
                    if (mINativeBannerAdData != null) {
                        mINativeBannerAdData.release();
                    }
                }
            });
            mAQuery.id(R.id.action_banner_bn).text(
                    (mINativeBannerAdData.getClickBnText() != null ? mINativeBannerAdData.getClickBnText() : "查看"));
            mINativeBannerAdData.setInteractListener(new INativeAdvanceInteractListener() {
                @Override
                public void onClick() {

                }

                @Override
                public void onShow() {

                }


                @Override
                public void onError(int i, String s) {

                }
            });
            NativeAdvanceContainer clickedContainer = nativeBannerview.findViewById(R.id.native_banner_container);


            List<View> clickViewList = new ArrayList<>();
            // Same click-area rule as the native interstitial, but the narrow case binds the
            // action button, icon, description and title.
            if (click_size > 1) {
                clickViewList.add(nativeBannerview.findViewById(R.id.native_banner_container));
            } else {
                clickViewList.add(nativeBannerview.findViewById(R.id.action_banner_bn));
                clickViewList.add(nativeBannerview.findViewById(R.id.icon_banner_iv));
                clickViewList.add(nativeBannerview.findViewById(R.id.desc_banner_tv));
                clickViewList.add(nativeBannerview.findViewById(R.id.title_banner_tv));
            }

            mINativeBannerAdData.bindToView(mContext, clickedContainer, clickViewList);

        }
    }

    private void showImage(String url, ImageView imageView) {
        // Loads the image asynchronously into the view; it depends on the ImageLoader init done in
        // onCreate.
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped first so no refresh tick runs against the ads destroyed below.
        mtimeHandler.removeCallbacks(updateThread);
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
        if (mInterstitialVideoAd != null) {
            mInterstitialVideoAd.destroyAd();
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
        }
        if (mNativeBannerAdvanceAd != null) {
            mNativeBannerAdvanceAd.destroyAd();
            // Clearing the data keeps any late show call from using a destroyed ad.
            mINativeBannerAdData = null;
        }
        if (player != null) {
            player.release();
        }
        MobAdManager.getInstance().exit(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and handed to the game-center exit flow with no callback; every
        // other key returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                GameCenterSDK.getInstance().onExit(this, null);
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Releases the ad SDK, asks the game center to run its exit flow, then ends the process.
        MobAdManager.getInstance().exit(this);
        GameCenterSDK.getInstance().onExit(mActivity, new GameExitCallback() {
            @Override
            public void exitGame() {

            }
        });
        super.onBackPressed();
        try {
            // killProcess ends the whole app process, not just this activity.
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each onResume here is paired with the onPause below so the analytics SDK can time
        // sessions.
        MobclickAgent.onResume(this); // umeng Analytics 统计
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); // umeng Analytics 统计
    }
}
