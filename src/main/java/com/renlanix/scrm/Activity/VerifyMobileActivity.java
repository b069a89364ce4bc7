/*
 * Confirms the user's current mobile number by SMS code before the number may be changed. The
 * phone field is filled from UserSP and cannot take focus. The send-code button opens a
 * slide-captcha CodeDialog; starting the slide fetches a token, and ending it sends the SMS with
 * that token. Because the token reply and the end of the slide can arrive in either order,
 * encrypted and slid hand the send to whichever comes second. Save posts the code, and on a 200
 * reply opens EditMobileActivity with the returned verify_token and the mobile.
 */
package com.renlanix.scrm.Activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.ActivityForgetPasswordBinding;
import com.renlanix.scrm.dialog.CodeDialog;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.net.httpRquest;
import com.renlanix.scrm.protocol.Data.LoginCodeResponse;
import com.renlanix.scrm.protocol.Data.SlideResponse;
import com.renlanix.scrm.protocol.Data.VerifyData;
import com.renlanix.scrm.protocol.Data.VerifyResponse;
import com.renlanix.scrm.utils.MyToastUtil;

import org.json.JSONObject;

public class VerifyMobileActivity extends BaseActivity<ActivityForgetPasswordBinding> implements View.OnClickListener {
    private final UserSP userSP=UserSP.INSTANCE;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }
    private final CodeDialog cDialog=new CodeDialog();
    /**
     * Slide-captcha token from app/captcha_slide. Each slide start clears it, and it stays null
     * until that slide's 200 reply arrives.
     */
    private String encrypted;
    /** The slide ended before its token arrived: the token's reply sends the SMS. */
    private boolean slid;

    @Override
    protected void initView() {

        b.mback.setOnClickListener(this);
        b.tvSendCode.setOnClickListener(this);
        b.forgetSave.setOnClickListener(this);
        b.etPhone.setFocusable(false);
        b.etPhone.setText(userSP.getMobile());
        cDialog.initDialog(this, "", new CodeDialog.OnClickSelectListener() {
            @Override
            public void onCodeOk() {
                // The dialog calls this after a successful send reply, and it starts the send-code
                // view.
                b.tvSendCode.start();
            }
            @Override
            public void OnCLickData() {
            }
            @Override
            public void OnSave(String code) {
            }
            @Override
            public void OnSlideStart() {
                String mobile = b.etPhone.getText().toString();
                encrypted = null;
                slid = false;
                reqSolid(mobile);
            }
            @Override
            public void OnSlideEnd() {
                String phone = b.etPhone.getText().toString();
                // If the token is still null, slid is set so reqSolid's reply sends the SMS;
                // otherwise it is sent now. For example, a slide ending 200 ms before the reply
                // leaves slid true, and the reply then sends.
                slid = encrypted == null;
                if (!slid) reqSendMoilecode(phone,encrypted);
            }

        });
    }

    @Override
    public void onClick(View v) {
        String phone = b.etPhone.getText().toString();
        int id = v.getId();
        if (id == R.id.mback) {
            finish();
        } else if (id == R.id.tvSendCode) {
            // Only an empty phone field blocks the dialog.
            if ("".equals(phone)) {
                MyToastUtil.showL("请输入手机号或帐号");
                b.etPhone.requestFocus();
            } else {
                cDialog.showDialog();
            }
        } else if (id == R.id.forget_save) {
            String code = b.etCode.getText().toString().trim();
            reqVerifyMoilecode(phone,code);
        }
    }

    private void reqSendMoilecode(String phone,String encrypted){
        httpRquest.showProgress(this,"发送验证码");

        JsonObject args=new JsonObject();
        args.addProperty("mobile", phone);
        args.addProperty("encrypted", encrypted);
        NetUtils.defCall(this, "app/sms/modify_mobile", args, (int code, JSONObject js)->{
            // The progress is dismissed before the reply is read, so it closes whatever the
            // result.
            httpRquest.dissProgress();
            LoginCodeResponse res=new LoginCodeResponse();
            res.fromJson(js);
            // The dialog is handed the parsed reply whatever its code, and it decides whether the
            // send worked.
            runOnUiThread(()->{
                cDialog.refLoginCodeRes(res);
            });
        });
    }

    private void reqVerifyMoilecode(String phone,String smscode){
        httpRquest.showProgress(this,"发送中");

        JsonObject args=new JsonObject();
        args.addProperty("mobile", phone);
        args.addProperty("sms_code", smscode);
        NetUtils.defCall(this, "app/modify_mobile/verify", args, (int code, JSONObject js)->{
            // Closed before the code check, so a failed verify also hides the progress.
            httpRquest.dissProgress();
            if(code!=200)return;
            VerifyResponse res=new VerifyResponse();
            res.fromJson(js);

            runOnUiThread(()->{
                VerifyData data=res.data;
                Intent intent=new Intent(VerifyMobileActivity.this,EditMobileActivity.class);
                // The token from the verify reply and the phone that was verified go to
                // EditMobileActivity; this screen stays open beneath it.
                intent.putExtra("verify_token",data.token);
                intent.putExtra("mobile",phone);
                startActivity(intent);
            });
        });
    }

    private void reqSolid(String phone){
        JsonObject args = new JsonObject();
        args.addProperty("mobile", phone);
        NetUtils.defCall(this, "app/captcha_slide", args, (int code, JSONObject js) -> {
            // On failure encrypted stays null, and a slide that has already ended sends no SMS.
            if (code != 200) return;
            SlideResponse res = new SlideResponse();
            res.fromJson(js);
            encrypted = res.data.encrypted;
            if (slid) {
                // Cleared first, so this token leads to only one send.
                slid = false;
                reqSendMoilecode(phone, encrypted);
            }
        });
    }
}
