/*
 * Stand-in for the vivo ad SDK's native express listener.
 */
package com.vivo.mobilead.unified.nativead;

import android.view.View;

import com.vivo.mobilead.unified.base.StandInAdListener;

public interface UnifiedVivoNativeExpressAdListener extends StandInAdListener {
    void onAdReady(View view);

    void onAdClose();
}
