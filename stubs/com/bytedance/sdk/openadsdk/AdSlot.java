/*
 * Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here:
 * only the members that the app calls.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    /**
     * Setters here ignore their arguments; the SDK's builder keeps them in the built slot.
     */
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
