/*
 * Forwards start-up and login to VivoUnionSDK. initSdk passes the Application, the app id and the
 * debug flag. login opens the SDK's login over the given activity.
 */
package vivo.util;

import android.app.Activity;
import android.app.Application;

import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * The vivo union SDK (account and exit) for this shell.
 */
public class VivoUnionHelper {

    public static void initSdk(Application app, String appId, String appKey, boolean debug) {
        VivoUnionSDK.initSdk(app, appId, debug);
    }

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }
}
