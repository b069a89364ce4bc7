/*
 * Password reset: sends an SMS code after a slide check, verifies the code, then opens
 * EditFrogetActivity with the returned token. Send code opens CodeDialog. Starting the slide
 * requests an encrypted token from app/captcha_slide, and ending it sends that token with the
 * number to one of two SMS endpoints, chosen by the "type" extra. The dialog receives the send
 * reply through refLoginCodeRes and calls onCodeOk to start tvSendCode. Save posts the number and
 * the typed code to app/forgot_password/verify.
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
import com.renlanix.scrm.protocol.Data.VerifyResponse;
import com.renlanix.scrm.utils.MyToastUtil;

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> implements View.OnClickListener {

    private final UserSP userSP = UserSP.INSTANCE;
    /**
     * Slide token from app/captcha_slide. It is null from slide start until a 200 reply sets it.
     */
    private String encrypted;
    /** The slide ended before its token arrived: the token's reply sends the SMS. */
    private boolean slid;
    /**
     * "type" extra. With 1, the number comes from UserSP and cannot be edited, and codes go
     * through app/captcha. Any other value lets the user type the number and uses
     * app/sms/send_forgot_password.
     */
    private int type;

    /**
     * One dialog for the screen's lifetime, initialised once in initView and shown on each Send
     * code tap.
     */
    private final CodeDialog cDialog = new CodeDialog();

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        b.mback.setOnClickListener(this);
        b.tvSendCode.setOnClickListener(this);
        b.forgetSave.setOnClickListener(this);
        if (1 == type) {
            b.etPhone.setFocusable(false);
            // Not focusable, so with type 1 the stored number cannot be typed over.
            b.etPhone.setText(userSP.getMobile());
        } else {
            b.etPhone.setFocusable(true);
        }

        // Slide start clears encrypted and asks the server for it. Slide end sends it, or, when the
        // reply has not arrived yet, leaves the sending to reqSolid, which sets it only on a 200.
        cDialog.initDialog(this, "", new CodeDialog.OnClickSelectListener() {
            @Override
            public void OnCLickData() {

            }

            @Override
            public void OnSlideStart() {
                // The field is read at slide start and again at slide end; the number captured
                // here is the one reqSolid may later send with.
                String account = b.etPhone.getText().toString();
                encrypted = null;
                slid = false;
                reqSolid(account);
            }

            @Override
            public void OnSlideEnd() {
                String account = b.etPhone.getText().toString();
                // Example: the token reply has not arrived, so encrypted is null, slid becomes
                // true and this returns; reqSolid's 200 reply then sends the SMS and resets slid.
                // If the reply is already in, slid is false and the SMS is sent now.
                slid = encrypted == null;
                if (slid) return;
                if (1 == type) {
                    reqSendcodepassword(account, encrypted);
                } else {
                    reqSendcodepassword2(account, encrypted);
                }
            }

            @Override
            public void OnSave(String code) {

            }

            @Override
            public void onCodeOk() {
                // Called back by CodeDialog to start the send-code view.
                b.tvSendCode.start();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Read once for all cases. Only the send-code path rejects an empty value, so Save can
        // submit an empty number.
        String phone = b.etPhone.getText().toString();
        switch (v.getId()) {
            case R.id.mback:
                finish();
                break;
            case R.id.tvSendCode:
                if ("".equals(phone)) {
                    MyToastUtil.showL("请输入手机号或帐号");
                    b.etPhone.requestFocus();
                    return;
                }
                cDialog.showDialog();
                break;
            case R.id.forget_save:
                // The code is trimmed; the number is not.
                String code = b.etCode.getText().toString().trim();
                reqVerifycode(phone, code);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    private void reqSolid(String mobile) {
        JsonObject p = new JsonObject();
        p.addProperty("mobile", mobile);
        NetUtils.defCall(this, "app/captcha_slide", p, (code, jdat) -> {
            // A failed request leaves encrypted null.
            if (200 != code) return;
            SlideResponse res = new SlideResponse();
            res.fromJson(jdat);
            encrypted = res.data.encrypted;
            // Sends with the mobile captured at slide start, not the field's current text.
            if (slid) {
                slid = false;
                if (1 == type) reqSendcodepassword(mobile, encrypted);
                else reqSendcodepassword2(mobile, encrypted);
            }
        });
    }

    private void reqVerifycode(String mobile, String code) {
        httpRquest.showProgress(this, "发送中");
        JsonObject p = new JsonObject();
        p.addProperty("mobile", mobile);
        p.addProperty("sms_code", code);

        NetUtils.defCall(this, "app/forgot_password/verify", p, (status, jdat) -> {
            httpRquest.dissProgress();
            // A non-200 status only closes the progress dialog, and the user stays on this screen.
            if (200 != status) return;
            VerifyResponse res = new VerifyResponse();
            res.fromJson(jdat);
            runOnUiThread(() -> {
                Intent intent = new Intent(this, EditFrogetActivity.class);
                intent.putExtra("verify_token", res.data.token);
                // Passes the field's text as it is when the reply arrives.
                intent.putExtra("mobile", b.etPhone.getText().toString());
                startActivity(intent);
            });
        });
    }

    private void reqSendcodepassword2(String mobile, String encrypted) {
        httpRquest.showProgress(this, "发送中");
        JsonObject p = new JsonObject();
        p.addProperty("mobile", mobile);
        p.addProperty("encrypted", encrypted);

        NetUtils.defCall(this, "app/sms/send_forgot_password", p, (code, jdat) -> {
            // The status is not checked here; the parsed reply goes to the dialog in every case.
            httpRquest.dissProgress();
            LoginCodeResponse res = new LoginCodeResponse();
            res.fromJson(jdat);
            runOnUiThread(() -> {
                cDialog.refLoginCodeRes(res);
            });
        });
    }

    private void reqSendcodepassword(String mobile, String encrypted) {
        httpRquest.showProgress(this, "发送中");
        JsonObject p = new JsonObject();
        p.addProperty("mobile", mobile);
        p.addProperty("encrypted", encrypted);

        // Type 1 path. It has the same body and reply handling as reqSendcodepassword2 but a
        // different endpoint.
        NetUtils.defCall(this, "app/captcha", p, (code, jdat) -> {
            httpRquest.dissProgress();
            LoginCodeResponse res = new LoginCodeResponse();
            res.fromJson(jdat);
            runOnUiThread(() -> {
                cDialog.refLoginCodeRes(res);
            });
        });
    }
}
