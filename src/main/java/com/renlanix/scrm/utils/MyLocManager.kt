/*
 * Wraps an AMap location client that reports repeated high-accuracy fixes to whatever listener is
 * set on inf. initDef marks the privacy notice as shown and agreed with the map SDK, which the SDK
 * expects before a client is created. initLocation builds the client with getDefaultOption and
 * registers this object as its listener. startLocation builds the client if needed, can stop a
 * running session, then asks for location permission and starts only once it is granted. Each fix
 * arrives in onLocationChanged and is passed on unchanged, and destroy releases the client.
 */
package com.renlanix.scrm.utils

import android.app.Activity
import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.MapsInitializer
import com.blankj.utilcode.util.PermissionUtils

// 定位
class MyLocManager : AMapLocationListener {

    companion object {
        fun initDef(cxt: Context) {
            MapsInitializer.updatePrivacyShow(cxt, true, true)
            MapsInitializer.updatePrivacyAgree(cxt, true)
        }
    }

    private var locationClient: AMapLocationClient? = null

    /**
     * If construction throws, the exception is only printed and locationClient keeps its previous
     * value, which may be null, so the later calls through ?. do nothing.
     */
    fun initLocation(act: Context?, isPermission: Boolean = true) { // 初始化高德地图定位
        try {
            // 初始化定位
            locationClient = AMapLocationClient(act)
            // 设置定位参数
            locationClient!!.setLocationOption(getDefaultOption())
            // 设置定位监听
            locationClient?.setLocationListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    /**
     * With isStop true a running session is stopped before the permission request; with false an
     * active session keeps running.
     */
    fun startLocation(act: Activity, isStop: Boolean = true) {
        if (locationClient == null) {
            initLocation(act, false)
        }
        if (isStop) {
            stopLocation()
        }

        // 获得定位权限后开始定位
        val client = locationClient
        MyAppUtils.reqPermissionLocation(act, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                client?.startLocation()
            }

            // On denial nothing starts and no fix is delivered.
            override fun onDenied() {

            }
        })
    }



    fun stopLocation() {
        // Stops only a started client; a null or idle client is left alone.
        if (locationClient != null && locationClient!!.isStarted) {
            locationClient?.stopLocation()
        }
    }

    fun destroy() {
        // locationClient still points at the destroyed client afterwards, and startLocation builds
        // a new one only when the field is null.
        locationClient?.onDestroy()
    }



    /**
     * Receives every fix; while it is null, fixes are dropped.
     */
    var inf: Interface? = null

    interface Interface {
        fun onLocChanged(location: AMapLocation?)
    }



    override fun onLocationChanged(location: AMapLocation?) {
        inf?.onLocChanged(location)
    }

    private fun getDefaultOption(): AMapLocationClientOption {
        val option = AMapLocationClientOption()
// 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
// 设置是否GPS优先
        option.isGpsFirst = true
// 设置网络请求超时时间
        option.httpTimeOut = 30000
// 设置定位间隔,单位毫秒
        option.interval = 3000
// 设置是否需要显示地址信息
        option.isNeedAddress = true
// 设置是否只定位一次
        option.isOnceLocation = false
// 设置是否返回最近3s内精度最高的一次定位结果
        option.isOnceLocationLatest = false
// 设置使用网络定位请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)
// 设置是否使用传感器
        option.isSensorEnable = true
// 设置是否开启wifi扫描
        option.isWifiScan = true
// 设置是否使用缓存策略
        option.isLocationCacheEnable = false
        // With interval 3000 and isOnceLocation false, the client keeps reporting about every 3
        // seconds until stopLocation. The HTTPS protocol is set on the class, not on this option,
        // so it applies to every client.
        return option
    }
}
