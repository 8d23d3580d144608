/*
 * A device screen that takes its title and IMEI from the launching Intent, lists the device's
 * functions in a two-column grid and offers an unbind action in the title bar. onCreateActivity
 * stores the "ygMac" extra in UserInfoManager, and unBind later reads the IMEI from there rather
 * than from the Intent. Taps on the grid are mapped through the shared list to an entry type,
 * which picks the screen to open. Confirming the unbind dialog sends unbindDevice and closes this
 * screen on success.
 */
package com.cyremex.babasmart.home.yg

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.WatchBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.RequestBody

class NBYGActivity : BaseTitleActivity() {
    /**
     * The list is filled in initRecyclerView and read again by the click listener, so the adapter
     * and the listener resolve positions against the same entries.
     */
    private var list: MutableList<WatchBean>? = null

    override fun setLayoutId(): Int {
        return R.layout.ac_smart_yg
    }

    override fun onCreateActivity() {
        val name = intent.getStringExtra("ygName")
        if (name != null) {
            mTvTitleBase.text = name
        }
        // If the extra is missing, whatever IMEI UserInfoManager already holds stays in place and
        // is the one unBind sends.
        val imei = intent.getStringExtra("ygMac")
        if (imei != null) {
            UserInfoManager.getInstance().putWatchIMEI(imei)
        }
    }

    override fun initView() {
        initRecyclerView()
        mTvOp1.text = getString(R.string.ear_unbind_device)
        mTvOp1.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.unbind_device))
            // unBind runs only from the positive button; the negative button has a null listener
            // and just closes the dialog.
            builder.setPositiveButton(getString(R.string.sure), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    unBind()
                }
            })
            builder.setNegativeButton(getString(R.string.cancel), null)
            val dialog = builder.create()
            dialog.show()
            dialogCenter(dialog)
        }
    }

    private fun initRecyclerView() {
        list = ArrayList()
        // The grid holds a single entry, with type 1.
        list?.add(
            WatchBean(R.mipmap.ic_band_gj, "报警记录", "", 1)
        )
        val layoutManager = GridLayoutManager(this, 2)
        val adapter = SmartYGAdapter(this, list!!)
        findViewById<RecyclerView>(R.id.yg_RecyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.yg_RecyclerView).adapter = adapter
        adapter.setItemClickListener(object : IViewClickListener {
            override fun click(v: View?, position: Int) {
                // Type 1 opens YGActivity and type 2 opens CreateProductActivity; any other type,
                // or a null list, does nothing. With the one entry here, tapping position 0 opens
                // YGActivity.
                if (list?.get(position)?.type == 1) {
                    startActivity(Intent(this@NBYGActivity, YGActivity::class.java))
                } else if (list?.get(position)?.type == 2) {
                    startActivity(Intent(this@NBYGActivity, CreateProductActivity::class.java))
                }
            }
        })
    }

    /**
     * 取消绑定
     */
    @SuppressLint("CheckResult")
    private fun unBind() {
        val paramsBody: RequestBody = MagicUtil.getParamsBody(
            "imei",
            UserInfoManager.getInstance().watchIMEI
        )
        MagicNet.getInstance().tigerService.unbindDevice(
            UserInfoManager.getInstance().token,
            paramsBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                // On success a long toast is shown and the screen closes, returning to the
                // previous one.
                override fun onSuccess(response: String?) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToastLong(getString(R.string.unbind_ok))
                    finish()
                }

                override fun onFailed(msg: String?) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToastLong(msg)
                }

                override fun onSubscribe(d: Disposable?) {
                    super.onSubscribe(d)
                    // Adds the request to the base activity's shared mDisposable along with the
                    // screen's other subscriptions.
                    mDisposable.add(d!!)
                }
            })
    }
}
