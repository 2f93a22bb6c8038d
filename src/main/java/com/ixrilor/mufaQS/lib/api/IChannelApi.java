/*
 * The per-channel contract that CraftUtil calls through iApi. It covers start-up and the ad
 * switch, loading, checking and showing each AdsType, banners, rewards with a wait listener,
 * payments, order drops and exit. The int from channelApiGetCode becomes the ad level in
 * OtherADS.init_activity.
 */
package com.ixrilor.mufaQS.lib.api;

import android.content.Context;

/**
 * What CraftUtil asks of a channel; VivoApi is the vivo one.
 */
public interface IChannelApi {
    void vivoApiInitAd(Context context);

    void realInit();

    void channelApiInitAd(int code, boolean forceNoAds);

    void channelApiHideBanner();

    void channelApiShowBanner();

    void triggerBanner(boolean hide);

    void channelApiLoadAds(AdsType type);

    void channelApiShowAds(AdsType type);

    boolean channelApiShowReward();

    boolean channelApiCanShowCenterAd();

    void channelApiShowCenterAd();

    void channelApiSetRwl(RewardWaitListener listener);

    boolean channelApiCanShowReward();

    boolean channelApiCanShowAds(AdsType type);

    void channelApiOnGameExit();

    void channelApiHandleOrderDrop();

    void channelApiDoPay(String pId, int cp);

    void channelApiPostShowIntervalAd();

    int channelApiInit();

    int channelApiGetCode();
}
