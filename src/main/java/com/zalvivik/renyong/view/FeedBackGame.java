/*
 * After a delay, adds a 反馈 button to the activity's decor view at a dp offset from the top left. A
 * tap opens a dialog showing feed_back_msg. The message is read at tap time, so a later change to
 * feed_back_msg still shows. Left empty, the dialog has a title and an empty message.
 */
package com.zalvivik.renyong.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ixrilor.mufaQS.lib.LayoutUtil;

/**
 * A small 反馈 button on the game screen; a tap shows feed_back_msg.
 */
public class FeedBackGame {

    public static String feed_back_msg = "";

    /**
     * x and y are in dp from the top left.
     */
    public static void postShowFeedBackIcon(final Activity activity, long delayMs, final int x, final int y) {
        // Each call posts its own button, so two calls give two buttons.
        new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Button icon = new Button(activity);
                icon.setText("反馈");
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(activity).setTitle("反馈").setMessage(feed_back_msg)
                                .setPositiveButton("确定", null).show();
                    }
                });
                FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
                // x and y are converted separately. For example, x 20 at density 3 gives (int)(60
                // + 0.5) = 60 px.
                par.leftMargin = LayoutUtil.dip2px(activity, x);
                par.topMargin = LayoutUtil.dip2px(activity, y);
                LayoutUtil.getDecorView(activity).addView(icon, par);
            }
        }, delayMs);
    }
}
