/*
 * Name editor opened for result. Save returns the trimmed text under "nickname" with result code
 * 1002, which EditUserInfoActivity's onActivityResult matches. The back button closes without
 * setting a result, so the caller's label is left as it was.
 */
package com.renlanix.scrm.Activity;

import android.content.Intent;
import android.view.View;

import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.ActivityEditRealnameBinding;

/**
 * @Description : 修改昵称
 */
public class EditUsernameActivity extends BaseActivity<ActivityEditRealnameBinding> implements View.OnClickListener {

    @Override
    protected void initView() {

        b.save.setOnClickListener(this);
        b.mback.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mback:
                finish();
                break;
            case R.id.save:
                Intent intent = new Intent();
                intent.putExtra("nickname", b.etNickname.getText().toString().trim());
                setResult(1002, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_realname;
    }

}
