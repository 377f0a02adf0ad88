/*
 * Helpers for the ad flow: sorted, signed request parameters, an ad event report to the server,
 * and the day's watched-video count in SharedPreferences. savePlayCount stores Const.playCount
 * with today's date; updateVideoPlan reads it back, dropping a count from another day, and then
 * chooses Const.curVideo.
 */
package com.selveno.kxcc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selveno.kxcc.constants.Const;
import com.selveno.kxcc.view.ToastDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class OtherUtil {

    private static final String TAG = "OtherUtil";
    private static final String PREFS = "kxcc";
    private static final String KEY_PLAY_COUNT = "playCount";
    private static final String KEY_PLAY_DATE = "playDate";

    /**
     * 签名内容：参数按名称排序，每个写成k=v&
     */
    public static String getSignContent(Map<String, Object> params) {
        StringBuilder content = new StringBuilder();
        // TreeMap orders keys as Strings, so any map order gives the same text; a null value
        // prints as null. E.g. cmd=201, sid=a, ts=1 gives cmd=201&sid=a&ts=1&, trailing &
        // included.
        for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(params).entrySet()) {
            content.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        return content.toString();
    }

    /**
     * 上报广告事件
     */
    public static void reportAdEvent(int type, String platform, int adType) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cmd", 202);
        params.put("sid", Const.sid);
        params.put("ts", System.currentTimeMillis() + "");
        params.put("type", type);
        params.put("platform", platform);
        params.put("ad_type", adType);
        // Sign covers every parameter already in the map plus a trailing key= pair, and is put in
        // afterwards, so it never covers itself.
        params.put("sign", HMACSHA1.getSignature(getSignContent(params) + "key=YOUR_SIGN_KEY"));
        // The body is the whole map, sign included, as JSON; only a successful reply is logged.
        OkGo.<String>post(Const.apiUrl).upJson(new Gson().toJson(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogsUtil.log(TAG, "reportAdEvent:" + response.body());
            }
        });
    }

    /**
     * 保存今日的播放次数
     */
    public static void savePlayCount(Context context) {
        // The date goes with the count so that updateVideoPlan can tell a stale count; apply
        // writes asynchronously.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(KEY_PLAY_COUNT, Const.playCount)
                .putString(KEY_PLAY_DATE, today())
                .apply();
    }

    /**
     * 进入下次广告播放计划：今日次数用完为0，否则依次为1、2、3
     */
    public static void updateVideoPlan(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Const.playCount = today().equals(preferences.getString(KEY_PLAY_DATE, "")) ? preferences.getInt(KEY_PLAY_COUNT, 0) : 0;
        // curVideo steps 0→1, 1→2, 2→3, 3→1; at 30 plays it becomes 0, and the first call on a
        // later day starts again from 1.
        Const.curVideo = Const.playCount >= Const.MAX_PLAY_COUNT ? 0 : Const.curVideo % 3 + 1;
    }

    public static void showTipDialog(Context context, Activity activity, String message) {
        final ToastDialog2 dialog = new ToastDialog2(context, activity);
        dialog.setContent(message);
        dialog.setOnListener(new ToastDialog2.OnListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private static String today() {
        // Uses the device time zone, so the stored day changes at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
