/*
 * Builds a transparent, wrap-content FrameLayout when constructed and attaches it straight to the
 * activity's WindowManager at the top-right corner, then swaps banner views in and out of it. The
 * container is added in the constructor, so showBanner and hideBanner can use it immediately. It
 * stays attached after hideBanner, which only empties it.
 */
package gamelib.api.income;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixrilor.mufaQS.lib.LayoutUtil;

public class NativeHolder {

	WindowManager windowManager;
	WindowManager.LayoutParams params;
	FrameLayout.LayoutParams ban_par;
	Activity mActivity;
	FrameLayout parent;

	public NativeHolder(Activity activity) {
		mActivity = activity;
		initParams();
	}

	public void showBanner(View banner) {
		Log.e("banner_holder_ads_", "showBanner");
		// Clearing first keeps at most one banner in the container, so calling showBanner again
		// replaces the previous view instead of stacking it.
		parent.removeAllViews();
		parent.addView(banner);
	}

	public FrameLayout getParent() {
		return parent;
	}

	public void hideBanner() {
		parent.removeAllViews();
	}

	private void initParams() {
		windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
		params = new WindowManager.LayoutParams();

		params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		params.format = PixelFormat.TRANSPARENT;
		params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		params.flags = LayoutUtil.windowManagerFlags;
		params.gravity = Gravity.RIGHT | Gravity.TOP;
		// With TOP gravity, y moves the window down from the top edge by 40dp converted to pixels
		// for this device's density.
		params.y = LayoutUtil.dip2px(mActivity, 40);

		params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

		ban_par = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		ban_par.gravity = Gravity.RIGHT | Gravity.TOP;
		// Both widths are WRAP_CONTENT, so the window and the container size themselves to the
		// banner.
		ban_par.width = params.width;

		parent = new FrameLayout(mActivity);
		parent.setLayoutParams(ban_par);
		// The window is attached here, at construction, so building a NativeHolder already places
		// an empty overlay on screen.
		windowManager.addView(parent, params);

	}
}
