/*
 * Only records the builder's values. Unlike the SDK's AdSlot, it offers no public getters; its
 * fields can be read only within this package.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's request description: the code id and the accepted sizes.
 */
public class AdSlot {
    final String codeId;
    final float expressWidthDp, expressHeightDp;
    final int imageWidthPx, imageHeightPx;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        expressWidthDp = b.expressWidthDp;
        expressHeightDp = b.expressHeightDp;
        imageWidthPx = b.imageWidthPx;
        imageHeightPx = b.imageHeightPx;
    }

    public static class Builder {
        private String codeId;
        private float expressWidthDp, expressHeightDp;
        private int imageWidthPx, imageHeightPx;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            expressWidthDp = widthDp;
            expressHeightDp = heightDp;
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            imageWidthPx = widthPx;
            imageHeightPx = heightPx;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
