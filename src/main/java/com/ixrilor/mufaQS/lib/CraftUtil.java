/*
 * Static bridge between a Unity game, a pluggable channel API and Android UI for ads, purchases,
 * dialogs, the loading view, exit handling and app metadata. initLib runs with the Application;
 * onActivityCreate then stores the Activity and channel API and builds a main-looper Handler. Most
 * post methods only queue a message code on that Handler, and handleMessage dispatches each code
 * to the matching show or load method, so onActivityCreate must run before them. Results go back
 * to the game through UnityPlayer.UnitySendMessage on the "AMenu" object. All state is static, and
 * the CraftUtil instances created inside serve only as dialog and reward-wait listeners.
 */
package com.ixrilor.mufaQS.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ixrilor.mufaQS.lib.api.AdsType;
import com.ixrilor.mufaQS.lib.api.AlertViewHolder;
import com.ixrilor.mufaQS.lib.api.Channel;
import com.ixrilor.mufaQS.lib.api.IChannelApi;
import com.ixrilor.mufaQS.lib.api.IHookApi;
import com.ixrilor.mufaQS.lib.api.InGameSplash;
import com.ixrilor.mufaQS.lib.api.MsgDialogListener;
import com.ixrilor.mufaQS.lib.api.RewardWaitListener;
import com.ixrilor.mufaQS.lib.api.ShopViewHolder;
import com.ixrilor.mufaQS.lib.api.income.RewardClickListener;
import com.zalvivik.renyong.protocal.ProtoclApi;
import com.zalvivik.renyong.util.AgeHint;
import com.zalvivik.renyong.view.FeedBackGame;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

/**
 * Instances carry no fields of their own, so each new CraftUtil() handed to a dialog or to the
 * channel reads and writes the same shared static state and behaves the same.
 */
public class CraftUtil implements ShopViewHolder.ShopDialogListener, MsgDialogListener, RewardWaitListener {

    /**
     * All codes share one handler and removeMessages works per code, so the values must stay
     * distinct.
     */
    private final static int Code_Show_Banner = 114;
    private final static int Code_Show_Inter = 115;
    private final static int Code_Show_Native=1161;
    private final static int Code_Show_Video = 116;
    private final static int Code_Pay = 110;
    private final static int Code_Send = 111;
    private final static int Code_Post_Load_Ads_Banner =117;
    private final static int Code_Post_Load_Ads_Inter=118;
    private final static int Code_Post_Load_Ads_Native=119;
    private final static int Code_Post_Load_Ads_Vedio=120;
    private final static int Code_Post_Load_Ads_ALL=121;
    private final static int Code_Post_Show_Reward=150;
    private final static int Code_Post_Show_Coin_Shop=151;
    private final static int Code_Post_Show_Skip_Waiting=152;
    private final static int Code_Post_Show_Center_Ads=250;



    //检查时间间隔
    public static final long Interval_Ads_Never = 24 * 60 * 60 * 1000;
    /**
     * 360,000 ms (6 × 60 × 1000), the repeat delay for center ads at ad levels 2 to 5.
     */
    public static final long Interval_Ads_Six_M = 6 * 60 * 1000;


    /**
     * PrefUtil.keyOfToday derives the stored ad-count key from this base, and addAdsCount and both
     * rate checks read and write that key.
     */
    public static final String key_rate_ads = "key_rate_ads";


    /**
     * Set only when the channel API also implements IHookApi; while null, rateAdsType returns
     * Inter and shop clicks never take the purchase path.
     */
    private static IHookApi iHookApi;
    public static IChannelApi iApi;
    /**
     * Created in onActivityCreate on the Activity's main looper; every post method that queues a
     * message dereferences it, so none may run earlier.
     */
    private static Handler mHandler;
    private static Activity mActivity;
    static Application mApp;
    /**
     * Keys match msgPoint: 1 offers an ad to continue the game, 2 offers an ad for coins.
     */
    static HashMap<Integer, String> msgs = new HashMap<>();
    /**
     * Chooses both the prompt from msgs and, in onRewardAdsSuccess, whether a finished video sends
     * onRewardSuccess (1) or grants coins (any other value).
     */
    static int msgPoint = 1;
    //消息对话框
    private static AlertViewHolder alertViewHolder = null;
    //video_type 0 点击观看广告，1 跳过等待广告
    static int video_type = 1;
    /**
     * Created once and reused for every reward wait; onRewardLoaded dismisses it.
     */
    static ProgressDialog pd;
    //是否等待
    static boolean waiting_flag = false;


