/*
 * Stand-in for the share service (com.umeng.socialize), which shares through other apps and is not
 * rebuilt here. share() hands the media to the chosen platform's app with an ACTION_SEND intent:
 * it reports start, then the result (an error when no app takes the intent), posted to the main
 * thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private final Intent intent = new Intent(Intent.ACTION_SEND);
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(image.url));
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        intent.setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, web.title)
                .putExtra(Intent.EXTRA_TEXT, web.description + " " + web.url);
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                try {
                    activity.startActivity(intent.setPackage(platform.packageName));
                    // Reported as soon as the other app opens, unlike Umeng, whose onResult means
                    // the share succeeded; onCancel never fires here.
                    listener.onResult(platform);
                } catch (ActivityNotFoundException e) {
                    listener.onError(platform, e);
                }
            }
        });
    }
}
