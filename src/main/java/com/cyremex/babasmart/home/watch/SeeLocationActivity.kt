/*
 * Shows the watch's latest position on a map, with the position requested and received over MQTT.
 * onCreateActivity reads a "type" extra, takes the map and asks for location permission. Once
 * permission is granted, showMap sets the camera and calls initMQ, which either starts a
 * connection or, if already connected, installs a GPS callback, subscribes and publishes a
 * request. Each reply with code "1001" replaces the marker and moves the camera to the reported
 * coordinates. The MapView lifecycle is forwarded by hand from the activity callbacks, and the GPS
 * callback and the EventBus registration are released in onDestroy.
 */
package com.cyremex.babasmart.home.watch

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.babasmart.home.watch.fence.LocationHistoryActivity
import com.cyremex.babasmart.home.watch.fence.ManageFenceActivity
import com.cyremex.babasmart.mq.MQTTManager
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.yanzhenjie.permission.AndPermission
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class SeeLocationActivity : BaseTitleActivity() {

    /**
     * Taken from the MapView once in onCreateActivity; the later !! uses depend on that having
     * run.
     */
    private var aMap: AMap? = null

    private var mPopWindow: PopupWindow? = null

    /**
     * Copied from the "type" intent extra, defaulting to 0. Any value other than 1 makes
     * publishGps also send the HTTP command.
     */
    private var type = 0
    /**
     * Non-null only after permission has been granted and showMap has run. accessConnect checks
     * it, so a connect event that arrives before permission does nothing.
     */
    private var aMapLocationClient: AMapLocationClient? = null

    /**
     * The MapView must receive the saved state through its own onCreate; the other lifecycle calls
     * are forwarded further down.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mapView = findViewById<MapView>(R.id.seeL_map)
        mapView.onCreate(savedInstanceState)
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.wa_location)
        mTvOp1.text = getString(R.string.more)
        type = intent.getIntExtra("type", 0)
        if (aMap == null) {
            val mapView = findViewById<MapView>(R.id.seeL_map)
            aMap = mapView.map
        }
        // 1022 tells that MQTT has connected, so a screen opened before that still asks.
        EventBus.getDefault().register(this)
        initMapView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accessConnect(event: EventNormal) {
        // Both conditions must hold. For example, event 1022 arriving while permission is still
        // pending is ignored, and showMap calls initMQ itself once permission is granted.
        if (event.eventFrom == 1022 && aMapLocationClient != null) {
            initMQ()
        }
    }

    override fun initView() {
        mTvOp1.setOnClickListener {
            showPop()
        }
    }

    private fun initMapView() {
        // On denial nothing further happens: the map keeps its default view, and no MQTT request
        // or HTTP command is sent.
        AndPermission.with(this).runtime().permission(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )
            .onGranted {
                //定位
                showMap()
            }
            .onDenied {
                //拒绝
            }
            .start()
    }

    private fun showMap() {
        aMapLocationClient = AMapLocationClient(this)
        // The client is set to high-accuracy mode. Its assignment just above is also what lets
        // accessConnect react to later connect events.
        val clientOption = AMapLocationClientOption()
        clientOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        aMapLocationClient!!.setLocationOption(clientOption)
        aMap!!.uiSettings.isMyLocationButtonEnabled = false
        // The camera zooms three levels below the map's maximum. For example, a maximum of 19
        // gives zoom 16.
        aMap!!.moveCamera(CameraUpdateFactory.zoomTo(aMap!!.maxZoomLevel - 3))
        //订阅位置 开启位置请求
        initMQ()
    }

    private fun initMQ() {
        val client = MQTTManager.getInstance()
        // When not connected, only connect() is called here. The callback, subscription and
        // request happen on the connected path, which the 1022 event runs again once connected.
        if (client.isConnected) {
            // The callback handles only messages that parse as JSON and carry code "1001", the
            // same code publishGps sends. Other messages are ignored. lat and lon arrive as
            // strings and are parsed to doubles before drawing.
            client.setGPSMsgCallback { _, msg ->
                try {
                    val obj = JSONObject(msg)
                    if (obj.has("code")) {
                        if ("1001" == obj.getString("code")) {
                            val lat = obj.getString("lat")
                            val lon = obj.getString("lon")
                            drawMarker(java.lang.Double.parseDouble(lat), java.lang.Double.parseDouble(lon))
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // The subscription is made before the request is published, so the reply topic is
            // already being listened to when the answer comes back.
            client.subscribeMsg(UserInfoManager.getInstance().sfClient, 0)
            //发布
            publishGps()
        } else {
            client.connect()
        }
    }

    private fun publishGps() {
        // The request payload is {"code":"1001","imei":...}, sent as a JSON string to the sfServer
        // topic.
        val json = JSONObject()
        json.put("code", "1001")
        json.put("imei", UserInfoManager.getInstance().watchIMEI)
        MQTTManager.getInstance().publish(
            UserInfoManager.getInstance().sfServer, json.toString(),
            false, 0
        )
        // With type 1 only the MQTT request goes out. Every other type also sends the same 1001
        // code through the HTTP command.
        if (type != 1) {
            //发送一条指令
            sendOrder()
        }

    }

    private fun drawMarker(lat: Double, lon: Double) {
        val latLng = LatLng(lat, lon)
        val markerOption = MarkerOptions()
        markerOption.position(latLng)
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.wa_marker)))
        markerOption.setFlat(true)
        // Clearing removes every overlay first, so only the newest position's marker is shown.
        aMap!!.clear()
        aMap!!.addMarker(markerOption)
        // The camera only pans to the point, keeping the zoom set in showMap.
        aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
    }

    override fun onResume() {
        super.onResume()
        // MapView needs the host's resume and pause forwarded to it, in step with the activity.
        findViewById<MapView>(R.id.seeL_map).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.seeL_map).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.seeL_map).onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.seeL_map).onDestroy()
        // The GPS callback is removed so later MQTT messages no longer reach this activity's map.
        // Unregistering here matches the register call in onCreateActivity.
        MQTTManager.getInstance().removeGpsCallback()
        EventBus.getDefault().unregister(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_see_location
    }

    private fun showPop() {
        // The popup is built on the first tap and reused on later taps.
        if (mPopWindow == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.watch_pop_more, null)
            mPopWindow = PopupWindow(
                view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, false
            )
            val track: RelativeLayout = view.findViewById(R.id.wa_pop_track_history)
            val fence: RelativeLayout = view.findViewById(R.id.wa_pop_fence)
            fence.setOnClickListener {
                startActivity(Intent(this@SeeLocationActivity, ManageFenceActivity::class.java))
                TigerUtil.startAcTransition(this)
                mPopWindow!!.dismiss()
            }
            //轨迹历史暂时隐藏
            track.visibility = View.GONE
            track.setOnClickListener {
                startActivity(Intent(this@SeeLocationActivity, LocationHistoryActivity::class.java))
                TigerUtil.startAcTransition(this)
                mPopWindow!!.dismiss()
            }
            // The 200dp width is converted to pixels and replaces the WRAP_CONTENT width given at
            // construction.
            mPopWindow!!.width = TigerUtil.dpToPixel(200F).toInt()
            mPopWindow!!.contentView = view
            // A background drawable is set together with outside-touchable and focusable, so a tap
            // outside the popup or the back key dismisses it.
            mPopWindow!!.setBackgroundDrawable(BitmapDrawable())
            mPopWindow!!.isOutsideTouchable = true
            mPopWindow!!.isFocusable = true
        }
        // The popup drops down under the "More" title action that opened it.
        mPopWindow!!.showAsDropDown(mTvOp1)
    }

    /**
     * Sends code 1001 for the current watch through the HTTP command endpoint. It is called only
     * from publishGps, when type is not 1.
     */
    private fun sendOrder() {
        val body = MagicUtil.getParamsBody(
            arrayOf(
                "code", 1001, "imei",
                UserInfoManager.getInstance().watchIMEI
            )
        )
        MagicNet.getInstance().tigerService.cmdSend(
            UserInfoManager.getInstance().token,
            body
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable?.add(d)
                }

                override fun onSuccess(msg: String?) {
                    // Success shows a single fixed toast, and a failure is passed over without any
                    // message or retry.
                    ToastUtil.showSingleToast("下发成功")
                }

                override fun onFailed(msg: String?) {
                }
            })
    }
}
