/*
 * Static settings that the rest of the shell reads at call time, so a value set here at start-up
 * takes effect in every later call. The one lazily made instance only supplies the feedback
 * contact for the consent dialog.
 */
package com.ixrilor.mufaQS.lib;

import android.Manifest;

import com.ixrilor.mufaQS.lib.api.Channel;

/**
 * Settings of the game shell; the channel's onAppCreate fills in its keys and main activity.
 */
public class CraftConfig {

    /**
     * Read at each call, not cached: in the tests, switching it to N233 makes centerAdsInterval
     * give Interval_Ads_Never.
     */
    public static Channel CHANNEL;

    public static String switch_key;

    public static String KEZI_KEY;

    public static Class<?> mainActivity;

    /**
     * Passed by OtherADS.init_activity as the second argument of CraftUtil.setAdsCtr.
     */
    public static boolean newSdk = false;

    /**
     * Huawei only: wait for the video to load before skipping.
     */
    public static boolean reward_waiting = false;

    public static String copyRight = "著作权人：本游戏开发者  版权所有";

    /**
     * Asked for by the announcement screen and needed for the splash ad.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static CraftConfig instance;

    /**
     * Made on the first call and then reused, so every caller gets the same object.
     */
    public static CraftConfig getInstance() {
        if (instance == null) {
            instance = new CraftConfig();
        }
        return instance;
    }

    public String getUsEmail() {
        return "feedback@example.com";
    }
}
