/*
 * Three start-up hooks, run on the Application, after consent and on the game screen. The last two
 * go through CraftUtil.iApi, so that field must be set before they run. The code read on the game
 * screen becomes the ad level, together with CraftConfig.newSdk.
 */
package com.ixrilor.mufaQS.lib;

import android.app.Activity;
import android.app.Application;

/**
 * Ad networks beside the channel's own.
 */
public class OtherADS {

    /**
     * No other ad network is bundled, so there is nothing to start.
     */
    public static void init_other_ads(Application app) {
    }

    /**
     * After consent: the channel reads its ad switch.
     */
    public static void init_ad_switch(Activity activity) {
        CraftUtil.iApi.channelApiInit();
    }

    /**
     * On the game screen: the ad level comes from the channel.
     */
    public static void init_activity(Activity activity) {
        CraftUtil.setAdsCtr(CraftUtil.iApi.channelApiGetCode(), CraftConfig.newSdk);
    }
}
