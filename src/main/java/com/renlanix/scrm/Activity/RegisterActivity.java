/*
 * Collects a merchant registration form and posts it to "app/register": account, SMS code,
 * passwords, store details, business hours, a location picked on a map, a logo and up to nine
 * store images. The SMS code depends on a slide captcha in CodeDialog. The token from reqSolid and
 * the end of the slide can arrive in either order, and the encrypted and slid fields decide which
 * of the two calls reqSendregistercode. Images are uploaded as soon as they are picked. Their
 * addresses are kept in logo and in imgsArray and are joined when the form is submitted. Location
 * fields are filled from MapActivity's result, and a successful registration replaces the task
 * with the sign-in screen.
 */
package com.renlanix.scrm.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renlanix.scrm.R;
import com.renlanix.scrm.adapter.ImagePickerAdapter;
import com.renlanix.scrm.databinding.ActivityRegisterBinding;
import com.renlanix.scrm.dialog.CodeDialog;
import com.renlanix.scrm.dialog.TimeDialog;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.net.httpRquest;
import com.renlanix.scrm.protocol.Data.LoginCodeResponse;
import com.renlanix.scrm.protocol.Data.SlideResponse;
import com.renlanix.scrm.protocol.Data.addressData.BackAddress;
import com.renlanix.scrm.protocol.bean.PasswordResponse;
import com.renlanix.scrm.utils.GlideEngine;
import com.renlanix.scrm.utils.ImageUtil;
import com.renlanix.scrm.utils.MyAppUtils;
import com.renlanix.scrm.utils.MyToastUtil;
import com.renlanix.scrm.utils.oss.UploadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding>
        implements View.OnClickListener, View.OnFocusChangeListener, TextWatcher, ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Captcha token from "app/captcha_slide", sent with the SMS request; it is null from the start
     * of a slide until the reply stores it.
     */
    private String encrypted;
    /** The slide ended before its captcha token arrived: the token's reply sends the SMS. */
    private boolean slid;
    /**
     * The same limit goes to the adapter and to the multi-image picker.
     */
    private final int maxImgCount = 9;
    /**
     * Set up once in initView; its slide callbacks drive the captcha and SMS flow.
     */
    private final CodeDialog cDialog = new CodeDialog();
    /**
     * Uploaded address of the single picked logo image, posted as "business_license".
     */
    private String logo;
    /**
     * Both are set together by the time dialog; they stay null, and are posted as null, until
     * hours are picked.
     */
    private String business_start_time;
    private String busindess_end_time;
    /**
     * Region text followed by the street address from the map result, posted as
     * "position_address".
     */
    private String position_address;
    /**
     * The region ids come from the map result in the order province, city, district.
     */
    private String province_id;
    private String city_id;
    private String district_id;
    /**
     * Longitude and latitude strings from the map result.
     */
    private String lng;
    private String lat;

    private ImagePickerAdapter adapter;
    /** Uploaded address of each picked image, by the image's path. */
    private  final HashMap<String, String> imgsArray = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        isClickBlankArea2HideSoftInput = true;
        b.position.setOnClickListener(this);
        b.tvSendCode.setOnClickListener(this);
        b.left.setOnClickListener(this);
        b.selectedCity.setOnClickListener(this);
        b.hourSelect.setOnClickListener(this);
        b.btnLogin.setOnClickListener(this);
        b.BusinessHours.setOnClickListener(this);
        b.tvCity.setOnClickListener(this);
        b.shopLogo.setOnClickListener(this);

        // The adapter's imageList decides which images are submitted and which are preselected in
        // the picker.
        adapter = new ImagePickerAdapter(this, maxImgCount);
        adapter.setOnItemClickListener(this);
        b.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        b.recyclerView.setHasFixedSize(true);
        b.recyclerView.setAdapter(adapter);

        // Slide start clears encrypted and fetches the captcha, whose callback stores it. Slide end
        // sends the SMS with it, or, when the captcha reply has not arrived yet, leaves the sending
        // to that reply.
        cDialog.initDialog(this, "", new CodeDialog.OnClickSelectListener() {
            @Override
            public void OnSlideStart() {
                String mobile = b.userMobile.getText().toString();
                // Both are reset before the request so OnSlideEnd can tell whether this slide's
                // token has arrived.
                encrypted = null;
                slid = false;
                reqSolid(mobile);
            }

            @Override
            public void OnSlideEnd() {
                String mobile = b.userMobile.getText().toString();
                // Token already here: encrypted is non-null, slid becomes false and the SMS is
                // sent now. Token not here yet: slid becomes true and reqSolid's 200 reply sends
                // it.
                slid = encrypted == null;
                if (!slid) reqSendregistercode(mobile, encrypted);
            }

            @Override
            public void OnSave(String code) {
            }

            @Override
            public void onCodeOk() {
                b.tvSendCode.start();
            }

            @Override
            public void OnCLickData() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Read on every click; only the register and send-code branches use it.
        String mobile = b.userMobile.getText().toString();
        switch (view.getId()) {
            case R.id.btn_login:
                String realname = b.userRealname.getText().toString();
                String sms_code = b.etCode.getText().toString();
                String password = b.userPassword.getText().toString();
                String password_confirmation = b.userConfirmPassword.getText().toString();
                String name = b.userStoreName.getText().toString();
                String phone = b.userStorePhone.getText().toString();
                String address = b.detailAddress.getText().toString();
                // The uploaded address of each image the form shows, each prefixed with a comma, so
                // two images "a" and "b" give ",a,b" and no images give an empty string.
                StringBuilder imgs = new StringBuilder();
                // The loop walks the adapter's list rather than the map, so images removed from
                // the list are left out even though their address stays in imgsArray; an image
                // with no stored address is skipped.
                for (LocalMedia media : adapter.imageList) {
                    String url = imgsArray.get(media.getPath());
                    if (url != null) imgs.append(",").append(url);
                }

                // Values are posted as typed, with no checks here; fields that were never set go
                // as null, which Gson's addProperty stores as a JSON null.
                reqRegister(mobile, realname, sms_code, password, password_confirmation, name, phone,
                        business_start_time, busindess_end_time, province_id,
                        city_id, district_id, lng, lat, position_address, address, logo,
                        imgs.toString());
                break;

            case R.id.tvSendCode:
                // Only an empty mobile is rejected; any other text opens the slide dialog.
                if ("".equals(mobile)) {
                    MyToastUtil.showL("请输入手机号或帐号");
                    b.userMobile.requestFocus();
                } else {
                    cDialog.showDialog();
                }
                break;

            case R.id.left:
                finish();
                break;

            case R.id.hour_select:
            case R.id.Business_hours:
                // The label joins the two times with "--", so 09:00 and 18:00 show as
                // "09:00--18:00".
                TimeDialog.showTimeDialog(this, (timeStart, timeEnd) -> {
                    business_start_time = timeStart;
                    busindess_end_time = timeEnd;
                    b.BusinessHours.setText(timeStart + "--" + timeEnd);
                });
                break;
            case R.id.tv_city:
            case R.id.selected_city:
            case R.id.position:
                // The map opens only after location permission is granted; if it is denied nothing
                // happens. onActivityResult recognises the map's reply by result code 199.
                MyAppUtils.reqPermissionLocation(this, new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(RegisterActivity.this, MapActivity.class);
                        startActivityForResult(intent, 199);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;

            case R.id.shopLogo:
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine((CompressFileEngine) MyAppUtils::defLuban)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isDirectReturnSingle(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Single selection with direct return gives at most one item; an
                                // empty result changes nothing.
                                if (result.isEmpty()) return;
                                String avilablepath = result.get(0).getAvailablePath();
                                String objkey = UploadHelper.getImageObjKey();
                                // The upload runs inside this callback. logo takes the returned
                                // address, and the upload record is sent with the extension fixed
                                // to "jpg" and the object key as the hash.
                                logo = UploadHelper.uploadImage(objkey, avilablepath, RegisterActivity.this);
                                try {
                                    reqUpload(logo, "" + FileUtils.getFileLength(avilablepath),
                                            "jpg", objkey);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The preview loads from the uploaded address, so a null address
                                // leaves whatever logo was shown before.
                                if (logo != null) {
                                    ImageUtil.loadImage(RegisterActivity.this, b.shopLogo, logo);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code that MapActivity sets, not on the request code; "jsonstr"
        // carries the picked place as JSON.
        if (resultCode == 199) {
            String json = data.getStringExtra("jsonstr");
            BackAddress backAddress = GsonUtils.fromJson(json, BackAddress.class);

            List<String> region_ids = backAddress.getAreaInfo().getRegion_ids();
            lng = backAddress.getLng();
            lat = backAddress.getLat();
            // Example: region ids ["11","1101","110105"] give province 11 and city 1101, and
            // district 110105 unless the result has its own non-empty code, which takes
            // precedence.
            if (region_ids.size() > 0) {
                province_id = "" + region_ids.get(0);
            }
            if (region_ids.size() > 1) {
                city_id = "" + region_ids.get(1);
            }

            if (backAddress.getCode() != null && !TextUtils.isEmpty(backAddress.getCode())) {
                district_id = "" + backAddress.getCode();
            } else {
                if (region_ids.size() > 2) {
                    district_id = "" + region_ids.get(2);
                }
            }
            // The full region-plus-street text is posted as the position, while the editable field
            // shows only the street part and is posted as "address".
            position_address = backAddress.getRegion() + backAddress.getAddress();
            String address1 = backAddress.getAddress();

            b.tvCity.setText(backAddress.getRegion());
            b.detailAddress.setText(address1);
        }
    }

    /**
     * 图片列表点击：添加图片、预览或删除
     */
    @Override
    public void onItemClick(View view, int position) {
        // The add tile reports this special position; any other position is an existing image,
        // handled by which child view was tapped.
        if (position == ImagePickerAdapter.IMAGE_ITEM_ADD) {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCompressEngine((CompressFileEngine) MyAppUtils::defLuban)
                    .setMaxSelectNum(maxImgCount)
                    .setSelectedData(adapter.imageList)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            //逐个上传新选中的图片，已在列表中的跳过
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                // Images already in the list were uploaded before and are not
                                // uploaded again.
                                if(adapter.imageList.contains(media)) continue;
                                String objkey = UploadHelper.getImageObjKey();
                                // Each new image is uploaded here, one after another; an empty
                                // address keeps the image out of imgsArray, so it is shown but not
                                // submitted.
                                String url = UploadHelper.uploadImage(objkey,media.getAvailablePath(),RegisterActivity.this);
                                if(!TextUtils.isEmpty(url)){
                                    try {
                                        // The extension is the text after the first dot of the
                                        // object key, so a key "abc.png" gives "png".
                                        reqUpload(url,""+FileUtils.getFileLength(media.getAvailablePath()),objkey.substring(objkey.indexOf(".")+1),objkey);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    imgsArray.put(media.getPath(), url);
                                }
                            }
                            // The list is replaced with the full result, so images deselected in
                            // the picker drop out of the form.
                            adapter.setImages(result);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            switch (view.getId()) {
                case R.id.iv_img:
                    // The preview shows the adapter's list from the tapped index; deleting in the
                    // preview removes the same index from the adapter.
                    PictureSelector.create(RegisterActivity.this).openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    adapter.removeIndex(position);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    return false;
                                }
                            })
                            .startActivityPreview(position, true, adapter.imageList);
                    break;
                case R.id.list_jia:
                    // The delete badge removes the image at once without a preview.
                    adapter.removeIndex(position);
                    break;
                default:
                    break;
            }
        }
    }

    private void reqRegister(String mobile, String realname, String smscode, String password,
                             String password_confirmation, String name, String phone, String startTime,
                             String endTime, String province_id, String city_id, String district_id,
                             String logtitude, String latitude,
                             String address, String addr_mark, String logo, String imgUrls) {
        httpRquest.showProgress(this, "发送中");
        JsonObject postdata = new JsonObject();
        postdata.addProperty("mobile", mobile);
        postdata.addProperty("realname", realname);
        postdata.addProperty("sms_code", smscode);
        postdata.addProperty("password", password);
        postdata.addProperty("password_confirmation", password_confirmation);
        postdata.addProperty("name", name);
        postdata.addProperty("phone", phone);
        postdata.addProperty("business_start_time", startTime);
        postdata.addProperty("business_end_time", endTime);
        postdata.addProperty("province_id", province_id);
        postdata.addProperty("city_id", city_id);
        postdata.addProperty("district_id", district_id);
        postdata.addProperty("lng", logtitude);
        postdata.addProperty("lat", latitude);
        postdata.addProperty("position_address", address);
        postdata.addProperty("address", addr_mark);
        postdata.addProperty("business_license", logo);
        postdata.addProperty("imgs", imgUrls);
        // Only 200 is handled: the response is parsed and the sign-in screen opens on the UI
        // thread in a new task, in place of this screen. Other codes only close the progress dialog.
        NetUtils.defCall(this, "app/register", postdata, (code, response) -> {
            httpRquest.dissProgress();
            PasswordResponse res;
            switch (code) {
                case 200:
                    res = new PasswordResponse();
                    res.fromJson(response);
                    RegisterActivity.this.runOnUiThread(() -> {
                        MyToastUtil.showL("注册成功");
                        Intent intent = new Intent(RegisterActivity.this, SigninActivity.class);
                        // Clearing the task means back from sign-in does not return to this
                        // screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    });
                    break;
            }
        });
    }

    /**
     * Records an uploaded file with the server; the reply is not read, so a failure here does not
     * affect the form.
     */
    private void reqUpload(String path, String size, String ext, String hash) {
        JsonObject postdata = new JsonObject();
        postdata.addProperty("title", path);
        postdata.addProperty("size", size);
        postdata.addProperty("ext", ext);
        postdata.addProperty("hash", hash);
        NetUtils.defCall(this, "app/upload/index", postdata, (code, response) -> {
        });
    }

    /**
     * Stores the captcha token that is sent with the SMS request, and sends it when the slide has
     * already ended. Non-200 replies store nothing.
     */
    private void reqSolid(String mobile) {
        JsonObject postdata = new JsonObject();
        postdata.addProperty("mobile", mobile);
        NetUtils.defCall(this, "app/captcha_slide", postdata, (code, response) -> {
            httpRquest.dissProgress();
            SlideResponse slide;
            switch (code) {
                case 200:
                    slide = new SlideResponse();
                    slide.fromJson(response);
                    encrypted = slide.data.encrypted;
                    // The slide already ended without a token, so this reply sends the SMS; slid
                    // is cleared first so one slide sends at most once from here.
                    if (slid) {
                        slid = false;
                        reqSendregistercode(mobile, encrypted);
                    }
                    break;
            }
        });
    }

    /**
     * The reply is parsed whatever its status and handed to the dialog's refLoginCodeRes on the UI
     * thread; onCodeOk is the dialog callback that starts tvSendCode.
     */
    private void reqSendregistercode(String mobile, String encrypted) {
        httpRquest.showProgress(this, "发送中");
        JsonObject postdata = new JsonObject();
        postdata.addProperty("mobile", mobile);
        postdata.addProperty("encrypted", encrypted);
        NetUtils.defCall(this, "app/sms/send_register", postdata, (code, response) -> {
            httpRquest.dissProgress();
            LoginCodeResponse res = new LoginCodeResponse();
            res.fromJson(response);
            RegisterActivity.this.runOnUiThread(() -> cDialog.refLoginCodeRes(res));
        });
    }
}
