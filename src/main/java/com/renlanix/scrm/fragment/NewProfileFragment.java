/*
 * Profile tab that fills a user header and two four-column function grids from the personal
 * endpoint, and shows weather for the device's position. initView builds both adapters and sets up
 * the location callback. Each time the tab becomes visible, the profile is reloaded for logged-in
 * users and location restarts; a good fix becomes a weather request whose text lands in tvWeather.
 * Grid taps route by link: an empty link shows an error dialog, a QR-login link opens the scanner,
 * and other links open a web view. A version-update item compares the server's version code with
 * the installed one and offers a download.
 */
package com.renlanix.scrm.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.renlanix.scrm.Activity.MyWebViewActivity;
import com.renlanix.scrm.Activity.QRScanActivity;
import com.renlanix.scrm.Activity.SettingActivity;
import com.renlanix.scrm.Activity.WebViewActivity;
import com.renlanix.scrm.R;
import com.renlanix.scrm.adapter.HomeListAdapter;
import com.renlanix.scrm.adapter.HomeListTwoAdapter;
import com.renlanix.scrm.databinding.FragmentNewProfileBinding;
import com.renlanix.scrm.dialog.VersionDialog;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.net.httpRquest;
import com.renlanix.scrm.protocol.Data.PersonalResponse;
import com.renlanix.scrm.protocol.Data.VERSION;
import com.renlanix.scrm.protocol.Data.VersionResponse;
import com.renlanix.scrm.protocol.Data.WeatherResponse;
import com.renlanix.scrm.utils.DownloadApk;
import com.renlanix.scrm.utils.ImageUtil;
import com.renlanix.scrm.utils.MyLocManager;

import org.json.JSONException;

public class NewProfileFragment extends BaseFragment<FragmentNewProfileBinding> implements View.OnClickListener {

    private HomeListAdapter homeListAdapter;
    private HomeListTwoAdapter homeListTwoAdapter;
    private final MyLocManager locM = new MyLocManager();
    /**
     * Cached from the latest personal response and handed to the settings screen; being static, it
     * is shared by every instance and stays empty until the first successful load.
     */
    public static String avatar = "";

    public static String realname = "";

