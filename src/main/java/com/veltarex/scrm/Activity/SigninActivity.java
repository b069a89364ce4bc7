/*
 * Drives the login screen. It collects a user name and password, encrypts the password with an RSA
 * public key read from the app assets, and passes both to the shared UserModel, whose reply
 * returns through OnMessageResponse. While a request is pending, the login button is disabled and
 * a progress dialog is shown; the reply restores both and, on success, opens SplashActivity and
 * finishes. Focus, text-change and layout listeners keep the button state, cursor position and
 * scroll offset in step with the soft keyboard, and a two-press back gesture timed by a Handler
 * moves the task to the background.
 */
package com.veltarex.scrm.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ZalteZa.ZalteZaApp;
import com.ZalteZa.Utils.Base64Utils;
import com.ZalteZa.Utils.RSAUtils;
import com.ZalteZa.activity.BaseActivity;
import com.renlanix.scrm.Activity.WebViewActivity;
import com.ZalteZa.model.BeeQuery;
import com.ZalteZa.model.BusinessResponse;
import com.ZalteZa.view.MyProgressDialog;
import com.ZalteZa.view.ToastView;
import com.external.androidquery.callback.AjaxStatus;
import com.external.eventbus.EventBus;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.RxDeviceTool;
import com.veltarex.scrm.Model.UserModel;
import com.veltarex.scrm.Protocol.bean.LoginResponse;
import com.veltarex.scrm.R;
import com.blankj.utilcode.util.LogUtils;
import com.renlanix.scrm.Utils.PermissionUtils;
import com.renlanix.scrm.MessageConstant;
import com.renlanix.scrm.ZhuanApp;
import com.renlanix.scrm.Activity.SplashActivity;

import java.io.InputStream;
import java.security.PublicKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, focus and text listener, so one onClick and one afterTextChanged
 * serve every registered view and both input fields.
 */
public class SigninActivity extends BaseActivity implements BusinessResponse, View.OnClickListener, View.OnFocusChangeListener, TextWatcher {

    /**
     * Backed by the private "user_info" preferences file; onResume reads its "username" key to
     * prefill the name field.
     */
    private SharedPreferences mShared;
    private SharedPreferences.Editor mEditor;
    /**
     * Shared model obtained in onCreate; this activity registers as its response listener so login
     * replies arrive in OnMessageResponse.
     */
    private UserModel mUserModel;

    private EditText mUsername;
    private EditText mPassword;
    private Button mLogin;
    private TextView mFindpass;
    private TextView mReg;
    private MyProgressDialog dialog;
    /**
     * The tag of changePasswordHideShow records the password visibility state: "0" while the input
     * is masked, "1" while it is shown.
     */
    private ImageView clearEditText, changePasswordHideShow;
    private View username_line, password_line;
    private LinearLayout root_layout;
    private ScrollView scrollView;
    private LinearLayout ll_root;
    private TextView tvProtocol, stvPrivacy;

