/*
 * Lets the user view and change avatar, real name and gender, change the mobile number, or cancel
 * the account. initView wires the rows and loads the profile from app/personal/edit into the views
 * and into the avatar and sexNum fields. The avatar picker, the gender menu and the name screen's
 * result then overwrite those fields or labels, and Save posts all of them together to
 * app/personal/update. Apart from the image upload, nothing reaches the server until Save is
 * tapped. On leaving, finish hands back the current avatar with result code Refresh.
 */
package com.renlanix.scrm.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.ActivityUserinfoBinding;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.net.httpRquest;
import com.renlanix.scrm.protocol.Data.LoginCodeResponse;
import com.renlanix.scrm.protocol.Data.UserinfoData;
import com.renlanix.scrm.protocol.Data.UserinfoResponse;
import com.renlanix.scrm.protocol.DefCallbackInf;
import com.renlanix.scrm.utils.GlideEngine;
import com.renlanix.scrm.utils.ImageUtil;
import com.renlanix.scrm.utils.MyAppUtils;
import com.renlanix.scrm.utils.MyToastUtil;
import com.renlanix.scrm.utils.oss.UploadHelper;

import java.util.ArrayList;

import org.json.JSONException;

public class EditUserInfoActivity extends BaseActivity<ActivityUserinfoBinding> implements View.OnClickListener {
    /**
     * Gender code sent on save: 1 for 男 and 2 for 女, set by the profile load or the bottom menu.
     * It stays 0 if neither has run, so Save then sends "0".
     */
    private int sexNum;

    /**
     * Avatar value shown in ivAvarta and sent on save. It is replaced by the value
     * UploadHelper.uploadImage returns after a pick, and it is handed back to the caller under the
     * "avatar" extra.
     */
    private String avatar;
    /**
     * Result code passed to setResult in finish. It is 201 by default and becomes 880 after a
     * successful save, so the caller sees 880 only when a save went through.
     */
    private int Refresh = 201;


    @Override
    protected void initView() {
        b.back.setOnClickListener(this);
        b.editAvater.setOnClickListener(this);
        b.editRealname.setOnClickListener(this);
        b.editSex.setOnClickListener(this);
        b.editMobile.setOnClickListener(this);
        b.unsubscribeLl.setOnClickListener(this);
        b.tvSave.setOnClickListener(this);
        // Loads the profile once per creation. Any value edited before the reply arrives is
        // overwritten by the reply.
        reqUserinfo();
    }


    @Override
    public void finish() {

        // The back row, the unsubscribe flow and the default back key all end here, so each of
        // these exits reports the latest avatar together with the Refresh code.
        Intent intent = new Intent();
        intent.putExtra("avatar", avatar);
        setResult(Refresh, intent);
        super.finish();
    }

