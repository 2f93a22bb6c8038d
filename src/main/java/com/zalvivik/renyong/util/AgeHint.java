/*
 * Makes a small green badge showing AGE; a tap opens an AlertDialog with HINT. The badge sits at a
 * 10 dp top-left margin, either kept in a given FrameLayout or placed on the decor view for a set
 * time. Every call makes a new badge, so two calls put two badges on screen.
 */
package com.zalvivik.renyong.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrilor.mufaQS.lib.LayoutUtil;

/**
 * The age badge at the top left; a tap on it shows the age hint.
 */
public class AgeHint {

    public static final String AGE = "8+";

    public static final String HINT = "适龄提示：本游戏适合8周岁以上的用户使用。"
            + "请合理安排游戏时间，注意保护视力，享受健康生活。";

    public static void addAgeHint2FrameLayout(Activity activity, FrameLayout parent) {
        parent.addView(createBadge(activity), badgeParams(activity));
    }

    /**
     * The badge stays on the activity's decor view for ms milliseconds.
     */
    public static void showAgeHint(Activity activity, long ms) {
        // A fresh badge for each call, held in finals so the delayed Runnable removes exactly this
        // view and no other.
        final View badge = createBadge(activity);
        final ViewGroup decor = LayoutUtil.getDecorView(activity);
        decor.addView(badge, badgeParams(activity));
        // The removal runs on the main looper after ms milliseconds. Even 0 waits for the next
        // turn of the loop.
        new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                decor.removeView(badge);
            }
        }, ms);
    }

    private static View createBadge(final Activity activity) {
        TextView badge = new TextView(activity);
        badge.setText(AGE);
        badge.setTextColor(Color.WHITE);
        badge.setBackgroundColor(Color.rgb(46, 125, 50));
        badge.setGravity(Gravity.CENTER);
        // 6 dp on every side. At density 2, dip2px gives (int)(12 + 0.5) = 12 px.
        int padding = LayoutUtil.dip2px(activity, 6);
        badge.setPadding(padding, padding, padding, padding);
        badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener on the positive button just closes the dialog.
                new AlertDialog.Builder(activity).setTitle("适龄提示").setMessage(HINT)
                        .setPositiveButton("知道了", null).show();
            }
        });
        return badge;
    }

    private static FrameLayout.LayoutParams badgeParams(Activity activity) {
        FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        // Both margins are 10 dp, for example 20 px at density 2. Both placement methods use these
        // params, so the badge sits at the same spot either way.
        par.leftMargin = par.topMargin = LayoutUtil.dip2px(activity, 10);
        return par;
    }
}
