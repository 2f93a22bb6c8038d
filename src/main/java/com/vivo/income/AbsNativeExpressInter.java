/*
 * Loads a vivo native express ad and keeps its view. showAd then places that view in a new Dialog
 * that cannot be cancelled. A non-null adView is the ready state, so loadAd, isAdReady and showAd
 * all work through that one field. The ad's own close callback dismisses the dialog and then tells
 * the subclass.
 */
package com.vivo.income;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;

/**
 * A vivo native express ad used as an interstitial: its view is shown in a plain dialog.
 */
public abstract class AbsNativeExpressInter {

    protected Activity mActivity;
    private final String posId;
    private View adView;
    private Dialog dialog;

    public AbsNativeExpressInter(Activity activity, String posId) {
        this.mActivity = activity;
        this.posId = posId;
    }

    public void loadAd() {
        // Cleared at the start of each load, so a view from an earlier load is dropped and
        // isAdReady is false until onAdReady arrives.
        adView = null;
        new UnifiedVivoNativeExpressAd(mActivity, new AdParams.Builder(posId).build(),
                new UnifiedVivoNativeExpressAdListener() {
                    @Override
                    public void onAdReady(View view) {
                        adView = view;
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        onLoadFailed(vivoAdError.toString());
                    }

                    @Override
                    public void onAdShow() {
                        onShow();
                    }

                    @Override
                    public void onAdClose() {
                        // dialog is the one made in showAd. It is closed before the subclass hears
                        // of the close.
                        dialog.dismiss();
                        afterClosed();
                    }
                }).loadAd();
    }

    public boolean isAdReady() {
        return adView != null;
    }

    public void showAd() {
        if (adView != null) {
            dialog = new Dialog(mActivity);
            // Back cannot close it, so the ad's close callback is the way out.
            dialog.setCancelable(false);
            dialog.setContentView(adView);
            // Cleared once the view is handed to the dialog, so the same view is never shown
            // twice. The next show needs a new loadAd.
            adView = null;
            dialog.show();
        }
    }

    protected abstract void onShow();

    protected abstract void afterClosed();

    protected abstract void onLoadFailed(String msg);
}
