/*
 * Loads the payment history for one card and shows it through a ChargeHisAdapter inside a Gloading
 * holder. The card number comes from the "cardNumber" intent extra; getData sends it with the
 * user's token through the tiger service on an IO thread and handles the reply on the main thread.
 * The holder shows loading, success, empty or failed states, and its retry action calls getData
 * again.
 */
package com.cyremex.babasmart.home.flow

import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.FlowChargeBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.billy.android.loading.Gloading
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONObject

class ChargeHistoryActivity : BaseTitleActivity() {

    private var holder: Gloading.Holder? = null
    /**
     * The adapter keeps this same list object, so replies are copied into it in place and then the
     * adapter is notified.
     */
    private var mList: MutableList<FlowChargeBean>? = null
    private var cardNumber: String? = null
    private var chargeAdapter: ChargeHisAdapter? = null

    override fun setLayoutId(): Int = R.layout.ac_charge_history

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.charge_history)
        cardNumber = intent.getStringExtra("cardNumber")

        holder = Gloading.getDefault()
            .wrap(findViewById<RecyclerView>(R.id.ch_recyclerview))
            .withRetry { getData() }
        holder?.showLoading()
    }

    override fun initView() {
        mList = ArrayList()
        initRecyclerView()
        getData()
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ch_recyclerview).layoutManager = manager
        chargeAdapter = ChargeHisAdapter(this, mList!!)
        findViewById<RecyclerView>(R.id.ch_recyclerview).adapter = chargeAdapter
    }

    private fun getData() {
        // A missing or empty extra becomes "" so the non-null assertion below cannot throw; the
        // request is still sent with an empty card number.
        if (TextUtils.isEmpty(cardNumber)) {
            cardNumber = ""
        }
        MagicNet.getInstance().tigerService
            .getPayHistory(UserInfoManager.getInstance().token, cardNumber!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(message: String?) {
                    // Skips UI updates when the reply arrives after the activity has begun
                    // finishing.
                    if (isFinishing) return
                    holder?.showLoadSuccess()
                    // getString returns the "data" value as text, for an array its JSON text,
                    // which Gson then parses into the bean list; a missing "data" key throws
                    // JSONException.
                    val json = JSONObject(message!!).getString("data")
                    //解析list
                    val typeOfT = object : TypeToken<List<FlowChargeBean>>() {}.type
                    val gson = GsonBuilder().create()
                    val beanList = gson.fromJson<List<FlowChargeBean>>(json, typeOfT)
                    // A non-empty reply replaces the list contents; an empty one shows the empty
                    // state but leaves any rows loaded earlier in mList.
                    if (beanList.isNotEmpty()) {
                        mList?.clear()
                        mList?.addAll(beanList)
                        chargeAdapter?.notifyDataSetChanged()
                    } else {
                        holder?.showEmpty()
                    }
                }

                override fun onFailed(message: String?) {
                    holder?.showLoadFailed()
                    ToastUtil.showSingleToast(message)
                }

                // Registers the subscription in mDisposable alongside the activity's other
                // disposables.
                override fun onSubscribe(d: Disposable?) {
                    super.onSubscribe(d)
                    mDisposable.add(d!!)
                }
            })
    }
}
