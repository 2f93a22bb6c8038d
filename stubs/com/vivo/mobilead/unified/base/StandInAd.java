/*
 * Stand-in for the loading shared by the vivo ad SDK's ad kinds; no ad network is reached. A load
 * fails when VivoAdManager was not started or the position id is empty; otherwise it hands back a
 * plain ad view: a solid panel with the word 广告 and a 关闭 control that reports a close. The
 * view reports its show when it is attached to a window.
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

public abstract class StandInAd {

    protected final Activity activity;
    protected final AdParams params;
    private final StandInAdListener adListener;

    protected StandInAd(Activity activity, AdParams params, StandInAdListener adListener) {
        this.activity = activity;
        this.params = params;
        this.adListener = adListener;
    }

    /**
     * The listener hears the result before loadAd returns, unlike a networked SDK, where results
     * arrive later.
     */
    public void loadAd() {
        if (!VivoAdManager.getInstance().isInit()) {
            adListener.onAdFailed(new VivoAdError(402, "VivoAdManager not initialised"));
        } else if (TextUtils.isEmpty(params.positionId)) {
            adListener.onAdFailed(new VivoAdError(401, "empty position id"));
        } else {
            onLoaded(createView());
        }
    }

    private View createView() {
        final LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 112, 67));
        TextView word = new TextView(activity);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        view.addView(word);
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClosed(view);
            }
        });
        view.addView(close);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                adListener.onAdShow();
                onShown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    protected abstract void onLoaded(View view);

    /**
     * After the listener has heard of the show.
     */
    protected void onShown() {
    }

    protected abstract void onClosed(View view);
}
