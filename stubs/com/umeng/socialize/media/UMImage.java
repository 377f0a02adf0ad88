/*
 * Stand-in for the share service (com.umeng.socialize), which shares through other apps and is not
 * rebuilt here: only the members that the app calls.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public final String url;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.url = "android.resource://" + context.getPackageName() + "/" + resId;
    }

    /**
     * Kept but unused: unlike Umeng, no thumbnail is sent.
     */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
