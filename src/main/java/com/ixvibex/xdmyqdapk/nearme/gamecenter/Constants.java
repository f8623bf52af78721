/*
 * Holds the ad platform app id, the game center secret and the ad slot ids as string constants,
 * several of which come as pairs with a second id for the same ad type. In the shown code,
 * MyApplication reads the app id and secret at startup, and SplashActivity picks one of the two
 * splash ids.
 */
package com.ixvibex.xdmyqdapk.nearme.gamecenter;

/**
 * 常量类，各个广告位 id 汇总，管理
 */
public final class Constants {

    /**
     * 广告服务管理后台的应用 id
     */
    public static final String APP_ID = "YOUR_APP_ID";

    /** 游戏中心 SDK 的 appSecret **/
    public static final String AppSecret = "YOUR_APP_SECRET";

    /**
     * 视频插屏广告 posId
     */
    public static final String INTERSTITIAL_VIDEO_POS_ID = "372115";
    /**
     * Second slot id for the same interstitial video ad type.
     */
    public static final String INTERSTITIAL_VIDEO_POS_ID2 = "372116";

    /**
     * 插屏广告 posId
     */
    public static final String INTERSTITIAL_POS_ID = "372110";
    /**
     * Second slot id for the plain interstitial ad type.
     */
    public static final String INTERSTITIAL_POS_ID2 = "372111";

    /**
     * 信息流视频广告 posId
     */
    public static final String NATIVE_ADVANCE_VIDEO_POS_ID = "172760";

    /**
     * 信息流视频 列表 ADVance 类型 广告 posId
     */
    public static final String NATIVE_ADVANCE_GROUP_VIDEO_LIST_POS_ID = "172760";

    /**
     * 信息流 原生 ADVance 类型 广告 posId
     */
    public static final String NATIVE_ADVANCE_640X320_TEXT_IMG_POS_ID = "124554";
    // 信息流广告，组图
    public static final String NATIVE_ADVANCE_GROUP_320X210_TEXT_IMG_POS_ID = "124556";

    // 原生广告，512*512，文字+图标
    public static final String NATIVE_ADVANCE_512X512_TEXT_ICON_POS_ID = "372119";
    /**
     * Second slot id for the 512x512 text plus icon native ad.
     */
    public static final String NATIVE_ADVANCE_512X512_TEXT_ICON_POS_ID2 = "372121";
    // 信息流广告，320*210, 图像+文字
    public static final String NATIVE_ADVANCE_320X210_TEXT_IMG_POS_ID = "372122";
    public static final String NATIVE_ADVANCE_320X210_TEXT_IMG_POS_ID2 = "372123";

    /**
     * 内容联盟信息流 posId
     */
    public static final String CONTENT_AD_POS_ID = "174922";

    /**
     * 横幅广告
     */
    public static final String BANNER_POS_ID = "372108";
    /**
     * Second banner slot id.
     */
    public static final String BANNER_POS_ID2 = "372109";

    /**
     * 激励视频
     */
    public static final String REWARD_VIDEO_POS_ID = "372124";
    public static final String REWARD_VIDEO_POS_ID2 = "372125";

    /**
     * 开屏广告
     */
    public static final String SPLASH_POS_ID = "372117";
    /**
     * SplashActivity.fetchSplashAd uses this id when its random draw is 50 or more out of 100.
     */
    public static final String SPLASH_POS_ID2 = "372118";

}
