/*
 * Receives banner ad callbacks and logs each event. It passes the ready ad view to the shared
 * VivoApi.bannerHolder, and when the banner closes it schedules the next banner show through
 * CraftUtil.
 */
package vivo.income;

import android.util.Log;
import android.view.View;

import com.ixrilor.mufaQS.lib.CraftUtil;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

import vivo.VivoApi;

public class BannerListener implements UnifiedVivoBannerAdListener {
    @Override
    public void onAdShow() {
        Log.e("vivo_ads_banner", "onAdShow");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Log.e("vivo_ads_banner", "reason: " + vivoAdError);
    }

    @Override
    public void onAdReady(View view) {
        // The holder removes any earlier banner first, so only this view stays in the container.
        VivoApi.bannerHolder.showBanner(view);
        Log.e("vivo_ads_banner", "onAdReady");
    }

    @Override
    public void onAdClick() {
        Log.e("vivo_ads_banner", "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.e("vivo_ads_banner", "onAdClosed");
        // The delay depends on the CraftUtil counter: 0 gives 60000 ms, and any other value gives
        // 30000 ms.
        CraftUtil.postShowBannerWithTimeMillis(CraftUtil.getAdsCtr() != 0 ? 30000 : 60000);
    }
}
