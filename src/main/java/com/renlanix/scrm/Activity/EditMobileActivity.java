/*
 * Changes the account's mobile number. After a slide captcha in CodeDialog, an SMS code is sent to
 * the newly typed number. The save button then submits the old number, the new number, the code
 * and the verify_token from the intent. The slide start requests an encrypted value from
 * captcha_slide, and the slide end sends the SMS with it. Because that reply may arrive before or
 * after the slide ends, the encrypted and slid fields decide which side sends. A 200 update reply
 * logs the user out and returns to SplashActivity.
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
import com.renlanix.scrm.protocol.Data.PhotoResonse;
import com.renlanix.scrm.protocol.Data.SlideResponse;
import com.renlanix.scrm.protocol.Data.VerifyResponse;
import com.renlanix.scrm.utils.MyToastUtil;

/**
 * 编辑手机号码
 */
public class EditMobileActivity extends BaseActivity<ActivityForgetPasswordBinding> implements View.OnClickListener {

    private final UserSP userSP = UserSP.INSTANCE;
    private String old_mobile;
    private String verify_token;
    /**
     * Created with the field and set up once in initView; the send button only shows it.
     */
    private final CodeDialog cDialog =new CodeDialog();
    /**
     * Set only by a 200 reply to captcha_slide. Each slide start clears it, so it stays null until
     * that slide's reply arrives.
     */
    private String encrypted;
    /** The slide ended before its value arrived: the captcha reply sends the SMS. */
    private boolean slid;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        binding.mback.setOnClickListener(this);
        binding.tvSendCode.setOnClickListener(this);
        binding.forgetSave.setOnClickListener(this);

        verify_token = getIntent().getStringExtra("verify_token");
        old_mobile = getIntent().getStringExtra("mobile");
        binding.etPhone.setFocusable(true);

        cDialog.initDialog(EditMobileActivity.this, "", new CodeDialog.OnClickSelectListener() {
            @Override
            public void OnSave(String code) {

            }

            @Override
            public void OnSlideStart() {
                String number = binding.etPhone.getText().toString();
                // Clearing both first keeps a value from an earlier slide from being used for this
                // one.
                encrypted = null;
                slid = false;
                reqSolid(number);
            }

            @Override
            public void OnSlideEnd() {
                String number = binding.etPhone.getText().toString();
                // Example: if captcha_slide has already replied, encrypted is set, slid becomes
                // false and the SMS is sent here. If it has not, slid becomes true and the
                // callback in reqSolid sends it.
                slid = encrypted == null;
                if (!slid) reqNewsendMoilecode(number,encrypted);
            }

            @Override
            public void OnCLickData() {

            }

            @Override
            public void onCodeOk() {
                // The send button is started only when the dialog calls onCodeOk.
                binding.tvSendCode.start();
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Read before the switch, so every branch sees the number as typed, untrimmed.
        String number = binding.etPhone.getText().toString();
        switch (v.getId()) {
            case R.id.mback: {
                finish();
                break;
            }
            case R.id.tvSendCode:{//发送
                // Only emptiness is checked; any non-empty text opens the captcha dialog.
                if ("".equals(number)) {
                    MyToastUtil.showL("请输入手机号或帐号");
                    binding.etPhone.requestFocus();
                } else {
                   cDialog.showDialog();
                }
                break;
            }
            case R.id.forget_save:{//确认
                String sms_code = binding.etCode.getText().toString().trim();
                // The SMS code is trimmed but the number is not, and neither is validated here;
                // only the server reply decides success.
                reqUpdateMobile(old_mobile,number,sms_code,verify_token);
                break;
            }
        }
    }

    private void reqPhoto() {
        httpRquest.showProgress(this, "验证码");
        NetUtils.defCall(this, "app/captcha", null, (code, jsonObj) -> {
            httpRquest.dissProgress();
            if (code != 200) return;
            PhotoResonse r = new PhotoResonse();
            r.fromJson(jsonObj);
        });
    }

    private void reqNewsendMoilecode(String phone_number, String encrypted) {
        httpRquest.showProgress(this, "发送中");
        JsonObject paramsTree = new JsonObject();
        paramsTree.addProperty("mobile", phone_number);
        paramsTree.addProperty("encrypted", encrypted);

        NetUtils.defCall(this, "app/sms/modify_mobile_new_mobile", paramsTree, (code, jsonObj) -> {
            httpRquest.dissProgress();

            // The reply is parsed and handed to the dialog whatever its status code, since no code
            // check is made here.
            LoginCodeResponse resp = new LoginCodeResponse();
            resp.fromJson(jsonObj);
            runOnUiThread(() -> {
                cDialog.refLoginCodeRes(resp);
            });

        });
    }

    private void reqUpdateMobile(String old_mobile, String mobile, String sms_code, String token) {
        httpRquest.showProgress(this, "发送中");
        JsonObject paramsTree = new JsonObject();
        paramsTree.addProperty("old_mobile", old_mobile);
        paramsTree.addProperty("mobile", mobile);
        paramsTree.addProperty("sms_code", sms_code);
        paramsTree.addProperty("token", token);
        NetUtils.defCall(this, "app/modify_mobile/update", paramsTree, (code, jsonObj) -> {
            httpRquest.dissProgress();

            // Only a 200 reply leads to logout; otherwise the progress dialog is dismissed and the
            // screen stays.
            if (code != 200) return;
            VerifyResponse r = new VerifyResponse();
            r.fromJson(jsonObj);

            runOnUiThread(() -> {
                MyToastUtil.showL("修改手机号成功");
                //修改成功后需要重新登录
                userSP.logout();

                SplashActivity.isClick = false;
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                finish();
            });
        });

    }



    /**
     * Unlike the other requests, this one shows no progress dialog.
     */
    private void reqSolid( String number) {
        JsonObject paramsTree = new JsonObject();
        paramsTree.addProperty("mobile", number);
        NetUtils.defCall(this, "app/captcha_slide", paramsTree, (code, jsonObj) -> {
            if (code != 200) return;
            SlideResponse r = new SlideResponse();
            r.fromJson(jsonObj);
            // Stored for OnSlideEnd. If the slide has already ended, slid is true and the SMS is
            // sent from here, with slid reset first so it is sent once.
            encrypted = r.data.encrypted;
            if (slid) {
                slid = false;
                reqNewsendMoilecode(number, encrypted);
            }
        });
    }
}
