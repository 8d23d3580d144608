/*
 * Closes the signed-in user's account after a confirmation dialog. Confirming calls commitLogout,
 * which sends changeUserInfo with the user's token and a body setting state to 0. The request runs
 * on the IO scheduler and its results arrive on the main thread. On success the activity shows a
 * toast and posts TokenDisable(1004) on the default EventBus; it does not finish or navigate by
 * itself.
 */
package com.cyremex.babasmart.mine

import android.app.AlertDialog
import android.widget.TextView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.net.TokenDisable
import com.cyremex.network.util.MagicUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class LogoutActivity : BaseTitleActivity() {


    override fun onCreateActivity() {
        mTvTitleBase.text = "帐号注销"
        // The confirm button is wired here in onCreateActivity rather than in initView, which is
        // left empty.
        findViewById<TextView>(R.id.logout_ok).setOnClickListener {
            showHint()
        }
    }

    private fun showHint() {
        val builder = AlertDialog.Builder(this)
                .setTitle(getString(R.string.dialog_hint))
                .setMessage("是否确认注销帐号")
                .setPositiveButton(getString(R.string.sure)) { _, _ -> commitLogout() }
                .setNegativeButton(getString(R.string.cancel), null)
        // dialogCenter is called only after show(), once the dialog is on screen.
        val dialog = builder.create()
        dialog.show()
        dialogCenter(dialog)
    }

    private fun commitLogout() {
        ProgressDialogUtil.showDialog(this, true)
        val paramsBody = MagicUtil.getParamsBody("state", 0)
        MagicNet.getInstance().tigerService.changeUserInfo(UserInfoManager.getInstance().token,
                paramsBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        // The request's Disposable is kept in mDisposable together with the
                        // activity's other subscriptions.
                        mDisposable.add(disposable)
                    }

                    override fun onSuccess(json: String?) {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showToastShort(this@LogoutActivity, getString(R.string.commit_ok))
                        // The progress dialog and the success toast come before the event, so they
                        // appear whatever the subscribers then do.
                        EventBus.getDefault().post(TokenDisable(1004))
                    }

                    // On failure the activity only shows the returned message and removes the
                    // progress dialog; it posts no event and changes nothing else.
                    override fun onFailed(message: String?) {
                        ToastUtil.showSingleToast(message)
                        ProgressDialogUtil.dismissDialog()
                    }
                })
    }

    override fun initView() {

    }

    override fun setLayoutId(): Int {
        return R.layout.ac_logout
    }
}
