/*
 * An activity that either moves straight on or loads a vivo splash ad with parameters set by the
 * subclass, acting as the ad's own listener. A ready ad becomes the content view. Failure, skip
 * and time-over each call goToMainActivity, which the subclass supplies and which decides how to
 * leave. onAdShow does nothing.
 */
package com.vivo.income;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * Shows the vivo splash ad, then goes on; without it (skipped, failed or over) it goes on at once.
 */
public abstract class AbsUnifiedSplashActivity extends Activity implements UnifiedVivoSplashAdListener {

    protected String splash_pos_id;
    protected String title;
    protected String desc;
    protected int orientation;

    protected abstract boolean skipSplash();

    protected abstract void initAdParams();

    protected abstract void goToMainActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before initAdParams, so a subclass that skips need not set any ad fields.
        if (skipSplash()) {
            goToMainActivity();
            return;
        }
        // Must fill splash_pos_id, title, desc and orientation, because the builder below reads
        // them right after.
        initAdParams();
        AdParams params = new AdParams.Builder(splash_pos_id)
                .setAppTitle(title)
                .setAppDesc(desc)
                .setSplashOrientation(orientation)
                .build();
        new UnifiedVivoSplashAd(this, params, this).loadAd();
    }

    @Override
    public void onAdReady(View view) {
        setContentView(view);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        goToMainActivity();
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdSkip() {
        goToMainActivity();
    }

    @Override
    public void onAdTimeOver() {
        goToMainActivity();
    }
}
