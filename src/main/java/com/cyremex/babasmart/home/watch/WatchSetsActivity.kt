/*
 * Shows the settings menu for the selected watch and sends each tap to a sub-screen, an MQTT
 * command or a REST call. onCreateActivity hides or shows menu rows by comparing UserInfoManager's
 * watchUserType with fixed strings. initView reads the iccId extra and sends every row's clicks to
 * the shared onClick. Reboot and remote update publish a JSON command carrying the watch IMEI to
 * the sfServer topic. Unbinding and the real-name update go through MagicNet's tigerService on an
 * IO thread, with results handled on the main thread; iccId is the only state kept, read by the
 * card label, the copy row and the real-name request.
 */
package com.cyremex.babasmart.home.watch

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.babasmart.home.watch.check.CheckActivity
import com.cyremex.babasmart.home.watch.set.SetElevationActivity
import com.cyremex.babasmart.home.watch.set.SetEnvironActivity
import com.cyremex.babasmart.home.watch.set.SetGasActivity
import com.cyremex.babasmart.home.watch.set.SetVoltageActivity
import com.cyremex.babasmart.mq.MQTTManager
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * 功能：手表设置界面
 */
class WatchSetsActivity : BaseTitleActivity() {
    //iccId
    private var iccId: String = ""

    override fun setLayoutId(): Int {
        return R.layout.ac_watch_set
    }

