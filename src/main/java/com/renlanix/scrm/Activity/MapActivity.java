/*
 * Implements a location picker that lets the user pick a place on a map and returns it to the
 * caller as JSON. Each device location report centres the map and sends a reverse-geocode request,
 * and the nearby places that come back fill a list shared with `MapAdapter`. Typing a keyword
 * requests suggestions instead, and tapping a list row moves the map to that place. The pin stays
 * at the centre of the map, and each time the camera settles it hops and the centre is looked up
 * again, unless `movemapType` is 2. Confirm returns the selected entry with the pin's coordinates
 * under "jsonstr", using result code 199.
 */
package com.renlanix.scrm.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.renlanix.scrm.R;
import com.renlanix.scrm.adapter.MapAdapter;
import com.renlanix.scrm.databinding.ActivityMapBinding;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.protocol.Data.AddressComponentData;
import com.renlanix.scrm.protocol.Data.MapData;
import com.renlanix.scrm.protocol.Data.MapInputData;
import com.renlanix.scrm.protocol.Data.MapInputListData;
import com.renlanix.scrm.protocol.Data.MapInputResponse;
import com.renlanix.scrm.protocol.Data.MaplistResponse;
import com.renlanix.scrm.protocol.Data.PoisData;
import com.renlanix.scrm.protocol.Data.addressData.AdderssData;
import com.renlanix.scrm.protocol.Data.addressData.AddressProvinceBean;
import com.renlanix.scrm.utils.AddressJson;
import com.renlanix.scrm.utils.MyLocManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MapActivity extends BaseActivity<ActivityMapBinding> implements AMap.OnMarkerClickListener,
        AMap.InfoWindowAdapter, TextWatcher, View.OnClickListener, AMap.OnMyLocationChangeListener {
    /**
     * Obtained once in initView; every map call below assumes it is set.
     */
    private AMap aMap;
    /**
     * The same list instance is given to `MapAdapter`, so it is cleared and refilled in place
     * rather than replaced, or the adapter would keep showing the old list.
     */
    private final ArrayList<AdderssData> addressData = new ArrayList<>();
    private MapAdapter mapAdapter;
    /**
     * 0 at start, 1 after the user touches the map, 2 after a list row or a typed suggestion moved
     * the camera; 2 stops startJumpAnimation from re-running the reverse geocode and overwriting
     * the chosen list.
     */
    private int movemapType = 0;
    /**
     * Raw strings from the start intent; they are parsed as numbers only in onMyLocationChange.
     */
    private String oldlng;
    private String oldlat;
    /**
     * The entry returned on confirm; it is replaced whenever a list is loaded or a row is tapped.
     */
    private AdderssData adderssDataone = new AdderssData(0, "", 0, 0, "", "", "", "", "", "", 1);

    /**
     * Created once, when the first non-empty nearby list arrives, and pinned to the map centre
     * after that.
     */
    private Marker marker = null;
    /**
     * The coordinate sent back on confirm; it stays null until the first location report, and
     * confirm is ignored until then.
     */
    private LatLng makerLatlng = null;

    private final String nomalProvince = "";
    private final String nomalcity = "";

    /**
     * Coordinates travel as strings. Leaving both empty makes the screen centre on the device
     * location. The caller gets the chosen place with request code 199.
     */
    public static void start(Activity context, String lat, String lng) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivityForResult(intent, 199);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs the activity lifecycle forwarded to it; onResume, onPause and
        // onDestroy below do the same.
        b.map.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    protected void initView() {
        MyLocManager.Companion.initDef(this);
        // The null check keeps setUpMap from registering listeners a second time.
        if (aMap == null) {
            aMap = b.map.getMap();
            setUpMap();
        }
        oldlng = getIntent().getStringExtra("lng");
        oldlat = getIntent().getStringExtra("lat");
        b.tvConfirm.setOnClickListener(this);
        b.cancle.setOnClickListener(this);
        mapAdapter = new MapAdapter(getApplicationContext(), addressData);
        b.mapItem.setAdapter(mapAdapter);

        // Moves to the tapped row at zoom 17 and leaves exactly one row flagged selected. It sets
        // `movemapType` to 2 so that when the camera settles, the list is not replaced by places
        // around the new centre.
        b.mapItem.setOnItemClickListener((parent, view, position, id) -> {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(addressData.get(position).getLat(), addressData.get(position).getLng()), 17));
            for (int i = 0; i < addressData.size(); i++) {
                if (i == position) {
                    addressData.get(i).setSelected(1);
                } else {
                    addressData.get(i).setSelected(0);
                }
            }
            movemapType = 2;
            adderssDataone = addressData.get(position);
            mapAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        b.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        b.map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        b.map.onDestroy();
        if (marker != null) {
            marker.destroy();
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both adapter methods leaves the SDK's default info window in use.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        // Returning false does not consume the click, so the SDK's default marker handling still
        // runs after the info window is shown.
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyWord = s.toString().trim();
        if (!StringUtils.isEmpty(keyWord)) {
            reqMapinputlist(keyWord);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onMyLocationChange(Location location) {
        String Cuurent_location = location.getLatitude() + "," + location.getLongitude();
        LogUtils.i(Cuurent_location + "locationPoint");
        if ((TextUtils.isEmpty(oldlng)) && (TextUtils.isEmpty(oldlat))) {
            makerLatlng = new LatLng(location.getLatitude(), location.getLongitude());
            reqMaplist(Cuurent_location);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(makerLatlng, 17));
        } else if ((Double.parseDouble(oldlng) > 0) && (Double.parseDouble(oldlat) > 0)) {
            makerLatlng = new LatLng(Double.parseDouble(oldlat), Double.parseDouble(oldlng));
            reqMaplist(oldlat + "," + oldlng);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(makerLatlng, 17));
        } else {
            makerLatlng = new LatLng(location.getLatitude(), location.getLongitude());
            reqMaplist(Cuurent_location);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(makerLatlng, 17));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // No position is known yet, so there is nothing to return.
                if (makerLatlng == null) {
                    return;
                }
                // The address table from `AddressJson` and the selected entry are passed to
                // getEncoding2, and its result is serialised with Gson.
                List<AddressProvinceBean> join = AddressJson.getAddressJson(this);
                // The pin's coordinates replace the entry's own, so the caller gets the map centre
                // where the pin sits, not necessarily the coordinates of the place in the list.
                adderssDataone.setLat(makerLatlng.latitude);
                adderssDataone.setLng(makerLatlng.longitude);
                String json = GsonUtils.toJson(AddressJson.getEncoding2(join, adderssDataone));
                Intent intent = new Intent();
                intent.putExtra("jsonstr", json);
                setResult(199, intent);
                finish();
                break;
            case R.id.cancle:
                finish();
                break;
            case R.id.map:
                movemapType = 1;
                break;
        }
    }

    /**
     * Sends "lat,lng" to the server's reverse-geocode endpoint. A non-200 status or a parse error
     * is dropped silently, and the list keeps its contents. The result is handed back on the UI
     * thread because getDetailaddress touches the adapter and the map.
     */
    private void reqMaplist(String locationlat_lon) {
        JsonObject args = new JsonObject();
        args.addProperty("location", locationlat_lon);
        NetUtils.defCall(this, "app/amap/map_regeo", args, (statusCode, response) -> {
            if (statusCode != 200) return;
            try {
                MaplistResponse regeocode = new MaplistResponse();
                regeocode.fromJson(response);
                runOnUiThread(() -> getDetailaddress(regeocode.data.regeocode));
            } catch (JSONException ignore) {
            }
        });
    }


    /**
     * Same pattern as reqMaplist, but for keyword suggestions, which are handled by
     * getAddressList.
     */
    private void reqMapinputlist(String key) {
        JsonObject args = new JsonObject();
        args.addProperty("keywords", key);
        NetUtils.defCall(this, "app/amap/map_inputtips", args, (statusCode, response) -> {
            if (statusCode != 200) return;
            try {
                MapInputResponse tips = new MapInputResponse();
                tips.fromJson(response);
                runOnUiThread(() -> getAddressList(tips.data));
            } catch (JSONException ignore) {
            }
        });

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Registered here so it is only attached once, together with the map setup.
        b.keyWord.addTextChangedListener(this);
        UiSettings uiSettings = aMap.getUiSettings();
        // 设置放大缩小按钮是否显示
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        uiSettings.setLogoPosition(0);// 设置 logo 位置
        uiSettings.setRotateGesturesEnabled(false);// 禁止旋转手势
        uiSettings.setTiltGesturesEnabled(false); // 禁止倾斜手势
        aMap.setOnMarkerClickListener(this); // 绑定 marker 点击事件
        aMap.setInfoWindowAdapter(this);
        // 设置定位的类型为定位模式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.interval(2000); // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        //设置定位蓝点的 Style
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true); // 可触发定位并显示当前位置
        // Any touch marks the next camera settle as user-driven, so the new centre is looked up
        // again.
        aMap.setOnMapTouchListener(event -> {
            movemapType = 1;
        });
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only the end of a camera move matters, so the pin hops once per move and not on
                // every frame.
                startJumpAnimation();
            }
        });

    }

    /**
     * 地图移动结束后查询 marker 所在位置的地址，并让 marker 跳动一下
     */
    private void startJumpAnimation() {
        // The marker exists only after the first non-empty nearby list, so earlier camera moves
        // are only logged.
        if (marker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = marker.getPosition();
            // Skipped after a list or suggestion choice, so the reverse geocode does not replace
            // the chosen list with the places around the pin.
            if (movemapType != 2) {
                reqMaplist(latLng.latitude + "," + latLng.longitude);
            }
            makerLatlng = marker.getPosition();
            // The hop target is the pin's screen point moved 125 dp up. At density 3, dip2px gives
            // 375 px, and that point is converted back to a map coordinate.
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(this, 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            TranslateAnimation animation = new TranslateAnimation(target);
            // Eases up and back down: input 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5 (the top),
            // and 1 gives 0.5 − √0.25 = 0, so the pin ends where it started.
            animation.setInterpolator(input -> {
                // 模拟重加速度的interpolator
                if (input <= 0.5) {
                    return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                } else {
                    return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                }
            });
            //整个移动所需要的时间
            animation.setDuration(500);
            //设置动画
            marker.setAnimation(animation);
            //开始动画
            marker.startAnimation();
        } else {
            LogUtils.e("amap", "screenMarker is null");
        }
    }

    /**
     * Rounds to the nearest pixel: 125 dp at density 2.75 is 343.75 + 0.5, truncated to 344.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 给地图上添加一个 marker
     */
    private void addMarkersToMap(LatLng latLng) {
        // The marker is placed at the given point, then moved by pixels to the screen position of
        // the camera target. This pins it to the map centre, so later moves of the map leave it in
        // the middle.
        LatLng drivePoint = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(drivePoint);
        //设置 maker 的位置和图标
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.purple_pin))
                .position(latLng).anchor(0.5f, 0.5f).draggable(false);
        marker = aMap.addMarker(options);
        marker.setPositionByPixels(screenPosition.x, screenPosition.y);
    }


    /**
     * Rebuilds the shared list from the nearby places. The local `addressData` shadows the field,
     * and only the field (`this.addressData`) reaches the adapter, at the end.
     */
    private void getDetailaddress(MapData regeocodeResult) {
        AddressComponentData ad = regeocodeResult.addressComponent;
        addressData.clear();
        List<AdderssData> addressData = new ArrayList<>();
        for (PoisData poi : regeocodeResult.pois) {
            // Places with a null or empty address are skipped.
            if (poi.address != null && !TextUtils.isEmpty(poi.address)) {
                // location is split at its first comma: "31.23,121.47" puts 31.23 in lat and
                // 121.47 in lon.
                double lat = Double.parseDouble(poi.location.substring(0, poi.location.indexOf(",")));
                double lon = Double.parseDouble(poi.location.substring(poi.location.indexOf(",") + 1));
                addressData.add(new AdderssData(0, ad.adcode, lon, lat, poi.name, poi.address
                        , ad.province, ad.city, ad.district, ad.province + ad.city + ad.district, 1));

            }
        }
        // The first place becomes the selected entry; the marker is added only the first time a
        // list arrives.
        if (addressData.size() > 0) {
            addressData.get(0).setSelected(1);
            LatLng first = new LatLng(addressData.get(0).getLat(), addressData.get(0).getLng());
            if (marker == null) {
                //加标记
                addMarkersToMap(first);
            }
            adderssDataone = addressData.get(0);
        } else {
            // With no usable places, confirm returns this placeholder entry with zero coordinates.
            adderssDataone = new AdderssData(0, "11", 0, 0, "", "默认地址", "", "", "", "", 2);
        }
        this.addressData.addAll(addressData);
        mapAdapter.notifyDataSetChanged();
    }

    /**
     * Same rebuild as getDetailaddress, for keyword suggestions. Entries without a location are
     * also skipped, the province, city and district fields stay empty, and the camera jumps to the
     * first suggestion.
     */
    private void getAddressList(MapInputListData tipList) {
        addressData.clear();
        List<AdderssData> addressData = new ArrayList<>();
        for (MapInputData tip : tipList.tips) {
            if (tip.address != null && !TextUtils.isEmpty(tip.address) && !TextUtils.isEmpty(tip.location)) {
                double lat = Double.parseDouble(tip.location.substring(0, tip.location.indexOf(",")));
                double lon = Double.parseDouble(tip.location.substring(tip.location.indexOf(",") + 1));
                addressData.add(new AdderssData(0, tip.adcode, lon, lat, tip.name, tip.address
                        , "", "", "", tip.district, 2));
            }
        }
        if (addressData.size() > 0) {
            addressData.get(0).setSelected(1);
            LatLng first = new LatLng(addressData.get(0).getLat(), addressData.get(0).getLng());
            adderssDataone = addressData.get(0);
            // Set before moveCamera so that the camera-settle callback sees 2 and keeps the
            // suggestion list.
            movemapType = 2;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 17));

        } else {
            adderssDataone = new AdderssData(0, "11", 0, 0, "", "默认地址", "", "", "", "", 2);
        }
        this.addressData.addAll(addressData);
        mapAdapter.notifyDataSetChanged();
    }

}
