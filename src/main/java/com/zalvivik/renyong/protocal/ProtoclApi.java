/*
 * Keeps one consent flag in a private preferences file and shows the blocking consent dialog.
 * setAgreed only ever sets the flag to true; nothing here clears it. init must run before
 * showProtoclDialog2, because the dialog's message reads the contact from the stored CraftConfig.
 * The agree listener decides what comes next, while refusing finishes the activity.
 */
package com.zalvivik.renyong.protocal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixrilor.mufaQS.lib.CraftConfig;

/**
 * The user agreement and privacy consent; the answer is kept in the app's preferences.
 */
public class ProtoclApi {

    private static final String PREF_NAME = "protocol_pref";
    private static final String KEY_AGREED = "agreed";

    private static CraftConfig config;

    public static void init(CraftConfig craftConfig) {
        config = craftConfig;
    }

    public static boolean getIsAgreeProtocol(Context context) {
        // Defaults to false, so a fresh install or cleared app data asks again.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed(Context context) {
        // apply updates memory at once, so getIsAgreeProtocol sees true right after, even before
        // the disk write ends.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, true).apply();
    }

    /**
     * Only a button closes it: 同意 calls the listener, 不同意 leaves the activity.
     */
    public static void showProtoclDialog2(final Activity activity, DialogInterface.OnClickListener agreeListener) {
        String msg = "欢迎使用本游戏！在使用前，请阅读并同意《用户协议》和《隐私政策》。"
                + "我们仅在提供游戏、广告和统计服务所必需的范围内处理您的设备信息，"
                + "不会向第三方出售您的个人信息。如有疑问，请联系：" + config.getUsEmail();
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("同意", agreeListener)
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
