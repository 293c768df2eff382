package com.umeng.analytics;

/**
 * Stand-in for the analytics SDK's agent (a service, not rebuilt): it keeps the page collection
 * mode.
 */
public final class MobclickAgent {
    public enum PageMode { AUTO }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
