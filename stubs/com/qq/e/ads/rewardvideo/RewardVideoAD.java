/*
 * Stand-in for the GDT ad SDK's reward video (com.qq.e), an ad service not rebuilt here. loadAD()
 * loads at once (loaded, then cached) and expires EXPIRE_TIME later; showAD() reports that it
 * shows, then, after VIDEO_LENGTH by the main looper's clock, that it completed, rewarded and
 * closed. Every callback is posted to the main thread.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Context and posId are ignored, and onError and onADClick never fire; in the GDT SDK, loading can
 * fail and the ad closes when the user closes it, not on a timer.
 */
public class RewardVideoAD {

    public static final long VIDEO_LENGTH = 30000;
    private static final long EXPIRE_TIME = 30 * 60 * 1000;

    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        shown = false;
        expireTimestamp = SystemClock.elapsedRealtime() + EXPIRE_TIME;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD() {
        shown = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                listener.onReward();
                listener.onADClose();
            }
        }, VIDEO_LENGTH);
    }

    public boolean hasShown() {
        return shown;
    }

    /**
     * In SystemClock.elapsedRealtime() time.
     */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
