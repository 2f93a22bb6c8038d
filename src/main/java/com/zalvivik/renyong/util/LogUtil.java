/*
 * Logs every message at error level, so it shows even when lower levels are filtered out.
 */
package com.zalvivik.renyong.util;

import android.util.Log;

public class LogUtil {
    public static void sendLog(String tag, String msg) {
        Log.e(tag, msg);
    }
}
