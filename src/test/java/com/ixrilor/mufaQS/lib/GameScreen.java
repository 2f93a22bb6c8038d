/*
 * Test helper that puts the app's static state back as at a process start and drives it to the
 * game screen the way a phone would. resetProcess must run before anything else, because start and
 * AppFlowTest.setUp build activities that read those statics. start leaves the last game screen's
 * controller in a shared static field for later lifecycle calls. idle is the only thing that
 * advances the paused main looper, so delayed work runs only when a test steps time. The remaining
 * methods read results from visible view trees, showing dialogs and ShadowLog, where the stubbed
 * SDKs log what they were asked to do.
 */
package com.ixrilor.mufaQS.lib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvivik.renyong.protocal.ProtoclApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

import gamelib.activity.HealthGameAnnouncementActivity;
import vivo.VivoMainActivity;

/**
 * Test helper: the app's static state set back as at a process start, and the way to the game
 * screen as the app takes it.
 */
public class GameScreen {

    /**
     * Overwritten by every start call; tests use it to drive the lifecycle of the latest game
     * screen, for example pause.
     */
    public static ActivityController<VivoMainActivity> controller;

    /**
     * Statics that live on between tests in one Robolectric sandbox.
     */
    public static void resetProcess() throws Exception {
        // Public flags are assigned directly; the private fields further down can only be reached
        // through setStatic.
        CraftUtil.main_activity_started = false;
        CraftUtil.loading_hidden = false;
        CraftUtil.real_init_ok = false;
        CraftUtil.shopViewHolder = null;
        CraftUtil.inGameSplash = null;
        CraftUtil.video_type = 1;
        CraftConfig.CHANNEL = com.ixrilor.mufaQS.lib.api.Channel.Vivo;
        // With lastBackPressTime at 0 the previous press lies far outside the two-second window,
        // so the next back press only warns, as AppFlowTest expects.
        setStatic(CraftUtil.class, "alertViewHolder", null);
        setStatic(CraftUtil.class, "lastBackPressTime", 0L);
        setStatic(HealthGameAnnouncementActivity.class, "need_init", true);
        setStatic(HealthGameAnnouncementActivity.class, "request_once", false);
        setStatic(HealthGameAnnouncementActivity.class, "protocal_ok", true);
    }

    /**
     * getDeclaredField sees only fields declared on cls itself, not inherited ones, and the object
     * argument of set is ignored for a static field. A primitive field needs a matching boxed
     * value: 0L fits a long, while an Integer would throw IllegalArgumentException.
     */
    public static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Consent given and permissions granted earlier; the announcement screen then opens the game
     * screen, which makes its first ad loads.
     */
    public static VivoMainActivity start() throws Exception {
        // Reset comes first so that flags left by an earlier test in the same sandbox cannot skip
        // or repeat start-up steps.
        resetProcess();
        Application app = RuntimeEnvironment.getApplication();
        // Storing consent and granting permissions beforehand means the announcement screen shows
        // no dialog and asks for nothing (AppFlowTest checks this).
        ProtoclApi.setAgreed(app);
        shadowOf(app).grantPermissions(CraftConfig.permissions);
        Robolectric.buildActivity(HealthGameAnnouncementActivity.class).setup();
        // 8000 ms covers the announcement screen's wait before it starts the game screen;
        // AppFlowTest pins that wait between 6900 and 7100 ms.
        idle(8000);
        // Robolectric only records started intents, so the game screen is built here from the
        // recorded intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(VivoMainActivity.class, next).setup();
        // Lets the game screen's delayed first ad loads run before the caller asserts anything.
        idle(1500);
        return controller.get();
    }

    public static void idle(long ms) {
        // idleFor moves the looper clock forward by ms and runs every task that falls due, in
        // order. For a task posted 60 s ahead, idle(59000) runs nothing and a following idle(1500)
        // runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The first visible view below root whose text is text, or null.
     */
    public static View find(View root, String text) {
        // A view that is not VISIBLE (INVISIBLE as well as GONE) hides its whole subtree, so the
        // search stops there; only views at or below root are checked.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, so a styled Spanned text still matches plain
        // text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The search is depth-first in child index order and returns the earliest match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Dialog shownDialog() {
        // getLatestDialog holds only the most recent dialog. An older dialog that is still showing
        // is not seen, and a dismissed latest dialog gives null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * The showing dialog's view with this text, such as a button.
     */
    public static View inDialog(String text) {
        Dialog dialog = shownDialog();
        // Fails the test with a message instead of returning null, so callers can chain
        // performClick.
        View view = dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
        assertTrue("no showing dialog with " + text, view != null);
        return view;
    }

    public static String alertMessage() {
        // Needs the showing dialog to be an AlertDialog; with any other kind of dialog the cast
        // throws.
        return shadowOf((AlertDialog) shownDialog()).getMessage().toString();
    }

    public static boolean sentToGame(String method) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Matches the whole line the UnityPlayer stub logs for object AMenu with an empty
            // argument. A call with argument "x" logs AMenu.method(x) and does not count.
            if (item.msg.equals("AMenu." + method + "()")) {
                return true;
            }
        }
        return false;
    }

    public static boolean logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Prefix match, so a start such as "onEvent level" also accepts any values logged
            // after it.
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }
}
