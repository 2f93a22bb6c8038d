/*
 * Stand-in for the vivo ad SDK's interstitial listener.
 */
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.StandInAdListener;

public interface UnifiedVivoInterstitialAdListener extends StandInAdListener {
    void onAdReady();

    void onAdClose();
}