    /**
     * Each branch sets only the views it names, and any row not named keeps the visibility the
     * layout gives it. watchUserType is compared as a string on every test, so a value that
     * matches none of the listed codes, null included, falls through to the final else branch.
     */
    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.settings)
        if (UserInfoManager.getInstance().watchUserType == "0") {
            findViewById<LinearLayout>(R.id.waSet_ll_func).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.waSet_rl_contacts).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.waSet_rl_sos).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.waSet_rl_voltage).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_elevation).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_environ).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_gas).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_wifi_open).visibility = View.VISIBLE
        } else if (UserInfoManager.getInstance().watchUserType == "18") {
            findViewById<LinearLayout>(R.id.waSet_ll_func).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.waSet_rl_contacts).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.waSet_rl_sos).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.waSet_rl_check).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_wifi_open).visibility = View.VISIBLE
        } else if (UserInfoManager.getInstance().watchUserType == "2") {
            findViewById<LinearLayout>(R.id.waSet_ll_func).visibility = View.GONE
            findViewById<LinearLayout>(R.id.waSet_ll_check_contact).visibility = View.GONE
        } else if (UserInfoManager.getInstance().watchUserType == "15") {
            findViewById<LinearLayout>(R.id.waSet_ll_func).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.waSet_rl_contacts).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.waSet_rl_rate).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_check).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_wifi_open).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.waSet_rl_speed_set).visibility = View.VISIBLE
        } else if (UserInfoManager.getInstance().watchUserType == "25") {
            findViewById<LinearLayout>(R.id.waSet_ll_func).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.waSet_rl_contacts).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_sos).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_voltage).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_elevation).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_rate).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_temperature).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_config_ap).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.waSet_rl_wifi_open).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.waSet_rl_speed_set).visibility = View.VISIBLE
        } else if (UserInfoManager.getInstance().watchUserType == "1021" ||
            UserInfoManager.getInstance().watchUserType == "1026" ||
            UserInfoManager.getInstance().watchUserType == "1012" ||
            UserInfoManager.getInstance().watchUserType == "1019" ||
            UserInfoManager.getInstance().watchUserType == "1008") {
            // Any of these five codes gets the same result as "2": the function block and the
            // check/contact block are both hidden.
            findViewById<LinearLayout>(R.id.waSet_ll_func).visibility = View.GONE
            findViewById<LinearLayout>(R.id.waSet_ll_check_contact).visibility = View.GONE
        } else if (UserInfoManager.getInstance().watchUserType == "1022") {
            findViewById<RelativeLayout>(R.id.waSet_rl_voltage).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_elevation).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_environ).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_sos).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_rate).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_temperature).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_gas).visibility = View.GONE
            findViewById<LinearLayout>(R.id.waSet_ll_check_contact).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.waSet_rl_device).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_personal).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_contacts).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_wifi_open).visibility = View.VISIBLE
        } else if (UserInfoManager.getInstance().watchUserType == "1018") {
            //隐藏电压、海拔、环境、燃气、配网设置项
            findViewById<RelativeLayout>(R.id.waSet_rl_voltage).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_elevation).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_environ).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_gas).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_config_net).visibility = View.GONE
        } else {
            // Fallback for every type not listed above: the function block and the contacts and
            // SOS rows are hidden, and all other rows keep their layout visibility.
            findViewById<LinearLayout>(R.id.waSet_ll_func).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_contacts).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.waSet_rl_sos).visibility = View.GONE
        }
    }

    override fun initView() {
        // If the caller passes no "iccId" extra, the field keeps its initial value, and that value
        // reaches the card label, the copy row and the real-name request.
        intent.getStringExtra("iccId")?.let { iccId = it }

        //设置iccID
        findViewById<TextView>(R.id.waSet_tv_cardNo).text = "复制卡号：$iccId"
        //设置点击事件
        findViewById<Button>(R.id.waSet_btn_unbind).setOnClickListener(this)
        // Listeners are set on every row whatever visibility onCreateActivity chose, and a GONE
        // row simply cannot be tapped. All of them route to onClick below.
        findViewById<RelativeLayout>(R.id.waSet_rl_blood).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_rate).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_temperature).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_device).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_personal).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_contacts).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_check).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_sos).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_config_net).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_voltage).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_gas).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_environ).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_elevation).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_real_name).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_copy).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_reboot).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_update).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_config_ap).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_wifi_open).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.waSet_rl_speed_set).setOnClickListener(this)
    }

    /**
     * super.onClick runs first, so the base title activity sees the click before this dispatch.
     * The blood, rate and temperature rows share WarnSetActivity and differ only by type codes 1,
     * 2 and 3. Every other row starts its screen with no extras or calls a helper below.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.waSet_btn_unbind -> {
                unBind()
            }
            R.id.waSet_rl_blood -> {
                goWarnSet(1, getString(R.string.warn_bo))
            }
            R.id.waSet_rl_rate -> {
                goWarnSet(2, getString(R.string.warn_rate))
            }
            R.id.waSet_rl_temperature -> {
                goWarnSet(3, getString(R.string.warn_temp))
            }
            R.id.waSet_rl_device -> {
                startActivity(Intent(this, WatchDevInfoActivity::class.java))
            }
            R.id.waSet_rl_personal -> {
                startActivity(Intent(this, WatchPersonInfoActivity::class.java))
            }
            R.id.waSet_rl_contacts -> {
                startActivity(Intent(this, WatchContactsActivity::class.java))
            }
            R.id.waSet_rl_check -> {
                startActivity(Intent(this, CheckActivity::class.java))
            }
            R.id.waSet_rl_sos -> {
                startActivity(Intent(this, SOSSetActivity::class.java))
            }
            R.id.waSet_rl_config_net -> {
                startActivity(Intent(this, WatchConfigNetActivity::class.java))
            }
            R.id.waSet_rl_config_ap -> {
                startActivity(Intent(this, HotspotSetActivity::class.java))
            }
            R.id.waSet_rl_voltage -> {
                startActivity(Intent(this, SetVoltageActivity::class.java))
            }
            R.id.waSet_rl_gas -> {
                startActivity(Intent(this, SetGasActivity::class.java))
            }
            R.id.waSet_rl_environ -> {
                startActivity(Intent(this, SetEnvironActivity::class.java))
            }
            R.id.waSet_rl_elevation -> {
                startActivity(Intent(this, SetElevationActivity::class.java))
            }
            R.id.waSet_rl_speed_set -> {
                startActivity(Intent(this, AISpeedSetActivity::class.java))
            }
            R.id.waSet_rl_real_name -> {
                // The real-name request is started asynchronously and the chooser opens at once,
                // without waiting for the request to finish. The progress dialog that request
                // shows is closed only by its own callbacks.
                updateRealNameInfo()
                val web =
                    "http://uniteapp.ctwing.cn:9090/uapp/certifhtml/certif_entry.html?userCode=YOUR_USER_CODE&passWord=YOUR_PASSWORD"
                val uri = Uri.parse(web)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                // createChooser makes the user pick which app opens the fixed certification page
                // instead of going straight to a default handler.
                startActivity(Intent.createChooser(intent, getString(R.string.select_webview)))
            }
            R.id.waSet_rl_reboot -> {
                rebootDevice()
            }
            R.id.waSet_rl_update -> {
                updateApp()
            }
            R.id.waSet_rl_copy -> {
                //获取剪切板管理器
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                //设置内容
                cmb.setPrimaryClip(ClipData.newPlainText("text", iccId))
                ToastUtil.showSingleToast("已复制")
            }
            R.id.waSet_rl_wifi_open -> {
                startActivity(Intent(this, WifiSwitchActivity::class.java))
            }
        }
    }

    /**
     * 远程更新APP
     */
    private fun updateApp() {
        // When the MQTT link is down nothing is sent: connect() is only started, and the user has
        // to tap again once it is up. When connected, the payload is a JSON object with "code" set
        // to "3009" and "imei" set to the watch IMEI. Only JSONException is caught, and the
        // success toast appears as soon as publish returns, not when the watch answers.
        if (MQTTManager.getInstance().isConnected) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("code", "3009")
                jsonObject.put("imei", UserInfoManager.getInstance().watchIMEI)
                MQTTManager.getInstance()
                    .publish(UserInfoManager.getInstance().sfServer, jsonObject.toString(), false, 2)
                ToastUtil.showSingleToast(getString(R.string.send_ok))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else { //未连接MQTT
            MQTTManager.getInstance().connect()
        }
    }

    /**
     * 手表重启
     */
    private fun rebootDevice() {
        // Same flow as updateApp, differing only in the code string "3002". A change to the
        // publish call or to the connect fallback has to be made in both methods.
        if (MQTTManager.getInstance().isConnected) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("code", "3002")
                jsonObject.put("imei", UserInfoManager.getInstance().watchIMEI)
                MQTTManager.getInstance()
                    .publish(UserInfoManager.getInstance().sfServer, jsonObject.toString(), false, 2)
                ToastUtil.showSingleToast(getString(R.string.send_ok))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else { //未连接MQTT
            MQTTManager.getInstance().connect()
        }
    }

    //去指标设置
    private fun goWarnSet(type: Int, title: String) {
        // type and title travel as intent extras under the keys "type" and "title"; the title is
        // already a localized string from the caller.
        val intent = Intent(this, WarnSetActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    /**
     * 解绑设备
     */
    private fun unBind() {
        // Nothing is sent until the user confirms. Only the positive button calls startUnbind, and
        // the negative button has no listener, so it just closes the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.unbind_device))
        builder.setPositiveButton(
            getString(R.string.sure)
        ) { dialog, whitch -> startUnbind() }
        builder.setNegativeButton(getString(R.string.cancel), null)
        val dialog = builder.create()
        dialog.show()
        dialogCenter(dialog)
    }

    /**
     * 开始解绑设备
     */
    private fun startUnbind() {
        // The body carries only the watch IMEI; the login token is passed as a separate argument
        // to unbindDevice.
        val body: RequestBody = MagicUtil.getParamsBody("imei", UserInfoManager.getInstance().watchIMEI)

        // The request runs on an IO thread and the callbacks arrive on the main thread, where the
        // toasts, finish() and dialog calls below can touch the UI.
        MagicNet.getInstance().tigerService.unbindDevice(UserInfoManager.getInstance().token, body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(data: String) {
                    // A success that arrives after the screen has begun finishing is dropped
                    // entirely, so in that case neither the toast nor the EventBus event is
                    // posted.
                    if (isFinishing) return
                    ToastUtil.showToastShort(this@WatchSetsActivity, getString(R.string.unbind_ok))
                    // finish() comes before the event post, so EventBus subscribers of
                    // EventNormal(1007) are told of the unbind while this screen is closing.
                    finish()
                    ProgressDialogUtil.dismissDialog()
                    //手表解绑成功
                    EventBus.getDefault().post(EventNormal(1007))
                }

                // On failure the screen stays open and the server message is shown as it is.
                override fun onFailed(msg: String) {
                    ToastUtil.showToastShort(this@WatchSetsActivity, msg)
                    ProgressDialogUtil.dismissDialog()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Each subscription is added to the base class's mDisposable, the same pattern
                    // updateRealNameInfo follows.
                    mDisposable.add(d)
                }
            })
    }

    /**
     * 更新实名制信息
     */
    private fun updateRealNameInfo() {
        // The dialog is shown before the request is built and is closed in onFailed, and in
        // onSuccess unless the activity is finishing.
        ProgressDialogUtil.showDialog(this, true)

        // Arguments alternate key and value, giving five pairs. iccId is the value read from the
        // intent in initView.
        val body: RequestBody = MagicUtil.getParamsBody(
            "imsi", UserInfoManager.getInstance().watchIMEI,
            "imei", UserInfoManager.getInstance().watchIMEI,
            "iccid", iccId,
            "userId", UserInfoManager.getInstance().userId,
            "userType", UserInfoManager.getInstance().userType
        )

        MagicNet.getInstance().tigerService.updateRealNameInfo(UserInfoManager.getInstance().token, body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(data: String) {
                    // If the screen is finishing, this returns before dismissDialog, so the dialog
                    // is not closed here in that case.
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                }

                // Failure only closes the dialog and shows the message; the browser chooser
                // already launched by onClick is not affected.
                override fun onFailed(msg: String) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(msg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }
}