    /**
     * Runs after every layout pass of root_layout; when the soft keyboard shrinks the layout, the
     * gap between the root view height and root_layout height grows, e.g. 2000 minus 1200 gives
     * 800.
     */
    ViewTreeObserver.OnGlobalLayoutListener rootListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int heightDiff = root_layout.getRootView().getHeight() - root_layout.getHeight();
            // 高度差大于200时视为软键盘弹出，将输入区域滚动到可见位置
            LogUtils.d("SigninActivity", "onGlobalLayout heightDiff:" + heightDiff);
            if (heightDiff > 200) {
                // Posting defers the scroll until the current layout pass ends; scrollTo jumps
                // first and smoothScrollTo settles on the same offset, a quarter of the screen
                // height, e.g. 600 on a 2400-pixel screen.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, RxDeviceTool.getScreenHeight(SigninActivity.this) / 4);
                        scrollView.smoothScrollTo(0, RxDeviceTool.getScreenHeight(SigninActivity.this) / 4);
                    }
                });
            }
        }
    };

    @Override
    public int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below can return its views.
        setContentView(R.layout.b0_signin);

        // Creating the sync manager before touching CookieManager supports older API levels; then
        // every WebView cookie is wiped, so pages opened later through WebViewActivity start
        // without cookies left from an earlier session.
        CookieSyncManager.createInstance(ZhuanApp.getInstance().getApplicationContext());
        CookieManager.getInstance().removeAllCookie();

        mShared = getSharedPreferences("user_info", MODE_PRIVATE);
        mEditor = mShared.edit();
        mUsername = findViewById(R.id.et_mobile);
        mPassword = findViewById(R.id.et_verify_code);
        mUsername = findViewById(R.id.et_mobile);
        mLogin = findViewById(R.id.btn_login);
        root_layout = findViewById(R.id.root_layout);

        tvProtocol = findViewById(R.id.tvProtocol);
        stvPrivacy = findViewById(R.id.stvPrivacy);

        if (root_layout != null) {
            root_layout.getViewTreeObserver().addOnGlobalLayoutListener(rootListener);
        }

        scrollView = findViewById(R.id.scrollView);
        ll_root = findViewById(R.id.ll_root);
        // Fixes ll_root to the real display height minus the status bar, e.g. 2400 minus 80 gives
        // 2320, so the content fills the screen inside the ScrollView and leaves room to scroll
        // when the keyboard appears.
        ViewGroup.LayoutParams layoutParams = ll_root.getLayoutParams();
        layoutParams.height = getDisplayMetrics(SigninActivity.this).heightPixels - RxBarTool.getStatusBarHeight(SigninActivity.this);
        ll_root.setLayoutParams(layoutParams);

        mFindpass = findViewById(R.id.findpass);
        mReg = findViewById(R.id.reg);
        clearEditText = findViewById(R.id.clearEditText);
        changePasswordHideShow = findViewById(R.id.changePasswordHideShow);
        // The starting tag "0" matches the masked input type declared for the password field.
        changePasswordHideShow.setTag("0");
        username_line = findViewById(R.id.username_line);
        password_line = findViewById(R.id.password_line);

        mUsername.setOnFocusChangeListener(this);
        mPassword.setOnFocusChangeListener(this);
        mUsername.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);

        mUsername.setOnClickListener(this);
        mPassword.setOnClickListener(this);

        mLogin.setOnClickListener(this);
        mFindpass.setOnClickListener(this);
        mReg.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
        stvPrivacy.setOnClickListener(this);
        clearEditText.setOnClickListener(this);
        changePasswordHideShow.setOnClickListener(this);
        // A single dialog is created here and reused for every login attempt; it is shown in
        // onClick and dismissed in OnMessageResponse or on the second back press.
        dialog = new MyProgressDialog(this, "登录中...");
        mUserModel = UserModel.getInstance(this);
        mUserModel.addResponseListener(this);

        // Registration pairs with the unregister in onDestroy; posted events arrive in onEvent.
        EventBus.getDefault().register(this);

        // Posting the permission request defers it until onCreate has returned, so the dialog
        // appears over a fully built screen; 1 is the request code passed along.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                String[] PERMISSIONS_START = new String[]{
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET
                };
                PermissionUtils.showDialogForPermission(SigninActivity.this, 1, PERMISSIONS_START);
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Both fields are read for every click, but only the login branch uses them.
        String username = mUsername.getText().toString();
        String password = mPassword.getText().toString();
        switch (v.getId()) {

            case R.id.stvPrivacy:
                Intent privacyIntent = new Intent(SigninActivity.this, WebViewActivity.class);
                privacyIntent.putExtra("weburl", "http://scrm.example/privacy_policy.html");
                startActivity(privacyIntent);
                break;
            case R.id.tvProtocol:
                Intent protocolIntent = new Intent(SigninActivity.this, WebViewActivity.class);
                protocolIntent.putExtra("weburl", "http://scrm.example/user_agreement.html");
                startActivity(protocolIntent);
                break;
            case R.id.clearEditText:
                mUsername.setText("");
                break;
            // Each tap swaps the password input between visible and masked text and switches the
            // icon; the tag is flipped so the next tap reverses the change.
            case R.id.changePasswordHideShow:
                if ("0".equals(changePasswordHideShow.getTag())) {//由隐藏变为显示
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    changePasswordHideShow.setImageResource(R.drawable.icon_hide_normal);
                    changePasswordHideShow.setTag("1");
                } else if ("1".equals(changePasswordHideShow.getTag())) {//由显示变为隐藏
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    changePasswordHideShow.setImageResource(R.drawable.icon_show_normal);
                    changePasswordHideShow.setTag("0");
                }
                break;
            case R.id.btn_login:

                // The checks run in order: a network value of 0 counts as no connection, then an
                // empty name, then an empty password. The first failure shows a centred toast and,
                // for the two fields, moves focus to the empty one.
                if (ZalteZaApp.getInstance().getNetwork() == 0) {
                    ToastView toast = new ToastView(this, "网络连接不可用，请稍候重试");
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if ("".equals(username)) {
                    ToastView toast = new ToastView(this, "请输入手机号或帐号");
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    mUsername.requestFocus();
                } else if ("".equals(password)) {
                    ToastView toast = new ToastView(this, "密码不能为空");
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    mPassword.requestFocus();
                } else {

                    // Hiding the keyboard before the request keeps it from covering the progress
                    // dialog.
                    CloseKeyBoard();

                    try {
                        // 密码经RSA公钥加密并Base64编码后提交
                        InputStream inPublic = getAssets().open("public_key_development.pem");
                        PublicKey publicKey = RSAUtils.loadPublicKey(inPublic);
                        byte[] data = password.getBytes("UTF-8");
                        byte[] encrypted = RSAUtils.encryptData(data, publicKey);
                        String encryptedPassword = Base64Utils.encode(encrypted);
                        mUserModel.login(username, encryptedPassword);

                        // The dialog and the disabled black-text button remain until
                        // OnMessageResponse or a second back press restores them.
                        if (dialog.isShowing() == false) {
                            dialog.show();
                        }
                        mLogin.setEnabled(false);
                        mLogin.setTextColor(Color.rgb(0x0, 0x0, 0x0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.findpass:
                Intent findpass = new Intent(SigninActivity.this, WebViewActivity.class);
                // The find-password and registration pages are built from the host URL plus a page
                // path, with this app's package name passed as the package query parameter.
                findpass.putExtra("weburl", BeeQuery.hostUrl() + "mmalls/resetpassword.html?package=" + getPackageName());
                startActivity(findpass);
                break;
            case R.id.reg:
                String weburl = BeeQuery.hostUrl() + "mmalls/apply.html?package=" + getPackageName();
                Intent reg = new Intent(SigninActivity.this, WebViewActivity.class);
                reg.putExtra("weburl", weburl);
                startActivity(reg);
                break;
            case R.id.service:
                String url = BeeQuery.hostUrl() + "mmalls/customerSer.html?package=" + getPackageName();
                Intent intent = new Intent(SigninActivity.this, WebViewActivity.class);
                intent.putExtra("weburl", url);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
            throws JSONException {
        // The button and dialog are restored before anything else, whatever the reply holds,
        // including a null body or an unrelated request.
        mLogin.setEnabled(true);
        mLogin.setTextColor(Color.rgb(0xff, 0xff, 0xff));
        if (dialog.isShowing() == true) {
            dialog.dismiss();
        }
        if (null == jo) {
            return;
        }
        // Only replies whose URL contains "?no=10" are handled as login results. An error of 0
        // means success and clears SplashActivity.isClick before the splash screen opens. Any
        // other error code moves focus back to the password field for a retry.
        if (url.contains("?no=10")) {
            LoginResponse reply = new LoginResponse();
            reply.fromJson(jo);
            if (reply.error == 0) {
                SplashActivity.isClick = false;
                Intent intent = new Intent(SigninActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            } else {
                mPassword.requestFocus();
            }
        }
    }

    private void CloseKeyBoard() {
        // Any view's token identifies the same window, so the name field's token is enough to hide
        // the keyboard; flag 0 requests no special hiding behaviour.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mUsername.getWindowToken(), 0); //强制隐藏键盘
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back pressed twice drops the listener while the screen stays; it listens again here.
        mUserModel.addResponseListener(this);
        // 用户名
        String name = mShared.getString("username", "");
        // An empty default means no name is stored, which leaves the fields untouched. Otherwise
        // the stored name fills the field and focus moves to the password, and this text change
        // also runs afterTextChanged.
        if (!TextUtils.isEmpty(name)) {
            mUsername.setText(name);
            mPassword.requestFocus();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The model listener and the EventBus registration are released before super.onDestroy, so
        // no reply or event reaches a destroyed activity.
        mUserModel.removeResponseListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Every EventBus event delivered here is cast to Message, so a different event type would
     * throw a ClassCastException. LOGIN_SUCCESS closes the login screen.
     */
    public void onEvent(Object event) {
        Message msg = (Message) event;
        if (msg.what == MessageConstant.LOGIN_SUCCESS) {
            finish();
        }
    }

    /**
     * Any message clears isExit. The one sent 3000 ms after the first back press closes the window
     * for a second press.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * True only between a first back press and the handler's reset three seconds later.
     */
    private boolean isExit = false;

    /**
     * The first back press arms isExit and shows a toast. A second press inside three seconds
     * detaches from UserModel, restores the login button and dialog, and moves the whole task to
     * the background without finishing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                ToastView toast = new ToastView(getApplicationContext(), getString(R.string.exit_again));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                handler.sendEmptyMessageDelayed(0, 3000);
                return false;
            } else {
                mUserModel.removeResponseListener(this);
                mLogin.setEnabled(true);
                mLogin.setTextColor(Color.rgb(0xff, 0xff, 0xff));
                if (dialog.isShowing() == true) {
                    dialog.dismiss();
                }
                moveTaskToBack(true);
            }

        }
        return false;
    }

    /**
     * 输入框焦点变化时的处理
     *
     * @param v 焦点变化的控件
     * @param hasFocus 是否获取焦点
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The field that gains focus gets its cursor at the end of its text. Then, while either
        // input holds focus, the scroll view is scrolled to the login button's top offset after
        // the pending layout.
        if (v == mUsername && hasFocus) {
            LogUtils.d("SigninActivity", "mUsername hasFocus:" + hasFocus);
            mUsername.setSelection(mUsername.getText().length());
        } else if (v == mPassword && hasFocus) {
            LogUtils.d("SigninActivity", "mPassword hasFocus:" + hasFocus);
            mPassword.setSelection(mPassword.getText().length());
        }
        if (mUsername.hasFocus()) {
            LogUtils.d("SigninActivity", "mUsername scrollView post");
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, mLogin.getTop());
                    scrollView.smoothScrollTo(0, mLogin.getTop());
                }
            });
        } else if (mPassword.hasFocus()) {
            LogUtils.d("SigninActivity", "mPassword scrollView post");
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, mLogin.getTop());
                    scrollView.smoothScrollTo(0, mLogin.getTop());
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtils.d("SigninActivity", "beforeTextChanged");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtils.d("SigninActivity", "onTextChanged");
    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtils.d("SigninActivity", "afterTextChanged");
        // Both fields share this callback, so the button is enabled, with white text, only when
        // both hold text; e.g. "abc" with an empty password leaves it disabled with black text.
        if (!TextUtils.isEmpty(mUsername.getText().toString()) && !TextUtils.isEmpty(mPassword.getText().toString())) {
            mLogin.setEnabled(true);
            mLogin.setTextColor(Color.rgb(0xff, 0xff, 0xff));
        } else {
            mLogin.setEnabled(false);
            mLogin.setTextColor(Color.rgb(0x0, 0x0, 0x0));
        }
        // Setting the text programmatically can leave the cursor elsewhere, so it is moved back to
        // the end of whichever input has focus.
        if (mUsername.hasFocus()) {
            mUsername.setSelection(mUsername.getText().length());
        } else if (mPassword.hasFocus()) {
            mPassword.setSelection(mPassword.getText().length());
        }
    }

    /**

     获取屏幕参数信息

     @param context 应用程序上下文内容

     @return 设备屏幕参数对象px
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Above API level 16, getRealMetrics reports the full display, including system decoration
        // areas such as a navigation bar; older levels fall back to getMetrics, which reports only
        // the area available to the app.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics;
    }
}
