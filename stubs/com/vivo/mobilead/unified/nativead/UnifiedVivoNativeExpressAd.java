/*
 * Stand-in for the vivo ad SDK's native express ad: the plain ad view of StandInAd, handed to the
 * listener, which shows it where it likes.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoNativeExpressAd extends StandInAd {

    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params, listener);
        this.listener = listener;
    }

    @Override
    protected void onLoaded(View view) {
        listener.onAdReady(view);
    }

    @Override
    protected void onClosed(View view) {
        listener.onAdClose();
    }
}
