/*
 * Shows one day's watch track on an AMap MapView and animates a marker along it. The date extra
 * feeds getTrack, which requests that day's GPS points. manageTrackData converts them on a worker
 * thread into lastList; then, on the UI thread, addTrackLine draws the polyline and startMove runs
 * the moving marker over the same points. Lifecycle calls are forwarded to the MapView, and the
 * moving overlay is torn down on destroy.
 */
package com.cyremex.babasmart.home.watch.fence

import android.graphics.Color
import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BasePointOverlay
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.SpatialRelationUtil
import android.widget.Toast
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.UTrackBean
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.ThreadManage
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random
import org.json.JSONObject

class LocationTrackActivity : BaseTitleActivity() {

    private var mAMap: AMap? = null
    private var mPolyline: Polyline? = null
    /**
     * Filled in manageTrackData. readTrack returns this same instance, so writes made through
     * readTrack's result change this list.
     */
    private var lastList: MutableList<LatLng>? = null
    private var smoothMarker: MovingPointOverlay? = null
    private var marker: Marker? = null

    override fun setLayoutId(): Int {
        return R.layout.ac_location_track
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView needs the saved state in its own onCreate. The forwards in onResume,
        // onPause, onSaveInstanceState and onDestroy complete its lifecycle.
        findViewById<MapView>(R.id.track_map).onCreate(savedInstanceState)
    }

    override fun initView() {

    }

    override fun onCreateActivity() {
        mTvTitleBase.text=getString(R.string.his_track)
        mAMap = findViewById<MapView>(R.id.track_map).map
        lastList = ArrayList()
        val date = intent.getStringExtra("date")
        getTrack(date!!)
    }

