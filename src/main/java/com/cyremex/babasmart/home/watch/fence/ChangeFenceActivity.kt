/*
 * Lets the user add, edit or delete a circular fence for the current watch on an AMap map.
 * onCreateActivity reads the mode and an optional existing fence from the intent and fills the
 * form, then asks for location permission. Once permission is granted, showMap either centres on
 * the existing fence or starts a one-shot location fix. Map taps and debounced radius edits both
 * go through drawCircle, which records the chosen centre in mLatLng. The title-bar buttons send
 * the form as JSON to the add, update or delete endpoint, and the screen closes on success.
 */
package com.cyremex.babasmart.home.watch.fence

import android.app.AlertDialog
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.ExistFenceBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.yanzhenjie.permission.AndPermission

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

 // 修改添加围栏
class ChangeFenceActivity : BaseTitleActivity() {
    /**
     * Taken from the MapView in onCreateActivity; every later map call dereferences it with !!, so
     * it must be set before showMap or drawCircle run.
     */
    private var aMap: AMap? = null
    private var aMapLocationClient: AMapLocationClient? = null
    /**
     * The fence centre comes from the existing fence in edit mode, from the location fix, or from
     * drawCircle, and add and update send it as lat/lon.
     */
    private var mLatLng // 手动点击地图坐标
            : LatLng? = null
    /**
     * Stays -1 until it is set from an existing fence or from the popup, and addFence refuses to
     * submit while it is still -1.
     */
    private var fenceType = -1 // 围栏类型　1 关注； 0 重要
    private var mPopWindow: PopupWindow? = null
    private var fenceId = "0"
    private var mFence // 修改围栏时候的围栏
            : ExistFenceBean? = null
    /**
     * Used only to debounce radius edits and is cleared in onDestroy.
     */
    private var handler: Handler? = null
    private var radiusResult: Double? = null
    /**
     * Read from the "editType" extra with a default of 1; it picks addFence or updateFence and
     * decides whether showMap centres on the existing fence.
     */
    private var editType = 1 // 添加 1, 修改 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mapView = findViewById<MapView>(R.id.fence_mapView)
        // The MapView must receive the saved state here so the map can create and restore itself.
        mapView.onCreate(savedInstanceState) // 此方法必须重写
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_change_fence
    }

    protected override fun onCreateActivity() {
        mTvTitleBase!!.text = getString(R.string.set_fence)
        mTvOp1!!.text = getString(R.string.sure)
        mTvOp2!!.text = getString(R.string.delete)
        // The fence type, name and radius are copied whenever an existing fence is passed, but its
        // centre and id are copied only when editType is 2; with editType 1 the centre comes from
        // the location fix or a tap.
        editType = intent.getIntExtra("editType", 1)
        if (intent.getSerializableExtra("existFence") != null) {
            mFence = intent.getSerializableExtra("existFence") as ExistFenceBean
        }
        handler = Handler()
        if (aMap == null) {
            aMap = (findViewById<View>(R.id.fence_mapView) as MapView).map
        }
        if (mFence != null) {
            /** 类型显示  */
            if (mFence!!.type == 1) {
                (findViewById<View>(R.id.changeF_tv_type) as TextView).text = getString(R.string.fence_normal)
                fenceType = 1
            } else if (mFence!!.type == 0) {
                (findViewById<View>(R.id.changeF_tv_type) as TextView).text = getString(R.string.fence_important)
                fenceType = 0
            }
            (findViewById<View>(R.id.changeF_tv_fence_name) as EditText).setText(mFence!!.name)
            (findViewById<View>(R.id.changeF_tv_fence_range) as EditText).setText(mFence!!.radius.toDouble().toString() + "")
            if (editType == 2) {
                mLatLng = LatLng(mFence!!.lat.toDouble(), mFence!!.lon.toDouble())
                fenceId = mFence!!.id
            }
        } else {
            (findViewById<View>(R.id.changeF_tv_type) as TextView).setOnClickListener { showPop() }
        }
        initMapView()
    }

    override fun initView() {
        // Both actions read the form at click time rather than relying on earlier validation.
        mTvOp1!!.setOnClickListener { if (editType == 1) addFence() else updateFence() }
        mTvOp2!!.setOnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this@ChangeFenceActivity)
            builder.setTitle("提示")
            builder.setMessage("请确认设备在线才能删除围栏！")
            // deleteFence runs only from the positive button, and the negative button just closes
            // the dialog.
            builder.setPositiveButton("确定") { dialog, which -> deleteFence() }
            builder.setNegativeButton("取消", null)
            builder.create().show()
        }
        (findViewById<View>(R.id.changeF_tv_fence_range) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Each edit cancels any pending redraw and schedules a new one 1100 ms later. Typing
            // 1, 2 and 0 quickly therefore redraws once, with radius 120. Nothing is drawn while
            // no centre is known or the field is empty.
            override fun afterTextChanged(s: Editable) {
                if (handler != null) {
                    // Passing null removes every pending callback on this handler, which is only
                    // ever used for this redraw.
                    handler!!.removeCallbacksAndMessages(null)
                    handler!!.postDelayed({
                        if (mLatLng != null && !MagicUtil.isEmpty(s.toString()))
                            drawCircle(mLatLng!!, s.toString().toDouble(), false)
                    }, 1100)
                }
            }
        })
    }

    private fun initMapView() {
        // Map setup happens only in onGranted; on denial the map gets no zoom, tap listener or
        // location fix.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION")
                .onGranted { showMap() }
                .onDenied { }
                .start()
    }

    /**
     * 定位回调监听
     */
    private val listener: AMapLocationListener = AMapLocationListener { amapLocation ->
        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                // 定位成功回调信息，设置相关消息
                mLatLng = LatLng(amapLocation.latitude, amapLocation.longitude)
                aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng))
            }
        }
    }

    private fun showMap() {
        // The client is created only after permission is granted, and onDestroy checks for null
        // because it may never be created.
        aMapLocationClient = AMapLocationClient(this)
        aMapLocationClient!!.setLocationListener(listener)
        val mLocationOption: AMapLocationClientOption = AMapLocationClientOption()
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption.interval = 5000
        // A single fix is requested, so the listener normally fires once per screen visit.
        mLocationOption.isOnceLocation = true
        aMapLocationClient!!.setLocationOption(mLocationOption)
        // Zooms four levels below the map's maximum, so a maximum of 19 gives a zoom of 15.
        aMap!!.moveCamera(CameraUpdateFactory.zoomTo((aMap!!.maxZoomLevel - 4).toFloat()))
        // In edit mode the existing fence is drawn and centred immediately without a location fix;
        // otherwise the camera waits for the fix.
        if (editType == 2) { // 根据已有的围栏定位
            aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng!!))
            drawCircle(mLatLng!!, mFence!!.radius.toDouble(), true)
        } else {
            aMapLocationClient!!.startLocation()
        }
        ToastUtil.showToastLong(this, getString(R.string.select_fence))
        aMap!!.setOnMapClickListener { latLng: LatLng ->
            val value: Double =
                    if (!MagicUtil.isEmpty((findViewById<View>(R.id.changeF_tv_fence_range) as EditText).text.toString())) (findViewById<View>(R.id.changeF_tv_fence_range) as EditText).text.toString().toDouble() else 500.0
            drawCircle(latLng, value, false)
        }
    }


    /**
     * 绘制围栏
     *
     * @param latLng
     * @param radius
     */
    private fun drawCircle(latLng: LatLng, radius: Double, isMove: Boolean) {
        radiusResult = radius
        mLatLng = latLng
        aMap!!.clear()
        val markerOption: MarkerOptions = MarkerOptions()
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.wa_marker))
        markerOption.position(latLng)
        aMap!!.addMarker(markerOption)
        if (isMove) {
            aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
        }
        val circle: CircleOptions = CircleOptions()
        circle.fillColor(resources.getColor(R.color.white_33))
        circle.strokeColor(resources.getColor(R.color.red))
        circle.strokeWidth(5f)
        // AMap circle radii are in metres, so the typed range is treated as metres for display.
        circle.radius(radius)
        circle.center(latLng)
        aMap!!.addCircle(circle)
    }

    override fun onResume() {
        super.onResume()
        val mapView: MapView = findViewById<View>(R.id.fence_mapView) as MapView
        // Each lifecycle override forwards to the MapView, which needs these calls to manage its
        // rendering.
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        val mapView: MapView = findViewById<View>(R.id.fence_mapView) as MapView
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val mapView: MapView = findViewById<View>(R.id.fence_mapView) as MapView
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Pending radius redraws are dropped before teardown so none of them touches the map after
        // it is destroyed.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
        val mapView: MapView = findViewById<View>(R.id.fence_mapView) as MapView
        mapView.onDestroy()
        // 销毁定位客户端服务
        if (aMapLocationClient != null) {
            aMapLocationClient!!.onDestroy()
        }
    }

    /**
     * 显示PopWindow
     */
    private fun showPop() {
        // The popup is built once and reused on later clicks; each option sets the label and
        // fenceType (1 or 0) and then dismisses the popup.
        if (mPopWindow == null) {
            val popView: View = LayoutInflater.from(this).inflate(R.layout.watch_pop_fence_type, null)
            mPopWindow = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            mPopWindow!!.contentView = popView
            val mTvDz: TextView = popView.findViewById<View>(R.id.pop_fence_dz) as TextView
            val mTvZd: TextView = popView.findViewById<View>(R.id.pop_fence_zd) as TextView
            mTvDz.setOnClickListener {
                (findViewById<View>(R.id.changeF_tv_type) as TextView).text = getString(R.string.fence_normal)
                fenceType = 1
                mPopWindow!!.dismiss()
            }
            mTvZd.setOnClickListener {
                (findViewById<View>(R.id.changeF_tv_type) as TextView).text = getString(R.string.fence_important)
                fenceType = 0
                mPopWindow!!.dismiss()
            }
            // A background drawable together with isOutsideTouchable lets a touch outside the
            // popup dismiss it.
            mPopWindow!!.setBackgroundDrawable(BitmapDrawable())
            mPopWindow!!.isOutsideTouchable = true
            mPopWindow!!.isFocusable = true
        }
        // Anchors the popup just below the type label.
        mPopWindow!!.showAsDropDown(findViewById<View>(R.id.changeF_tv_type))
    }

    //--------------------------------------- 以下是数据请求相关 --------------------------------
    /**
     * 添加围栏
     */
    private fun addFence() {
        val name: String = (findViewById<View>(R.id.changeF_tv_fence_name) as EditText).text.toString().trim()
        val range: String = (findViewById<View>(R.id.changeF_tv_fence_range) as EditText).text.toString().trim()
        // Checks run in order: empty name or range, then missing type, then missing centre, and
        // the first failure shows a toast and stops the request.
        if (MagicUtil.isEmpty(name) || MagicUtil.isEmpty(range)) {
            ToastUtil.showSingleToast(getString(R.string.input_content))
            return
        }
        if (fenceType == -1) {
            ToastUtil.showSingleToast("请选择围栏类型")
            return
        }
        if (mLatLng == null) {
            ToastUtil.showSingleToast(getString(R.string.select_fence))
            return
        }
        ProgressDialogUtil.showDialog(this, true)
        val params = JSONObject()
        // Add and update send the IMEI as a one-element list under "imeis", while deleteFence
        // sends a single "imei" string.
        val imei = ArrayList<String?>()
        imei.add(UserInfoManager.getInstance().watchIMEI)
        try {
            params["lat"] = mLatLng?.latitude
            params["lon"] = mLatLng?.longitude
            // The radius is sent as the trimmed text the user typed, not as the drawn value.
            params["radius"] = range
            params["name"] = name
            params["type"] = fenceType
            params["imeis"] = imei
            // fenceType and state are fixed at 0 and 1 for every request; the user's choice goes
            // in "type".
            params["fenceType"] = 0
            params["state"] = 1
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body: RequestBody = params.toJSONString().toRequestBody(
                "application/json; charset=utf-8".toMediaType())
        // The request runs on the io scheduler, and its callbacks are delivered on the main thread
        // so they can touch views.
        MagicNet.getInstance().getTigerService().addFence(UserInfoManager.getInstance().token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        // The subscription is added to mDisposable, a field that this class does
                        // not declare.
                        mDisposable.add(disposable)
                    }

                    override fun onSuccess(json: String?) {
                        // If the screen is already closing, the result is ignored and no dialog or
                        // toast is touched.
                        if (isFinishing) return
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showToastShort(this@ChangeFenceActivity, getString(R.string.set_over))
                        // On success the screen closes, and TigerUtil.finishAcTransition runs
                        // after finish.
                        finish()
                        TigerUtil.finishAcTransition(this@ChangeFenceActivity)
                    }

                    // On failure the screen stays open with the form intact, so the user can
                    // retry.
                    override fun onFailed(message: String?) {
                        if (isFinishing) return
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showToastShort(this@ChangeFenceActivity, message)
                    }
                })
    }

    /**
     * 更新围栏
     */
    private fun updateFence() {
        val name: String = (findViewById<View>(R.id.changeF_tv_fence_name) as EditText).text.toString().trim()
        val range: String = (findViewById<View>(R.id.changeF_tv_fence_range) as EditText).text.toString().trim()
        // Unlike addFence, only name and range are checked here; type and centre are sent as they
        // stand, including -1 or null.
        if (MagicUtil.isEmpty(name) || MagicUtil.isEmpty(range)) {
            ToastUtil.showSingleToast(getString(R.string.input_content))
            return
        }
        ProgressDialogUtil.showDialog(this, true)
        val params = JSONObject()
        val imei = ArrayList<String?>()
        imei.add(UserInfoManager.getInstance().watchIMEI)
        try {
            params["lat"] = mLatLng?.latitude
            params["lon"] = mLatLng?.longitude
            params["radius"] = range
            params["name"] = name
            params["type"] = fenceType
            params["imeis"] = imei
            params["fenceType"] = 0
            params["state"] = 1
            // The id comes from mFence, and it is null when no fence was passed in.
            params["id"] = if (mFence != null) mFence!!.id else null
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body: RequestBody = params.toJSONString().toRequestBody(
                "application/json; charset=utf-8".toMediaType())
        MagicNet.getInstance().getTigerService().updateFence(UserInfoManager.getInstance().token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        mDisposable.add(disposable)
                    }

                    override fun onSuccess(json: String?) {
                        if (isFinishing) return
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showToastShort(this@ChangeFenceActivity, getString(R.string.set_over))
                        finish()
                        TigerUtil.finishAcTransition(this@ChangeFenceActivity)
                    }

                    override fun onFailed(message: String?) {
                        if (isFinishing) return
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showToastShort(this@ChangeFenceActivity, message)
                    }
                })
    }

    /**
     * 删除
     */
    private fun deleteFence() {
        // The delete payload carries just the type, the fence id and the IMEI, so the name, radius
        // and centre are not sent.
        val params = JSONObject()
        try {
            params["type"] = fenceType
            params["id"] = mFence?.id
            params["imei"] = UserInfoManager.getInstance().watchIMEI
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body: RequestBody = params.toJSONString().toRequestBody(
                "application/json; charset=utf-8".toMediaType())
        // The progress dialog is shown only after the body is built, right before the request
        // starts.
        ProgressDialogUtil.showDialog(this, true)
        MagicNet.getInstance().getTigerService().deleteFence(UserInfoManager.getInstance().token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        mDisposable.add(disposable)
                    }

                    override fun onSuccess(json: String?) {
                        if (isFinishing) return
                        ProgressDialogUtil.dismissDialog()
                        // Success shows the delete message rather than the save message and then
                        // closes the screen the same way as add and update.
                        ToastUtil.showToastShort(this@ChangeFenceActivity, getString(R.string.delete_success))
                        finish()
                        TigerUtil.finishAcTransition(this@ChangeFenceActivity)
                    }

                    override fun onFailed(message: String?) {
                        if (isFinishing) return
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showToastShort(this@ChangeFenceActivity, message)
                    }
                })
    }
}
