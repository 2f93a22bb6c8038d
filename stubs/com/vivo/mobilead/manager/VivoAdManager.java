/*
 * Stand-in for the vivo ad SDK's VivoAdManager (the SDK is not served by any registry here).
 * It only remembers that it was started; no ad network is reached.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {

    private static final VivoAdManager instance = new VivoAdManager();

    private String mediaId;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
        Log.i("VivoAdManager", "init " + mediaId);
    }

    public boolean isInit() {
        return mediaId != null;
    }
}
