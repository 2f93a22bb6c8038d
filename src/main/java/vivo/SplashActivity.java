/*
 * Vivo splash screen that decides whether to skip the splash ad, fills in the ad parameters, and
 * then opens HealthGameAnnouncementActivity as a launcher-style entry in a new task, finishing
 * itself.
 */
package vivo;

import android.content.Intent;

import com.ixrilor.mufaQS.lib.CraftUtil;
import com.vivo.income.AbsUnifiedSplashActivity;
import com.vivo.income.VAHelper;

import gamelib.activity.HealthGameAnnouncementActivity;

public class SplashActivity extends AbsUnifiedSplashActivity {
    @Override
    protected boolean skipSplash() {
        // The splash is skipped when the device is not Vivo-branded or when CraftUtil disallows
        // it, so either check alone is enough to skip.
        return !VAHelper.isBrandVivo() || !CraftUtil.canShowSplash(this);
    }

    @Override
    protected void initAdParams() {
        splash_pos_id = VivoApi.ads_splash_pos_id;
        title = CraftUtil.getAppName(this);
        // Chinese description text shown with the splash ad.
        desc = "居家旅行解压放松必备";
        orientation = 2;
    }

    @Override
    protected void goToMainActivity() {
        Intent intent = new Intent(this, HealthGameAnnouncementActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

}
