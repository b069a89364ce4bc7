/*
 * Second step of password recovery. It takes the mobile number and verify_token from the intent
 * and checks them with edit_password at once, showing the form root only after a 200 reply. Saving
 * validates the new password locally and sends it with its confirmation. On success the user is
 * logged out and returned to SplashActivity with its isClick flag cleared.
 */
package com.renlanix.scrm.Activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.ActivityEditForgetPasswordBinding;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.net.httpRquest;
import com.renlanix.scrm.protocol.bean.PasswordResponse;
import com.renlanix.scrm.utils.MyToastUtil;

/*
忘记密码修改
 */
public class EditFrogetActivity extends BaseActivity<ActivityEditForgetPasswordBinding> implements View.OnClickListener {

    private final UserSP userSP = UserSP.INSTANCE;
    /**
     * Both come from the intent extras and go with each request; a missing extra leaves them null.
     */
    private String verify_token;
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_forget_password;
    }

    @Override
    protected void initView() {
        verify_token = getIntent().getStringExtra("verify_token");
        mobile = getIntent().getStringExtra("mobile");

        binding.save.setOnClickListener(this);
        binding.back.setOnClickListener(this);

        // The check runs before any input, and only its 200 reply makes the form root visible.
        reqVerifypassword(mobile,verify_token);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.save: {
                // Input is trimmed first, so a password made only of spaces counts as empty.
                String new_password = binding.userNewPassword.getText().toString().trim();
                String confirm_password = binding.userConfirmPassword.getText().toString().trim();

                if ("".equals(new_password)) {
                    MyToastUtil.showL("新密码不能为空");
                    binding.userNewPassword.requestFocus();
                    // Clearing removes any spaces that trimmed down to empty.
                    binding.userNewPassword.setText("");
                }else if (new_password.length()<6||new_password.length()>16){
                    MyToastUtil.showL("密码长度6~16位");
                    binding.userNewPassword.requestFocus();
                }else {
                    if (!new_password.equals(confirm_password)){
                        MyToastUtil.showL(getString(R.string.two_passwords_differ_hint));
                        binding.userConfirmPassword.requestFocus();
                    }else {
                        reqVerifysetpassword(mobile,verify_token,new_password,confirm_password);
                    }
                }
                break;

            }
        }
    }

    private void reqVerifypassword(String mobile,String token) {
        httpRquest.showProgress(this, "重置中");
        JsonObject paramsTree = new JsonObject();
        paramsTree.addProperty("mobile", mobile);
        paramsTree.addProperty("token", token);

        NetUtils.defCall(this, "app/forgot_password/edit_password", paramsTree, (code, jsonObj) -> {
            httpRquest.dissProgress();
            // A non-200 reply only dismisses the progress dialog, so the form root is not made
            // visible.
            if (code != 200) return;
            PasswordResponse r = new PasswordResponse();
            r.fromJson(jsonObj);
            runOnUiThread(() -> {
                binding.llRoot.setVisibility(View.VISIBLE);
            });
        });
    }

    private void reqVerifysetpassword(String mobile, String token, String newpassword, String confirmpw) {
        httpRquest.showProgress(this, "重置中");
        JsonObject paramsTree = new JsonObject();
        paramsTree.addProperty("mobile", mobile);
        paramsTree.addProperty("token", token);
        paramsTree.addProperty("password", newpassword);
        paramsTree.addProperty("password_confirmation", confirmpw);

        NetUtils.defCall(this, "app/forgot_password/update_password", paramsTree, (code, jsonObj) -> {
            httpRquest.dissProgress();
            if (code != 200) return;
            PasswordResponse r = new PasswordResponse();
            r.fromJson(jsonObj);

            runOnUiThread(() -> {
                MyToastUtil.showL(getString(R.string.change_password_success));
                //修改成功后需要重新登录
                userSP.logout();

                // The static flag is reset before the new SplashActivity starts.
                SplashActivity.isClick = false;
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                // finish runs after startActivity, so this screen leaves with BaseActivity's
                // push_left transition.
                finish();

            });
        });
    }

}
