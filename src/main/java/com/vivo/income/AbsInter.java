/*
 * Wraps one UnifiedVivoInterstitialAd with a ready flag. loadAd makes a new ad object and clears
 * the flag, and the SDK's onAdReady sets it. showAd shows only when the flag is set and clears it
 * first, so one load gives at most one show. Subclasses hear of show, close and load failure, and
 * must call loadAd again to get another ad.
 */
package com.vivo.income;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * A vivo interstitial: ready from a load's success until it is shown.
 */
public abstract class AbsInter {

    protected Activity mActivity;
    private final String posId;
    private UnifiedVivoInterstitialAd ad;
    private boolean ready = false;

    /**
     * Every caller passes false as the third argument; it changes nothing here.
     */
    public AbsInter(Activity activity, String posId, boolean unused) {
        this.mActivity = activity;
        this.posId = posId;
    }

    public void loadAd() {
        // Cleared before the request, so a ready left over from the previous ad object cannot show
        // the new one while it is still loading.
        ready = false;
        ad = new UnifiedVivoInterstitialAd(mActivity, new AdParams.Builder(posId).build(),
                new UnifiedVivoInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                        ready = true;
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        // ready stays false on failure, so isAdReady keeps returning false until a
                        // later load succeeds.
                        afterAdLoadFailed(vivoAdError.toString());
                    }

                    @Override
                    public void onAdShow() {
                        afterAdShow();
                    }

                    @Override
                    public void onAdClose() {
                        afterAdClosed();
                    }
                });
        ad.loadAd();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd() {
        if (ready) {
            // Cleared before showAd, so a second call during the show does nothing.
            ready = false;
            ad.showAd();
        }
    }

    public abstract void afterAdShow();

    public abstract void afterAdClosed();

    public abstract void afterAdLoadFailed(String msg);
}
