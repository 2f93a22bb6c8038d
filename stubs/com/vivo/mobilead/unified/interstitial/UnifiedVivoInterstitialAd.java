/*
 * Stand-in for the vivo ad SDK's interstitial: the plain ad view of StandInAd, shown full screen
 * in a dialog by showAd(); its 关闭 closes the dialog.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoInterstitialAd extends StandInAd {

    private final UnifiedVivoInterstitialAdListener listener;
    private View adView;
    private Dialog dialog;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params, listener);
        this.listener = listener;
    }

    public void showAd() {
        dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(adView);
        dialog.show();
    }

    @Override
    protected void onLoaded(View view) {
        adView = view;
        listener.onAdReady();
    }

    @Override
    protected void onClosed(View view) {
        dialog.dismiss();
        listener.onAdClose();
    }
}