    static {
        msgs.put(1, "观看广告继续游戏？");
        msgs.put(2, "观看广告领取金币？");
    }

    /**
     * Stores the Application and channel first because real_init_app and CraftConfig read them,
     * then hands a new CraftConfig to ProtoclApi.
     */
    public static void initLib(Application app, Channel ch) {
        mApp = app;
        CraftConfig.CHANNEL = ch;
        //预先友盟初始化
        UmengUtils.preInit(app);
        OtherADS.init_other_ads(app);

        real_init_app();

        ProtoclApi.init(new CraftConfig());
    }


    /**
     * The Handler runs on the main looper, so each dispatched show or load runs on the UI thread
     * whichever thread posted the code. The five load codes share one branch because postLoadAds
     * puts the AdsType in msg.obj.
     */
    private static void initHandler(Activity activity) {
        mHandler = new Handler(activity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Code_Post_Show_Center_Ads:
                        // The message carries no type; centerAdsType holds the one last passed to
                        // postShowIntervalCenterAds.
                        showIntervalCenterAds(centerAdsType);
                        break;
                    case Code_Post_Load_Ads_Banner:
                    case Code_Post_Load_Ads_Inter:
                    case Code_Post_Load_Ads_Native:
                    case Code_Post_Load_Ads_Vedio:
                    case Code_Post_Load_Ads_ALL:
                        loadAds((AdsType) msg.obj);
                        break;
                    case Code_Show_Banner:
                        showAdsByType(AdsType.Banner);
                        break;
                    case Code_Show_Inter:
                        showAdsByType(AdsType.Inter);
                        break;
                    case Code_Show_Video:
                        showAdsByType(AdsType.Vedio);
                        break;
                    case Code_Show_Native:
                        showAdsByType(AdsType.Native);
                        break;
                    case Code_Post_Show_Coin_Shop:
                        showCoinShop();
                        break;
                    case Code_Post_Show_Reward:
                        showRewardAds();
                        break;
                    case Code_Post_Show_Skip_Waiting:
                        showSkipWaitingDialog();
                        break;

                }
            }
        };
    }

    /**
     * Order matters: mActivity, iApi and the Handler must be set before postLoadAds and
     * postShowLoading, which use them.
     */
    public static void onActivityCreate(Activity activity, IChannelApi api) {
        LayoutUtil.renoBlackPart(activity);
        mActivity = activity;
        iApi = api;
        if (api instanceof IHookApi) {
            iHookApi = (IHookApi) api;
        }
        initHandler(activity);

        OtherADS.init_activity(mActivity);
        //加载所有广告
        postLoadAds(AdsType.All,500);

        //展示原生loading
        postShowLoading();

        //绑定展示提示
        AgeHint.showAgeHint(mActivity,5000);


        // The message text is set before the icon is scheduled, 10000 ms later.
        FeedBackGame.feed_back_msg="反馈邮箱："+CraftConfig.getInstance().getUsEmail();
        FeedBackGame.postShowFeedBackIcon(mActivity,10000,10,100);
    }


    /**
     * 加载广告
     *
     * @param type 广告类型
     */
    static void loadAds(AdsType type) {

        // Does nothing without a channel API. All expands into three separate load requests for
        // Banner, Inter and Vedio.
        if (iApi != null) {
            if (type == AdsType.All) {
                iApi.channelApiLoadAds(AdsType.Banner);
                iApi.channelApiLoadAds(AdsType.Inter);
                iApi.channelApiLoadAds(AdsType.Vedio);
            } else {
                iApi.channelApiLoadAds(type);
            }
        }

    }

    /**
     * Each type gets its own load code so pending loads of different types don't cancel each
     * other; All and any other value share code 121.
     */
    private static int getCodeByType(AdsType type) {

        switch (type) {

            case Vedio:
                return Code_Post_Load_Ads_Vedio;
            case Inter:
                return Code_Post_Load_Ads_Inter;
            case Native:
                return Code_Post_Load_Ads_Native;
            case Banner:
                return Code_Post_Load_Ads_Banner;
            default:
                return Code_Post_Load_Ads_ALL;

        }
    }

    public static void postLoadAds(AdsType type, long time) {
        if(forceNoAds()){
            return ;
        }

        Message msg=new Message();
        msg.what=getCodeByType(type);
        msg.obj=type;
        // Removing a pending message of the same code first makes repeated calls restart the
        // delay: Inter posted at 0 ms and again at 300 ms, both with 500 ms, leaves a single load
        // at 800 ms.
        mHandler.removeMessages(msg.what);
        mHandler.sendMessageDelayed(msg,time);

    }


    public static void onResume(Activity activity) {
        UmengUtils.onResume(activity);

    }

    public static void onPause(Activity activity) {
        UmengUtils.onPause(activity);

    }

    public static void postShowCoinShop() {

        // No pending shop message is removed here, so two quick calls queue two show calls.
        mHandler.sendEmptyMessageDelayed(Code_Post_Show_Coin_Shop, 50);

    }

    static ShopViewHolder shopViewHolder;

    /**
     * The holder is built once against the Activity current at first use and reused afterwards.
     */
    private static void showCoinShop() {

        if (shopViewHolder == null) {
            shopViewHolder = new ShopViewHolder(mActivity);
            shopViewHolder.setListener(new CraftUtil());
        }

        shopViewHolder.show();

    }

    /**
     * A purchase is charged through the channel only when the hook API asks for it; otherwise
     * rateAdsType picks the ad. Inter grants coins at once and shows a center ad, while Vedio
     * opens the reward prompt with point 2, whose coins come from onRewardAdsSuccess if the reward
     * flow ends there.
     */
    @Override
    public void onItemClicked(ShopViewHolder holder, int pos) {

        if (iHookApi != null && iHookApi.hookApiNeedBuy()) {
            iApi.channelApiDoPay("购买金币", 100);
        } else {
            //展示对应广告
            AdsType type = rateAdsType();
            if (type == AdsType.Inter) {
                addMoney();
                postShowCenterAds();
            } else {
                postShowRewardDialog(2);
            }

        }

    }

    //广告展示率 视频，插屏
    public static AdsType rateAdsType() {
        // Without a hook API the answer is Inter whatever adsCtr holds.
        if (iHookApi == null) {
            return AdsType.Inter;
        }

        double r=Math.random();

        // Levels 0 and 1 give Vedio; 2, 3 and 5 split evenly on r, e.g. r = 0.3 gives Vedio and r
        // = 0.7 gives Inter; level 4 and any other value give Inter.
        int adsCtr=getAdsCtr();
        if(adsCtr==0||adsCtr==1){
            return AdsType.Vedio;
        }if(adsCtr==2||adsCtr==3||adsCtr==5){

            if(r<0.5){
                return AdsType.Vedio;
            }else{
                return AdsType.Inter;
            }


        }else{
            return AdsType.Inter;
        }


    }


    /**
     * 弹出对话框
     *
     * @param point
     */
    public static void postShowRewardDialog(int point) {
        // Stored before the runnable runs, so the dialog reads this point; a second call before
        // the first runnable runs makes both dialogs use the later point.
        msgPoint = point;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                showRewardDialog();
            }
        });
    }

    private  static void showRewardDialog() {
        // The one alertViewHolder is shared with the skip-waiting dialog, so each show resets
        // message, options and listener instead of relying on earlier setup.
        if (alertViewHolder == null) {
            alertViewHolder = new AlertViewHolder(mActivity);
        }
        alertViewHolder.setMsg(msgs.get(msgPoint));
        alertViewHolder.setOptions(new String[]{"确定", "取消"});
        alertViewHolder.setMastChoose(true);
        // Button clicks here go to RewardClickListener, whereas the skip-waiting dialog uses
        // CraftUtil itself.
        alertViewHolder.setOnclickListener(new RewardClickListener());
        alertViewHolder.show(true);

    }


    public static void postShowSkipWaiting() {
        mHandler.sendEmptyMessageDelayed(Code_Post_Show_Skip_Waiting, 50);
    }


    private static void showSkipWaitingDialog() {

        if (alertViewHolder == null) {
            alertViewHolder = new AlertViewHolder(mActivity);
        }
        // Only Channel.Huawei asks to watch an ad, matching onPosBtnClicked, where that channel
        // alone goes through a video.
        if (CraftConfig.CHANNEL == Channel.Huawei) {
            alertViewHolder.setMsg("观看广告跳过等待时间？");
        } else {
            alertViewHolder.setMsg("是否跳过等待时间？");
        }

        alertViewHolder.setOptions(new String[]{"跳过", "等待"});
        alertViewHolder.setMastChoose(true);
        alertViewHolder.setOnclickListener(new CraftUtil());
        alertViewHolder.show(true);
    }

    @Override
    public void onPosBtnClicked(AlertViewHolder holder) {

        //这里只需要处理华为
        if (CraftConfig.CHANNEL != Channel.Huawei) {
            // Other channels skip the wait at once by telling the game directly.
            UnityPlayer.UnitySendMessage("AMenu", "skipWaiting", "");
        } else {

            //判断广告是否加载好
            if (canShowAds(AdsType.Vedio) || !CraftConfig.reward_waiting) {
               postShowVedio();
            } else {

                //加载广告
               final RewardWaitListener rwl=new CraftUtil();

               setRwl(rwl);
               postLoadAds(AdsType.Vedio,100l);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rwl.onRewardLoaded();
                    }
                },1500l);

            }

            // postShowVedio sets video_type to 0; this line runs after it but before the queued
            // show fires 500 ms later, so the reward counts as a skip-wait (1).
            video_type = 1;
        }

    }


    /**
     * waiting_flag is set before the listener reaches the channel, so a callback fired during
     * channelApiSetRwl still finds the wait active.
     */
    static void setRwl(RewardWaitListener  rwl){


        if(pd==null){
            pd=new ProgressDialog(mActivity);
        }
        pd.show();
        waiting_flag=true;

        iApi.channelApiSetRwl(rwl);

    }


    /**
     * Only the first call after setRwl shows a video: the flag is cleared at the end, so a later
     * callback only dismisses the dialog. Assigning video_type after postShowVedio keeps the
     * skip-wait meaning, as in onPosBtnClicked.
     */
    @Override
    public void onRewardLoaded() {
        if(pd!=null){
            pd.dismiss();
        }
        if(waiting_flag){
            postShowVedio();
            video_type=1;
        }
        waiting_flag=false;

    }

    @Override
    public void onNegBtnClicked(AlertViewHolder holder) {

        showToast("继续等待");

    }


    /**
     * ************************************************** 广 告 *****************************
     **/

    public static void postShowBanner() {
        if(forceNoAds()){
            return ;
        }

        // Each show post replaces any pending one of the same code, so only the last request
        // within the delay fires.
        mHandler.removeMessages(Code_Show_Banner);
        mHandler.sendEmptyMessageDelayed(Code_Show_Banner, 100);

    }

    /**
     * Same as postShowBanner with a caller-chosen delay in ms; it also replaces a pending 100 ms
     * banner message.
     */
    public static void postShowBannerWithTimeMillis(long num) {
        if(forceNoAds()){
            return ;
        }

        mHandler.removeMessages(Code_Show_Banner);
        mHandler.sendEmptyMessageDelayed(Code_Show_Banner, num);
    }

    /**
     * Cancels only a banner show still waiting in the queue.
     */
    public static void removeShowBannerMsg(){
        mHandler.removeMessages(Code_Show_Banner);
    }

    public static void postShowInter() {
        if(forceNoAds()){
            return ;
        }

        mHandler.removeMessages(Code_Show_Inter);
        mHandler.sendEmptyMessageDelayed(Code_Show_Inter, 500);
    }


    /**
     * Shows the channel's center ad immediately, not through the Handler, and counts it for the
     * day only when the channel reports it can show. isPack = false makes rateShowAds and
     * defaultRateShowAd return false at levels 0 and 1.
     */
    public  static void postShowCenterAds(){
        isPack=false;

        if(iApi.channelApiCanShowCenterAd()){
            iApi.channelApiShowCenterAd();
            addAdsCount();
        }
    }

    /**
     * As postShowCenterAds, but isPack = true makes the rate checks return true at levels 0 and 1.
     */
    public  static void postShowCenterAdsPack(){
        isPack=true;
        if(iApi.channelApiCanShowCenterAd()){
            iApi.channelApiShowCenterAd();
            addAdsCount();

        }
    }


    public static  void postShowInterWithTimeMillis(long millis) {
        if(forceNoAds()){
            return ;
        }
        mHandler.removeMessages(Code_Show_Inter);
        mHandler.sendEmptyMessageDelayed(Code_Show_Inter, millis);
    }


    public static void postShowNative() {
        if(forceNoAds()){
            return ;
        }
        mHandler.removeMessages(Code_Show_Native);
        mHandler.sendEmptyMessageDelayed(Code_Show_Native, 500);
    }


    public static void postShowVedio() {
        if(forceNoAds()){
            return ;
        }
        // 0 marks the next successful video as a regular reward rather than a skipped wait.
        video_type = 0;
        mHandler.removeMessages(Code_Show_Video);
        mHandler.sendEmptyMessageDelayed(Code_Show_Video, 500);
    }


    /**
     * Runs on the main thread from handleMessage. A type that can't be shown triggers a load for a
     * later attempt, and only Vedio also shows the failure toast.
     */
    private static void showAdsByType(AdsType type) {
        if(forceNoAds()){
            return ;
        }
        if (iApi != null) {
            if (canShowAds(type)) {
                iApi.channelApiShowAds(type);
            } else {
                iApi.channelApiLoadAds(type);
                //对应于，观看广告方式处理
                if (type == AdsType.Vedio) {
                    onRewardAdsFailed("暂无广告，请稍后再试！");
                }

            }

        } else {
            // Without a channel API the request only appears as a toast naming the type.
            Toast.makeText(mActivity, "Attemt show Ads " + type.toString(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * tp is not read; every call queues the same reward code, replacing a pending one.
     */
    public static  void postShowRewardAds(int  tp){
        if(forceNoAds()){
            return ;
        }

        mHandler.removeMessages(Code_Post_Show_Reward);
        mHandler.sendEmptyMessageDelayed(Code_Post_Show_Reward, 500);
    }

    /**
     * With no channel API registered this answers true.
     */
    public static boolean canShowRewoard(){
        if(forceNoAds()){
            return false;
        }else{

            if(iApi!=null){
                return iApi.channelApiCanShowReward();
            }else{
                return true;
            }

        }

    }

    public  static void showRewardAds(){
        if(forceNoAds()){
            return ;
        }
        iApi.channelApiShowReward();

    }




    /**
     * video_type 1 means the video was watched to skip waiting, so the game gets skipWaiting;
     * otherwise msgPoint 1 sends onRewardSuccess and any other point, such as 2 from the shop,
     * grants coins.
     */
    public static void onRewardAdsSuccess() {
        if (video_type == 1) {
            UnityPlayer.UnitySendMessage("AMenu", "skipWaiting", "");
        } else {
            if (msgPoint == 1) {
                UnityPlayer.UnitySendMessage("AMenu", "onRewardSuccess", "");
            } else {
                addMoney();
            }
        }

    }


    public static void onRewardAdsFailed(String msg) {

        showToast(msg);


    }

    //调用此方法，表示完成交易 兑换金币数量
    public static void addMoney() {
        // No amount is passed; the message carries an empty string.
        UnityPlayer.UnitySendMessage("AMenu", "addMoney", "");

    }


    /**
     * The payment code is not read; every success grants coins the same way a rewarded video does.
     */
    public static void onPaySuccess(int code) {
        addMoney();

    }


    /**
     * Empty or null messages produce no toast because showToast ignores them.
     */
    public static void onPayFailed(int code, String msg) {

        showToast(msg);

    }


    /**
     * Launches the named class in this app's package as a new-task launcher intent; unlike the
     * other overload it has no started guard.
     */
    public static void startMainActivity(Activity activity, String mainActivity) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), mainActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        activity.startActivity(intent);
    }

/**
 * Set by the first call to the one-argument startMainActivity and never reset in this class, so
 * later calls do nothing for the rest of the process.
 */
static boolean main_activity_started=false;

    public static void startMainActivity(Activity activity) {

        if(main_activity_started){
            return ;
        }
        main_activity_started=true;

        Intent intent = new Intent(activity, CraftConfig.mainActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        activity.startActivity(intent);
    }


    /**
     * The channel API owns exit when present; otherwise a plain confirm dialog is shown.
     */
    public static void onGameExit() {

        if(iApi!=null){
            iApi.channelApiOnGameExit();
        }else {
            defaultGameExit();
        }


    }


    public static void defaultGameExit(){

        // Built on the UI thread so it can be called from the game thread. Only a negative button
        // is set; it finishes the Activity, and closing the dialog any other way leaves the game
        // running.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(mActivity).setTitle("退出游戏").setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        mActivity.finish();
                    }
                }).show();
            }
        });
    }




    public static void onEvent2(Context context, String event, String event2, Object obj) {

        // obj is turned into text with String.valueOf, so null arrives as "null".
        UmengUtils.onEvent2(context, event, event2, String.valueOf(obj));

    }


    private static boolean canExit = true;
    private static long lastBackPressTime = 0;
    /**
     * Window in ms within which a second back press exits.
     */
    private static long interval = 2000;

    /**
     * Two presses less than interval apart exit: a press at 0 ms shows the toast and stores 0, one
     * at 1500 ms exits, while one at 2500 ms shows the toast again and restarts the window.
     * canExit is never changed in this class, so the first check never returns.
     */
    public static void backPressed() {

        if (!canExit) {
            return;
        }

        long now = System.currentTimeMillis();
        if (now - lastBackPressTime < interval) {

            onGameExit();


        } else {
            String msg = "再按一次退出";
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        }
    }



    /**
     * Ad level from setAdsCtr. Until it is called the initial value matches none of the cases 0 to
     * 5, so the rate checks return false, rateAdsType returns Inter, nativeMistakeRate returns 0
     * and centerAdsInterval returns Interval_Ads_Never.
     */
    private static int adsCtr = 1048044;

    public static void setAdsCtr(int ads_ctr,boolean newly) {
        // Stored before forwarding, so getAdsCtr and the rate methods already see the new level
        // while the channel initialises; newly is only passed through.
        adsCtr = ads_ctr;


        Log.e("Holo_Debug", "ads_ctr " + adsCtr+" iApi == null ?"+(iApi==null));

        if (iApi != null) {
            iApi.channelApiInitAd(ads_ctr,newly);
        }


    }


    public static int getAdsCtr() {
        return adsCtr;
    }

    /**
     * 获取渠道标识
     * @return
     */
    public static String  getChannel(){
        return CraftConfig.CHANNEL.name();
    }

    /**
     * False when there is no channel API; the log line records level, type and answer for each
     * check.
     */
    public static boolean canShowAds(AdsType type) {

        if(forceNoAds()){
            return false;
        }

        boolean res = false;
        if (iApi != null) {
            res = iApi.channelApiCanShowAds(type);
        }

        Log.e("Holo_Debug", adsCtr + " " + type + " " + res);

        return res;
    }
