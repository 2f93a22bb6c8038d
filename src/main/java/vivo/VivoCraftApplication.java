/*
 * Runs VivoApi's process-wide channel setup from Application.onCreate, before any activity is
 * created.
 */
package vivo;

import android.app.Application;

public class VivoCraftApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        VivoApi.onAppCreate(this);
    }
}
