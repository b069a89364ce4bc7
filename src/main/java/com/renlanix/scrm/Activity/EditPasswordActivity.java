/*
 * Changes the logged-in user's password. Save checks the old password, the new one and its
 * confirmation in that order, stopping at the first failure with a toast and focus on that field.
 * Valid input goes to reset_password/update, and a 200 reply logs the user out and returns to
 * SplashActivity. The forget button instead opens ForgetPasswordActivity.
 */
package com.renlanix.scrm.Activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.ActivityEditPasswordBinding;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.net.httpRquest;
import com.renlanix.scrm.protocol.bean.PasswordResponse;
import com.renlanix.scrm.utils.MyToastUtil;

/**
 * 修改密码
 */
public class EditPasswordActivity extends BaseActivity<ActivityEditPasswordBinding> implements View.OnClickListener {

    private final UserSP userSP = UserSP.INSTANCE;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_password;
    }

    @Override
    protected void initView() {
        binding.save.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.forgetButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.forget_button: {
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                // Opened with type 1; this screen is not finished, so back returns here.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            }
            case R.id.save: {
                // All three are trimmed, so leading and trailing spaces are not part of what is
                // sent.
                String old_password = binding.userOldPassword.getText().toString().trim();
                String new_password = binding.userNewPassword.getText().toString().trim();
                String confirm_password = binding.userConfirmPassword.getText().toString().trim();

                if ("".equals(old_password)) {
                    MyToastUtil.showL("密码不能为空");
                    binding.userOldPassword.requestFocus();
                    // Clearing removes any spaces that trimmed down to empty.
                    binding.userOldPassword.setText("");
                }else if (old_password.length()<6||old_password.length()>16){
                    MyToastUtil.showL("密码长度6~16位");
                    binding.userOldPassword.requestFocus();
                }
                else {
                    if ("".equals(new_password)) {
                        MyToastUtil.showL("新密码不能为空");
                        binding.userNewPassword.requestFocus();
                        binding.userNewPassword.setText("");
                    }else if (new_password.length()<6||new_password.length()>16){
                        MyToastUtil.showL("密码长度6~16位");
                        binding.userNewPassword.requestFocus();
                    }
                    else {
                        // Compared after both are trimmed, so trailing spaces in either field do
                        // not cause a mismatch.
                        if (!new_password.equals(confirm_password)){
                            MyToastUtil.showL(getString(R.string.two_passwords_differ_hint));
                            binding.userConfirmPassword.requestFocus();
                        }else {
                           reqPassword(old_password,new_password,confirm_password);
                        }

                    }
                }

                break;
            }

        }
    }

    private void reqPassword(String old_password, String password,String password_confirmation) {
        httpRquest.showProgress(this, "加载中");
        JsonObject paramsTree = new JsonObject();
        paramsTree.addProperty("old_password", old_password);
        paramsTree.addProperty("password", password);
        paramsTree.addProperty("password_confirmation", password_confirmation);

        NetUtils.defCall(this, "app/reset_password/update", paramsTree, (code, jsonObj) -> {
            httpRquest.dissProgress();
            runOnUiThread(() -> {
                // Posted before the status check, so focus returns to the old-password field on
                // every reply, failed ones included.
                binding.userOldPassword.requestFocus();
            });
            // On failure nothing else happens here, and the fields keep their text.
            if (code != 200) return;
            PasswordResponse r = new PasswordResponse();
            r.fromJson(jsonObj);

            runOnUiThread(() -> {
                MyToastUtil.showL(getString(R.string.change_password_success));
                //修改成功后需要重新登录
                userSP.logout();

                // Reset before SplashActivity starts, as in the other screens that log out.
                SplashActivity.isClick = false;
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                finish();

            });
        });
    }
}
