/*
 * Shows a splash screen for a short countdown, then sends the user to MainActivity when logged in
 * or to SigninActivity when not. onResume calls loadAD, which shows a stored ad image with a
 * three-second countdown, or a remote startup image with a one-second one. Either way it posts
 * timeRunnable on handlerToMain. Each tick lowers countdown, and the last tick routes the user;
 * tapping the skip button calls toMain at any time. toMain also fires reqSetting, whose reply
 * fills the SESSION singleton and UserSP, while onEvent stores the ad image path that later
 * launches read.
 */
package com.renlanix.scrm.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.renlanix.scrm.MessageConstant;
import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.ActivitySplashBinding;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.protocol.Data.SettingData;
import com.renlanix.scrm.protocol.Data.SettingResopnse;
import com.renlanix.scrm.utils.MyRefreshListener;
import com.renlanix.scrm.utils.MyToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Milliseconds between countdown ticks.
     */
    private static final int DELAY = 1000;
    private final UserSP userSP=UserSP.INSTANCE;
    /**
     * Ticks left before routing: 3 with a stored ad, so the button reads 3S, 2S, 1S and routing
     * runs on the third tick after three seconds; loadAD resets it to 1 when no ad is stored.
     */
    private int countdown=3;
    /**
     * Set by the first back press and cleared again 3000 ms later, so a second press within that
     * window closes the splash.
     */
    private boolean isExit = false;
    /**
     * Static, so it is shared by every instance; onResume clears it, and only the logged-in branch
     * of toMain sets it.
     */
    public static boolean isClick=false;
    @Override
    protected int getLayoutId() {

        return R.layout.activity_splash;
    }


    @Override
    protected void initView() {
        // When this launch only brought an existing task to the front, the splash closes at once
        // instead of running its countdown over that task.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        } else {
            b.tomainButton.setOnClickListener((View v)->{
                toMain();
            });
            LogUtils.d("SplashActivity onCreate");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus throws when a subscriber registers twice, and onResume can run more than once,
        // so registration is checked first.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        isClick=false;
        loadAD();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so that no navigation fires after the activity is destroyed.
        handlerToMain.removeCallbacks(timeRunnable);
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                MyToastUtil.showL(getString(R.string.exit_again));
                // Runs on the UI thread, the same thread that reads the flag in onKeyDown.
                ThreadUtils.runOnUiThreadDelayed(() -> isExit = false, 3000);
                // Consuming the first press keeps the activity open.
                return true;
            } else
                finish();
        }
        return false;
    }


    @Subscribe
    public void onEvent(Object event) {
        // Only Message events are expected here; AD_DOWN_OK carries the file path of an ad image,
        // stored for loadAD on a later launch.
        Message msg=(Message)event;
        if(msg.what==MessageConstant.AD_DOWN_OK) {
            userSP.put_ad_img_file_path(msg.obj.toString());
        }
    }

    private void loadAD() {
        // A resume re-arms the one tick, so a pause in the countdown doesn't leave two.
        handlerToMain.removeCallbacks(timeRunnable);
        // A null bitmap means no readable image is stored at the saved path, so the remote-image
        // branch below runs.
        Bitmap adimg=ImageUtils.getBitmap(userSP.get_ad_img_file_path());
        if(adimg!=null) {
            LogUtils.d("SplashActivity loadAD 显示本地广告图片");
            b.splash.setImageBitmap(adimg);
            b.tomainButton.setVisibility(View.VISIBLE);
            b.tomainButton.setText("跳过("+countdown+"S)");
            handlerToMain.postDelayed(timeRunnable,DELAY);
            return;
        }

        countdown=1;
        // The bundled image shows until Glide replaces it with the remote startup image.
        b.splash.setImageResource(R.mipmap.ad_android);
        Glide.with(this).load(getString(R.string.oss_endpoint) + "/xcyc-bucket/app/app_startup.png").fitCenter().into(b.splash);

        b.tomainButton.setVisibility(View.VISIBLE);
        b.tomainButton.setText("跳过("+countdown+"S)");
        handlerToMain.postDelayed(timeRunnable,DELAY);
        b.tomainButton.setText("跳过");
    }
    /**
     * Created while the activity is built on the main thread, so timeRunnable runs on the UI
     * thread, where it can update the button.
     */
    final Handler  handlerToMain=new Handler();
    final Runnable timeRunnable=new Runnable() {
        @Override
        public void run() {
            SimpleDateFormat tf = new SimpleDateFormat("HH时mm分ss秒SSS");
            String time=tf.format(new Date());
            LogUtils.i("跳过("+countdown+"S)------>"+time);
            countdown--;
            if(countdown>0) {
                b.tomainButton.setText("跳过("+countdown+"S)");
                handlerToMain.postDelayed(this,DELAY);
            }
            else {
                b.tomainButton.setText("跳过");
                if (userSP.getIsLogin()) {//自动登录
                    // Puts the saved token in the session before toMain starts MainActivity.
                    SESSION.getInstance().token = userSP.getToken();

                    toMain();

                } else {
                    Intent intent = new Intent(SplashActivity.this, SigninActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // This route bypasses toMain and its isClick check, and the splash is not
                    // finished here.
                    startActivityForResult(intent,1);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        }
    };
    /**
     * The isClick guard lets only the first of tap or countdown go through. Logged-out users are
     * sent to SigninActivity with request code 1. Either screen starts a new task, so no older
     * screen is left beneath it.
     */
    private void toMain(){
        if(isClick==true)return;
        handlerToMain.removeCallbacks(timeRunnable);
        if(userSP.getIsLogin()){
            isClick=true;
            // The request is sent before finish(), so its reply may arrive after this activity has
            // gone.
            reqSetting();
            Intent intent=new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            MyRefreshListener.getInstance().onNotity();
            finish();
        }
        else{
            Intent intent=new Intent(this, SigninActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityForResult(intent,1);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    private void reqSetting(){
        // The body carries the app version name and mobile_type 1.
        JsonObject args=new JsonObject();
        args.addProperty("version", AppUtils.getAppVersionName());
        args.addProperty("mobile_type",1);
        NetUtils.defCall(this, "app/conf/index", args, (int code,JSONObject js)->{
            // On a non-200 reply, SESSION and the stored settings keep their earlier values.
            if(code!=200)return;
            SettingResopnse res=new SettingResopnse();
            res.fromJson(js);
            SettingData data=res.data;

            SESSION.getInstance().memberBill = data.memberBill;
            SESSION.getInstance().editMemberInspect = data.editMemberInspect;
            SESSION.getInstance().moreAdaptation = data.moreAdaptation;
            SESSION.getInstance().news = data.news;
            SESSION.getInstance().backendUrl = data.backend.url;
            SESSION.getInstance().frontendUrl = data.frontend.url;

            SESSION.getInstance().addMember = data.addMember;
            SESSION.getInstance().memberDetail = data.memberDetail;

            // Saves the whole SettingData in UserSP as well as copying its fields into SESSION.
            userSP.putSettingData(data);

        });

    }

}
