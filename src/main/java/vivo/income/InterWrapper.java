/*
 * Interstitial ad subclass that reports show, close and load failure through LogUtil. On close it
 * queues an interstitial reload after 500 ms and then the interval-based center ad show.
 */
package vivo.income;

import android.app.Activity;

import com.ixrilor.mufaQS.lib.CraftUtil;
import com.ixrilor.mufaQS.lib.api.AdsType;
import com.zalvivik.renyong.util.LogUtil;
import com.vivo.income.AbsInter;

public class InterWrapper extends AbsInter {
    public InterWrapper(Activity a, String adid) {
        super(a, adid, false);
    }

    @Override
    public void afterAdShow() {
        LogUtil.sendLog("普通插屏", "展示广告成功");
    }

    @Override
    public void afterAdClosed() {
        LogUtil.sendLog("普通插屏", "关闭广告");
        CraftUtil.postLoadAds(AdsType.Inter, 500);
        CraftUtil.postShowIntervalCenterAds(AdsType.Inter);
    }

    @Override
    public void afterAdLoadFailed(String msg) {
        LogUtil.sendLog("普通插屏", "加载广告失败 "+msg);
    }
}
