/*
 * Creates a FrameLayout container and adds it directly to the activity's WindowManager as an
 * application window, pinned to the top or bottom centre and as wide as the shorter screen side.
 * The container and its window are made once, in the constructor. After that, showBanner swaps
 * whatever view the container holds for the given one, hideBanner empties it, and triggerBanner
 * toggles its visibility without removing any content.
 */
package com.ixrilor.mufaQS.lib.api.income;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixrilor.mufaQS.lib.LayoutUtil;

public class BannerHolder {

    Activity mActivity;

    public FrameLayout.LayoutParams ban_par;

    public FrameLayout parent;

    /**
     * Read only inside initParams, so changing the placement needs a new holder.
     */
    private boolean bannerTop =false;

    WindowManager windowManager;
    WindowManager.LayoutParams params;

    public BannerHolder(Activity activity,boolean bannerTop){
        this.mActivity = activity;
        this.bannerTop = bannerTop;
        initParams();
    }

    /**
     * Clearing first keeps at most one banner child. v must not already have another parent, or
     * addView throws.
     */
    public void showBanner(View v){
        Log.e(Tag,"showBanner");
        parent.removeAllViews();
        parent.addView(v);
    }

    public void hideBanner(){
        parent.removeAllViews();
    }

    /**
     * INVISIBLE rather than GONE keeps the banner view attached and sized while hidden.
     */
    public void triggerBanner(boolean hide){
        if(parent != null){
            if(hide){
                parent.setVisibility(View.INVISIBLE);
            }else {
                parent.setVisibility(View.VISIBLE);
            }

        }
    }

    public final static String Tag ="banner_holder_ads_";

    /**
     * For example, a 2340x1080 landscape screen has the smaller height of 1080, so the window is
     * 1080 wide. A 1080x2340 portrait screen also gives 1080.
     */
    private void initParams(){

        windowManager = (WindowManager)mActivity.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();

        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();

        int width = screenWidth;
        if(screenHeight < screenWidth){
            width = screenHeight;
        }

        params.width = width;

        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSPARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags = LayoutUtil.windowManagerFlags;

        if(bannerTop){
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }

        ban_par = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        if(bannerTop){
            ban_par.gravity =  Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }else {
            ban_par.gravity =  Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }


        // Replaces MATCH_PARENT with the same width the window uses.
        ban_par.width = params.width;

        parent = new FrameLayout(mActivity);

        parent.setLayoutParams(ban_par);


        // The window exists from construction on, and nothing in this class removes it.
        windowManager.addView(parent,params);

    }
}