public static int counter=0;


    /**
     * This adds one to today's stored count and keeps the result in counter.
     */
    public static void addAdsCount() {

        // Read, add one, write back on the same key: a stored 4 becomes 5 in both counter and
        // preferences. It uses mActivity, so it needs onActivityCreate first.
        counter = PrefUtil.getValue(mActivity, PrefUtil.keyOfToday(key_rate_ads), 0) + 1;
        PrefUtil.saveValue(mActivity, PrefUtil.keyOfToday(key_rate_ads), counter);

    }

    /**
     * Written by postShowIntervalCenterAds and read by the Handler when the center-ad code fires.
     */
    private static AdsType centerAdsType=AdsType.Inter;

    /**
     * Levels 0 and 1 follow isPack; 2 and 4 allow counts below 15 and 3 and 5 below 20, with a 10%
     * chance at 2 and 3 and 20% at 4 and 5. For example level 3 with counter 19 and r = 0.05
     * returns true, while counter 20 returns false whatever r is.
     */
    public static boolean rateShowAds() {


        counter = PrefUtil.getValue(mActivity, PrefUtil.keyOfToday(key_rate_ads), 0);
        Log.e("vivo_ads_rate", "" + counter);


        double r = Math.random();
        switch (adsCtr) {
            case 0:
                return isPack;
            case 1:
                return  isPack;
            case 2:
                return   (r < 0.1 &&counter<15);
            case 3:
                return   (r < 0.1 &&counter<20);
            case 4:
                return     (r < 0.2&&counter<15);
            case 5:
                return     (r < 0.2&&counter<20);

            default:
                return false;
        }


    }

    /**
     * Unlike rateShowAds, the refreshed counter is only logged; the answer depends on level, code
     * and r. At levels 2 to 5 only codes 1, 3 and 4 can pass, with chances 0.2, 0.4, 0.6 and 0.8;
     * e.g. level 4, code 3 and r = 0.5 returns true, while code 2 is false there.
     */
    public static boolean defaultRateShowAd(int code) {

        counter = PrefUtil.getValue(mActivity, PrefUtil.keyOfToday(key_rate_ads), 0);
        Log.e("vivo_ads_rate", "" + counter);


        double r = Math.random();
        switch (adsCtr) {
            case 0:
                return isPack;
            case 1:
                return  isPack;
            case 2:
                if(code==1||code==3||code==4){
                   return r < 0.2;
                }else{
                    return false;
                }

            case 3:
                if(code==1||code==3||code==4){
                    return r < 0.4;
                }else{
                    return false;
                }

            case 4:

                if(code==1||code==3||code==4){
                   return r < 0.6;
                }else{
                    return false;
                }

            case 5:

                if(code==1||code==3||code==4){
                   return r < 0.8;
                }else{
                    return false;
                }

            default:
                return false;
        }


    }

  /**
   * 0.15 for levels 2 to 5 and 0 otherwise, including before setAdsCtr.
   */
  public static double  nativeMistakeRate(){
     if(adsCtr==2){

         return 0.15;
     } else if(adsCtr==3){
         return 0.15;
     }else if(adsCtr==4){

        return 0.15;
     }else if(adsCtr==5){
         return 0.15;
     }else{
         return 0;
     }

  }

  /**
   * True with probability nativeMistakeRate: never at levels 0, 1 or an unknown level, since
   * Math.random() is never below 0, and on about 15% of calls at levels 2 to 5.
   */
  public static boolean mistakeAction(){
     return (Math.random()<nativeMistakeRate());

  }




    public static void handleDropOrder(){

    // Without a channel API nothing happens.
    if(iApi!=null){
        iApi.channelApiHandleOrderDrop();
    }


    }



    /**
     * Can be called from any thread because the toast is posted to the UI thread; it does nothing
     * before an Activity is set or for empty or null text.
     */
    public static void showToast(String msg) {
        if (mActivity != null) {

            if (TextUtils.isEmpty(msg)) {
                return;
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }


    /**
     * Blocks the calling thread; an interrupt ends the wait early and only prints the stack trace.
     */
    public static void sleep(long mis) {
        try {
            Thread.sleep(mis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the application's manifest meta-data and returns the string stored under key; a failed
     * package lookup returns null.
     */
    public static String getMetaData(Activity activity,String key)
    {
        String flavor = null;
        try
        {

            ApplicationInfo ai = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            flavor = bundle.getString(key);
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return flavor;

    }

    /**
     * Prefixes the version name with a fixed label; if the package lookup fails only the label is
     * returned.
     */
    public static String getVersionName() {
        String version = "版本号";
        try {
            PackageInfo pi = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            version += pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * A back key goes to onGameExit at once, without the two-press check of backPressed, and
     * returns true so the caller treats the key as handled; other keys return false.
     */
    public static boolean onKeyDown(Activity activity,int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            CraftUtil.onGameExit();

            return true;
        }
        return false;
    }


    /**
     * Channel.N233 always waits Interval_Ads_Never; other channels wait 6 minutes at levels 2 to 5
     * and 24 hours otherwise.
     */
    public static long centerAdsInterval() {

        if(CraftConfig.CHANNEL==Channel.N233){
            return Interval_Ads_Never;
        }else{
            switch (adsCtr) {
                case 0:
                    return Interval_Ads_Never;
                case 1:
                    return Interval_Ads_Never;
                case 2:
                    return Interval_Ads_Six_M;
                case 3:
                    return Interval_Ads_Six_M;
                case 4:
                    return Interval_Ads_Six_M;
                case 5:
                    return Interval_Ads_Six_M;

                default:
                    return Interval_Ads_Never;
            }
        }


    }


    /**
     * 展示广告
     *
     * @param type
     */
    private static void showIntervalCenterAds(  AdsType type) {

        // Shows only if the channel reports it ready, then reschedules in either case, so once
        // started the center ad is attempted every centerAdsInterval.
        if (iApi != null && iApi.channelApiCanShowAds(type)) {
            iApi.channelApiShowAds(type);
        }

        postShowIntervalCenterAds(type);
    }

    public static void postShowIntervalCenterAds(  AdsType type) {
        Log.e("child_util_ads_", "postShowIntervalCenterAds  type = " + type);
        // Stored for the Handler, since the queued message carries no type.
        centerAdsType=type;
        long intv = centerAdsInterval();
        // Replacing the pending message keeps at most one cycle running; at level 2, for example,
        // the next attempt comes 360,000 ms later.
        mHandler.removeMessages(Code_Post_Show_Center_Ads);
        mHandler.sendEmptyMessageDelayed(Code_Post_Show_Center_Ads, intv);
    }


    /**
     * Set by the two center-ad methods; it decides rateShowAds and defaultRateShowAd at levels 0
     * and 1.
     */
    private static boolean isPack = false;


    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();

        String appName = (String) pm.getApplicationLabel(info);
        Log.e("ftnn_app_init_appname", appName);

        return appName;
    }


    public static void initAd(Context context) {
        // Forwards the context to the channel API's ad initialisation; without a channel API
        // nothing happens.
        if(iApi!=null){
            iApi.vivoApiInitAd(context);
        }


    }


    /**
     * 显示/隐藏banner
     **/
    public static void hideBanner() {
        // Both banner calls dereference iApi directly, so a channel API must have been set in
        // onActivityCreate.
        iApi.channelApiHideBanner();
    }

    public static void showBanner() {
        iApi.channelApiShowBanner();
    }



    /**
     * Set once the user has agreed and the first real init has run, so later calls to
     * real_init_app skip the init.
     */
    static boolean real_init_ok = false;


    public static void real_init_app(){
        // Nothing happens until ProtoclApi reports agreement, so the method can be called again
        // after consent. The flag is set before the init calls, and iApi.realInit runs only if a
        // channel API is already set at that moment.
        boolean agree=ProtoclApi.getIsAgreeProtocol(mApp);
        if(agree){

            if(!real_init_ok){
                real_init_ok=true;
                if (iApi != null) {
                    iApi.realInit();
                }
                UmengUtils.init();
            }


        }

    }



    public static boolean canShowSplash(Activity activity){

        // Both the protocol agreement and every permission in CraftConfig.permissions are needed;
        // missing either returns false.
        boolean agree = ProtoclApi.getIsAgreeProtocol(activity);
        if (!agree) {
            return false;
        }

        if (!isGrantExternalPermissions(activity, CraftConfig.permissions)) {
            return false;
        }else{
            return true;
        }
    }


    public static  void postShowLoading(){
        Log.e(Tag,"postShowLoading");
        // Only Channel.Oppo shows the in-game splash; other channels return after logging.
        if(CraftConfig.CHANNEL!=Channel.Oppo){
            return ;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Created lazily on the UI thread and reused by later calls.
                if(inGameSplash==null){
                    inGameSplash=new InGameSplash(mActivity);
                }

                inGameSplash.show();
            }
        });


    }

    /**
     * loading_hidden makes only the first call dismiss the loading view, 1000 ms after the call.
     */
    public static void postHideLoading(){

        Log.e(Tag,"postHideLoading");
        if(loading_hidden){
            return ;
        }
        loading_hidden=true;

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(inGameSplash!=null){
                    inGameSplash.dismiss();
                }

            }
        },1000l);
        }


    public static boolean isGrantExternalPermissions(Context context, String[] permissions) {

        // Before API 23 permissions are granted at install time, so the check returns true; an
        // empty list also returns true, and the first permission not granted returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (permissions.length == 0) {
            return true;
        }


        for (String p : permissions) {


            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }


    public static void onDestroy(Activity activity) {

    }


    public static void triggerBanner(final boolean hide) {

        // Posted to the UI thread so it may be called from the game thread; iApi must be set.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iApi.triggerBanner(hide);
            }
        });

    }

    /**
     * Every ad entry point consults this first; returning true would make them return early and
     * the can-show checks answer false.
     */
    public static boolean forceNoAds() {

        return false;
    }

    public static void pauseGame(){

    }

    public static void resumeGame(){

    }


    /**
     * Shared by postShowLoading and postHideLoading; it stays null if the splash was never shown,
     * which postHideLoading checks.
     */
    static InGameSplash inGameSplash;
public static int mX,mY;

    static LayoutUtil.LoadingViewHolder loadingViewHolder;

    static final String Tag="InGameSplash";


    public static void triggerFeedback(boolean show){

    }

    static boolean loading_hidden=false;

    public static boolean isNetworkAvailable(Activity activity)
    {
        // Returns true at the first network in CONNECTED state, printing each visited network's
        // state and type; it returns false if the service is missing or none is connected.
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
        {
            return false;
        } else
        {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null)
            {
                for (int i = 0; i < info.length; i++)
                {
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
