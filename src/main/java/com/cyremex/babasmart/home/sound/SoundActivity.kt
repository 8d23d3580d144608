/*
 * Shows and controls a smart sound box linked to the user's account through the IFlyHome SDK. On
 * creation it initialises the SDK, binds and starts a push service, and asks for the user's
 * devices. The first device's id is stored in UserInfoManager, then its detail is fetched; when
 * the device is online its playback state is queried and media-state pushes are subscribed.
 * Playback, volume and play/pause controls report back through one shared callback and pushes
 * through a subscribe callback, and both lead into changeMusicState, which updates the icon,
 * title, artist and thumbnail on the UI thread. SDK calls read the device id from UserInfoManager,
 * while the deviceId field from the launching intent is used only for unbinding through the app's
 * own server.
 */
package com.cyremex.babasmart.home.sound

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.babasmart.bean.SoundDataBean
import com.cyremex.babasmart.bean.SoundDeviceBean
import com.cyremex.babasmart.bean.SoundMusicData
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.babasmart.view.YLCircleImageView
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.listener.NetListener
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.iflytek.home.sdk.IFlyHome
import com.iflytek.home.sdk.callback.IFlyHomeLoginCallback
import com.iflytek.home.sdk.callback.ResponseCallback
import com.iflytek.home.sdk.push.OsPushService
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * Handles clicks for the title bar and control views itself; only the connect button in initView
 * has its own listener.
 */
class SoundActivity():BaseActivity(),View.OnClickListener {

