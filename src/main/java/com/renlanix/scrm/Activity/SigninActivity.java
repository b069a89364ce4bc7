/*
 * Signs the user in by mobile number with either a password or an SMS code, chosen by loginType,
 * and returns to SplashActivity once the session is stored. The SMS code is sent only after a
 * slide captcha in CodeDialog. Starting the slide requests a captcha token through reqSolid.
 * Ending it calls reqSendLogin with that token, or, if the token has not arrived yet, sets slid so
 * that reqSolid's reply sends it instead. The fields encrypted and slid are shared between the
 * dialog callbacks and that network reply. A first-install consent dialog, an EventBus
 * login-success event and a double-back exit are also handled here.
 */
package com.renlanix.scrm.Activity;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.renlanix.scrm.MessageConstant;
import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.ActivitySigninBinding;
import com.renlanix.scrm.dialog.CodeDialog;
import com.renlanix.scrm.dialog.PrivacyDialog;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.net.httpRquest;
import com.renlanix.scrm.protocol.Data.LoginCodeResponse;
import com.renlanix.scrm.protocol.Data.NewLoginResponse;
import com.renlanix.scrm.protocol.Data.SlideResponse;
import com.renlanix.scrm.protocol.bean.LoginResponse;
import com.renlanix.scrm.utils.MyToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SigninActivity extends BaseActivity<ActivitySigninBinding> implements View.OnClickListener ,
        View.OnFocusChangeListener, TextWatcher{
    @Override
    protected int getLayoutId() { return R.layout.activity_signin; }
    private final UserSP userSp = UserSP.INSTANCE;
    private final CodeDialog cDialog = new CodeDialog();
    private int loginType = 1;            //1:密码登录  2:验证码登录
    @Override
    protected void initView() {
        isClickBlankArea2HideSoftInput = true;
        // All WebView cookies are cleared each time this screen is built, so web pages opened
        // after signing in do not see cookies from an earlier session.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        b.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(rootListener);
        b.mobile.setOnFocusChangeListener(this);
        b.mobile.addTextChangedListener(this);
        b.mobile.setOnClickListener(this);
        b.password.setOnFocusChangeListener(this);
        b.password.addTextChangedListener(this);
        b.password.setOnClickListener(this);
        //获取shareperfrence数据
        String mobile = userSp.getMobile();
        // A stored mobile is prefilled and focus jumps to the password, since only that is left to
        // type.
        if(!TextUtils.isEmpty(mobile)){
            b.mobile.setText(mobile);
            b.password.requestFocus();
        }
        // The tag tracks the eye toggle: "0" means the password is masked and "1" means it is
        // shown; onClick flips the tag and the input type together.
        b.changePasswordHideShow.setTag("0");
        b.changePasswordHideShow.setOnClickListener(this);
        b.etcode.setOnFocusChangeListener(this);
        b.etcode.addTextChangedListener(this);
        b.etcode.setOnClickListener(this);
        b.tvSendCode.setOnClickListener(this);
        b.passwordVisal.setOnClickListener(this);
        b.codeVisal.setOnClickListener(this);
        b.cutPassword.setOnClickListener(this);
        b.cutCode.setOnClickListener(this);
        b.findpass.setOnClickListener(this);
        b.btnLogin.setOnClickListener(this);
        b.reg.setOnClickListener(this);
        b.tvProtocol.setOnClickListener(this);
        b.stvPrivacy.setOnClickListener(this);

        cDialog.initDialog(this, "", new CodeDialog.OnClickSelectListener() {
            @Override public void OnCLickData() { }
            @Override public void OnSlideStart() {
                String mobile = b.mobile.getText().toString();
                // Both are reset before each new token request, so a token or pending flag left
                // from an earlier slide cannot trigger an SMS for this one.
                encrypted = null;
                slid = false;
                reqSolid(mobile);
            }
            @Override public void OnSlideEnd() {
                String mobile = b.mobile.getText().toString();
                // If the token is already here the SMS is sent now; if not, slid is set and
                // reqSolid's reply sends it. For example, if the slide ends at 300 ms and the
                // token arrives at 500 ms, slid is true and the reply sends the SMS.
                slid = encrypted == null;
                if (!slid) reqSendLogin(mobile,encrypted);
            }
            @Override public void OnSave(String code) { }
            @Override public void onCodeOk() {
                // Starts the send-code button's countdown once the dialog reports the code as
                // sent.
                b.tvSendCode.start();
            }
        });
    }
    private String encrypted;
    /** The slide ended before its token arrived: the token's reply sends the SMS. */
    private boolean slid;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reg) {// 注册
            startActivity(new Intent(SigninActivity.this, RegisterActivity.class));
        } else if (id == R.id.changePasswordHideShow) {//眼睛
            if ("0".equals(b.changePasswordHideShow.getTag())) {
                b.password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                b.changePasswordHideShow.setImageResource(R.mipmap.icon_hide_normal);
                b.changePasswordHideShow.setTag("1");
            } else if ("1".equals(b.changePasswordHideShow.getTag())) {
                b.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                b.changePasswordHideShow.setImageResource(R.mipmap.icon_show_normal);
                b.changePasswordHideShow.setTag("0");
            }
        } else if (id == R.id.btn_login) {//登录
            String mobile = b.mobile.getText().toString();
            String password = b.password.getText().toString();
            String code = b.etcode.getText().toString();
            KeyboardUtils.hideSoftInput(this);
            // Neither login path runs until the agreement box is checked.
            if (b.mCheckBox.isChecked()) {
                // Only a fully empty field is rejected; input made only of spaces still goes to
                // the server.
                if ("".equals(mobile)) {
                    MyToastUtil.showL("请输入手机号或帐号");
                    b.mobile.requestFocus();
                    return;
                }
                // The required field depends on loginType: password mode ignores the code field,
                // and SMS mode ignores the password field.
                if (loginType == 1) {
                    if ("".equals(password)) {
                        MyToastUtil.showL("密码不能为空");
                        b.password.requestFocus();
                        return;
                    }
                    KeyboardUtils.hideSoftInput(this);
                    reqLogin(mobile, password);
                } else if (loginType == 2) {
                    if ("".equals(code)) {
                        MyToastUtil.showL("验证码不能为空");
                        b.etcode.requestFocus();
                        return;
                    }
                    KeyboardUtils.hideSoftInput(this);
                    reqCodelogin(mobile, code);
                    WaitDialog.dismiss();
                }
            } else {
                MyToastUtil.showL("请阅读并同意示例应用用户协议和隐私政策");
            }
        } else if (id == R.id.cutPassword) {
            b.passwordVisal.setVisibility(View.VISIBLE);
            b.cutCode.setVisibility(View.VISIBLE);
            b.codeVisal.setVisibility(View.GONE);
            b.cutPassword.setVisibility(View.GONE);
            // The two switch buttons swap which input group is visible and set loginType to match:
            // 1 for password, 2 for SMS code.
            loginType = 1;
        } else if (id == R.id.cutCode) {
            b.passwordVisal.setVisibility(View.GONE);
            b.cutCode.setVisibility(View.GONE);
            b.codeVisal.setVisibility(View.VISIBLE);
            b.cutPassword.setVisibility(View.VISIBLE);
            loginType = 2;
        } else if (id == R.id.findpass) {//忘记密码
            Intent intent = new Intent(SigninActivity.this, ForgetPasswordActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (id == R.id.tvProtocol) {//协议
            MyWebViewActivity.start(this, "user");
        } else if (id == R.id.stvPrivacy) {//隐私政策
            MyWebViewActivity.start(this, "privacy");
        } else if (id == R.id.tvSendCode) {
            // A mobile number is needed before the captcha, because both the token request and the
            // SMS use it.
            if ("".equals(b.mobile.getText().toString())) {
                MyToastUtil.showL("请输入手机号或帐号");
                b.mobile.requestFocus();
                return;
            }
            cDialog.showDialog();
        }
    }
    /**
     * Set by the first back press and cleared 3 s later; a second press inside that window moves
     * the task to the background.
     */
    private boolean isExit = false;
    /** The consent dialog stays up until agreed to, so a return to this screen shows no second one. */
    private boolean privacyShown = false;
    @Override
    protected void onStart()
    {
        super.onStart();
        //EventBus注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SPUtils spU = SPUtils.getInstance();
        // A missing key counts as a first install, so the dialog keeps showing until the user
        // agrees.
        boolean shoulAlert = spU.getBoolean("isFirstAppInstall", true);
        if( shoulAlert && !privacyShown) {
            privacyShown = true;
            PrivacyDialog.showDialog(new PrivacyDialog.Listener() {

                @Override
                public void dialogExit(CustomDialog customDialog) {
                    // Declining consent closes the whole app.
                    AppUtils.exitApp();
                }

                @Override
                public void dialogNext(CustomDialog customDialog) {
                    customDialog.dismiss();
                    // Storing false keeps the dialog from showing on later launches.
                    spU.put("isFirstAppInstall", false);
                }

                @Override
                public void openWebView(String type_or_url) {
                    MyWebViewActivity.start(SigninActivity.this, type_or_url);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(Object event) {
        // Every event from the default bus is cast to Message, and only LOGIN_SUCCESS closes this
        // screen.
        Message message = (Message)event;
        if (message.what==MessageConstant.LOGIN_SUCCESS){
            this.finish();//执行结束activity的动作
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if (!isExit) {
                isExit = true;
                MyToastUtil.showL(getString(R.string.exit_again));
                ThreadUtils.runOnUiThreadDelayed(() -> isExit = false, 3000);
            }else {
                // The activity is not finished, so going back to the app shows this screen again.
                moveTaskToBack(true);
            }
        }
        return false;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == b.mobile && hasFocus){
            LogUtils.d(SigninActivity.class.getSimpleName(), "mUsername hasFocus:"+hasFocus);
            // Focusing a field puts the cursor at the end of its text.
            b.mobile.setSelection(b.mobile.getText().length());
        }else if (v == b.password && hasFocus){
            LogUtils.d(SigninActivity.class.getSimpleName(), "mPassword hasFocus:"+hasFocus);
            b.password.setSelection(b.password.getText().length());
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtils.d(SigninActivity.class.getSimpleName(),"beforeTextChanged");
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtils.d(SigninActivity.class.getSimpleName(),"onTextChanged");
    }
    @Override
    public void afterTextChanged(Editable s) {
        LogUtils.d(SigninActivity.class.getSimpleName(),"afterTextChanged");
        // After any edit the cursor stays at the end of whichever of the two fields has focus; the
        // code field is not adjusted.
        if (b.mobile.hasFocus()){
            b.mobile.setSelection(b.mobile.getText().length());
        }else if (b.password.hasFocus()) {
            b.password.setSelection(b.password.getText().length());
        }
    }

    final ViewTreeObserver.OnGlobalLayoutListener rootListener = () -> {
    };

    private void reqLogin(String mobile , String password){
        httpRquest.showProgress(this,"登录中");
        //封装JSON对象
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile",mobile);
        jsonObject.addProperty("password",password);

        NetUtils.defCall(this, "app/login", jsonObject, (res_code, res_json) -> {
            // The progress dialog is closed before the status check, so it also closes on failure.
            httpRquest.dissProgress();

            if(res_code != 200){
                // On failure the password field is focused again for another try.
                runOnUiThread(() -> b.password.requestFocus());
                return ;
            }

            LoginResponse loginres = new LoginResponse();
            loginres.fromJson(res_json);
            // The parsed login data and the typed mobile are stored together before navigation.
            userSp.login(loginres.data, mobile);

            runOnUiThread(() -> {
                // isClick is reset before SplashActivity starts, and this screen finishes so that
                // back does not return to it.
                SplashActivity.isClick = false;
                Intent intent = new Intent(SigninActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            });
        });
    }
    private void reqSendLogin(String mobile, String encrypted){
        httpRquest.showProgress(this,"发送中");
        //封装JSON对象
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile",mobile);
        jsonObject.addProperty("encrypted",encrypted);

        NetUtils.defCall(this, "app/sms/send_login", jsonObject, (res_code, res_json) -> {
            // There is no status check here: the parsed response always goes to the dialog, which
            // decides what to show.
            httpRquest.dissProgress();
            LoginCodeResponse res = new LoginCodeResponse();
            res.fromJson(res_json);
            runOnUiThread(() -> cDialog.refLoginCodeRes(res));
        });

    }
    private void reqCodelogin(String mobile, String sms_code){
        httpRquest.showProgress(this,"登录中");
        //封装JSON对象
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile",mobile);
        jsonObject.addProperty("sms_code",sms_code);

        NetUtils.defCall(this, "app/login/sms_code", jsonObject, (res_code, res_json) -> {
            httpRquest.dissProgress();

            if(res_code != 200){
                // Focus goes to the password field even in SMS mode.
                runOnUiThread(() -> b.password.requestFocus());
                return ;
            }

            // The SMS login reply is parsed with NewLoginResponse rather than LoginResponse, then
            // stored the same way as a password login.
            NewLoginResponse loginres = new NewLoginResponse();
            loginres.fromJson(res_json);
            userSp.login(loginres.data, mobile);

            runOnUiThread(() -> {
                SplashActivity.isClick = false;
                Intent intent = new Intent(SigninActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            });
        });
    }
    private void reqSolid(String mobile) {
        //封装JSON对象
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile",mobile);

        NetUtils.defCall(this, "app/captcha_slide", jsonObject, (res_code, res_json) -> {
            // On failure encrypted stays null, so a slide end sets slid, and no SMS goes out until
            // the next slide start requests a new token.
            if(res_code != 200){
                return ;
            }
            SlideResponse res = new SlideResponse();
            res.fromJson(res_json);
            //获取滑动验证密文
            encrypted = res.data.encrypted;
            // slid is cleared before sending so the pending SMS goes out only once.
            if (slid) {
                slid = false;
                reqSendLogin(mobile, encrypted);
            }
        });
    }
}
