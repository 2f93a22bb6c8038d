/*
 * Stand-in for the vivo ad SDK's splash ad: the plain ad view of StandInAd, handed to the
 * listener; its time is over five seconds after it shows, and its 关闭 skips it.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoSplashAd extends StandInAd {

    private static final long SHOW_TIME = 5000;

    private final UnifiedVivoSplashAdListener listener;
    private final Handler handler;
    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            listener.onAdTimeOver();
        }
    };

    public UnifiedVivoSplashAd(Activity activity, AdParams params, UnifiedVivoSplashAdListener listener) {
        super(activity, params, listener);
        this.listener = listener;
        this.handler = new Handler(activity.getMainLooper());
    }

    @Override
    protected void onLoaded(View view) {
        listener.onAdReady(view);
    }

    @Override
    protected void onShown() {
        handler.postDelayed(timeOver, SHOW_TIME);
    }

    @Override
    protected void onClosed(View view) {
        handler.removeCallbacks(timeOver);
        listener.onAdSkip();
    }
}
