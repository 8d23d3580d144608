/*
 * Shows one approval form and lets a reviewer agree to it or refuse it. The form id arrives as an
 * intent extra; getDetailData fetches the form and its flow entries, and freshUI stores the form
 * in mCheckData and sets the visibility and editability of the review controls from tenantId and
 * the flows. The agree and refuse buttons both go through a confirmation dialog into startCheck,
 * which posts the result with the typed opinion and closes the screen on success.
 */
package com.cyremex.babasmart.home.watch.check

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.CheckDataBean
import com.cyremex.babasmart.bean.CheckDetailData
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

class CheckDetailActivity : BaseTitleActivity() {
    /**
     * Set only by freshUI, so it stays uninitialized until the detail reply arrives; that is why
     * showHint checks isInitialized.
     */
    private lateinit var mCheckData: CheckDataBean

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.approve_detail)
        // A missing extra yields 0, which is still sent as formId.
        val checkId = intent.getIntExtra("checkDataId", 0)
        getDetailData(checkId)
    }

    override fun initView() {
        findViewById<TextView>(R.id.check_tv_agree).setOnClickListener {
            showHint(1)
        }
        findViewById<TextView>(R.id.check_tv_refuse).setOnClickListener {
            showHint(2)
        }
    }

    /**
     * result is 1 for agree and 2 for refuse, matching the state codes shown as agreed and
     * refused; confirming before the detail has loaded does nothing.
     */
    private fun showHint(result: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.sure_operate))
        builder.setPositiveButton(getString(R.string.sure)) { _, _ ->
            if (::mCheckData.isInitialized) startCheck(mCheckData, result)
        }
        val dialog = builder.create()
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    private fun freshUI(checkData: CheckDetailData) {
        mCheckData = checkData.form
        findViewById<TextView>(R.id.check_tv_title).text = mCheckData.applyUserName
        val stateText = when (mCheckData.state) {
            0 -> getString(R.string.approving)
            1 -> getString(R.string.approve_agree)
            2 -> getString(R.string.approve_not_agree)
            else -> ""
        }
        findViewById<TextView>(R.id.check_tv_state).text = stateText
        findViewById<TextView>(R.id.check_tv_add_time).text = getString(R.string.commit_time) + mCheckData.createTime
        findViewById<TextView>(R.id.check_tv_reason).text = getString(R.string.apply_reason) + mCheckData.reason
        findViewById<TextView>(R.id.check_tv_start_time).text = getString(R.string.start_time) + mCheckData.startTime
        findViewById<TextView>(R.id.check_tv_end_time).text = getString(R.string.end_time) + mCheckData.endTime
        // For tenantId 0 the review row is hidden and the opinion box is made read-only. The flow
        // rules below can reopen them only when there are two or more flows and tenantId is
        // nonzero, so for tenant 0 they stay closed.
        if (UserInfoManager.getInstance().tenantId == 0) {
            findViewById<LinearLayout>(R.id.checkD_ll_check).visibility = View.GONE
            findViewById<EditText>(R.id.check_et_idea).isFocusable = false
        }
        val flows = checkData.flows
        if (flows != null && flows.size > 0) {
            // With a single flow, the box keeps its focusability only if that flow's state is 1,
            // and it shows that flow's reason either way; the review row's visibility is left as
            // set above.
            if (flows.size == 1) {
                val flow = flows[0]
                if (flow.state != 1) {
                    findViewById<EditText>(R.id.check_et_idea).isFocusable = false
                }
                findViewById<EditText>(R.id.check_et_idea).setText(flow.reason)
            } else {
                // With two or more flows, only the first two are read. The first decides whether
                // the reviewer may act (state 1 and a nonzero tenantId) and fills the box, and the
                // second's reason goes to the second opinion line. For example, flows[0].state 1
                // with tenantId 5 shows the buttons and makes the box editable, while
                // flows[0].state 2 hides them.
                val flow2 = flows[0]
                if (flow2.state == 1 && UserInfoManager.getInstance().tenantId != 0) {
                    findViewById<LinearLayout>(R.id.checkD_ll_check).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.check_et_idea).isFocusable = true
                } else {
                    findViewById<LinearLayout>(R.id.checkD_ll_check).visibility = View.GONE
                    findViewById<EditText>(R.id.check_et_idea).isFocusable = false
                }
                findViewById<EditText>(R.id.check_et_idea).setText(flow2.reason)

                // Without this check, a null reason would be appended as the text null.
                val text = if (flows[1].reason != null) flows[1].reason else ""
                findViewById<TextView>(R.id.checkD_tv_idea2).text = getString(R.string.approve_idea2) + text
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun getDetailData(formId: Int) {
        val bodyMap = MagicUtil.getParamsBody(
            "formId", formId
        )
        MagicNet.getInstance().tigerService.getCheckInfoDetail(
            UserInfoManager.getInstance().token, bodyMap
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String?) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    // data is re-read as JSON text and mapped directly onto CheckDetailData, whose
                    // form and flows fields freshUI reads.
                    val obj = JSONObject(json!!)
                    val objStr = obj.getString("data")
                    val data =
                        GsonBuilder().create().fromJson(objStr, CheckDetailData::class.java)
                    freshUI(data)
                }

                override fun onFailed(message: String?) {
                    ToastUtil.showToastShort(this@CheckDetailActivity, message)
                    ProgressDialogUtil.dismissDialog()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun startCheck(check: CheckDataBean, result: Int) {
        // The opinion is read from the box at submit time and trimmed, so an empty box sends an
        // empty reason.
        val idea = findViewById<EditText>(R.id.check_et_idea).text.toString().trim()
        ProgressDialogUtil.showDialog(this, true)
        val bodyMap = MagicUtil.getParamsBody(
            "formId", check.formId,
            "reason", idea,
            "result", result,
            "userId", UserInfoManager.getInstance().applyUserId,
            "userType", UserInfoManager.getInstance().userType
        )
        MagicNet.getInstance().tigerService.startApprove(
            UserInfoManager.getInstance().token, bodyMap
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String?) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(getString(R.string.approve_ok2))
                    // Finishing returns to the list screen if that screen opened this one, and its
                    // onResume reload then shows the new state.
                    finish()
                }

                override fun onFailed(message: String?) {
                    ToastUtil.showToastShort(this@CheckDetailActivity, message)
                    ProgressDialogUtil.dismissDialog()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_check_detail
    }
}
