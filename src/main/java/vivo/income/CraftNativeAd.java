/*
 * Native ad that reports not ready for one minute after each close while CraftUtil's counter is 0
 * or 1. It also queues a native ad reload one second after every close.
 */
package vivo.income;

import android.app.Activity;
import android.util.Log;

import com.ixrilor.mufaQS.lib.CraftUtil;
import com.ixrilor.mufaQS.lib.api.AdsType;
import com.vivo.income.NativeAds;

public class CraftNativeAd extends NativeAds {

    public CraftNativeAd(Activity a, String adid) {
        super(a, adid, false);
    }

    @Override
    public boolean isAdReady() {
        if(CraftUtil.getAdsCtr() == 0 || CraftUtil.getAdsCtr() == 1){
            // Example: after a close at time t, a check at t+45 s returns false, and one at t+61 s
            // falls through to the base check. last_close starts at 0, so the first check passes
            // this gate.
            if(System.currentTimeMillis() - last_close < 60*1000){
                return false;
            }
        }
        return super.isAdReady();
    }

    @Override
    public void afterAdShow() {
        Log.e(Tag, "afterAdShow");
    }

    @Override
    public void afterAdClosed() {
        Log.e(Tag, "afterAdShow");
        last_close = System.currentTimeMillis();
        CraftUtil.postLoadAds(AdsType.Native, 1000);
    }

    @Override
    public void afterAdLoadFailed() {
        Log.e(Tag, "afterAdLoadFailed");
    }

    @Override
    public int getAdsCtr() {
        return CraftUtil.getAdsCtr();
    }
   /**
    * Static, so every instance shares the one-minute wait.
    */
   public static long last_close = 0;
}
