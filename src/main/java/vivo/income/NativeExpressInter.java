/*
 * Native template interstitial that hides the shared banner while it shows and restores it on
 * close. Closing queues an interstitial reload after 500 ms, and a load failure retries after
 * 10000 ms.
 */
package vivo.income;

import android.app.Activity;

import com.ixrilor.mufaQS.lib.CraftUtil;
import com.ixrilor.mufaQS.lib.api.AdsType;
import com.zalvivik.renyong.util.LogUtil;
import com.vivo.income.AbsNativeExpressInter;

import vivo.VivoApi;

public class NativeExpressInter extends AbsNativeExpressInter {
    public NativeExpressInter(Activity a, String adid) {
        super(a, adid);
    }

    @Override
    protected void afterClosed() {
        LogUtil.sendLog("原生模板", "关闭");
        CraftUtil.postLoadAds(AdsType.Inter, 500);
        VivoApi.bannerHolder.triggerBanner(false);
    }

    @Override
    protected void onLoadFailed(String msg) {
        LogUtil.sendLog("原生模板", "加载失败 "+msg);
        CraftUtil.postLoadAds(AdsType.Inter, 10000);
    }

    @Override
    protected void onShow() {
        LogUtil.sendLog("原生模板", "展示成功");
        // This uses INVISIBLE, which keeps the banner's layout space, and runs on the calling
        // thread, unlike triggerView.
        VivoApi.bannerHolder.triggerBanner(true);
    }
}
