/*
 * Stand-in for the share service (com.umeng.socialize), which shares through other apps and is not
 * rebuilt here: only the members that the app calls.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm"),
    /**
     * Same package as WEIXIN, so both build the same intent here, unlike Umeng, which treats this
     * as a separate target.
     */
    WEIXIN_CIRCLE("com.tencent.mm");

    /**
     * The app that takes the share.
     */
    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
