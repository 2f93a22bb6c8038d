/*
 * Wraps MobclickAgent in two start stages plus session and event calls. preInit keeps the
 * Application and configures the SDK with the app key and CraftUtil.getChannel(). init later
 * starts the SDK on that kept Application, so preInit must run first or init passes null.
 */
package com.ixrilor.mufaQS.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Hands the shell's analytics to the Umeng SDK.
 */
public class UmengUtils {

    public static String umeng_app_key = "YOUR_UMENG_APP_KEY";

    private static Application mApp;

    /**
     * Before consent: the SDK is only configured, nothing is collected.
     */
    public static void preInit(Application app) {
        mApp = app;
        MobclickAgent.preInit(app, umeng_app_key, CraftUtil.getChannel());
    }

    /**
     * After consent.
     */
    public static void init() {
        MobclickAgent.init(mApp);
    }

    /**
     * Paired with onPause in each activity for session timing.
     */
    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    /**
     * Each event carries one attribute: event2 is its name and value its value. For example,
     * onEvent2(ctx, "shop", "item", "2") sends event shop with {item=2}.
     */
    public static void onEvent2(Context context, String event, String event2, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(event2, value);
        MobclickAgent.onEvent(context, event, map);
    }
}
