/*
 * Tests the collect screen against the local server with ads off, so a tap pays at once: single
 * and repeated rewards, the marquee of earlier rewards, a request outliving its activity, an
 * unreachable server, and the request signature.
 */
package com.selveno.kxcc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selveno.kxcc.constants.Const;
import com.selveno.kxcc.utils.HMACSHA1;
import com.selveno.kxcc.utils.OtherUtil;
import com.selveno.kxcc.utils.VerticalScrolledListview;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The collect screen's server jobs: the marquee, and coins without ads.
 */
public class CollectTest extends AppTest {

    @Before
    public void withoutAds() {
        Const.adEnabled = false;
        Const.sid = "a";
    }

    @Test
    public void marqueeShowsLatestRewardsAndRotates() throws Exception {
        start();
        // With no rewards yet, the marquee label stays hidden.
        await(() -> activity.findViewById(R.id.txt1).getVisibility() == View.GONE);

        collect();
        // Each collect launches anew and earns 10 under its own sid, so the server holds rewards
        // from a and b; the final start loads them.
        Const.sid = "b";
        collect();
        start();
        final VerticalScrolledListview banner = (VerticalScrolledListview) activity.findViewById(R.id.verticalBanner);
        await(() -> banner.getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt1).getVisibility());
        // Newest first, then the rows rotate.
        assertEquals(Arrays.asList("用户b获得10开心币", "用户a获得10开心币"), rows(banner));
        await(() -> rows(banner).equals(Arrays.asList("用户a获得10开心币", "用户b获得10开心币")));

        // After destroy the rows must not change through 25 rounds of 100 ms with the looper run.
        controller.pause().stop().destroy();
        List<String> left = rows(banner);
        for (int i = 0; i < 25; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(left, rows(banner));
        }
    }

    @Test
    public void leavingBeforeTheReplyIsSafe() throws Exception {
        start();
        // Clicked without idling, so the reply is still pending when the activity is destroyed and
        // arrives for a gone screen.
        activity.findViewById(R.id.collect_getkey).performClick();
        controller.destroy();
        await(() -> OkGo.client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void collectsWithoutAds() throws Exception {
        start();
        tap(R.id.collect_getkey);
        // The second tap lands at once and must not pay twice: the balance reads 10, and after the
        // confirm below 20.
        tap(R.id.collect_getkey);
        Dialog dialog = awaitReward("我的开心币：10");
        assertEquals("获得10开心币", text(dialog, R.id.dialog_content));
        assertEquals("继续领取开心币", text(dialog, R.id.dialog_confirm));

        dialog.findViewById(R.id.dialog_confirm).performClick();
        awaitReward("我的开心币：20");
        // Each reward reports event 1, CSJ, ad type 1, even with ads off.
        await(() -> server.adEvents().size() == 2);
        assertEquals(Arrays.asList("1,CSJ,1", "1,CSJ,1"), server.adEvents());
    }

    @Test
    public void unreachableServerGivesToast() throws Exception {
        // Stopped before launch, so the first request fails and the screen shows its failure
        // toast.
        server.stop();
        start();
        await(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signsSortedParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ts", "1");
        params.put("sid", "a");
        params.put("cmd", 201);
        String content = OtherUtil.getSignContent(params);
        assertEquals("cmd=201&sid=a&ts=1&", content);
        // Pins the digest for fixed text, so any change to sorting, separators, key or encoding
        // fails here.
        assertEquals("30ee69d7d7240d1ee8c376a3b96a2ddaba0b16dc", HMACSHA1.getSignature(content + "key=YOUR_SIGN_KEY"));
    }

    private void collect() throws Exception {
        start();
        tap(R.id.collect_getkey);
        awaitReward("我的开心币：10");
    }

    private static List<String> rows(VerticalScrolledListview banner) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < banner.getChildCount(); i++) {
            rows.add(((TextView) banner.getChildAt(i)).getText().toString());
        }
        return rows;
    }
}
