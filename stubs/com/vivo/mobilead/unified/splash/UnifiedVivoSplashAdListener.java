/*
 * Stand-in for the vivo ad SDK's splash listener.
 */
package com.vivo.mobilead.unified.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.StandInAdListener;

public interface UnifiedVivoSplashAdListener extends StandInAdListener {
    void onAdReady(View view);

    void onAdSkip();

    void onAdTimeOver();
}
