/*
 * Robolectric tests of the start-up path: application wiring, the splash decision, the
 * announcement screen's consent dialog and permission request, and the back-press exit dialog.
 * setUp resets the app's statics through GameScreen.resetProcess, so every test starts as after a
 * fresh process. Activities are built directly; the activities they start are only recorded, and
 * nextStarted reads those records to check where the flow would go next. Waits are stepped with
 * idle, and the asserted numbers bracket each delay. For example, 6900 ms shows no start and 200
 * ms more shows one.
 */
package vivo;

import static com.ixrilor.mufaQS.lib.GameScreen.find;
import static com.ixrilor.mufaQS.lib.GameScreen.idle;
import static com.ixrilor.mufaQS.lib.GameScreen.inDialog;
import static com.ixrilor.mufaQS.lib.GameScreen.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrilor.mufaQS.lib.CraftConfig;
import com.ixrilor.mufaQS.lib.CraftUtil;
import com.ixrilor.mufaQS.lib.GameScreen;
import com.ixrilor.mufaQS.lib.api.Channel;
import com.zalvivik.renyong.protocal.ProtoclApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import gamelib.activity.HealthGameAnnouncementActivity;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    /**
     * The application Robolectric created from the manifest before the test ran.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        GameScreen.resetProcess();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The next activity of this app that was started, past the system's permission screen.
     */
    private String nextStarted() {
        Intent intent;
        // Intents with no component, such as the system permission screen's, are skipped. Each
        // call consumes records up to and including the one it returns, and null means none are
        // left.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void appStartSetsUpTheVivoChannel() {
        // The application's start-up has already run by the time the test body starts, so these
        // checks see what it set up.
        assertTrue(app instanceof VivoCraftApplication);
        assertEquals(Channel.Vivo, CraftConfig.CHANNEL);
        assertTrue(CraftUtil.iApi instanceof VivoApi);
        assertEquals(VivoMainActivity.class, CraftConfig.mainActivity);
        assertTrue(GameScreen.logged("Umeng", "preInit YOUR_UMENG_APP_KEY Vivo"));
    }

    @Test
    public void splashGoesStraightOnUnlessAVivoPhoneHasConsentAndPermissions() {
        // On a brand other than VIVO the splash finishes at once and moves to the announcement
        // screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(HealthGameAnnouncementActivity.class.getName(), nextStarted());

        ShadowBuild.setBrand("VIVO");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The VIVO brand alone is not enough; the result of nextStarted is dropped so that later
        // checks see only newer starts.
        assertTrue("no consent yet", splash.isFinishing());
        nextStarted();

        // With consent, permissions and real_init_app done, the splash stays up and shows the 广告
        // panel. It moves on within 5100 ms.
        ProtoclApi.setAgreed(app);
        shadowOf(app).grantPermissions(CraftConfig.permissions);
        CraftUtil.real_init_app();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(splash.isFinishing());
        assertNotNull(find(splash.getWindow().getDecorView(), "广告"));
        idle(5100);
        assertTrue(splash.isFinishing());
        assertEquals(HealthGameAnnouncementActivity.class.getName(), nextStarted());
    }

    @Test
    public void firstStartAsksConsentThenGoesOnEvenWithPermissionsDenied() {
        HealthGameAnnouncementActivity activity = Robolectric.buildActivity(HealthGameAnnouncementActivity.class).setup().get();
        // The content view's first child is the screen layout, and its first child is an ImageView
        // that must have a drawable.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(((ImageView) screen.getChildAt(0)).getDrawable());
        assertNotNull(find(activity.getWindow().getDecorView(), CraftConfig.copyRight));
        assertNotNull(find(activity.getWindow().getDecorView(), "8+"));
        // A first start with no stored consent is expected to show the consent AlertDialog.
        assertTrue(((android.app.AlertDialog) shownDialog()).isShowing());
        inDialog("同意").performClick();
        idle(10);
        assertTrue(ProtoclApi.getIsAgreeProtocol(app));
        // After 同意 exactly two permissions are requested. While they are unanswered, nothing
        // starts even after 10 s.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        idle(10000);
        assertNull(nextStarted());

        // Answers request code 1 with both permissions denied; the game screen still starts within
        // 7100 ms and the announcement screen finishes.
        activity.onRequestPermissionsResult(1, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(7100);
        assertEquals(VivoMainActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineLeavesAndALaterStartSkipsTheDialog() throws Exception {
        HealthGameAnnouncementActivity activity = Robolectric.buildActivity(HealthGameAnnouncementActivity.class).setup().get();
        // 不同意 finishes the activity and leaves no consent stored.
        inDialog("不同意").performClick();
        idle(10);
        assertTrue(activity.isFinishing());
        assertFalse(ProtoclApi.getIsAgreeProtocol(app));

        // A later start with consent and permissions shows no dialog, asks nothing, and starts the
        // game screen between 6900 and 7100 ms.
        GameScreen.resetProcess();
        ProtoclApi.setAgreed(app);
        shadowOf(app).grantPermissions(CraftConfig.permissions);
        activity = Robolectric.buildActivity(HealthGameAnnouncementActivity.class).setup().get();
        assertNull(shownDialog());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        idle(6900);
        assertNull(nextStarted());
        idle(200);
        assertEquals(VivoMainActivity.class.getName(), nextStarted());
    }

    @Test
    public void backTwiceWithinTwoSecondsOpensTheExitDialog() throws Exception {
        VivoMainActivity activity = GameScreen.start();
        // The first press only shows the toast, with no dialog.
        activity.onBackPressed();
        idle(10);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertNull(shownDialog());
        // A previous press 2100 ms ago lies outside the two-second window, so this press warns
        // again instead of opening the dialog.
        GameScreen.setStatic(CraftUtil.class, "lastBackPressTime", System.currentTimeMillis() - 2100);
        activity.onBackPressed();
        assertNull("a press after the window only warns again", shownDialog());
        // This press comes straight after the last one, inside the window, so the dialog opens; 取消
        // closes it and the activity stays.
        activity.onBackPressed();
        idle(10);
        inDialog("取消").performClick();
        idle(10);
        assertNull(shownDialog());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle(10);
        SecurityManager before = System.getSecurityManager();
        // Allows every permission but exit, which turns System.exit into a SecurityException so
        // the JVM running the tests survives. This needs a Java runtime that still permits
        // setSecurityManager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            inDialog("退出").performClick();
            idle(10);
            // Reached only if 退出 never called System.exit.
            fail("the process did not end");
        } catch (RuntimeException e) {
            // The exception can arrive wrapped, so the cause chain is walked. If the chain holds
            // no SecurityException, cause becomes null and the loop throws NullPointerException,
            // which fails the test. "exit 0" means status 0.
            Throwable cause = e;
            while (!(cause instanceof SecurityException)) {
                cause = cause.getCause();
            }
            assertEquals("exit 0", cause.getMessage());
        } finally {
            // Restored even on failure, so later tests run under the earlier security manager.
            System.setSecurityManager(before);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoChannelTheSecondBackOffersTheDefaultExit() throws Exception {
        VivoMainActivity activity = GameScreen.start();
        // With no channel API the second quick press still offers 退出. No exit guard is installed
        // here, so the test relies on this path finishing the activity without ending the process.
        CraftUtil.iApi = null;
        activity.onBackPressed();
        activity.onBackPressed();
        idle(10);
        inDialog("退出").performClick();
        idle(10);
        assertTrue(activity.isFinishing());
    }
}
