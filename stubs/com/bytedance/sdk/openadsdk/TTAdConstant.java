package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's constants that the app reads.
 */
public final class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
