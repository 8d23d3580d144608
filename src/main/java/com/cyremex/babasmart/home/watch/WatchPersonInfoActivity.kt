/*
 * Lets the user view and edit the personal profile tied to the current watch IMEI. initView starts
 * getWatchData at once; it posts the IMEI and token, parses the returned data object into
 * WatchUserInfo and fills the form through refreshUI. The sex and birthday fields open pickers
 * instead of taking typed text. The year, month and day fields are shared by refreshUI and the
 * date picker, so a loaded birthday becomes the picker's starting date. save reads the form back,
 * maps the sex label to a code, posts everything and closes the screen on success.
 */
package com.cyremex.babasmart.home.watch

import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.OptionPicker
import cn.qqtheme.framework.util.ConvertUtils

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.WatchUserInfo
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONObject

class WatchPersonInfoActivity : BaseTitleActivity() {
    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.person_info)
    }

    override fun setLayoutId(): Int = R.layout.ac_watch_person_info

    override fun initView() {
        getWatchData()
        findViewById<TextView>(R.id.wp_et_sex).setOnClickListener { onOptionPicker() }
        findViewById<TextView>(R.id.wp_et_birthday).setOnClickListener { selectBirthDay() }
        findViewById<Button>(R.id.wp_btn_save).setOnClickListener { save() }
    }

    /**
     * Offers the two sex labels. Index 0 is preselected every time, whatever the field currently
     * shows, and picking index 1 writes the second label.
     */
    private fun onOptionPicker() {
        val picker = OptionPicker(
            this, arrayOf(
                getString(R.string.man),
                getString(R.string.girl)
            )
        )
        picker.setCanceledOnTouchOutside(true)
        picker.setSelectedIndex(0)
        picker.setCycleDisable(true)
        picker.setTextSize(16)
        picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
            override fun onOptionPicked(option: Int, item: String) {
                MagicLog.d("index=" + option + ", item=" + item)
                when (option) {
                    0 -> findViewById<TextView>(R.id.wp_et_sex).text = getString(R.string.man)
                    1 -> findViewById<TextView>(R.id.wp_et_sex).text = getString(R.string.girl)
                }
            }
        })
        picker.show()
    }

    /**
     * Birthday parts last set by refreshUI or the date picker and used as the picker's starting
     * date; 1990-1-1 applies until one of those runs.
     */
    private var year = 1990

    private var month: Int = 1

    private var day: Int = 1

    private fun selectBirthDay() {
        val picker = DatePicker(this)
        picker.setCanceledOnTouchOutside(true)
        picker.setUseWeight(true)
        picker.setTopPadding(ConvertUtils.toPx(this, 10f))
        // Selectable dates run from 1950-1-1 to 2021-12-30; the end is a fixed date, not today.
        picker.setRangeEnd(2021, 12, 30)
        picker.setRangeStart(1950, 1, 1)
        picker.setSelectedItem(year, month, day)
        picker.setResetWhileWheel(false)
        picker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { y, m, d ->
            MagicLog.d("$y-$m-$d")
            year = y.toInt()
            month = m.toInt()
            day = d.toInt()
            // The numbers are shown without zero padding: picking 2010, 05, 07 gives 2010-5-7, and
            // save later sends this exact text as bornDate.
            findViewById<TextView>(R.id.wp_et_birthday).text = "${year}-${month}-${day}"
        })
        picker.show()
    }

    private fun refreshUI(data: WatchUserInfo) {
        findViewById<EditText>(R.id.wp_et_name).setText(data.username)
        findViewById<EditText>(R.id.wp_et_contact_name).setText(data.emgContact)
        findViewById<EditText>(R.id.wp_et_phone).setText(data.emgPhone)
        // Any gender other than the exact string 0, including null, shows the second label.
        if (data.gender == "0") {
            findViewById<TextView>(R.id.wp_et_sex).text = getString(R.string.man)
        } else {
            findViewById<TextView>(R.id.wp_et_sex).text = getString(R.string.girl)
        }
        val bornDate = data.bornData
        try {
            // Dashes are tried before slashes. For example, 2010-05-07 splits into 2010, 05 and 07
            // and is shown as 2010-5-7. Parts past the third are ignored. A part that is not a
            // plain integer throws inside the try before any assignment, so year, month and day
            // change only when all three parse.
            if (!MagicUtil.isEmpty(bornDate) && bornDate.contains("-")) {
                val ss = bornDate.split("-".toRegex()).toTypedArray()
                if (ss.size >= 3) {
                    val y = ss[0].toInt()
                    val m = ss[1].toInt()
                    val d = ss[2].toInt()
                    year = y
                    month = m
                    day = d
                    findViewById<TextView>(R.id.wp_et_birthday).text = "${year}-${month}-${day}"
                }
            } else if (!MagicUtil.isEmpty(bornDate) && bornDate.contains("/")) {
                val ss = bornDate.split("/".toRegex()).toTypedArray()
                if (ss.size >= 3) {
                    val y = ss[0].toInt()
                    val m = ss[1].toInt()
                    val d = ss[2].toInt()
                    year = y
                    month = m
                    day = d
                    findViewById<TextView>(R.id.wp_et_birthday).text = "${year}-${month}-${day}"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getWatchData() {
        // The dialog is dismissed in onSuccess or onFailed, unless the activity is already
        // finishing by then.
        ProgressDialogUtil.showDialog(this, true)
        val reqBody = MagicUtil.getParamsBody(
            "imei",
            UserInfoManager.getInstance().watchIMEI
        )
        MagicNet.getInstance().tigerService.getPersonInfo(
            UserInfoManager.getInstance().token,
            reqBody
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String?) {
                    // Callbacks arrive on the main thread; once the activity is finishing, the
                    // response is dropped without touching any views.
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    val jsonObject = JSONObject(json!!)
                    // The form is filled only when the data member is non-empty. getString throws
                    // a JSONException if data is absent altogether.
                    if (!MagicUtil.isEmpty(jsonObject.getString("data"))) {
                        val userInfo = GsonBuilder().create()
                            .fromJson(jsonObject.getString("data"), WatchUserInfo::class.java)
                        refreshUI(userInfo)
                    }
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    // Adding the subscription to mDisposable hands it to the base activity's
                    // disposable container.
                    mDisposable.add(disposable)
                }

                override fun onFailed(message: String?) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }
            })
    }

    private fun save() {
        val sex = findViewById<TextView>(R.id.wp_et_sex).text.toString().trim()
        var sexCode = 0
        // sexCode is 0 only when the label equals this literal exactly. Any other text, including
        // an empty field, sends 1, so this literal has to match the first label that the picker
        // and refreshUI write.
        if (sex != "男") {
            sexCode = 1
        }
        ProgressDialogUtil.showDialog(this, true)
        // Keys and values alternate. bornDate is the field's displayed text, so it holds whatever
        // refreshUI or the picker last wrote there.
        val reqBody = MagicUtil.getParamsBody(
            "imei",
            UserInfoManager.getInstance().watchIMEI,
            "userName",
            findViewById<EditText>(R.id.wp_et_name).text.toString().trim(),
            "gender",
            sexCode,
            "bornDate",
            findViewById<TextView>(R.id.wp_et_birthday).text.toString().trim(),
            "emgContact",
            findViewById<EditText>(R.id.wp_et_contact_name).text.toString().trim(),
            "emgPhone",
            findViewById<EditText>(R.id.wp_et_phone).text.toString().trim()
        )
        MagicNet.getInstance().tigerService.setPersonInfo(
            UserInfoManager.getInstance().token,
            reqBody
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String?) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(getString(R.string.save_ok))
                    // Because the screen closes on success, the next time it opens it reloads the
                    // profile from the server.
                    finish()
                }

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    mDisposable.add(disposable)
                }

                override fun onFailed(message: String?) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }
            })
    }
}
