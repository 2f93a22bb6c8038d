/*
 * Channel adapter that routes CraftUtil's ad, lifecycle, exit and init calls to the Vivo ad and
 * union SDKs. onAppCreate, called from the Application, installs an instance as CraftUtil.iApi and
 * configures CraftConfig. onActivityCreate stores the activity and creates a main-thread Handler.
 * channelApiInitAd builds the banner holder and the two interstitial wrappers. All state is
 * static, so every instance shares it. The load, show and can-show calls dereference mInter and
 * neInter and need channelApiInitAd to have run first, and postShowInterAdsInterval needs
 * mHandler, which onActivityCreate creates. A self-rescheduling Handler message drives the
 * periodic interstitials.
 */
package vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ixrilor.mufaQS.lib.CraftConfig;
import com.ixrilor.mufaQS.lib.CraftUtil;
import com.ixrilor.mufaQS.lib.api.AdsType;
import com.ixrilor.mufaQS.lib.api.Channel;
import com.ixrilor.mufaQS.lib.api.IChannelApi;
import com.ixrilor.mufaQS.lib.api.RewardWaitListener;
import com.ixrilor.mufaQS.vivo.a;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import vivo.income.BannerListener;
import vivo.income.CraftBannerHolder;
import vivo.income.InterWrapper;
import vivo.income.NativeExpressInter;
import vivo.util.VivoUnionHelper;

public class VivoApi implements IChannelApi {

    private static Application mApp;
    private static Activity mActivity;
    public static String appid = "YOUR_VIVO_APP_ID";
    public static String appkey = "YOUR_VIVO_APP_KEY";
    public static String cpId = "YOUR_VIVO_CP_ID";
    public static String app_ads_id = "YOUR_VIVO_ADS_APP_ID";
    /**
     * 4 × 60 × 1000 = 240,000 ms, the periodic interstitial delay.
     */
    private static final long Ads_Interval = 4 * 60 * 1000;
    /**
     * Handler message code for the periodic interstitial.
     */
    private static final int Code_Show_Inter_Ads_Interval = 110;
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. Used as the delay when periodic ads are off, so in
     * practice the message does not fire.
     */
    private static final long Ads_Never = 7 * 24 * 60 * 60 * 1000;
    static InterWrapper mInter;
    static NativeExpressInter neInter;
    public static String ads_inter_pos_id = "YOUR_INTER_POS_ID";
    public static String ads_splash_pos_id = "YOUR_SPLASH_POS_ID";
    public static String ads_banner_pos_id = "YOUR_BANNER_POS_ID";
    public static String ads_native_post_id = "YOUR_NATIVE_POS_ID";
    public static String ads_native_express_inter_pos_id = "YOUR_NATIVE_EXPRESS_INTER_POS_ID";
    public static String ads_vedio_post_id = "YOUR_VIDEO_POS_ID";
    private static Handler mHandler;
    private static UnifiedVivoBannerAd mBanner;

    public static void onAppCreate(Application application) {
        CraftConfig.switch_key = "YOUR_SWITCH_KEY";
        // iApi is set before initLib, so the library already has this adapter when it initializes
        // for the Vivo channel.
        CraftUtil.iApi = new VivoApi();
        mApp = application;
        CraftConfig.mainActivity = VivoMainActivity.class;
        CraftConfig.KEZI_KEY = "YOUR_KEZI_KEY";
        CraftConfig.newSdk = true;
        CraftUtil.initLib(application, Channel.Vivo);
    }

    @Override
    public void vivoApiInitAd(Context context) {

    }

    @Override
    public void realInit() {
        initAd();
        VivoUnionHelper.initSdk(mApp, appid, appkey, false );
    }

    public static CraftBannerHolder bannerHolder ;


    public static void initAd() {
        VivoAdManager.getInstance().init(mApp, app_ads_id);
    }