    /**
     * 开始轨迹移动
     */
    private fun startMove() {
        // Needs the polyline that addTrackLine sets first.
        mPolyline ?: return
        //轨迹点
        val trackPoints = readTrack()
        //将轨迹范围在地图上显示
        val builder = LatLngBounds.Builder()
        // Bounds cover the first point and, for three or more points, the second-to-last. With 5
        // points that is indexes 0 and 3; with 1 or 2 points only index 0 is used.
        builder.include(trackPoints[0])
        if (trackPoints.size >= 3)
            builder.include(trackPoints[trackPoints.size - 2])

        //设置地图展示的规范
        mAMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50))
        //添加到地图中的虚拟点标记
        if (smoothMarker == null) {
            // Anchored at the icon's center so the icon sits on each point as it moves. The
            // overlay is built once and reused on later runs.
            marker = mAMap!!.addMarker(
                    MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car))
                            .anchor(0.5f, 0.5f))
            //轨迹移动方法
            smoothMarker = MovingPointOverlay(mAMap, marker as BasePointOverlay)
        }
        // The nearest-point search runs against the first point itself. The matched index is
        // overwritten with that point, and the list from there to the end becomes the path.
        // Because readTrack hands back lastList, this write lands in lastList too.
        val startPoint = trackPoints[0]
        //距离开始点最短的轨迹点！
        val pair = SpatialRelationUtil.calShortestDistancePoint(trackPoints, startPoint)
        //设置开始坐标
        trackPoints[pair.first] = startPoint
        //截取list轨迹
        val passedList = trackPoints.subList(pair.first, trackPoints.size)
        //将轨迹线的点加入到overlay中
        smoothMarker!!.setPoints(passedList)
        //设置展示的总轨迹时间
        smoothMarker!!.setTotalDuration(40)
        //设置监听
        smoothMarker!!.setMoveListener {
        }
        //开始轨迹
        smoothMarker!!.startSmoothMove()

    }


    /**
     * 添加轨迹渐变轨迹线
     */
    private fun addTrackLine() {
        val msgList = readTrack()
        // An empty track returns here and leaves mPolyline unset, so startMove then draws and
        // animates nothing.
        if (msgList.isEmpty()) return

        //收集每个分段的颜色
        val lenList: MutableList<Int> = ArrayList()


        //收集每个分段的贴图
        val tABitmapDescriptors: MutableList<BitmapDescriptor> = ArrayList()

        //添加纹理图片
        val colorList = intArrayOf(Color.argb(255, 0, 255, 0), Color.argb(255, 255, 255, 0), Color.argb(255, 255, 0, 0))
        val tANewBitmapDescriptors: MutableList<BitmapDescriptor> = ArrayList()

        val custtexture = BitmapDescriptorFactory.fromResource(R.mipmap.custtexture)
        tANewBitmapDescriptors.add(custtexture)
        val texIndexList: MutableList<Int> = ArrayList()
        texIndexList.add(0)
        texIndexList.add(1)
        texIndexList.add(2)
        val random = Random()
        val msgListSize = msgList.size
        for (i in 0 until msgListSize) {
            lenList.add(colorList[random.nextInt(3)])
            tABitmapDescriptors.add(tANewBitmapDescriptors[0])
        }


        //添加带纹理的渐变轨迹线
        mPolyline = mAMap!!.addPolyline((PolylineOptions()
                .setCustomTexture(
                        BitmapDescriptorFactory.fromResource(R.mipmap.custtexture)).addAll(msgList)
                .useGradient(true)
                .width(18f)))

        //将地图设置到轨迹端
        val builder = LatLngBounds.Builder()
        // Uses the same first and second-to-last bounds as startMove, but with 100 px padding
        // instead of 50. startMove issues its own camera move right after this one.
        builder.include(msgList[0])
        if (msgList.size >= 3)
            builder.include(msgList[msgList.size - 2])
        mAMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
    }


    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.track_map).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.track_map).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.track_map).onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // smoothMarker stays null if startMove never ran. When it exists, its listener is cleared
        // and it is destroyed before the MapView.
        if (smoothMarker != null) {
            smoothMarker!!.setMoveListener(null)
            smoothMarker!!.destroy()
        }
        findViewById<MapView>(R.id.track_map)?.onDestroy()
    }

    private fun getTrack(date: String) {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val parse = format.parse(date)!!
        // A date D yields startTime "D 00:00:00" and endTime at 00:00:00 on the following day,
        // held in startDate. Calendar.add rolls over month and year ends. Text not in yyyy-MM-dd
        // form makes parse throw.
        val calendar = Calendar.getInstance()
        calendar.time = parse
        calendar.add(Calendar.DATE, 1)
        val startDate = format.format(calendar.time)


        val paramsBody = MagicUtil.getParamsBody(
                "imei", UserInfoManager.getInstance().watchIMEI
                , "startTime", format.format(parse) + " 00:00:00"
                ,
                "endTime", "$startDate 00:00:00"
        )
        MagicNet.getInstance().tigerService
                .getGPSDetailByDate(UserInfoManager.getInstance().token, paramsBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        mDisposable.add(disposable)
                    }

                    // On failure nothing is drawn and the message is shown to the user.
                    override fun onFailed(message: String?) {
                        Toast.makeText(this@LocationTrackActivity, message, Toast.LENGTH_SHORT).show()
                    }

                    override fun onSuccess(json: String?) {
                        // Expects a JSON object whose "data" field holds an array of track
                        // records; a missing field makes getString throw. Gson keeps the server
                        // order, which becomes the drawing order.
                        val objectData = JSONObject(json!!)
                        val type_trackList = object : TypeToken<List<UTrackBean?>?>() {}.type
                        val dataTrack = GsonBuilder().create().fromJson<List<UTrackBean>>(objectData.getString("data"), type_trackList)
                        //管理 track 数据
                        manageTrackData(dataTrack)
                    }
                })
    }


    /**
     * 处理原始track数据
     */
    private fun manageTrackData(dataTrack: List<UTrackBean>) {
        // Points are built off the UI thread. Drawing is posted back with runOnUiThread, and
        // addTrackLine runs before startMove because startMove returns unless mPolyline is set.
        ThreadManage.getInstance().execute {

            // Clearing first makes a repeated result replace the points rather than append to
            // them.
            lastList!!.clear()
            for (bean in dataTrack) {
                val lat_d = bean.lat.toDouble()
                val lng_d = bean.lon.toDouble()
                val latLng = LatLng(lat_d, lng_d)

                lastList!!.add(latLng)
            }

            //轨迹 点 到位后 绘制轨迹
            runOnUiThread {
                //画轨迹线
                addTrackLine()
                //开启动画
                startMove()
            }


        }
    }

    private fun readTrack(): MutableList<LatLng> {
        return lastList!!
    }
}
