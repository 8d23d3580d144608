/*
 * Two switches show and persist two notification flags kept in UserInfoManager. Each toggle stores
 * the new value at once and shows a progress dialog. One second later the dialog is dismissed and
 * a toast reports the new on or off state.
 */
package com.cyremex.babasmart.mine.set

import android.os.Handler
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import kotlinx.android.synthetic.main.ac_push_set.*

class PushSetActivity : BaseTitleActivity() {

    private var mHandler: Handler? = null

    override fun onCreateActivity() {
        // A no-argument Handler binds to the current thread's looper, which here is the main
        // thread, so the delayed UI work runs there.
        mHandler = Handler()
        mTvTitleBase.text = "推送设置"
    }

    override fun initView() {
        // Initial states are set before the listeners are attached, so opening the screen neither
        // saves a flag nor shows a toast.
        push_set_switch1.setChecked(UserInfoManager.getInstance().noticeFlag)
        push_set_switch2.setChecked(UserInfoManager.getInstance().noticeFlag2)
        push_set_switch1.setOnCheckedChangeListener { view, isChecked ->
            UserInfoManager.getInstance().putNoticeFlag(isChecked)
            ProgressDialogUtil.showDialog(this, true)
            // The flag is already saved when the delay starts, so the one-second wait only affects
            // what is shown.
            mHandler?.postDelayed({
                ProgressDialogUtil.dismissDialog()
                if (isChecked) {
                    ToastUtil.showSingleToast("已开启")
                } else {
                    ToastUtil.showSingleToast("已关闭")
                }
            }, 1000)
        }
        push_set_switch2.setOnCheckedChangeListener { view, isChecked ->
            UserInfoManager.getInstance().putNoticeFlag2(isChecked)
            ProgressDialogUtil.showDialog(this, true)
            mHandler?.postDelayed({
                ProgressDialogUtil.dismissDialog()
                if (isChecked) {
                    ToastUtil.showSingleToast("已开启")
                } else {
                    ToastUtil.showSingleToast("已关闭")
                }
            }, 1000)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_push_set
    }
}
