/*
 * Collects a leave request and posts it to the server. Two pickers fill the start and end times,
 * and the save button checks every field except the address before building the request body. The
 * times live in startTime and endTime, empty until picked, which is how the check knows they were
 * chosen. The request runs on the io scheduler with callbacks on the main thread, and its
 * subscription is added to mDisposable.
 */
package com.cyremex.babasmart.home.watch.check

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cn.qqtheme.framework.picker.DateTimePicker
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar

/**
 * 提交请假申请，提交成功后关闭，CheckActivity 在 onResume 中刷新列表
 */
class CommitApplyActivity : BaseTitleActivity() {
    /**
     * Kept as formatted strings because they go into the body as they are.
     */
    private var startTime = ""
    private var endTime = ""

    override fun onCreateActivity() {
        mTvTitleBase.text = "请假申请"
    }

    override fun initView() {
        findViewById<TextView>(R.id.wp_tv_start_time).setOnClickListener { pickTime(R.id.wp_tv_start_time) }
        findViewById<TextView>(R.id.wp_tv_end_time).setOnClickListener { pickTime(R.id.wp_tv_end_time) }
        findViewById<Button>(R.id.ap_btn_save).setOnClickListener { commitApply() }
    }

    private fun pickTime(viewId: Int) {
        val calendar = Calendar.getInstance()
        // A new picker each tap, limited from today to the same date one year on.
        val picker = DateTimePicker(this, 3)
        // Calendar months are 0-based, so 1 is added: in March, MONTH is 2 and the picker gets 3.
        picker.setDateRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        picker.setDateRangeEnd(calendar.get(Calendar.YEAR) + 1, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        picker.setOnDateTimePickListener(DateTimePicker.OnYearMonthDayTimePickListener { year, month, day, hour, minute ->
            val time = "$year-$month-$day $hour:$minute:00"
            if (viewId == R.id.wp_tv_start_time) startTime = time else endTime = time
            findViewById<TextView>(viewId).text = time
        })
        picker.show()
    }

    private fun commitApply() {
        val type = findViewById<EditText>(R.id.wp_et_type).text.toString()
        val reason = findViewById<EditText>(R.id.wp_et_reason).text.toString()
        // The address may be blank; the other four must be filled, and a time counts only once it
        // has been picked.
        if (MagicUtil.isEmpty(type) || MagicUtil.isEmpty(reason) || MagicUtil.isEmpty(startTime) || MagicUtil.isEmpty(endTime)) {
            ToastUtil.showSingleToast("请填写完整")
            return
        }
        // formType 与 CheckAdapter 一致：2 病假，其余按 1 事假
        val body = MagicUtil.getParamsBody(
            "formType", if (type.contains("病")) 2 else 1,
            "reason", reason,
            "address", findViewById<EditText>(R.id.wp_et_address).text.toString(),
            "startTime", startTime,
            "endTime", endTime,
            "imei", UserInfoManager.getInstance().watchIMEI,
            "userId", UserInfoManager.getInstance().applyUserId
        )
        // Shown before the call and dismissed in both callbacks.
        ProgressDialogUtil.showDialog(this, true)
        // The token goes as its own argument, separate from the JSON body.
        MagicNet.getInstance().tigerService.createCheckInfo(UserInfoManager.getInstance().token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String?) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(getString(R.string.commit_ok))
                    // Closing hands back to the screen that opened this one.
                    finish()
                }

                override fun onFailed(message: String?) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }

                // Adding the subscription lets it be disposed together with the activity's others.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_commit_apply
    }
}
