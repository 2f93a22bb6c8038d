/*
 * Holds one full-screen TextView, made once in the constructor, and moves it on and off the
 * activity's decor view. show and dismiss both check the view's parent. Calling either twice
 * therefore adds or removes the view only once, and the same view is reused each time.
 */
package com.ixrilor.mufaQS.lib.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrilor.mufaQS.lib.LayoutUtil;

/**
 * A plain loading view that covers the game until dismissed.
 */
public class InGameSplash {

    Activity mActivity;

    TextView loadingView;

    public InGameSplash(Activity activity) {
        this.mActivity = activity;
        loadingView = new TextView(activity);
        loadingView.setBackgroundColor(Color.rgb(33, 33, 33));
        loadingView.setTextColor(Color.WHITE);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.setText("加载中");
        // Swallows touches, so the game under it cannot be played while loading.
        loadingView.setClickable(true);
    }

    public void show() {
        if (loadingView.getParent() == null) {
            // MATCH_PARENT on the decor view makes the cover span the whole window, over the game.
            LayoutUtil.getDecorView(mActivity).addView(loadingView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        // Removes the view from whatever parent holds it, not only the decor view.
        if (loadingView.getParent() != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
    }
}