    /**
     * Counts onResume calls so that only the 2nd through 6th resumes refetch devices; see
     * onResume.
     */
    private var count = 0
    /**
     * Bound push service; null until onServiceConnected runs and again after
     * onServiceDisconnected, so subscribing needs the binding to have completed first.
     */
    private var service: PushServiceDemo? = null
    /**
     * Last play state reported by the device, not by the user's taps; setPlayMusic reads it to
     * choose between stop and resume.
     */
    private var isPlaying = false
    /**
     * Link from the device detail's music-access entry; stays null until getDeviceDetailData
     * succeeds, and the permission label ignores taps while it is empty.
     */
    private var redirectUrl:String?=null
    /**
     * Taken from the launching intent in initTitle and sent only with the unbind request, never to
     * the SDK.
     */
    private var deviceId:String = ""
    private var relationId:Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_sound_box)
        // The SDK is initialised before initView makes the first device request, so no IFlyHome
        // call runs before it.
        IFlyHome.init(this, "IFLYHOME_APP_ID", IFlyHome.LoginWay.STANDARD)
        initTitle()
        initView()
    }

    private fun initTitle(){
        setStatusBarColor(R.color.clr_transparent)
        setStatusBar(this,false)

        val rlTitle = findViewById<RelativeLayout>(R.id.sound_rl_title)
        var layoutParams = rlTitle.layoutParams as RelativeLayout.LayoutParams
        // Height is the 50 dp bar converted to pixels plus the status bar height, so the bar's
        // contents sit below the transparent status bar that the layout extends under.
        layoutParams.height = TigerUtil.dpToPx(this,50) + getStatusBarHeight()
        findViewById<RelativeLayout>(R.id.sound_rl_title).layoutParams = layoutParams

        findViewById<TextView>(R.id.sound_tv_title).text = intent.getStringExtra("name")
        // Both extras are read once here; deviceId and relationId are later used only by
        // startUnbind.
        deviceId = intent.getStringExtra("deviceId")
        relationId = intent.getIntExtra("relationId",0)

        findViewById<ImageView>(R.id.sound_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.sound_tv_set).setOnClickListener(this)
        findViewById<ImageView>(R.id.sound_btn_next).setOnClickListener(this)
        findViewById<ImageView>(R.id.sound_btn_pre).setOnClickListener(this)
        findViewById<TextView>(R.id.sound_btn_clock).setOnClickListener(this)
        findViewById<TextView>(R.id.open_btn_personal).setOnClickListener(this)
        findViewById<TextView>(R.id.open_btn_skill).setOnClickListener(this)
        findViewById<TextView>(R.id.sound_tv_music_permission).setOnClickListener(this)
        findViewById<ImageView>(R.id.sound_iv_play_state).setOnClickListener(this)
        findViewById<Button>(R.id.sound_btn_unbind).setOnClickListener(this)

    }

    /**
     * Routes taps by view id; playback taps act on the device id stored in UserInfoManager, which
     * is set only after getUserDeviceInfo finds a device.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.sound_iv_back->{
                finish()
                TigerUtil.finishAcTransition(this)
            }
            R.id.sound_tv_music_permission->{
                var tips = findViewById<TextView>(R.id.sound_tv_music_permission).text
                // The label shows a login prompt until device detail replaces it with the
                // music-access name and value, so its current text decides between logging in and
                // opening the access page.
                if (tips.contains("点击登录")){
                    onlyGoLogin()
                }else {
                    // Without a redirect URL, which only a successful device-detail response sets,
                    // the tap is logged and ignored.
                    if (MagicUtil.isEmpty(redirectUrl)){
                        MagicLog.d("-----没有url")
                        return
                    }
                    val intent = Intent(this,WebViewActivity::class.java)
                    intent.putExtra("custom_url",redirectUrl)
                    startActivity(intent)
                }
            }
            // Each web page is chosen by its target extra; only the skills page also passes the
            // device id.
            R.id.open_btn_skill->{
                val intent = Intent(this,WebViewActivity::class.java)
                intent.putExtra("device_id",UserInfoManager.getInstance().soundDeviceId)
                intent.putExtra("target","skills")
                startActivity(intent)
            }
            R.id.open_btn_personal->{
                val intent = Intent(this,WebViewActivity::class.java)
                intent.putExtra("target","personal-sounds")
                startActivity(intent)
            }
            // Login here continues on to Wi-Fi setup, unlike onlyGoLogin used by the permission
            // label.
            R.id.sound_tv_set->{
                goLoginConfigNet()
            }
            // Next and previous report back through responseCallback, which refreshes the shown
            // track and play state.
            R.id.sound_btn_next->{
                IFlyHome.musicControlNext(UserInfoManager.getInstance().soundDeviceId,responseCallback)
            }
            R.id.sound_btn_pre->{
                IFlyHome.musicControlPrevious(UserInfoManager.getInstance().soundDeviceId,responseCallback)
            }
            R.id.sound_iv_play_state->{
                setPlayMusic()
            }
            R.id.sound_btn_clock->{
                val intent = Intent(this,WebViewActivity::class.java)
                intent.putExtra("target","clocks")
                startActivity(intent)
            }

            R.id.sound_btn_unbind->{
                unBind()
            }
        }
    }

    private fun initView() {

        // Goes to Wi-Fi selection directly, with no login step, unlike the set button.
        findViewById<Button>(R.id.sound_btn_go_connect).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                goConnect()
            }
        })

        // Only pull-down refresh is enabled; each pull reloads the device list and detail.
        findViewById<SmartRefreshLayout>(R.id.sound_smartRefreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.sound_smartRefreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.sound_smartRefreshLayout).setRefreshHeader(MaterialHeader(this))
        findViewById<SmartRefreshLayout>(R.id.sound_smartRefreshLayout).setEnableOverScrollDrag(true)
        findViewById<SmartRefreshLayout>(R.id.sound_smartRefreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                getUserDeviceInfo()
                // The header is closed after 10 seconds even if no device callback has closed it,
                // so it cannot spin forever; a response that arrives sooner closes it first.
                Handler().postDelayed(object :Runnable{
                    override fun run() {
                        findViewById<SmartRefreshLayout>(R.id.sound_smartRefreshLayout).closeHeaderOrFooter()
                    }
                },10000)
            }

        })

        // 连接push sdk用于接收订阅执行结果通知
        var pushIntent = Intent(this, PushServiceDemo::class.java)
        // Binding delivers the service instance to serviceConnection; starting it as well keeps
        // the service running after onDestroy unbinds it, since Android keeps a started service
        // alive until it is stopped.
        bindService(pushIntent,serviceConnection,Context.BIND_AUTO_CREATE)
        startService(pushIntent)

        // First device request; onResume skips its first call so this is not repeated when the
        // screen first appears.
        getUserDeviceInfo()

        initVoiceSet()

    }

    private fun getMusicControl(){
        // Asks the device for its current player state; the reply goes through responseCallback to
        // changeMusicState.
        IFlyHome.getMusicControlState(UserInfoManager.getInstance().soundDeviceId,responseCallback)
    }

    override fun onResume() {
        super.onResume()
        // count is 0 on the resume right after onCreate, so that one is skipped; with count 1 to 5
        // (the next five returns to this screen) devices are refetched, and from the seventh
        // resume on nothing is.
        if (1<=count && 5>=count)
            getUserDeviceInfo()
        count += 1
    }

    /**
     * Opens the SDK login; on success devices are reloaded and the Wi-Fi selection screen opens to
     * set up a device.
     */
    private fun goLoginConfigNet(){
        IFlyHome.openLogin(object :IFlyHomeLoginCallback{
            override fun onLoginFailed(type: Int, error: Throwable?) {
                Toast.makeText(this@SoundActivity,"登录失败",Toast.LENGTH_SHORT).show()
                MagicLog.d("配网登录失败:$error")
            }

            override fun onLoginSuccess() {
                Toast.makeText(this@SoundActivity,"登录成功",Toast.LENGTH_SHORT).show()
                getUserDeviceInfo()
                // 打开设备配网界面
                var intent = Intent(this@SoundActivity,CNSelectWiFiActivity::class.java)
                startActivity(intent)
            }

            // Pages the SDK asks to open are shown in WebViewActivity under the given tag.
            override fun openNewPage(tag: String?):Boolean {
                var intent = Intent(this@SoundActivity,WebViewActivity::class.java)
                intent.putExtra("tag",tag)
                startActivity(intent)
                return true
            }
        })
    }

    /**
     * Same login as goLoginConfigNet, but success only reloads devices without opening Wi-Fi
     * setup.
     */
    private fun onlyGoLogin(){
        IFlyHome.openLogin(object :IFlyHomeLoginCallback{
            override fun onLoginFailed(type: Int, error: Throwable?) {
                Toast.makeText(this@SoundActivity,"登录失败",Toast.LENGTH_SHORT).show()
                MagicLog.d("配网登录失败:$error")
            }

            override fun onLoginSuccess() {
                Toast.makeText(this@SoundActivity,"登录成功",Toast.LENGTH_SHORT).show()
                getUserDeviceInfo()
            }

            override fun openNewPage(tag: String?):Boolean {
                var intent = Intent(this@SoundActivity,WebViewActivity::class.java)
                intent.putExtra("tag",tag)
                startActivity(intent)
                return true
            }
        })
    }

    /**
     * Set once getUserDevices returns at least one device; this class never clears it, so
     * afterwards the 7-second fallback no longer overwrites the label.
     */
    private var haveDeviceInfo = false

    fun getUserDeviceInfo(){
        MagicLog.d("------调用---getUserDeviceInfo-")

        // If no device has been found within 7 seconds, for example because the request is slow or
        // failed, the label switches to the no-device hint; a later success replaces it through
        // getDeviceDetailData.
        Handler().postDelayed(object: Runnable{
            override fun run() {
                if (!haveDeviceInfo){
                    findViewById<TextView>(R.id.sound_tv_music_permission).text = getString(R.string.sound_device_hint)
                }
            }

        },7000)
        IFlyHome.getUserDevices(object :ResponseCallback(){
            override fun onFailure(call: Call<String>, t: Throwable) {
                MagicLog.d("---getUserDevices 失败：${t.message}")
                // A failure closes the refresh header but leaves the label to the 7-second
                // fallback.
                findViewById<SmartRefreshLayout>(R.id.sound_smartRefreshLayout).closeHeaderOrFooter()
            }

            override fun onResponse(response: Response<String>) {
                findViewById<SmartRefreshLayout>(R.id.sound_smartRefreshLayout).closeHeaderOrFooter()
                // A null body becomes an empty string, which takes the no-device branch below.
                val responseBody = "${response.body() ?: ""}"
                MagicLog.d("---getUserDevices response:$responseBody")
                if (!MagicUtil.isEmpty(responseBody)){
                    val device:SoundDeviceBean = GsonBuilder().create().fromJson(responseBody,SoundDeviceBean::class.java)
                    // Only the first of the user's devices is used; its id becomes the shared
                    // sound device id that every control call reads, so with devices [A, B] only A
                    // is controlled.
                    if (device.user_devices!=null && device.user_devices.size>0){
                        val userDevices = device.user_devices.get(0)
                        val device_id = userDevices.device_id
                        haveDeviceInfo = true
                        UserInfoManager.getInstance().putSoundDeviceId(device_id)
                        // Detail is requested only after the id is stored, because
                        // getDeviceDetailData reads it from UserInfoManager.
                        getDeviceDetailData()
                    }else {
                        findViewById<TextView>(R.id.sound_tv_music_permission).text = getString(R.string.sound_device_hint)
                    }
                }else {
                    findViewById<TextView>(R.id.sound_tv_music_permission).text = getString(R.string.sound_device_hint)
                }
            }

        })
    }

    /**
     * Fills the music-access label, its redirect link and the online status from the device
     * detail; only an online device is queried for playback and subscribed for media-state pushes.
     */
    private fun getDeviceDetailData(){
        // 获取设备详情 设备是否在线
        IFlyHome.getDeviceDetail(UserInfoManager.getInstance().soundDeviceId,object : ResponseCallback(){
            override fun onFailure(call: Call<String>, t: Throwable) {
                MagicLog.d("---getDeviceDetail 失败：${t.message}")
            }

            override fun onResponse(response: Response<String>) {
                val responseBody = "${response.body()}"
                MagicLog.d("---getDeviceDetail response:$responseBody")
                // Parsing and view updates are wrapped so that a malformed body or a missing
                // music_access logs a stack trace instead of crashing the callback.
                try {
                    if (!MagicUtil.isEmpty(responseBody)){
                        var soundBean = GsonBuilder().create().fromJson(responseBody,SoundDataBean::class.java)
                        var musicAccess = soundBean.music_access
                        findViewById<TextView>(R.id.sound_tv_music_permission).text = "${musicAccess.name}  ${musicAccess.value}"
                        findViewById<TextView>(R.id.sound_tv_state).text = "设备:"+soundBean.status
                        redirectUrl = musicAccess.redirect_url
                        // status must equal the exact string online; any other value leaves the
                        // playback views untouched.
                        if (soundBean.status == "online"){
                            getMusicControl()
                            // Subscribing needs the push service bound by now; the binding was
                            // started in initView before the device request.
                            service!!.subscribeDeviceMediaState(UserInfoManager.getInstance().soundDeviceId)
                        }
                    }

                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * One callback shared by every playback, volume and state request: any reply that parses as
     * SoundMusicData updates play state and track info, so commands need no callback of their own.
     */
    private var responseCallback = object:ResponseCallback(){
        override fun onFailure(call: Call<String>, t: Throwable) {
            MagicLog.d("---回调响应数据 responseCallback 失败：${t.message}")
        }

        override fun onResponse(response: Response<String>) {
            val responseBody = "${response.body()}"
            MagicLog.d("---回调响应数据 responseCallback response:$responseBody")
            if(!MagicUtil.isEmpty(responseBody)){
                val data = GsonBuilder().create().fromJson(responseBody,SoundMusicData::class.java)
                // Gson yields null for a JSON null body, and then nothing is updated.
                data?.let {
                    changeMusicState(it)
                }
            }
        }
    }

    private fun initVoiceSet(){
        // Volume range is 0 to 100, and the value is sent to the device unchanged.
        findViewById<SeekBar>(R.id.sound_sb_voice).max = 100

        findViewById<SeekBar>(R.id.sound_sb_voice).setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                MagicLog.d("---onProgressChanged:"+progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                MagicLog.d("---onStartTrackingTouch :"+seekBar!!.progress)
            }

            // The volume goes out only when the user lets go, so dragging from 20 to 80 sends one
            // request with 80 instead of one per step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                findViewById<TextView>(R.id.sound_tv_voice).text = "设置音量: ${seekBar!!.progress}"
                setDeviceVoice(seekBar.progress)
                MagicLog.d("----onStopTrackingTouch :"+seekBar.progress)
            }
        })
    }


    private fun setDeviceVoice(volume:Int){
        IFlyHome.musicControlSetVolume(UserInfoManager.getInstance().soundDeviceId,volume,responseCallback)
    }

    private fun goConnect() {
        val intent = Intent(this, CNSelectWiFiActivity::class.java)
        startActivity(intent)
    }

    /**
     * Stops media state pushes for this device, detaches the callback and unbinds the service so
     * the service no longer calls into, or holds, a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (service != null) {
            service!!.unsubscribeDeviceMediaState(UserInfoManager.getInstance().soundDeviceId)
        }
        service?.removeSubscribeCallback(subscribeCallback)
        unbindService(serviceConnection)
    }

    /**
     * Keeps service in step with the binding: the callback is attached when the binder arrives and
     * detached when the connection drops.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            if (service != null) {
                MagicLog.d( "-----onServiceDisconnected removeSubscribeCallback")
                service!!.removeSubscribeCallback(subscribeCallback)
            }
            service = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Binders of any other type are ignored, leaving service null.
            if (service is PushServiceDemo.ServiceBinder) {
                val demo = service.getService()
                demo.addSubscribeCallback(
                    subscribeCallback
                )
                this@SoundActivity.service = demo
                MagicLog.d("-----server 连接了")
            }
        }
    }

    /**
     * Receives push-service events; only media-state messages change the screen, and the others
     * only log.
     */
    private val subscribeCallback = object : OsPushService.SubscribeCallback() {
        override fun onDeviceMediaStateSubscribed(deviceId: String) {
            super.onDeviceMediaStateSubscribed(deviceId)
            MagicLog.d("--------onDeviceMediaStateSubscribed")
        }

        override fun onDeviceMediaStateUnsubscribed(deviceId: String) {
            super.onDeviceMediaStateUnsubscribed(deviceId)
            MagicLog.d("--------onDeviceMediaStateUnsubscribed")
        }

        override fun onUserDeviceStateSubscribed(userId: String) {
            super.onUserDeviceStateSubscribed(userId)
            MagicLog.d("--------onUserDeviceStateSubscribed")
        }

        override fun onUserDeviceStateUnsubscribed(userId: String) {
            super.onUserDeviceStateSubscribed(userId)
            MagicLog.d("--------onUserDeviceStateUnsubscribed")
        }

        //当前歌曲状态变化
        override fun onMediaStateMessage(deviceId: String, message: String) {
            super.onMediaStateMessage(deviceId, message)
            MagicLog.d( "------订阅 媒体播放状态更新: $message")
            // Track data sits under the message's data field; getString returns it as text for
            // Gson, and messages without that field are ignored.
            var jsonObject = JSONObject(message)
            if (jsonObject.has("data")){
                val data = jsonObject.getString("data")
                val music = GsonBuilder().create().fromJson(data,SoundMusicData::class.java)
                music?.let {
                    changeMusicState(it)
                }
            }
        }

        override fun onDeviceStateMessage(userId: String, message: String) {
            super.onDeviceStateMessage(userId, message)
        }
    }

    /**
     * Shared target for command replies and pushes; either part may be absent, so a reply carrying
     * only player state leaves the track text and image as they were.
     */
    private fun changeMusicState(soundMusicData: SoundMusicData){
        // Replies can arrive after finish() has been called, and then nothing is updated.
        if (isFinishing)
            return

        if (soundMusicData.music_player!=null){
            val musicPlayer = soundMusicData.music_player
            setPlayState(musicPlayer.isPlaying)
        }

        if (soundMusicData.music!=null){
            val musicDetail = soundMusicData.music
            val musicName:String = musicDetail.name
            val author:String = musicDetail.artist
            val thumb:String = musicDetail.image

            changeMusicDesc(musicName,author,thumb)
        }
    }

    private fun setPlayState(playing:Boolean){
        // The state is stored before the finishing check, so the field holds the latest report
        // even when the icon is not redrawn.
        isPlaying = playing
        if (isFinishing)
            return
        // Push messages arrive on the push service's thread, so the icon is changed on the UI
        // thread.
        runOnUiThread {
            if (playing){
                findViewById<ImageView>(R.id.sound_iv_play_state).setImageResource(R.drawable.sound_pause_bg)
            }else{
                findViewById<ImageView>(R.id.sound_iv_play_state).setImageResource(R.drawable.sound_play_bg)
            }
        }
    }

    /**
     * Runs on the UI thread for the same reason as setPlayState; Glide shows the app icon when the
     * thumbnail fails to load.
     */
    private fun changeMusicDesc(name:String,desc:String,thumb:String){
        if (isFinishing)
            return
        runOnUiThread(object :Runnable{
            override fun run() {
                // 更新歌名
                findViewById<TextView>(R.id.sound_tv_music_name).text = name
                // 更新描述
                findViewById<TextView>(R.id.sound_tv_music_desc).text = desc
                // 更新缩略图
                Glide.with(this@SoundActivity)
                    .load(thumb)
                    .error(R.mipmap.app_icon)
                    .into(findViewById<YLCircleImageView>(R.id.sound_iv_music_thumb))
            }

        })
    }

    /**
     * Picks the command from the last reported state; the icon changes only when a reply or push
     * reports the new state, not on the tap itself.
     */
    private fun setPlayMusic(){
        if (isPlaying){
            // 停止播放
            IFlyHome.musicControlStop(UserInfoManager.getInstance().soundDeviceId,responseCallback)
        }else{
            // 继续播放
            IFlyHome.musicControlResume(UserInfoManager.getInstance().soundDeviceId,responseCallback)
        }
    }

    /**
     * Unbinding starts only after the user confirms; cancel just closes the dialog.
     */
    private fun unBind() {
        var builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.unbind_device))
        builder.setPositiveButton(getString(R.string.sure)
        ) { dialog: DialogInterface?, which: Int -> startUnbind() }
        builder.setNegativeButton(getString(R.string.cancel), null)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Asks the app's server to remove the device relation using the ids from the launching intent,
     * not the SDK device id.
     */
    private fun startUnbind(){
        val call: Call<ResponseBody> = MagicNet.getInstance().apiService.unBindBand(
            UserInfoManager.getInstance().token,
            UserInfoManager.getInstance().userId,
            relationId,
            deviceId,
            1010
        )
        MagicNet.getInstance().callAppData(call, object:NetListener{
            override fun onSuccess(json: String) {
                // On success the screen closes and an EventNormal is posted on the default
                // EventBus for subscribers elsewhere; nothing happens if the activity is already
                // finishing.
                if (!this@SoundActivity.isFinishing()) {
                    this@SoundActivity.finish()
                    ProgressDialogUtil.dismissDialog()
                    EventBus.getDefault().post(
                        EventNormal(
                            1007
                        )
                    )
                }
            }

            override fun onFailed(message: String) {
                // A failure shows the server's message and keeps the screen open.
                ToastUtil.showToastShort(this@SoundActivity, message)
                ProgressDialogUtil.dismissDialog()
            }

        })
    }
}
