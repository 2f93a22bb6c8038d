/*
 * Robolectric tests that bring the app to the game screen through GameScreen.start and then step
 * the main looper with idle to check ads, timers, touches and analytics. Results are read from
 * what the vivo SDK stubs put on screen (the StandInAd panel with 广告 and its 关闭 button), from the
 * banner holder's gravity and visibility, and from ShadowLog lines. CraftUtil.setAdsCtr changes
 * the level the tests switch between. Several tests idle about a second after setAdsCtr, because
 * the adLevel test shows that native ads are refused until then. Tests that blank a position id
 * restore it in finally, since the static field outlives the test.
 */
package com.ixrilor.mufaQS.lib;

import static com.ixrilor.mufaQS.lib.GameScreen.find;
import static com.ixrilor.mufaQS.lib.GameScreen.idle;
import static com.ixrilor.mufaQS.lib.GameScreen.inDialog;
import static com.ixrilor.mufaQS.lib.GameScreen.logged;
import static com.ixrilor.mufaQS.lib.GameScreen.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixrilor.mufaQS.lib.api.AdsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import vivo.VivoApi;
import vivo.VivoMainActivity;
import vivo.income.InterWrapper;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void gameScreenLoadsAdsShowsBadgeThenFeedbackAndRecordsTouches() throws Exception {
        VivoMainActivity activity = GameScreen.start();
        View decor = activity.getWindow().getDecorView();
        // The game window is expected to draw into a display cutout on the short edges.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // A fresh start is expected at level 0 with interstitials allowed.
        assertEquals(0, CraftUtil.getAdsCtr());
        assertTrue(CraftUtil.canShowAds(AdsType.Inter));
        assertTrue(logged("VivoUnionSDK", "login VivoMainActivity"));
        // The 8+ badge is visible 1500 ms after start and gone 4 s later; find returns null for a
        // hidden view as well as a removed one.
        assertNotNull(find(decor, "8+"));
        idle(4000);
        assertNull(find(decor, "8+"));
        // 反馈 is still absent at 5.5 s and present 5 s later; tapping it opens an AlertDialog with
        // the feedback address.
        assertNull(find(decor, "反馈"));
        idle(5000);
        find(decor, "反馈").performClick();
        assertEquals("反馈邮箱：feedback@example.com", GameScreen.alertMessage());

        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at (120, 340) sent to the activity is expected to land in CraftUtil.mX and
        // mY.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 120, 340, 0));
        assertEquals(120, CraftUtil.mX);
        assertEquals(340, CraftUtil.mY);
    }

    @Test
    public void adLevelPutsTheBannerAtTopForZeroAndOneElseAtBottom() throws Exception {
        GameScreen.start();
        // Levels 0 and 1 put the banner at the top centre; level 3 moves it to the bottom centre.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, bannerGravity());
        CraftUtil.setAdsCtr(1, true);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, bannerGravity());
        CraftUtil.setAdsCtr(3, true);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, bannerGravity());
        // Right after a level change native ads are refused, and 1000 ms later they are allowed
        // again.
        assertFalse(CraftUtil.canShowAds(AdsType.Native));
        idle(1000);
        assertTrue(CraftUtil.canShowAds(AdsType.Native));
    }

    private static int bannerGravity() {
        // The cast assumes the holder's parent sits inside a FrameLayout; in any other layout it
        // throws ClassCastException.
        return ((FrameLayout.LayoutParams) VivoApi.bannerHolder.getParent().getLayoutParams()).gravity;
    }

    @Test
    public void bannerShowsTogglesAndComesBackAMinuteAfterClose() throws Exception {
        GameScreen.start();
        CraftUtil.postShowBanner();
        // The StandInAd load finishes inside loadAd, so 200 ms is enough for the 广告 panel to be in
        // the holder.
        idle(200);
        FrameLayout holder = VivoApi.bannerHolder.getParent();
        assertNotNull(find(holder, "广告"));
        // triggerBanner(true) hides the holder as INVISIBLE, which keeps its space;
        // triggerBanner(false) shows it again.
        CraftUtil.triggerBanner(true);
        idle(10);
        assertEquals(View.INVISIBLE, holder.getVisibility());
        CraftUtil.triggerBanner(false);
        idle(10);
        assertEquals(View.VISIBLE, holder.getVisibility());

        // 关闭 removes the panel. The test expects no banner 59 s later and one by 60.5 s, so the
        // reload is scheduled about a minute after the close.
        find(holder, "关闭").performClick();
        assertNull(find(holder, "广告"));
        idle(59000);
        assertNull(find(holder, "广告"));
        idle(1500);
        assertNotNull(find(holder, "广告"));
    }

    @Test
    public void interstitialsShowWhenLoadedHideTheBannerForNativeExpressAndReloadOnClose() throws Exception {
        GameScreen.start();
        FrameLayout holder = VivoApi.bannerHolder.getParent();
        // Two shows without a close: one of them is the native express ad, whichever comes first.
        CraftUtil.postShowInter();
        idle(600);
        assertNotNull(inDialog("广告"));
        CraftUtil.postShowNative();
        idle(600);
        // The holder is hidden while the native express ad is up.
        assertEquals(View.INVISIBLE, holder.getVisibility());
        // The count is taken before closing, so a reload after the closes shows up as new log
        // entries.
        int loads = ShadowLog.getLogsForTag("vivo_ads_native").size();
        // Every showing dialog is closed, because shownDialog would see only the latest one.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                find(dialog.getWindow().getDecorView(), "关闭").performClick();
            }
        }
        assertNull(shownDialog());
        assertEquals(View.VISIBLE, holder.getVisibility());
        idle(600);
        assertTrue(ShadowLog.getLogsForTag("vivo_ads_native").size() > loads);
        assertTrue(CraftUtil.canShowAds(AdsType.Inter));
    }

    @Test
    public void anInterstitialReadyAloneIsAlwaysShown() throws Exception {
        GameScreen.start();
        String nativeId = VivoApi.ads_native_express_inter_pos_id;
        // An empty id makes the native express load fail with 401 in StandInAd, so only the plain
        // interstitial can be ready. Each of the 20 rounds must then show a dialog, or inDialog
        // fails.
        VivoApi.ads_native_express_inter_pos_id = "";
        try {
            CraftUtil.setAdsCtr(0, true);
            idle(1000);
            for (int i = 0; i < 20; i++) {
                CraftUtil.postShowInter();
                idle(600);
                inDialog("关闭").performClick();
                idle(600);
            }
        } finally {
            VivoApi.ads_native_express_inter_pos_id = nativeId;
        }
    }

    @Test
    public void withNoAdReadyAShowLoadsInstead() throws Exception {
        GameScreen.start();
        // The show comes straight after the level change with no idle, before any ad is ready. The
        // test expects no dialog, and interstitials still allowed.
        CraftUtil.setAdsCtr(0, true);
        CraftUtil.postShowInter();
        idle(600);
        assertNull(shownDialog());
        assertTrue(CraftUtil.canShowAds(AdsType.Inter));
    }

    @Test
    public void failedAdLoadsReachTheFailureHooks() throws Exception {
        VivoMainActivity activity = GameScreen.start();
        String bannerId = VivoApi.ads_banner_pos_id;
        // The id is restored in finally before the assertions, which only read the failure's log
        // line.
        VivoApi.ads_banner_pos_id = "";
        try {
            CraftUtil.postShowBanner();
            idle(200);
        } finally {
            VivoApi.ads_banner_pos_id = bannerId;
        }
        assertTrue(logged("vivo_ads_banner", "reason: VivoAdError{code=401"));
        // A wrapper built with an empty id fails inside loadAd, so isAdReady is already false on
        // the next line.
        InterWrapper inter = new InterWrapper(activity, "");
        inter.loadAd();
        assertFalse(inter.isAdReady());
        assertTrue(logged("普通插屏", "加载广告失败 VivoAdError{code=401"));
    }

    @Test
    public void timedInterstitialsRunOnlyForLevelsTwoToFive() throws Exception {
        GameScreen.start();
        // Five minutes at level 0 must bring no timed interstitial.
        idle(5 * 60 * 1000);
        assertNull(shownDialog());
        CraftUtil.setAdsCtr(2, true);
        idle(1000);
        CraftUtil.iApi.channelApiPostShowIntervalAd();
        // Counted from the call: nothing at 239 s (4 min less 1 s), then an ad by 240.6 s, so the
        // interval is about four minutes.
        idle(4 * 60 * 1000 - 1000);
        assertNull(shownDialog());
        idle(1600);
        assertNotNull(inDialog("广告"));
    }

    @Test
    public void rateInterstitialsNeverShowForLevelsZeroAndFiveButDoForFour() throws Exception {
        GameScreen.start();
        // At levels 0 and 5, thirty tries must show nothing.
        for (int level : new int[]{0, 5}) {
            CraftUtil.setAdsCtr(level, true);
            idle(1000);
            for (int i = 0; i < 30; i++) {
                VivoApi.showRateInterAds();
                idle(600);
            }
            assertNull(shownDialog());
        }
        CraftUtil.setAdsCtr(4, true);
        idle(1000);
        // At level 4 the loop retries until a dialog shows, up to 60 times, so a show on any one
        // try passes.
        for (int i = 0; i < 60 && shownDialog() == null; i++) {
            VivoApi.showRateInterAds();
            idle(600);
        }
        assertNotNull(shownDialog());
    }

    @Test
    public void analyticsGetEventsAndActivityPauses() throws Exception {
        VivoMainActivity activity = GameScreen.start();
        // The value 3 reaches the Umeng stub as the map {win=3}.
        CraftUtil.onEvent2(activity, "level", "win", 3);
        assertTrue(logged("Umeng", "onEvent level {win=3}"));
        // Pausing through the shared controller is expected to log onPause with the activity's
        // simple class name.
        GameScreen.controller.pause();
        assertTrue(logged("Umeng", "onPause VivoMainActivity"));
    }
}
