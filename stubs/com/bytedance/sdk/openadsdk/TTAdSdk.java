/*
 * Stand-in for the CSJ ad SDK's entry (com.bytedance.sdk.openadsdk), an ad service not rebuilt
 * here. Every ad loads at once (loaded, then cached); a shown video reports that it shows, then,
 * after VIDEO_LENGTH by the main looper's clock, that it completed (a reward video also that it
 * rewarded) and closed. Every callback is posted to the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    public static final long VIDEO_LENGTH = 30000;

    public static TTAdManager getAdManager() {
        return new TTAdManager() {
            @Override
            public TTAdNative createAdNative(Context context) {
                return new AdNative();
            }
        };
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Posts a video's start now, and its end after VIDEO_LENGTH.
     */
    private static void play(Runnable start, Runnable end) {
        mainHandler().post(start);
        mainHandler().postDelayed(end, VIDEO_LENGTH);
    }

    private static class AdNative implements TTAdNative {
        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardVideoAdLoad(new RewardVideoAd());
                    listener.onRewardVideoCached();
                }
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onFullScreenVideoAdLoad(new FullScreenVideoAd());
                    listener.onFullScreenVideoCached();
                }
            });
        }
    }

    private static class RewardVideoAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * Ignored, so no download events ever come; the SDK reports app-download progress through
         * this listener.
         */
        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
            play(new Runnable() {
                @Override
                public void run() {
                    listener.onAdShow();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    listener.onVideoComplete();
                    // Always verified with fixed arguments, not the outcome of the SDK's check.
                    listener.onRewardVerify(true, 1, "", 0, "");
                    listener.onAdClose();
                }
            });
        }
    }

    private static class FullScreenVideoAd implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            play(new Runnable() {
                @Override
                public void run() {
                    listener.onAdShow();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    listener.onVideoComplete();
                    listener.onAdClose();
                }
            });
        }
    }
}
