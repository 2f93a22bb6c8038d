package gamelib.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrilor.mufaQS.lib.CraftConfig;
import com.ixrilor.mufaQS.lib.CraftUtil;
import com.ixrilor.mufaQS.lib.LayoutUtil;
import com.ixrilor.mufaQS.lib.OtherADS;
import com.zalvivik.renyong.protocal.ProtoclApi;
import com.zalvivik.renyong.util.AgeHint;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class HealthGameAnnouncementActivity extends Activity {

    private static final String Tag = "health_activity";

    private static final int code_next_activity = 110;
    private static final int code_check_protocal = 111;

    /**
     * Static, so the 5000 ms post-ad wait applies to every instance in the process.
     */
    private static int last_time = 5000;
    private int permissionReqCount = 0;

    /**
     * Static: ads are initialised at most once per process, even if the splash is created again.
     */
    private static boolean need_init = true;
    private boolean permissionOk = false;
    private boolean lastOk = false;

    /**
     * Starts true, so the main activity is not held back for the agreement unless a
     * code_check_protocal poll has stored false.
     */
    private static boolean protocal_ok = true;

    Handler mHandler;

    private boolean mCanJump =false;

    /**
     * If the activity is resumed, mCanJump is true and the step runs now. Otherwise the flag is
     * set, and onResume runs the step when it sees it.
     */
    private void next(){
        if(mCanJump){
            toNextActivity();
        }else {
            mCanJump = true;
        }
    }

    /**
     * Example trace: with permissions granted, the first call initialises ads and schedules
     * code_next_activity after 5000 ms. When it fires, lastOk is set, need_init is already false,
     * and the second branch starts the main activity and finishes this one. Without permissionOk,
     * neither branch runs until a permission result calls enterGame again.
     */
    public void toNextActivity(){
        Log.e(Tag,"toNextActivity " + permissionOk + " " + lastOk);
        if(permissionOk  && need_init){
            need_init = false;

            CraftUtil.initAd(getApplication());

            mHandler.removeMessages(code_next_activity);
            mHandler.sendEmptyMessageDelayed(code_next_activity, last_time);
        }else if(permissionOk && lastOk && protocal_ok){

            CraftUtil.startMainActivity(HealthGameAnnouncementActivity.this);
            HealthGameAnnouncementActivity.this.finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Created on the main looper, so the delayed steps run on the UI thread alongside the
        // lifecycle callbacks.
        mHandler = new Handler(getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case code_next_activity:{
                        lastOk = true;
                        next();
                        break;
                    }

                    case code_check_protocal:{
                        protocal_ok = ProtoclApi.getIsAgreeProtocol(HealthGameAnnouncementActivity.this);

                        if(!protocal_ok){//没有同意
                            mHandler.removeMessages(code_check_protocal);
                            mHandler.sendEmptyMessageDelayed(code_check_protocal,500);
                        }else {
                            next();
                        }

                        break;
                    }
                }
            }
        };

        initView();

        // Users who have already agreed get permissionOk set directly. isGrantExternalRW then
        // returns true without checking or requesting permissions.
        if(!ProtoclApi.getIsAgreeProtocol(this)){
            ProtoclApi.showProtoclDialog2(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ProtoclApi.setAgreed(HealthGameAnnouncementActivity.this);
                    enterGame();
                }
            });
        }else {
            permissionOk = true;
            enterGame();
        }

    }

    /**
     * The first onResume after onCreate sees mCanJump false and only sets it. A later resume runs
     * any step a timer deferred while paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(mCanJump){
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCanJump = false;
    }

    /**
     * Can run more than once: after agreement or on start, and again after a permission result.
     * Each run reschedules code_next_activity 2000 ms ahead, so only the newest timer remains.
     */
    private void enterGame(){
        CraftUtil.real_init_app();

        if(isGrantExternalRW(HealthGameAnnouncementActivity.this)){
            Log.e("unity","permissiong Ok");
            permissionOk = true;
        }

        OtherADS.init_ad_switch(this);

        mHandler.removeMessages(code_next_activity);
        mHandler.sendEmptyMessageDelayed(code_next_activity, 2000);
    }


    private   void initView(){

        Bitmap bitmap= null;
        try {
            InputStream inputStream = getAssets().open("health_land.png");
            if(inputStream != null){
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }



        FrameLayout parent = new FrameLayout(this);

        FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        ImageView view = new ImageView(this);
        if(bitmap != null){
            view.setImageBitmap(bitmap);
        }
        view.setLayoutParams(par);
        parent.addView(view);

        setContentView(parent);

        TextView copyRight = new TextView(this);

        copyRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);

        copyRight.setBackgroundColor(Color.TRANSPARENT);

        copyRight.setTextColor(Color.BLACK);
        copyRight.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        copyRight.setText(CraftConfig.copyRight);
        int padding = LayoutUtil.dip2px(this,18);
        copyRight.setPadding(padding,padding,padding,padding);

        FrameLayout.LayoutParams txPar = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        parent.addView(copyRight,txPar);

        AgeHint.addAgeHint2FrameLayout(this,parent);

    }

    /**
     * Request code 1 matches isGrantExternalRW. Entry continues whether or not each permission was
     * granted, because permissionOk is set unconditionally before enterGame.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1){
            ArrayList<String> list = new ArrayList<>();

            for(int i = 0;i < permissions.length;i++){
                String permission = permissions[i];
                Log.e("unity",permission + " -  2");

                if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    list.add(permission);
                }
            }

            permissionOk = true;

            enterGame();
        }
    }

    public String[] myPermissions(){

        return CraftConfig.permissions;
    }




    /**
     * Static, so the system request is made at most once per process.
     */
    static boolean request_once = false;
    /**
     * Returns true below API 23, when permissionOk is already set, when the configured list is
     * null or empty, or when every permission is held. From API 26, missing permissions give false
     * and are requested only if no request has been made yet, so a second check in the same
     * process still returns false without asking. Between API 23 and 25, missing permissions still
     * give true.
     */
    public boolean isGrantExternalRW(Activity  activity) {
        boolean result = true;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(!permissionOk){
                String[] permissions = myPermissions();
                if(permissions!=null && permissions.length != 0){
                    ArrayList<String> permissionList = new ArrayList<>();

                    for (String p : permissions) {
                        if(activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED){
                            permissionList.add(p);
                        }
                    }

                    if(permissionList.size() == 0){
                        result = true;
                    }else {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            if(permissionList.size()>0){
                                String[] r = new String[permissionList.size()];
                                permissionList.toArray(r);
                                if(!request_once){
                                    activity.requestPermissions(r,1);
                                    request_once = true;
                                }
                                result  = false;
                            }
                        }else {
                            result = true;
                        }
                    }
                }
            }
        }
        return  result;
    }

}
