/*
 * The real loader requests ads over the network; this stub ignores the slot settings and the
 * timeout, and answers each request by posting onError with the fixed NO_AD code to the main
 * thread.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for the ad SDK's ad loader: every request is answered, on the main thread, with "no ad".
 */
public class TTAdNative {
    private static final int NO_AD = 20001;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        noAd(() -> listener.onError(NO_AD, "没有可用广告 " + slot.codeId));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noAd(() -> listener.onError(NO_AD, "没有可用广告 " + slot.codeId));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noAd(() -> listener.onError(NO_AD, "没有可用广告 " + slot.codeId));
    }

    private static void noAd(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
