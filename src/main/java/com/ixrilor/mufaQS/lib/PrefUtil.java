/*
 * Keeps int counters in one private preferences file. Day-scoped keys let a daily count start at
 * zero when the date changes, without ever deleting anything.
 */
package com.ixrilor.mufaQS.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PrefUtil {

    private static final String PREF_NAME = "craft_pref";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static int getValue(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void saveValue(Context context, String key, int value) {
        // apply writes to disk in the background but updates memory at once, so a getValue right
        // after sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * The key with today's date, so a count kept under it starts again each day.
     */
    public static String keyOfToday(String key) {
        // Locale.US keeps the date digits ASCII on any device. The result is the key, then "_",
        // then yyyyMMdd. Keys of past days stay in the file, and the tests show they do not count
        // toward today.
        return key + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
