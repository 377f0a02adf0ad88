/*
 * Tests the share reward that follows every 10th watched video: with curPlayCount at 9, confirming
 * the first video's reward opens the share-or-video popup. One test shares to the installed
 * com.tencent.mm and gets 50 coins on return; the other plays a video from the popup, then finds
 * the share target missing.
 */
package com.selveno.kxcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.PopupWindow;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.selveno.kxcc.constants.Const;
import com.selveno.kxcc.utils.pop.ShareOrVideoPopWindow;
import com.selveno.kxcc.utils.pop.SharePopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Coins for sharing, offered after every 10th watched video.
 */
public class ShareTest extends AppTest {

    @Before
    public void withAds() {
        Const.adEnabled = true;
        // Nine already watched this launch, so the next completed video is the 10th.
        Const.curPlayCount = 9;
    }

    @Test
    public void sharedDocumentPays() throws Exception {
        SharePopupWindow sharePopup = openSharePopup(tenthVideo());
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Registers the package so the share target counts as installed.
        shadowOf(activity.getPackageManager()).installPackage(weixin);
        sharePopup.wechatButton.performClick();
        // Runs what the click posted without moving the clock.
        idleFor(0);
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", shared.getPackage());
        assertEquals("看视频领开心币 http://127.0.0.1/share", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(sharePopup.isShowing());

        // Pausing and resuming the activity plays the return from sharing; the reward follows: 10
        // plus 50 gives 60.
        controller.pause().resume();
        assertEquals("获得50开心币", text(awaitReward("我的开心币：60"), R.id.dialog_content));
    }

    @Test
    public void videoButtonPlaysAndUninstalledAppCannotShare() throws Exception {
        ShareOrVideoPopWindow popup = tenthVideo();
        popup.videoText.performClick();
        // A video started from the popup pays 10 like any other, taking the balance to 20.
        idleFor(TTAdSdk.VIDEO_LENGTH);
        awaitReward("我的开心币：20");

        // At 10, a collect tap opens the share-or-video popup at once; the package is not
        // installed this time.
        Const.curPlayCount = 10;
        tap(R.id.collect_getkey);
        SharePopupWindow sharePopup = openSharePopup((ShareOrVideoPopWindow) latestPopup());
        sharePopup.wechatButton.performClick();
        assertEquals("您还没有安装微信，不能分享哦", ShadowToast.getTextOfLatestToast());
        assertTrue(sharePopup.isShowing());
    }

    /**
     * Watches the 10th video and goes on from its reward dialog: the share-or-video popup opens.
     */
    private ShareOrVideoPopWindow tenthVideo() throws Exception {
        start();
        tap(R.id.collect_getkey);
        idleFor(TTAdSdk.VIDEO_LENGTH);
        awaitReward("我的开心币：10").findViewById(R.id.dialog_confirm).performClick();
        ShareOrVideoPopWindow popup = (ShareOrVideoPopWindow) latestPopup();
        assertTrue(popup.isShowing());
        return popup;
    }

    private SharePopupWindow openSharePopup(ShareOrVideoPopWindow popup) {
        popup.shareText.performClick();
        assertFalse(popup.isShowing());
        SharePopupWindow sharePopup = (SharePopupWindow) latestPopup();
        assertTrue(sharePopup.isShowing());
        return sharePopup;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
