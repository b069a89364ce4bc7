/*
 * Shows a web page in MyWebView, taking its URL from the WEBURL extra, and serves the page through
 * a script interface. The interface lets the page go back through its history and open a share
 * dialog. Sharing sets up the share SDK on first use, parses the page's JSON into a ShareBean, and
 * sends links to the WEIXIN or WEIXIN_CIRCLE platform or copies them. Results returned from other
 * activities (an address pick, a plate or a VIN) are passed back to the page by calling page
 * functions. Each of these calls receives its JSON text as a quoted string built by jsString.
 */
package com.renlanix.scrm.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.renlanix.scrm.Constant;
import com.renlanix.scrm.R;
import com.renlanix.scrm.SDKConfig;
import com.renlanix.scrm.databinding.WebviewBinding;
import com.renlanix.scrm.dialog.ShareDialog;
import com.renlanix.scrm.protocol.bean.ShareBean;
import com.renlanix.scrm.utils.MyToastUtil;
import com.renlanix.scrm.widget.MyWebView;

public class WebViewActivity extends BaseActivity<WebviewBinding> {
    public static final String WEBURL="weburl";

    /**
     * Static entry point for callers: starts this activity with the URL under WEBURL.
     */
    public static void openWebView(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra(WEBURL, url));
    }

    @Override
    protected int  getLayoutId() {
        return R.layout.webview;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // WebView needs this set before any WebView is created in the process, so it runs ahead of
        // super.onCreate. It makes the WebView draw the whole document, not only the visible part.
        WebView.enableSlowWholeDocumentDraw();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        // The view is set up first, then mUrl is assigned, and then webViewLoad loads it.
        b.webview.initDef(this,webViewInf,b.pb);
        b.webview.mUrl = getIntent().getStringExtra(WEBURL);
        b.webview.webViewLoad(this);

    }

    private final MyWebView.MyJS.Interface  webViewInf=new MyWebView.MyJS.Interface() {
        @Override
        public void goBack() {
            // WebView methods must be called on the UI thread, so the history check is posted
            // there.
            runOnUiThread(()->{
                if(b.webview.canGoBack()){
                    b.webview.goBack();
                }
                else
                {
                    // With no page history left, going back closes the screen.
                    finish();
                }
            });
        }

        @Override
        public void shareUrl(String jstr) {
            // The SDK is set up only once per process, on the first share, with the phone device
            // type and the app keys from SDKConfig.
            if( UMConfigure.isInit==false){
                UMConfigure.init(WebViewActivity.this,SDKConfig.UMENG_APP_KEY,"xcyc", UMConfigure.DEVICE_TYPE_PHONE,"");
                PlatformConfig.setWeixin(SDKConfig.WEIXIN_APP_ID, SDKConfig.WEIXIN_APP_KEY);
            }

            // Parsed before the UI post, and the dialog callbacks below use this instance for
            // title, thumbnail and description.
            ShareBean shareBean = GsonUtils.fromJson(jstr, ShareBean.class);
            runOnUiThread(()->{
                ShareDialog.sharesShowDialog(WebViewActivity.this, shareBean, new ShareDialog.OnShareListener() {
                    //微信好友分享
                    @Override
                    public void ShareWchat(BottomDialog dialog, ShareBean bean) {

                        // The link comes from the bean the dialog passes in; the other fields come
                        // from the parsed shareBean.
                        UMWeb web = new UMWeb(bean.getUrl());
                        web.setTitle(shareBean.getTitle());
                        web.setThumb(new UMImage(WebViewActivity.this, shareBean.getImg()));
                        web.setDescription(shareBean.getContent());
                        new ShareAction(WebViewActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(uMShareListener).share();
                        dialog.dismiss();
                    }

                    //微信朋友圈分享
                    @Override
                    public void ShareWchatPeople(BottomDialog dialog, ShareBean bean) {
                        UMWeb web = new UMWeb(bean.getUrl());
                        web.setTitle(shareBean.getTitle());//标题
                        web.setThumb(new UMImage(WebViewActivity.this, shareBean.getImg()));  //缩略图
                        web.setDescription(shareBean.getContent());//描述
                        new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(uMShareListener)
                                .share();
                        dialog.dismiss();
                    }

                    //复制链接
                    @Override
                    public void copyUrl(BottomDialog dialog, ShareBean bean) {
                        // Copies the link only; this callback does not dismiss the dialog.
                        ClipboardUtils.copyText(bean.getUrl()); //黏贴板
                    }

                });
            });

        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(resultCode+"addressJsonstr");
        // Result code 199 is tested before any request code, so an address result wins whatever
        // request produced it.
        if (resultCode == 199) {
            String addressJsonstr = data.getStringExtra("jsonstr");
            LogUtils.i(addressJsonstr+"addressJsonstr");
            // The page receives the address JSON as a string literal, not as an object.
            b.webview.evaluateJavascript("goSearchMapMethod(" + jsString(addressJsonstr) + ")", null);
        }  else if (requestCode == Constant.REQUEST_CODE_PAI) {//车牌识别回调
            if(data!=null) {
                String carNum = data.getStringExtra("cpai");
                JsonObject json = new JsonObject();
                json.addProperty("carNum",carNum);
                // Wraps the plate in {"carNum": ...} and passes that JSON text as a single string
                // argument.
                b.webview.evaluateJavascript("getCarNumMethod(" + jsString(json.toString()) + ")", null);
            }
        } else if (requestCode == Constant.REQUEST_CODE_VIN) {
            if(data!=null) {
                String vin = data.getStringExtra("vin");
                JsonObject json = new JsonObject();
                json.addProperty("vin",vin);
                LogUtils.i(GsonUtils.toJson(json)+"REQUEST_CODE_PAI");
                // Same shape as the plate result, but keyed "vin" and passed to getVinMethod.
                b.webview.evaluateJavascript("getVinMethod(" + jsString(json.toString()) + ")", null);
            }

        }

    }

    private static String jsString(String value) {
        // Gson quotes and escapes the text, so it can sit inside a JavaScript call: a"b becomes
        // "a\"b". A null value becomes the string "null".
        return new JsonPrimitive(String.valueOf(value)).toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and closes the screen only when the history is empty.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(b.webview.canGoBack()){
                b.webview.goBack();
            }
            else
            {
                finish();
            }
        }
        return false;
    }
    @Override
    public void onDestroy (){
        super.onDestroy();
    }

    /**
     * Shared by both share actions; each outcome shows a toast, and onStart does nothing.
     */
    final UMShareListener uMShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToastUtil.showL("分享成功");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MyToastUtil.showL("分享失败");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MyToastUtil.showL("您取消了分享");
        }
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };

}
