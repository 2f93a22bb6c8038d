/*
 * Unity player activity that forwards create, pause, resume and destroy to VivoApi after the
 * superclass handler, and sends Back presses to CraftUtil. It also records the raw screen position
 * of each touch release into CraftUtil.mX and CraftUtil.mY before normal dispatch.
 */
package vivo;

import android.os.Bundle;
import android.view.MotionEvent;

import com.ixrilor.mufaQS.lib.CraftUtil;
import com.unity3d.player.UnityPlayerActivity;

public class VivoMainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VivoApi.onActivityCreate(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VivoApi.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VivoApi.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VivoApi.onDestroy(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity does not finish by default; CraftUtil
        // decides what Back does.
        CraftUtil.backPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_UP updates the stored position, so it holds where the last touch was
        // released.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            CraftUtil.mX = (int) ev.getRawX();
            CraftUtil.mY = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