    /**
     * True when the activity is null, finishing or already destroyed. It is static, so it takes
     * any Activity as an argument.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                Intent intent = new Intent();
                intent.putExtra("avatar", avatar);
                setResult(Refresh, intent);
                finish();
                break;
            case R.id.edit_avater:
                showDialog();
                break;
            case R.id.edit_realname:
                // Request code 1. onActivityResult checks only resultCode, and
                // EditUsernameActivity returns 1002 with the trimmed "nickname" extra when its
                // Save is tapped.
                startActivityForResult(new Intent(this, EditUsernameActivity.class), 1);
                break;
            case R.id.edit_sex:
                // Menu index maps to gender: 0 gives 1 (男), 1 gives 2 (女), and 2 dismisses with no
                // change. Only the label and sexNum change here, and nothing is sent until Save.
                BottomMenu.show(new String[]{"男", "女", "取消"}).setTitle("是否会员").setOnMenuItemClickListener((dialog, text, which) -> {
                    switch (which) {
                        case 0:
                            b.sexText.setText("男");
                            sexNum = 1;
                            break;
                        case 1:
                            b.sexText.setText("女");
                            sexNum = 2;
                            break;
                        case 2:
                            dialog.dismiss();
                            break;
                    }
                    return false;
                });
                break;
            case R.id.tv_save:
                // Save sends the shown name, the current avatar and sexNum together, so unchanged
                // fields are resent with their loaded values.
                String realname = b.realnameText.getText().toString();
                reqEditUserinfo(avatar, realname, sexNum + "");
                break;
            case R.id.unsubscribe_ll:
                MessageDialog.show("注销账号", "注销账号后无法恢复，是否注销？", "是", "否").setOkButtonClickListener((dialog, v1) -> {
                    // This runs only after a 200 reply and after UserSP.logout.
                    // SplashActivity.isClick is reset before the splash screen starts and this
                    // screen closes.
                    reqUnsubscribe(() -> {
                        ToastUtils.showShort("注销成功");
                        SplashActivity.isClick = false;
                        startActivity(new Intent(EditUserInfoActivity.this, SplashActivity.class));
                        finish();
                    });
                    return false;

                });
                break;
            case R.id.edit_mobile:
                // Shares request code 1 with the name screen. Its result changes nothing here
                // unless it returns 1002.
                startActivityForResult(new Intent(this, VerifyMobileActivity.class), 1);
                break;
        }
    }


    private void showDialog() {
        PictureSelector
                .create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine((CompressFileEngine) MyAppUtils::defLuban)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // When nothing is picked, avatar and the image view stay as they were.
                        if (result.isEmpty()) {
                            return;
                        }

                        // Single selection with direct return, so only the first item is read.
                        String path = result.get(0).getAvailablePath();
                        String key = UploadHelper.getImageObjKey();
                        // avatar takes the value UploadHelper returns for this key before
                        // app/upload/index is called, and the preview is loaded from that value
                        // whatever reqUpload does.
                        avatar = UploadHelper.uploadImage(key, path, EditUserInfoActivity.this);

                        try {
                            // Records the file with the avatar as title, the byte length as a
                            // string and the object key as hash. An exception, for example while
                            // reading the length, is printed and the preview still loads.
                            reqUpload(avatar, FileUtils.getFileLength(path) + "", "jpg", key);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                        ImageUtil.loadCirImage(EditUserInfoActivity.this, b.ivAvarta, avatar);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is EditUsernameActivity's save code, and its data carries "nickname". Leaving that
        // screen with its back button sets no result, so the label stays.
        if (resultCode == 1002) {
            String nickname = data.getStringExtra("nickname");
            b.realnameText.setText(nickname);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }


    private void reqUserinfo() {
        httpRquest.showProgress(this, "请稍后");
        NetUtils.defCall(this, "app/personal/edit", null, (code, jdat) -> {
            httpRquest.dissProgress();
            // A failed load only hides the extra block; the other labels keep their layout text.
            if (200 != code)
                runOnUiThread(() -> {
                    b.textVisvable.setVisibility(View.GONE);
                });
            else runOnUiThread(() -> {
                UserinfoResponse res = new UserinfoResponse();
                res.fromJson(jdat);
                UserinfoData data = res.data;
                // Overwrites avatar and sexNum, so a Save with no edits resends the server's own
                // values.
                avatar = res.data.user.avatar;

                sexNum = res.data.user.gender;
                ImageUtil.loadCirImage(this, b.ivAvarta, avatar);
                b.realnameText.setText(data.user.realname);
                b.sexText.setText(data.user.gender_ext);
                b.mobileText.setText(data.user.mobile);
                // is_admin == 0 shows the extra block, filled from the first entry of the department
                // and role lists (the page has no shop row). A JSONException stops filling, and the
                // remaining labels keep their previous text.
                if (data.user.is_admin == 0) {
                    try {
                        b.textVisvable.setVisibility(View.VISIBLE);
                        if (data.ownDept.length() > 0)
                            b.deptText.setText(data.ownDept.get(0).toString());
                        if (data.ownRole.length() > 0)
                            b.roleText.setText(data.ownRole.get(0).toString());
                    } catch (JSONException e) {
                    }

                }

            });
        });
    }

    private void reqEditUserinfo(String avatar, String realname, String gender) {
        httpRquest.showProgress(this, "发送中");
        // Every value is added as a string property, gender included.
        JsonObject p = new JsonObject();
        p.addProperty("avatar", avatar);
        p.addProperty("realname", realname);
        p.addProperty("gender", gender);

        NetUtils.defCall(this, "app/personal/update", p, (code, jdat) -> {
            httpRquest.dissProgress();
            // On failure only the progress dialog closes: no toast is shown and Refresh is
            // unchanged.
            if (200 != code) return;
            LoginCodeResponse res = new LoginCodeResponse();
            res.fromJson(jdat);
            runOnUiThread(() -> {
                MyToastUtil.showL("修改成功");
                // From here on, finish reports 880 instead of 201.
                Refresh = 880;
            });
        });
    }

    private void reqUnsubscribe(DefCallbackInf inf) {
        JsonObject p = new JsonObject();
        // The body carries id 0 on every call.
        p.addProperty("id", 0);

        NetUtils.defCall(this, "app/admin_user/destroy", p, (code, jdat) -> {

            // On failure no progress dialog and no message appear, and the screen stays open.
            if (200 != code) return;
            // UserSP.logout runs before the success callback, on whichever thread delivers the
            // reply.
            UserSP.INSTANCE.logout();
            runOnUiThread(inf::onSuss);
        });
    }

    private void reqUpload(String title, String size, String ext, String hash) {
        httpRquest.showProgress(this, "图片上传中");
        JsonObject p = new JsonObject();
        p.addProperty("title", title);
        p.addProperty("size", size);
        p.addProperty("ext", ext);
        p.addProperty("hash", hash);

        NetUtils.defCall(this, "app/upload/index", p, (code, jdat) -> {
            // Only the progress dialog is closed. The reply is not read, whatever the status code.
            httpRquest.dissProgress();
        });
    }



}
