/*
 * Static, process-wide settings and counters read and written across the app; updateVideoPlan
 * fills playCount and curVideo, and the tests reset the counters before each run.
 */
package com.selveno.kxcc.constants;

public class Const {
    /**
     * 服务器地址
     */
    public static String apiUrl = "https://api.example/app/";
    /**
     * Sent as the sid parameter of ad event reports; empty until set.
     */
    public static String sid = "";
    public static int userId;
    public static int coinCount;

    /**
     * false: 领取时不播放广告，直接给奖励
     */
    public static boolean adEnabled = true;
    /**
     * 每日最多播放的激励视频数
     */
    public static final int MAX_PLAY_COUNT = 30;
    /**
     * 今日已看完的激励视频数
     */
    public static int playCount;
    /**
     * 本次启动已看完的视频数，每10个弹出分享
     */
    public static int curPlayCount;
    /**
     * 下一次播放：0 今日已播完，1 穿山甲激励视频，2 优量汇激励视频，3 穿山甲全屏视频
     */
    public static int curVideo;
    public static int shareCount;
    public static int adRotation;
    public static String evenPlatform = "CSJ";
    public static String oddPlatform = "YLH";
}
