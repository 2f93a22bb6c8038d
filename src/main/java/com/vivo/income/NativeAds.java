/*
 * Maps the three protected hooks of AbsNativeExpressInter onto public ones, so callers written for
 * the native ad names get the native express interstitial behaviour. getAdsCtr is left to
 * subclasses.
 */
package com.vivo.income;

import android.app.Activity;

/**
 * A native ad shown as a native express interstitial, with its hooks under the native names.
 */
public abstract class NativeAds extends AbsNativeExpressInter {

    protected static final String Tag = "vivo_native_ads";

    /**
     * Every caller passes false as the third argument; it changes nothing here.
     */
    public NativeAds(Activity activity, String posId, boolean unused) {
        super(activity, posId);
    }

    public abstract void afterAdShow();

    public abstract void afterAdClosed();

    public abstract void afterAdLoadFailed();

    public abstract int getAdsCtr();

    @Override
    protected void onShow() {
        afterAdShow();
    }

    @Override
    protected void afterClosed() {
        afterAdClosed();
    }

    @Override
    protected void onLoadFailed(String msg) {
        // The failure text is dropped here, since afterAdLoadFailed takes no argument.
        afterAdLoadFailed();
    }
}
