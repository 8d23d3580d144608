/*
 * Loads the watch's SOS contact from the server into a switch and two text fields, and sends the
 * edited values back. initView turns the switch on and calls getSos; if the reply's data list has
 * entries, the first one fills the fields and sosId. The save button calls setSos, which reads the
 * fields and posts a command, closing the screen on success. Both requests show a progress dialog
 * while running and add their Disposable to mDisposable.
 */
package com.cyremex.babasmart.home.watch

import android.widget.Button
import android.widget.EditText
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.WatchContactsBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.common.view.SwitchButton
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

class SOSSetActivity : BaseTitleActivity() {

    /**
     * Set from the first contact in the getSos reply; it stays null when the list is empty or the
     * request fails.
     */
    private var sosId: String? = null

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.sos)
        findViewById<Button>(R.id.sos_btn_save).setOnClickListener {
            setSos()
        }
    }

    override fun initView() {
        val btn = findViewById<SwitchButton>(R.id.sos_switch_button)
        // The switch starts on. If no contact arrives, a save with the switch untouched sends
        // isOpen 0.
        btn.setChecked(true)
        //获取数据
        getSos()
    }

    private fun getSos() {
        ProgressDialogUtil.showDialog(this@SOSSetActivity, true)
        val body = MagicUtil.getParamsBody(
            arrayOf(
                "imei", UserInfoManager.getInstance().watchIMEI
            )
        )
        MagicNet.getInstance().tigerService.getSos(UserInfoManager.getInstance().token, body)
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : TigerObserver() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }

                override fun onSuccess(s: String?) {
                    // When the activity is already closing, the reply is dropped before any view
                    // is touched, including the dialog dismissal.
                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    // The reply's "data" field is read as a string and handed to Gson as JSON text
                    // for a list of contacts.
                    val json = JSONObject(s!!)
                    // The TypeToken keeps the generic List<WatchContactsBean> type, so Gson builds
                    // WatchContactsBean elements instead of generic maps.
                    val type = object : TypeToken<List<WatchContactsBean>>() {}.type
                    val list: List<WatchContactsBean> =
                        GsonBuilder().create().fromJson(
                            json.getString("data"),
                            type
                        )
                    // Only the first contact is shown; any further entries are ignored.
                    if (list.size > 0) {
                        val bean = list[0]
                        sosId = bean.id
                        val btx = findViewById<SwitchButton>(R.id.sos_switch_button)
                        // isOpen 0 means on. A contact with isOpen 0 checks the switch, and any
                        // other value unchecks it.
                        btx.setChecked(bean.isOpen == 0)
                        findViewById<EditText>(R.id.sos_name).setText(bean.name)
                        findViewById<EditText>(R.id.sos_phone).setText(bean.phone)
                    }
                }

                override fun onFailed(msg: String?) {
                    ToastUtil.showToastShort(this@SOSSetActivity, msg)
                    ProgressDialogUtil.dismissDialog()
                }
            })
    }

    private fun setSos() {
        val name = findViewById<EditText>(R.id.sos_name).text.toString()
        val phone = findViewById<EditText>(R.id.sos_phone).text.toString()
        val btn = findViewById<SwitchButton>(R.id.sos_switch_button)
        // This is the reverse of the mapping in getSos: checked sends 0 and unchecked sends 1, so
        // an untouched switch keeps the loaded value.
        val isOpen = if (btn.isChecked) 0 else 1
        // Each key is followed by its value, so this sends code 3010 together with the watch imei,
        // isOpen, name and phone exactly as typed.
        val body = MagicUtil.getParamsBody(
            arrayOf(
                "code", 3010, "imei", UserInfoManager.getInstance().watchIMEI,
                "isOpen", isOpen, "name", name, "phone", phone
            )
        )
        ProgressDialogUtil.showDialog(this@SOSSetActivity, true)
        MagicNet.getInstance().tigerService.cmdSend(
            UserInfoManager.getInstance().token, body
        )
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : TigerObserver() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }

                override fun onSuccess(s: String?) {
                    if (isFinishing) {
                        return
                    }
                    // A successful send closes the screen, then shows the confirmation toast and
                    // removes the dialog.
                    finish()
                    ToastUtil.showToastShort(this@SOSSetActivity, getString(R.string.set_ok))
                    ProgressDialogUtil.dismissDialog()

                }

                // On failure the server message is shown and the screen stays open with the typed
                // values intact.
                override fun onFailed(msg: String?) {
                    ToastUtil.showToastShort(this@SOSSetActivity, msg)
                    ProgressDialogUtil.dismissDialog()
                }
            })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_sos_set
    }

}
