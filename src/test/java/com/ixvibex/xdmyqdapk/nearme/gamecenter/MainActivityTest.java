package com.ixvibex.xdmyqdapk.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The game calls MainActivity's methods by name through JNI; the private ones are reached by reflection, as the engine does. */
public class MainActivityTest extends AppTestBase {
    /**
     * Log tag the activity uses for ad events; counting a message under it tells how many times an
     * ad loaded or showed.
     */
    private static final String TAG = "Oppo_Activity";
    /**
     * Both are replaced before each test; the controller drives later lifecycle steps and the
     * activity is the target of every reflective call.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startMain() {
        // setup() takes the activity through create, start and resume; the first test shows that
        // every ad's ready callback is already logged by then.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Takes the first declared method with this name and ignores parameter types, so an overloaded
     * name reaches whichever the reflection API lists first; arguments that don't fit make invoke
     * throw.
     */
    private Object call(String method, Object... args) throws Exception {
        for (Method m : MainActivity.class.getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                return m.invoke(activity, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    /**
     * Reads a private field by exact name; numbers come back boxed, so assertEquals(5, field(...))
     * compares Integer with Integer and 1.5 compares Double with Double.
     */
    private Object field(String name) throws Exception {
        Field f = MainActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(activity);
    }

    /** Hands the handler a fetched config, as getServiceJson does. */
    private void config(String json) throws Exception {
        Message message = Message.obtain();
        message.obj = json;
        ((Handler) field("handler")).sendMessage(message);
        // Runs the queued message on the main looper, so the parsed values are in the fields
        // before the test reads them.
        idleFor(0);
    }

    /**
     * Fixes banner refresh at 20, the no-video rate at 50 and click size at 1, so a test varies
     * only the four show rates.
     */
    private static String rates(int changeProbability, int native20, int video12, int video34) {
        return "{native_banner_refreshtime:20,native_interstitial_changeprobability:" + changeProbability
                + ",native_interstitial_20:" + native20 + ",interstitialvideo_12:" + video12
                + ",interstitialvideo_34:" + video34 + ",interstitialvideo_novideo:50,native_click_size:1}";
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static void closeAd() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
    }

    @Test
    public void onCreateSetsUpEveryAd() throws Exception {
        // Each load started during setup reports success exactly once; a count of two would mean a
        // duplicate load.
        for (String ready : new String[] {"DefaultInterstitialImg_onAdReady", "DefaultInterstitialVideo_onAdReady",
                "RewardVideo_onAdSuccess", "加载原生banner广告成功", "加载原生插屏广告成功"}) {
            assertEquals(ready, 1, logged(TAG, ready));
        }
        assertEquals(View.GONE, visibility(R.id.native_banner_container));
        assertEquals(View.GONE, visibility(R.id.native_Interstitial_container));
        assertNotNull(activity.findViewById(R.id.ad_container));
        // The player reaches PREPARED only because the base class's @Before registered media info
        // for the background track.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(activity.player).getState());
        assertEquals(1, logged("GameCenterSDK", "doGetVerifiedInfo: nobody is signed in"));
    }

    @Test
    public void configAppliesEveryKey() throws Exception {
        config("{native_banner_refreshtime:5,native_interstitial_changeprobability:10,native_interstitial_20:20,"
                + "interstitialvideo_12:30,interstitialvideo_34:40,interstitialvideo_novideo:50,native_click_size:1.5}");
        int i = 0;
        for (String name : new String[] {"banner_refreshtime", "interstitial_changeprobability", "native_interstitial_20",
                "interstitialvideo_12", "interstitialvideo_34", "interstitialvideo_novideo"}) {
            // Fields drop the native_ prefix for the first two keys, e.g.
            // native_banner_refreshtime is stored in banner_refreshtime.
            assertEquals(name, new int[] {5, 10, 20, 30, 40, 50}[i++], field(name));
        }
        assertEquals(1.5, field("click_size"));
    }

    @Test
    public void configStopsAtFirstMissingOrNonNumericKey() throws Exception {
        // interstitialvideo_12 is absent, so parsing stops there and the field keeps 70, its value
        // before any config.
        config("{native_banner_refreshtime:5,native_interstitial_changeprobability:10,native_interstitial_20:20}");
        assertEquals(5, field("banner_refreshtime"));
        assertEquals(20, field("native_interstitial_20"));
        assertEquals(70, field("interstitialvideo_12"));
        // 'many' is not a number, so parsing stops at the second key: refresh time becomes 7,
        // change probability keeps 10, and native_interstitial_20 keeps 20 although 30 follows in
        // the JSON.
        config("{native_banner_refreshtime:7,native_interstitial_changeprobability:'many',native_interstitial_20:30}");
        assertEquals(7, field("banner_refreshtime"));
        assertEquals(10, field("interstitial_changeprobability"));
        assertEquals(20, field("native_interstitial_20"));
    }

    @Test
    public void showInterstitialPrefersNativeElseDefault() {
        // The native data loaded during setup is shown first; closing releases it, and the second
        // call, made before the looper lets a reload land, falls back to the default image
        // interstitial.
        activity.showInterstitial("start");
        assertEquals(View.VISIBLE, visibility(R.id.native_Interstitial_container));
        activity.findViewById(R.id.close_Interstitial_btn).performClick();
        activity.showInterstitial("start");
        idleFor(0);
        assertEquals(View.GONE, visibility(R.id.native_Interstitial_container));
        assertEquals(1, logged(TAG, "DefaultInterstitialImg_onAdShow"));
        assertTrue(dialogShowing());
    }

    @Test
    public void eachTypePicksItsOwnRate() throws Exception {
        // With rates of -1 and 100 the outcomes don't depend on the draw: "level" skips the native
        // interstitial and "start" shows it, "end" shows no video and "level" shows one.
        config(rates(-1, 100, -1, 100));
        activity.showInterstitial("level");
        assertEquals(View.GONE, visibility(R.id.native_Interstitial_container));
        activity.showInterstitial("start");
        assertEquals(View.VISIBLE, visibility(R.id.native_Interstitial_container));
        call("showDefaultInterstitialVideo", "end");
        idleFor(0);
        assertFalse(dialogShowing());
        call("showDefaultInterstitialVideo", "level");
        idleFor(0);
        assertTrue(dialogShowing());
    }

    @Test
    public void nativeInterstitialShowsAndCloseReleasesAndReloads() throws Exception {
        // Read before showing because closing releases this object; its title and button text must
        // be the ones bound to the views.
        INativeAdvanceData data = (INativeAdvanceData) field("mINativeInterstitialAdData");
        activity.showNativeInterstitialAd();
        assertEquals(View.VISIBLE, visibility(R.id.native_Interstitial_container));
        assertEquals(data.getTitle(), text(R.id.title_Interstitial_tv));
        assertEquals(data.getClickBnText(), text(R.id.click_Interstitial_bn));
        activity.findViewById(R.id.close_Interstitial_btn).performClick();
        assertEquals(View.GONE, visibility(R.id.native_Interstitial_container));
        assertFalse(data.isAdValid());
        // Closing also starts a new native interstitial load; its success arrives after idling,
        // two counting the one from setup.
        idleFor(0);
        assertEquals(2, logged(TAG, "加载原生插屏广告成功"));
    }

    @Test
    public void nativeClickSizeAboveOneRegistersWholeContainer() throws Exception {
        // With the default click size of 1 only the action button is registered; after 1.5 arrives
        // in the config the whole container is registered too.
        activity.showNativeBannerAd();
        assertFalse(activity.findViewById(R.id.native_banner_container).hasOnClickListeners());
        assertTrue(activity.findViewById(R.id.action_banner_bn).hasOnClickListeners());
        config(rates(60, 100, 70, 30).replace("native_click_size:1", "native_click_size:1.5"));
        activity.showNativeBannerAd();
        assertTrue(activity.findViewById(R.id.native_banner_container).hasOnClickListeners());
    }

    @Test
    public void bannerShowsNativeElseDefaultAndCloseDestroysBoth() throws Exception {
        // The first call shows the native banner; closeBanner drops its data, so the second call
        // has only the default banner, which becomes visible once its posted load runs, and
        // closing destroys it and hides its view.
        call("showBanner");
        assertEquals(View.VISIBLE, visibility(R.id.native_banner_container));
        call("closeBanner");
        assertNull(field("mINativeBannerAdData"));
        call("showBanner");
        idleFor(0);
        assertEquals(1, logged(TAG, "DefaultBanneronAdReady"));
        View banner = ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        call("closeBanner");
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void bannerRefreshReloadsAndShowsEveryRefreshTime() {
        // The refresh fires at the 20-second default: at 19 s nothing shows, at 20 s a second
        // native banner has loaded and shown, and 20 s later a third load is logged.
        idleFor(19);
        assertEquals(View.GONE, visibility(R.id.native_banner_container));
        idleFor(1);
        assertEquals(View.VISIBLE, visibility(R.id.native_banner_container));
        assertEquals(2, logged(TAG, "加载原生banner广告成功"));
        idleFor(20);
        assertEquals(3, logged(TAG, "加载原生banner广告成功"));
    }

    @Test
    public void nativeBannerShowsAndCloseReleases() throws Exception {
        INativeAdvanceData data = (INativeAdvanceData) field("mINativeBannerAdData");
        activity.showNativeBannerAd();
        assertEquals(View.VISIBLE, visibility(R.id.native_banner_container));
        assertEquals(data.getDesc(), text(R.id.desc_banner_tv));
        activity.findViewById(R.id.close_banner_iv).performClick();
        assertEquals(View.GONE, visibility(R.id.native_banner_container));
        assertFalse(data.isAdValid());
    }

    @Test
    public void interstitialVideoEndShowsAndCloseReloads() throws Exception {
        // interstitialvideo_12 at 100 makes "end" always show; closing starts a reload, so ready
        // is logged twice.
        config(rates(60, 100, 100, -1));
        call("showDefaultInterstitialVideo", "end");
        idleFor(0);
        closeAd();
        assertEquals(2, logged(TAG, "DefaultInterstitialVideo_onAdReady"));
    }

    @Test
    public void videoRewardsTheGameAndReloads() throws Exception {
        // The first call shows the reward video and uses up the loaded ad; the second finds none
        // ready and only toasts.
        call("showVideo", "Player");
        call("showVideo", "Player");
        assertEquals("暂时没有广告", ShadowToast.getTextOfLatestToast());
        idleFor(0);
        // Closing rewards the game object named by the argument through UnitySendMessage, and the
        // reload leaves a new reward ad ready.
        closeAd();
        assertEquals(1, logged("UnityPlayer", "UnitySendMessage Player.videoCallBack(1)"));
        assertTrue(((RewardVideoAd) field("mRewardVideoAd")).isReady());
    }

    @Test
    public void musicToggles() throws Exception {
        // Each playerMusic call flips between playing and stopped; stopMusic after the third call
        // stops it.
        activity.playerMusic();
        assertTrue(activity.player.isPlaying());
        activity.playerMusic();
        assertFalse(activity.player.isPlaying());
        activity.playerMusic();
        call("stopMusic");
        assertFalse(activity.player.isPlaying());
    }

    @Test
    public void gameCenterOverlayAsksForPageAndLatestCloses() {
        // Each showGameCenterImg adds one overlay to the decor view; two closes remove just one,
        // the latest shown, and the first overlay stays.
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int before = root.getChildCount();
        activity.showGameCenterImg();
        activity.showGameCenterImg();
        assertEquals(before + 2, root.getChildCount());
        root.getChildAt(before + 1).findViewById(R.id.click_gamecenter_bn).performClick();
        assertEquals(1, logged("GameCenterSDK", "jumpLeisureSubject: the game-center page is asked for"));
        activity.closeGameCenterImg();
        activity.closeGameCenterImg();
        assertEquals(before + 1, root.getChildCount());
    }

    @Test
    public void backExitsThroughGameCenterAndAdSdk() {
        // Back is consumed and goes to the game-center exit step; onBackPressed then finishes,
        // exits the ad SDK and kills the process, which ShadowProcess only records.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, logged("GameCenterSDK", "onExit: the user confirms exit"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(MobAdManager.getInstance().isInitialised());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void pauseResumeAndDestroy() throws Exception {
        // Each pause logs the engine pause once; destroy leaves the reward ad unready, the player
        // in END and the ad SDK exited.
        controller.pause();
        assertEquals(1, logged("UnityPlayer", "pause: engine paused true"));
        controller.resume().pause().stop().destroy();
        assertEquals(2, logged("UnityPlayer", "pause: engine paused true"));
        assertFalse(((RewardVideoAd) field("mRewardVideoAd")).isReady());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.player).getState());
        assertFalse(MobAdManager.getInstance().isInitialised());
    }
}
