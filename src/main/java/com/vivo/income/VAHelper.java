/*
 * True when either the brand or the manufacturer reads vivo, in any letter case.
 */
package com.vivo.income;

import android.os.Build;

public class VAHelper {
    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
