/*
 * Shows the user's name and avatar from the launching intent, links to profile and password
 * editing, toggles a push setting and logs out. The result code reported on close is held in
 * refresh: 202 by default, and 881 once the profile editor returns 880, so the caller can tell the
 * avatar changed. Logout clears the stored session and restarts at SplashActivity.
 */
package com.renlanix.scrm.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.ActivityShezhiBinding;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.net.httpRquest;
import com.renlanix.scrm.protocol.Data.LogoutResponse;
import com.renlanix.scrm.utils.ImageUtil;

public class SettingActivity extends BaseActivity<ActivityShezhiBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    @Override
    protected int getLayoutId() { return R.layout.activity_shezhi; }
    /**
     * Starts as 202; finish() reports the current value whatever path closes the screen.
     */
    private int refresh = 202;
    private final UserSP userSP = UserSP.INSTANCE;
    @Override
    protected void initView() {
        String avarttar = getIntent().getStringExtra("avatar");
        String realname = getIntent().getStringExtra("realname");
        b.tvName.setText(realname);
        ImageUtil.loadCirImage(this, b.ivAvarta, avarttar);
        b.layout.setOnClickListener(this);
        b.editUser.setOnClickListener(this);
        b.editPassword.setOnClickListener(this);
        b.back.setOnClickListener(this);

        // The saved state is applied before the listener is attached, so setting it here does not
        // write it back to storage.
        b.indPushSw.setChecked(userSP.get_ind_push_sw());
        b.indPushSw.setOnCheckedChangeListener(this);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout) {
            reqLogout();
        } else if (id == R.id.edit_user) {
            startActivityForResult(new Intent(this, EditUserInfoActivity.class), 1);
        } else if (id == R.id.edit_password) {
            startActivity(new Intent(this, EditPasswordActivity.class));
        } else if (id == R.id.back) {
            setResult(refresh);
            finish();
        }
    }

    @Override
    public void finish() {
        // Setting the result here covers the system back key and the logout path as well as the
        // back button.
        setResult(refresh);
        super.finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle is persisted at once; there is no separate save step.
        userSP.put_ind_push_sw(isChecked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 880 marks a profile edit: the new avatar URL is read from the returned intent and shown,
        // and the result switches to 881.
        if (resultCode == 880) {
            refresh = 881;
            String avarttar = data.getStringExtra("avatar");
            ImageUtil.loadCirImage(this, b.ivAvarta, avarttar);
        }
    }

    private void reqLogout() {
        httpRquest.showProgress(this,"加载中");
        NetUtils.defCall(this, "app/logout", null, (res_code, res_json) -> {
            httpRquest.dissProgress();
            // On a non-200 reply the progress dialog is already closed and the user stays logged
            // in.
            if(res_code != 200){
                return ;
            }
            LogoutResponse res = new LogoutResponse();
            res.fromJson(res_json);

            // Session clearing and navigation go through runOnUiThread whichever thread delivers
            // the callback; the LogoutResponse parsed above is not read.
            runOnUiThread(() -> {
                userSP.logout();
                SplashActivity.isClick = false;
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                finish();
            });
        });
    }
}
