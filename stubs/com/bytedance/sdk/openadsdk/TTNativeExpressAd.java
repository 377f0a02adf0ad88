/*
 * Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here:
 * only the members that the app calls.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Empty here, unlike the CSJ SDK's, which has render and view methods.
 */
public interface TTNativeExpressAd {
}
