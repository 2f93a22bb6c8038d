/*
 * Creates one FrameLayout over the activity's decor view at construction and keeps it as the slot
 * for banner views. showBanner and hideBanner replace or clear its children, while triggerView and
 * triggerBanner only change its visibility, so the container itself stays attached. showBanner and
 * hideBanner use parent without a null check, so they depend on the constructor having finished
 * initParams.
 */
package vivo.income;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class CraftBannerHolder {
    Activity mActivity;
    FrameLayout parent;
    FrameLayout.LayoutParams ban_par;
    private boolean bannerTop;
    FrameLayout.LayoutParams params;
    /**
     * The container is created and added to the window here, before any banner can be shown.
     */
    public CraftBannerHolder(Activity activity,boolean bannerTop){
        this.mActivity = activity;
        this.bannerTop = bannerTop;
        initParams();
    }
    public void showBanner(final View adsView){
        Log.e("banner_holder_ads_","showBanner");
        parent.removeAllViews();
        parent.addView(adsView);
    }

    /**
     * Posts the change to the UI thread, so it can be called from any thread. GONE removes the
     * container from layout, while triggerBanner only makes it invisible.
     */
    public void triggerView(final boolean hide){
        if(null != parent) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (hide) {
                        parent.setVisibility(View.GONE);
                    } else {
                        parent.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public FrameLayout getParent(){
        return parent;
    }
    public void hideBanner(){
        parent.removeAllViews();
    }

    private void initParams(){
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The banner width is the shorter display side: 1080x2340 and 2340x1080 both give 1080. It
        // is computed once, at construction.
        int width= wm.getDefaultDisplay().getWidth();
        int height= wm.getDefaultDisplay().getHeight();
        if( height< width)
            params.width= height;
        else
            params.width= width;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        if(bannerTop)
            params.gravity= Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        else
            params.gravity= Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The width is replaced two lines down.
        ban_par = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if(bannerTop)
            ban_par.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        else
            ban_par.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        ban_par.width = params.width;
        parent = new FrameLayout(mActivity);
        parent.setLayoutParams(ban_par);
        // params decides where the container sits in the decor view: centered horizontally at the
        // top or bottom, with the shorter-side width.
        getDecorView().addView(parent,params);
    }

    public FrameLayout getDecorView(){
        return (FrameLayout) mActivity.getWindow().getDecorView();
    }

    /**
     * Changes visibility directly on the caller's thread, so it must be called on the UI thread.
     * INVISIBLE keeps the container's space in layout.
     */
    public void triggerBanner(final boolean hide){
        if(null != parent){
            if(hide){
                parent.setVisibility(View.INVISIBLE);
            }else{
                parent.setVisibility(View.VISIBLE);
            }
        }
    }

    public static int windowManagerFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
}
