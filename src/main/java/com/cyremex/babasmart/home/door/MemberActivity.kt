/*
 * Shows the members of one room: on setup it reads the room id from the launching intent and asks
 * the service for that room's members, with a progress dialog shown until the reply. The request
 * runs on the io scheduler and its callbacks run on the main thread, so they may touch views and
 * the dialog. Failures show the message as a toast and dismiss the dialog; any exception while
 * handling a reply is only printed.
 */
package com.cyremex.babasmart.home.door

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

/**
 * 房产成员
 */
class MemberActivity : BaseTitleActivity() {

    override fun onCreateActivity() {
        mTvTitleBase.text = "房屋成员"
    }

    override fun initView() {
        // A missing "roomId" extra yields 0, and 0 is still sent as the room id.
        var id = intent.getIntExtra("roomId", 0)
        getData(id)
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_member
    }

    private fun getData(id: Int) {
        ProgressDialogUtil.showDialog(this, true)
        val paramsBody = MagicUtil.getParamsBody(
            "roomId", id
        )
        val service = MagicNet.getInstance().getTigerService()
            .getRoomMember(UserInfoManager.getInstance().getToken(), paramsBody)

        service.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onFailed(message: String) {
                    ToastUtil.showSingleToast(message)
                    ProgressDialogUtil.dismissDialog()
                }

                override fun onSuccess(json: String) {
                    try {
                        // If the screen is already closing, the reply is dropped before anything
                        // else, including dismissing the dialog.
                        if (isFinishing) {
                            return
                        }
                        ProgressDialogUtil.dismissDialog()
                        val got = JSONObject(json)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