    @Override
    protected void initView() {
        // Placeholder avatar, shown until reqPresonal replaces it with the server image.
        ImageUtil.loadCirImageId(getActivity(), b.ivAvarta, R.mipmap.default_image);

        b.shezhi.setOnClickListener(this);
        b.tvWeather.setOnClickListener(this);
        // Both adapters must exist before any reqPresonal callback calls setNewData on them.
        HomeList();
        HomeListTwo();


        locM.initLocation(getContext(), true);
        // Runs for each location result. A null result or a non-zero error code shows the failure
        // text and returns without stopping location. A good fix is formatted as "lat,lon" with
        // six decimals, so 31.2304 and 121.4737 give "31.230400,121.473700". That string goes to
        // reqWeather and location is stopped, so only one weather request follows.
        locM.setInf(aMapLocation -> {
            if (aMapLocation == null) {
                b.tvWeather.setText("定位失败");
                return;
            }
            if (aMapLocation.getErrorCode() != 0) {
                b.tvWeather.setText("定位失败");
                return;
            }
            String loc = String.format("%.6f", aMapLocation.getLatitude()) + "," + String.format("%.6f", aMapLocation.getLongitude());
            reqWeather(loc);
            locM.stopLocation();
        });

        // Shown while waiting for the first location callback, which overwrites it.
        b.tvWeather.setText("正在定位");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_profile;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (UserSP.INSTANCE.getIsLogin())
                reqPresonal();

            locM.startLocation(getActivity(), true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client, since the callback above writes to this fragment's
        // binding.
        locM.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; result code 881 reloads the profile. The settings
        // screen is the only one started for a result here.
        if (resultCode == 881) {
            reqPresonal();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shezhi:
                Intent intent = new Intent(getContext(), SettingActivity.class);
                // Passes the cached static values, which are still empty strings if the profile
                // has not loaded yet.
                intent.putExtra("avatar", avatar);
                intent.putExtra("realname", realname);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_weather:
                // Tapping the weather text restarts location, which leads to a new weather request
                // on the next good fix.
                locM.startLocation(getActivity(), true);
                break;
        }
    }

    private void reqWeather(String location) {
        JsonObject params = new JsonObject();
        params.addProperty("location", location);
        // View updates are posted with ThreadUtils because this callback may run off the main
        // thread; a non-200 response is dropped and the text stays as it was.
        NetUtils.defCall(getActivity(), "app/amap/weather_info", params, (code, body) -> {
            if (code != 200) return;
            WeatherResponse res = new WeatherResponse();
            res.fromJson(body);

            ThreadUtils.runOnUiThread(() -> {
                b.tvWeather.setText(res.data.weather);
                locM.stopLocation();
            });
        });
    }

    private void reqPresonal() {
        // The progress dialog is dismissed as soon as any response arrives, before the status
        // check, so a failed call does not leave it on screen.
        httpRquest.showProgress(getActivity(), "加载中");
        NetUtils.defCall(getActivity(), "app/personal/index", null, (code, body) -> {
            httpRquest.dissProgress();
            if (code != 200) return;
            // A JSONException from parsing is swallowed, leaving the header and grids unchanged.
            try {
                PersonalResponse res = new PersonalResponse();
                res.fromJson(body);

                ThreadUtils.runOnUiThread(() -> {
                    // The statics are updated on the main thread together with the views, so the
                    // settings screen receives what is displayed.
                    avatar = res.data.user.avatar_ext;
                    realname = res.data.user.realname;
                    b.tvName.setText(res.data.user.realname);
                    b.tvMobile.setText(res.data.user.mobile);

                    ImageUtil.loadCirImage(getActivity(), b.ivAvarta, res.data.user.avatar_ext);
                    // functions_home feeds the upper grid and functions_private the lower one;
                    // setNewData replaces each list as a whole.
                    homeListAdapter.setNewData(res.data.theme.functions_home);
                    homeListTwoAdapter.setNewData(res.data.theme.functions_private);
                });
            } catch (JSONException e) {

            }
        });
    }

    private void reqVersion() {
        httpRquest.showProgress(getActivity(), "加载中");
        NetUtils.defCall(getActivity(), "app/version", null, (code, body) -> {
            httpRquest.dissProgress();
            if (code != 200) return;
            VersionResponse res = new VersionResponse();
            res.fromJson(body);

            ThreadUtils.runOnUiThread(() -> {
                // Only the android entry is used. A server code of 12 against an installed 10
                // shows the dialog, while 10 against 10 does nothing and shows no message.
                VERSION data = res.data.android;
                int version = AppUtils.getAppVersionCode();
                if (data.app_android_version_code > version) {
                    showUpdateDialog(data);
                }
            });
        });
    }

    protected void HomeList() {
        // 使用 Lambda 表达式设置点击事件监听器
        homeListAdapter = new HomeListAdapter(getContext());

        b.homeList.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        b.homeList.setAdapter(homeListAdapter);

        // Checks run in this order: empty link, QR login, privacy, then any other link as a web
        // URL. A link containing "privacy_agreement" opens MyWebViewActivity with "privacy"
        // instead of loading the link itself.
        homeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(homeListAdapter.getData().get(position).link)) {
                showErrorDialog();
            } else {
                if (homeListAdapter.getData().get(position).link.contains("scan_qrcode_login")) {
                    Intent intent = new Intent(getContext(), QRScanActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    String link = homeListAdapter.getData().get(position).link;

                    if (link.contains("privacy_agreement")){
                        MyWebViewActivity.start(getContext(), "privacy");
                        return;
                    }

                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("weburl", link);
                    startActivity(intent);
                }
            }
        });
    }

    private void showErrorDialog() {
        // Reports a grid item whose link is empty; both grids use it.
        MessageDialog.show("错误信息", "配置参数缺失", "确定").setOkButtonClickListener((baseDialog, v) -> {
            return false;
        });
    }

    protected void HomeListTwo() {
        // 使用 Lambda 表达式设置点击事件监听器
        homeListTwoAdapter = new HomeListTwoAdapter(getContext());

        b.homeListTwo.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        b.homeListTwo.setAdapter(homeListTwoAdapter);

        // Unlike the upper grid, the version item is matched by its text before the link is
        // checked, so it works even with an empty link. This grid also has no privacy case.
        homeListTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (homeListTwoAdapter.getData().get(position).text.contains("版本更新")) {
                reqVersion();
            } else {
                if (TextUtils.isEmpty(homeListTwoAdapter.getData().get(position).link)) {
                    showErrorDialog();
                } else {
                    if (homeListTwoAdapter.getData().get(position).link.contains("scan_qrcode_login")) {
                        Intent intent = new Intent(getContext(), QRScanActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("weburl", homeListTwoAdapter.getData().get(position).link);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void showUpdateDialog(VERSION version) {
        // The download URL is read before the dialog opens and is used only if the user confirms.
        String url = version.app_android_download_url;
        // The content text and force flag come from the server entry; confirming starts
        // DownloadApk with the captured URL, and cancelling does nothing in this fragment.
        VersionDialog.showDialog(getActivity(), version.app_android_version_content, version.app_android_version_force, new VersionDialog.Interface() {
            @Override
            public void onOk() {
                DownloadApk downloadApk = new DownloadApk();
                downloadApk.downLoadApk(getContext(), url);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
