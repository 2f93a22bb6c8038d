/*
 * A JUnit walkthrough rather than a check: nothing in it can fail the run except an exception.
 * Starting from the launcher intent, it loops in 500 ms steps of looper time. Each step acts as a
 * user on consent dialogs and permission requests, then launches the next recorded activity start,
 * until the game screen is reached or 60 s have passed. Each launched screen's visible texts and
 * showing dialogs are printed, and ShadowLog is mirrored to stdout, so app log lines appear
 * between the == lines.
 */
package vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as a phone would and walks it to the game screen, printing each screen and the
 * app's log. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        // Robolectric has already created the manifest's application and called its onCreate.
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application " + app.getClass().getName());
        // A package with no launcher activity gives null here, and launch then throws
        // NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        long waited = 0;
        // waited counts looper time, not wall time, so the loop runs at most 120 steps of 500 ms.
        while (!(activity instanceof VivoMainActivity) && waited < 60000) {
            // Acting before idling lets a dialog or request from the latest launch be answered in
            // the same step.
            actAsUser(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            waited += 500;
            // Only one recorded start is taken per step; any further starts wait for later steps.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // The system's permission screen; actAsUser answers it.
                System.out.println("== system screen " + next.getAction());
            } else if (next != null) {
                activity = launch(next);
            }
        }
        // The game screen's first ad loads are posted 500 and 1000 ms after it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        printScreen(activity);
        System.out.println(activity instanceof VivoMainActivity ? "== reached the game screen" : "== stopped before the game screen");
    }

    private Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the component is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        printScreen(activity);
        return activity;
    }

    /**
     * Taps 同意 on a consent dialog and allows a permission request, as a user would.
     */
    private void actAsUser(Activity activity) {
        // Every dialog ever shown is scanned, but only a showing AlertDialog whose positive button
        // reads exactly 同意 is tapped; other dialogs are left alone.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                Button agree = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                if (agree != null && "同意".contentEquals(agree.getText())) {
                    System.out.println("== user taps 同意");
                    agree.performClick();
                }
            }
        }
        String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
                : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Only the first asked permission is checked. Once it is granted, an answered request is
        // not answered again in later steps.
        if (asked != null && activity.checkSelfPermission(asked[0]) != PackageManager.PERMISSION_GRANTED) {
            System.out.println("== user allows " + Arrays.toString(asked));
            shadowOf(activity.getApplication()).grantPermissions(asked);
            // A new int array is all zeros, and zero is PERMISSION_GRANTED, so every result reads
            // as granted.
            int[] results = new int[asked.length];
            // The recorded request code is reused so the activity can match the answer to its own
            // request.
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, results);
        }
    }

    private static void printScreen(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("== screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : "")
                + " texts " + texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                List<String> dialogTexts = new ArrayList<>();
                collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
                System.out.println("== dialog " + dialogTexts);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Skips INVISIBLE and GONE subtrees, as GameScreen.find does.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews, so their labels are collected too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
