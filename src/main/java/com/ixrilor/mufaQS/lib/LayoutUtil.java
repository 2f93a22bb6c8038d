/*
 * Small helpers for the views this shell lays over the game. The decor view is where the loading
 * cover, the age badge and the feedback button are added. Resources are found by their string
 * names, and asset pictures load as a null result instead of an exception. dip2px turns every dp
 * size used by those overlays into pixels.
 */
package com.ixrilor.mufaQS.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;

public class LayoutUtil {

    /**
     * Joined with bitwise OR, so each flag keeps its own bit. A window given these lays out over
     * the status bar and takes no key focus.
     */
    public static int windowManagerFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

    public static ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    public static int getLayoutResourceId(Context context, String name) {
        // getIdentifier gives 0 when the app's package has no layout of that name. Callers must
        // check for 0 before inflating.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getIdResourceId(Context context, String name) {
        // Same lookup for view ids. The tests use it to find shop views by name, and it gives 0
        // when the name is unknown.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * Null when the asset is missing or not a picture.
     */
    public static Bitmap getBitMapFromAssets(Context context, String name) {
        // Try-with-resources closes the stream even when decoding fails. decodeStream itself gives
        // null for data that is not a picture.
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static BitmapDrawable getBitMapDrawableFromAssets(Context context, String name) {
        Bitmap bitmap = getBitMapFromAssets(context, name);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive sizes. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Lets the window draw into the display cut-out (API 28 and up).
     */
    public static void renoBlackPart(Activity activity) {
        // Below API 28 the field does not exist, so older devices keep their default cut-out
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    public static class LoadingViewHolder {
    }
}