    public static void onActivityCreate(Activity a) {
        mActivity = a;
        // A fresh VivoApi is passed here, but it shares the same static fields as the instance
        // installed in onAppCreate.
        CraftUtil.onActivityCreate(a,new VivoApi());
        // The Handler is bound to the main looper, so showInterAdsInterval and its ad calls run on
        // the UI thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == Code_Show_Inter_Ads_Interval) {
                    showInterAdsInterval();
                }
            }
        };
        // Schedules the first periodic interstitial. This must follow the Handler creation above,
        // because postShowInterAdsInterval uses mHandler.
        postShowInterAdsInterval();
        VivoUnionHelper.login(a);
    }

    public static void onResume(Activity a) {
        CraftUtil.onResume(a);
    }

    public static void onPause(Activity a) {
        CraftUtil.onPause(a);
    }

    public static void onDestroy(Activity a) {
        CraftUtil.onDestroy(a);
    }

    @Override
    public void channelApiInitAd(int code,boolean forceNoAds) {
        // Codes 0 and 1 build the holder with true; every other code builds it with false.
        if (code == 0 || code == 1) {
            bannerHolder = new CraftBannerHolder(mActivity,true);
        }else{
            bannerHolder = new CraftBannerHolder(mActivity,false);
        }
        Log.e("vivo_ads_native","channelApiInitAd");
        mInter = new InterWrapper(mActivity, ads_inter_pos_id);
        neInter = new NativeExpressInter(mActivity, ads_native_express_inter_pos_id);
        // Queues the first native/interstitial load 1000 ms after the wrappers exist.
        CraftUtil.postLoadAds(AdsType.Native, 1000);

    }

    @Override
    public void channelApiHideBanner() {
    }

    @Override
    public void channelApiShowBanner() {
    }

    @Override
    public void triggerBanner(boolean hide) {
        // bannerHolder is null until channelApiInitAd runs.
        bannerHolder.triggerBanner(hide);
    }

    @Override
    public void channelApiLoadAds(AdsType type) {
        if (noAds)return;
        switch (type) {
            case Inter:
            case Native:
                Log.e("vivo_ads_native", "channelApiLoadAds");
                // Only a wrapper that is not ready is loaded, so repeated calls do not restart an
                // ad that is already loaded.
                if (!neInter.isAdReady()) {
                    neInter.loadAd();
                }
                if (!mInter.isAdReady())mInter.loadAd();
                break;
            default:
                break;
        }
    }

    @Override
    public void channelApiShowAds(AdsType type) {
        if (noAds)return ;
        Log.e("vivo_ads_showad","show ads "+type);
        switch (type) {
            case Inter:
            case Native:
                if (mInter.isAdReady()) {
                    // When both kinds are ready the pick is 50/50. If only one is ready it is
                    // used, and if neither is ready nothing is shown.
                    if (Math.random()<0.5 || !neInter.isAdReady()) {
                        mInter.showAd();
                    }else{
                        if (neInter.isAdReady())neInter.showAd();
                    }
                }else{
                    if (neInter.isAdReady())neInter.showAd();
                }
                break;
            case Banner:
                // Each Banner request builds a new UnifiedVivoBannerAd with a 15-second refresh
                // and replaces the reference in mBanner.
                AdParams.Builder adParamsBuilder = new AdParams.Builder(ads_banner_pos_id);
                adParamsBuilder.setRefreshIntervalSeconds(15);
                mBanner = new UnifiedVivoBannerAd(mActivity, adParamsBuilder.build(), new BannerListener());
                mBanner.loadAd();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean channelApiShowReward() {
        if (CraftUtil.forceNoAds()) {
            return false;
        } else {
            // A native/interstitial is shown in place of a reward video. Reward success is
            // reported right after the show call, not from an ad callback.
            if (channelApiCanShowAds(AdsType.Native)) {
                channelApiShowAds(AdsType.Native);
                CraftUtil.onRewardAdsSuccess();
                return true;
            }else{
                return false;
            }
        }
    }

    @Override
    public boolean channelApiCanShowCenterAd() {
        boolean res = CraftUtil.rateShowAds();
        Log.e("vivo_ads_rate",res+"");
        return res;
    }

    @Override
    public void channelApiShowCenterAd() {
        if (channelApiCanShowAds(AdsType.Native)) {
            CraftUtil.postShowNative();
        }
    }

    @Override
    public void channelApiSetRwl(RewardWaitListener listener) {

    }

    @Override
    public boolean channelApiCanShowReward() {
        return true;
    }

    private static boolean noAds = false;

    @Override
    public boolean channelApiCanShowAds(AdsType type) {
        if (noAds)return false;
        switch (type) {
            case Inter:
            case Native:
                // Inter and Native share the same pair of wrappers, so either one being ready
                // counts as available.
                return (mInter.isAdReady() || neInter.isAdReady());
            case Banner:
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void channelApiOnGameExit() {
        realGameExit();
    }

    @Override
    public void channelApiHandleOrderDrop() {

    }

    @Override
    public void channelApiDoPay(String pId, int cp) {

    }

    @Override
    public void channelApiPostShowIntervalAd() {
        postShowInterAdsInterval();
    }

    @Override
    public int channelApiInit() {
        return a.initA();
    }

    @Override
    public int channelApiGetCode() {
        return a.getCode();
    }

    private static void realGameExit() {
        // The Vivo exit dialog decides the outcome: cancel does nothing, and confirm finishes the
        // activity and ends the process with System.exit(0).
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                mActivity.finish();
                System.exit(0);
            }
        });
    }

    /**
     * The timer is always reposted, even when no ad is shown, so the loop continues until
     * forceNoAds stops it in postShowInterAdsInterval.
     */
    public static void showInterAdsInterval() {
        if (CraftUtil.canShowAds(AdsType.Native)) {
            CraftUtil.postShowInter();
        }
        postShowInterAdsInterval();
    }

    /**
     * Ad control values 2 to 5 give the 4-minute interval; any other value gives the 7-day delay.
     * For example, 3 gives 240,000 ms and 1 gives 604,800,000 ms.
     */
    private static long intervalByType() {
        int v = CraftUtil.getAdsCtr();
        if (v == 2 || v == 3 || v == 4 || v == 5) {
            return Ads_Interval;
        } else {
            return Ads_Never;
        }
    }

    public static void postShowInterAdsInterval() {
        // When forceNoAds is set, no message is posted. Because this method is the only place the
        // message is queued, the periodic loop stops.
        if (CraftUtil.forceNoAds()) return;
        // Removing any pending message first keeps a single timer. Calls from onActivityCreate,
        // showInterAdsInterval and channelApiPostShowIntervalAd restart the countdown instead of
        // stacking extra messages.
        mHandler.removeMessages(Code_Show_Inter_Ads_Interval);
        mHandler.sendEmptyMessageDelayed(Code_Show_Inter_Ads_Interval, intervalByType());
    }


    /**
     * Maps the ad control value to a show probability: 2 gives 10%, 3 gives 20%, 4 gives 30%, and
     * every other value, including 5, gives 0%. For example, with value 3, r = 0.15 shows and r =
     * 0.25 does not.
     */
    private static boolean showInterAds() {
        double r = Math.random();
        int v = CraftUtil.getAdsCtr();
        switch (v) {
            case 2:
                return r < 0.1;
            case 3:
                return r < 0.2;
            case 4:
                return r < 0.3;
        }
        return false;
    }

    public static void showRateInterAds() {
        // Both the random draw and CraftUtil.canShowAds must pass before an interstitial is
        // posted.
        if (showInterAds() && CraftUtil.canShowAds(AdsType.Inter)) {
            CraftUtil.postShowInter();
        }
    }

}
