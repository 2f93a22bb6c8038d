/*
 * Stand-in: what every listener of the vivo ad SDK stand-in hears, a failed load and a show.
 */
package com.vivo.mobilead.unified.base;

public interface StandInAdListener {
    void onAdFailed(VivoAdError vivoAdError);

    void onAdShow();
}
