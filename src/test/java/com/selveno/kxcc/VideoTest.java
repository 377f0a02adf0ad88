/*
 * Tests paid videos with ads on: three in a row pay 10 each through the stub ad SDK and report one
 * ad event per plan step; the daily limit and a missing network stop a tap with a notice; and
 * updateVideoPlan rotates, stops and resets by stored date.
 */
package com.selveno.kxcc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.selveno.kxcc.constants.Const;
import com.selveno.kxcc.utils.OtherUtil;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Coins for watched videos, and the day's video plan.
 */
public class VideoTest extends AppTest {

    @Before
    public void withAds() {
        Const.adEnabled = true;
    }

    @Test
    public void watchedVideosPay() throws Exception {
        start();
        for (int balance = 10; balance <= 30; balance += 10) {
            tap(R.id.collect_getkey);
            // Moves the looper clock by a whole video so the stub reports completion and the
            // reward follows.
            idleFor(TTAdSdk.VIDEO_LENGTH);
            assertEquals("获得10开心币", text(awaitReward("我的开心币：" + balance), R.id.dialog_content));
        }
        await(() -> server.adEvents().size() == 3);
        // Compared as sets, since the reports may arrive in any order.
        assertEquals(new HashSet<String>(Arrays.asList("1,CSJ,1", "1,YLH,1", "1,CSJ,2")), new HashSet<String>(server.adEvents()));

        Const.playCount = Const.MAX_PLAY_COUNT;
        OtherUtil.savePlayCount(activity);
        tap(R.id.collect_getkey);
        assertEquals("今日奖励已全部发放完毕，请明日再来", text(ShadowDialog.getLatestDialog(), R.id.dialog_content));
    }

    @Test
    public void noNetworkGivesToast() throws Exception {
        start();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(R.id.collect_getkey);
        assertEquals("当前没有网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void planRotatesUntilTheDaysLimit() throws Exception {
        start();
        // From 0, each call steps to 1, 2, 3, then wraps to 1.
        for (int video : new int[]{1, 2, 3, 1}) {
            OtherUtil.updateVideoPlan(activity);
            assertEquals(video, Const.curVideo);
        }
        Const.playCount = Const.MAX_PLAY_COUNT;
        OtherUtil.savePlayCount(activity);
        Const.playCount = 0;
        // Reads back the saved 30 for today over the 0 in memory, so the plan becomes 0.
        OtherUtil.updateVideoPlan(activity);
        assertEquals(Const.MAX_PLAY_COUNT, Const.playCount);
        assertEquals(0, Const.curVideo);

        // Another stored date makes the saved count stale: playCount drops to 0 and curVideo goes
        // from 0 to 1.
        activity.getSharedPreferences("kxcc", Context.MODE_PRIVATE).edit().putString("playDate", "2000-01-01").commit();
        OtherUtil.updateVideoPlan(activity);
        assertEquals(0, Const.playCount);
        assertEquals(1, Const.curVideo);
    }
}
