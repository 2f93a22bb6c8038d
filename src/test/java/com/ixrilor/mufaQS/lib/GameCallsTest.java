/*
 * Robolectric tests that open the vivo game screen through GameScreen and drive CraftUtil's static
 * calls. Each test then checks what a player would see: dialogs, toasts, views on the decor,
 * messages sent to the game, and the daily ad count kept by PrefUtil. idle is given enough time
 * for posted and delayed work to run before each check. CraftConfig.CHANNEL and the ad level are
 * static, and some tests change them along the way.
 */
package com.ixrilor.mufaQS.lib;

import static com.ixrilor.mufaQS.lib.GameScreen.alertMessage;
import static com.ixrilor.mufaQS.lib.GameScreen.find;
import static com.ixrilor.mufaQS.lib.GameScreen.idle;
import static com.ixrilor.mufaQS.lib.GameScreen.inDialog;
import static com.ixrilor.mufaQS.lib.GameScreen.sentToGame;
import static com.ixrilor.mufaQS.lib.GameScreen.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.ixrilor.mufaQS.lib.api.AdsType;
import com.ixrilor.mufaQS.lib.api.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vivo.VivoMainActivity;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

    /**
     * Reads the counter under today's key for key_rate_ads, or 0 if none is stored. This is the
     * count the center ad calls raise.
     */
    private static int todayCount(VivoMainActivity activity) {
        return PrefUtil.getValue(activity, PrefUtil.keyOfToday(CraftUtil.key_rate_ads), 0);
    }

    /**
     * postShowCenterAds alone shows no dialog and leaves today's count at 0. postShowCenterAdsPack
     * shows the ad dialog and raises the count from 0 to 1.
     */
    @Test
    public void centerAdsShowOnlyThePackCallAtLevelZeroAndCountIt() throws Exception {
        VivoMainActivity activity = GameScreen.start();
        CraftUtil.postShowCenterAds();
        idle(600);
        assertNull(shownDialog());
        assertEquals(0, todayCount(activity));
        CraftUtil.postShowCenterAdsPack();
        idle(600);
        assertNotNull(inDialog("广告"));
        assertEquals(1, todayCount(activity));
    }

    /**
     * No interval ad appears before the level is raised, even after 7 * 60 * 1000 = 420000 ms.
     * After setAdsCtr(2, true), the next call shows one once 6 * 60 * 1000 + 10 = 360010 ms have
     * passed, just past six minutes.
     */
    @Test
    public void intervalCenterAdsRepeatEverySixMinutesOnlyFromLevelTwo() throws Exception {
        GameScreen.start();
        CraftUtil.postShowIntervalCenterAds(AdsType.Native);
        idle(7 * 60 * 1000);
        assertNull(shownDialog());
        CraftUtil.setAdsCtr(2, true);
        idle(1000);
        CraftUtil.postShowIntervalCenterAds(AdsType.Native);
        idle(6 * 60 * 1000 + 10);
        assertNotNull(inDialog("广告"));
    }

    /**
     * Checks defaultRateShowAd, rateShowAds, centerAdsInterval and rateAdsType as the level,
     * today's count, the channel and the code change.
     */
    @Test
    public void rateRulesFollowLevelTodaysCountAndCode() throws Exception {
        VivoMainActivity activity = GameScreen.start();
        // Levels 0 and 1 follow the last center ad call: only the pack call shows.
        CraftUtil.postShowCenterAds();
        assertFalse(CraftUtil.defaultRateShowAd(1));
        CraftUtil.postShowCenterAdsPack();
        assertTrue(CraftUtil.defaultRateShowAd(2));

        // At level 5 the answers vary from call to call, so each is tried 200 times. rateShowAds
        // and code 1 must come true at least once, and code 2 never.
        CraftUtil.setAdsCtr(5, true);
        boolean shownUnderCap = false, code2 = false, code1 = false;
        for (int i = 0; i < 200; i++) {
            shownUnderCap |= CraftUtil.rateShowAds();
            code1 |= CraftUtil.defaultRateShowAd(1);
            code2 |= CraftUtil.defaultRateShowAd(2);
        }
        assertTrue(shownUnderCap);
        assertTrue(code1);
        assertFalse(code2);
        // With today's count at 20, rateShowAds is false in all 200 tries.
        PrefUtil.saveValue(activity, PrefUtil.keyOfToday(CraftUtil.key_rate_ads), 20);
        for (int i = 0; i < 200; i++) {
            assertFalse(CraftUtil.rateShowAds());
        }
        // A count kept under another day's key does not cap today.
        PrefUtil.saveValue(activity, PrefUtil.keyOfToday(CraftUtil.key_rate_ads), 0);
        PrefUtil.saveValue(activity, CraftUtil.key_rate_ads + "_20000101", 20);
        shownUnderCap = false;
        for (int i = 0; i < 200; i++) {
            shownUnderCap |= CraftUtil.rateShowAds();
        }
        assertTrue(shownUnderCap);

        // On vivo at level 5 the interval is six minutes, while channel N233 gives Never. CHANNEL
        // goes back to Vivo before the level drops, so only level 1 decides the last Never.
        assertEquals(CraftUtil.Interval_Ads_Six_M, CraftUtil.centerAdsInterval());
        CraftConfig.CHANNEL = Channel.N233;
        assertEquals(CraftUtil.Interval_Ads_Never, CraftUtil.centerAdsInterval());
        CraftConfig.CHANNEL = Channel.Vivo;
        CraftUtil.setAdsCtr(1, true);
        assertEquals(CraftUtil.Interval_Ads_Never, CraftUtil.centerAdsInterval());
        // The vivo channel has no hook for paying, so the shop always takes the interstitial way.
        assertEquals(AdsType.Inter, CraftUtil.rateAdsType());
    }

    /**
     * The reward dialog asks first. 取消 closes it with no toast. 确定 tries the video, which has none
     * here, and toasts the no-ad text.
     */
    @Test
    public void rewardDialogAsksThenTheVideoToastsNoAd() throws Exception {
        GameScreen.start();
        CraftUtil.postShowRewardDialog(1);
        idle(10);
        assertEquals("观看广告继续游戏？", alertMessage());
        inDialog("取消").performClick();
        idle(600);
        assertNull(shownDialog());
        // A null latest toast means no toast at all has appeared in this test so far.
        assertNull(ShadowToast.getLatestToast());
        CraftUtil.postShowRewardDialog(1);
        idle(10);
        inDialog("确定").performClick();
        idle(600);
        assertEquals("暂无广告，请稍后再试！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The reward call shows the native ad dialog, and the game receives skipWaiting as its reward.
     */
    @Test
    public void rewardAdsShowTheNativeAdAndRewardTheGame() throws Exception {
        GameScreen.start();
        CraftUtil.postShowRewardAds(0);
        idle(600);
        assertNotNull(inDialog("广告"));
        assertTrue(sentToGame("skipWaiting"));
    }

    /**
     * Tapping shop item 2 sends addMoney and closes the shop, so its 500金币 text is gone. After
     * reopening, a tap on the backdrop closes the shop too.
     */
    @Test
    public void coinShopItemAddsMoneyAndBackdropJustCloses() throws Exception {
        VivoMainActivity activity = GameScreen.start();
        View decor = activity.getWindow().getDecorView();
        CraftUtil.postShowCoinShop();
        idle(100);
        View item = decor.findViewById(LayoutUtil.getIdResourceId(activity, "craft_from_shop_item_2"));
        item.performClick();
        assertTrue(sentToGame("addMoney"));
        assertNull(find(decor, "500金币"));

        CraftUtil.postShowCoinShop();
        idle(100);
        assertNotNull(find(decor, "100金币"));
        // The backdrop is taken as the content panel's parent, so the test relies on
        // craft_from_dialog_content sitting directly inside it.
        View panel = decor.findViewById(LayoutUtil.getIdResourceId(activity, "craft_from_dialog_content"));
        ((View) panel.getParent()).performClick();
        assertNull(find(decor, "100金币"));
    }

    /**
     * 跳过 sends skipWaiting to the game. 等待 only toasts 继续等待.
     */
    @Test
    public void skipWaitingSkipsOrKeepsWaiting() throws Exception {
        GameScreen.start();
        CraftUtil.postShowSkipWaiting();
        idle(100);
        assertEquals("是否跳过等待时间？", alertMessage());
        inDialog("跳过").performClick();
        idle(10);
        assertTrue(sentToGame("skipWaiting"));
        CraftUtil.postShowSkipWaiting();
        idle(100);
        inDialog("等待").performClick();
        idle(10);
        assertEquals("继续等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smallCallsDoWhatTheySay() throws Exception {
        VivoMainActivity activity = GameScreen.start();
        // An empty text shows no toast at all.
        CraftUtil.showToast("");
        idle(10);
        assertNull(ShadowToast.getLatestToast());
        CraftUtil.showToast("你好");
        idle(10);
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        assertEquals("Vivo", CraftUtil.getChannel());
        assertEquals("版本号1.0", CraftUtil.getVersionName());
        assertTrue(CraftUtil.isNetworkAvailable(activity));
        // Only BACK is handled: MENU returns false, while BACK returns true and opens a dialog
        // with a 取消 button.
        assertFalse(CraftUtil.onKeyDown(activity, KeyEvent.KEYCODE_MENU, null));
        assertTrue(CraftUtil.onKeyDown(activity, KeyEvent.KEYCODE_BACK, null));
        idle(10);
        assertNotNull(inDialog("取消"));
        inDialog("取消").performClick();
        idle(10);

        // 退出 in the exit dialog finishes the activity.
        CraftUtil.defaultGameExit();
        idle(10);
        inDialog("退出").performClick();
        idle(10);
        assertTrue(activity.isFinishing());

        View decor = activity.getWindow().getDecorView();
        // On the Vivo channel the loading cover does not appear. After switching CHANNEL to Oppo
        // it does, and postHideLoading has removed it by the time 1100 ms have passed.
        CraftUtil.postShowLoading();
        idle(10);
        assertNull(find(decor, "加载中"));
        CraftConfig.CHANNEL = Channel.Oppo;
        CraftUtil.postShowLoading();
        idle(10);
        assertNotNull(find(decor, "加载中"));
        CraftUtil.postHideLoading();
        idle(1100);
        assertNull(find(decor, "加载中"));
    }
}
