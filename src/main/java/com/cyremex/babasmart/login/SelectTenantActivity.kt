/*
 * Shows a list of companies (tenants) passed in through the Intent and lets the user pick one.
 * When the "change" extra is false, a tap returns the chosen tenantId to the caller through
 * setResult and closes. When it is true, the list is first refreshed from the server. A tap then
 * asks the server to switch tenant and stores the new tenant id, plus the user id and type when
 * the reply carries them. It then posts an EventNormal with code 1026 and the tenant name, and
 * closes. The adapter, the click handler and the refresh all share one mList object, so refreshing
 * it in place updates what is shown and what a tap looks up.
 */
package com.cyremex.babasmart.login

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.common.util.TigerUtil
import com.cyremex.network.bean.RegisterData
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import com.google.gson.reflect.TypeToken

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 切换公司
 */
class SelectTenantActivity : BaseTitleActivity() {
    /**
     * Holds the tenant list from the "tenantList" extra; getData replaces its contents rather than
     * the reference, because the adapter and the click handler keep this same object.
     */
    private var mList: MutableList<RegisterData.TenantsBean>? = null
    private var mAdapter: SelectTenantAdapter? = null
    /**
     * Read from the "change" extra; it chooses between returning a result and switching tenant on
     * the server, and it also decides whether the list is refreshed.
     */
    private var isChange = false

    override fun setLayoutId(): Int = R.layout.ac_select_tenant

    override fun initView() {}
    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.account_select_company)
        mList = intent.getSerializableExtra("tenantList") as MutableList<RegisterData.TenantsBean>
        if (mList != null) {
            initRecyclerView(mList!!)
        }
        // Read after the adapter is built, which still works because the click handler reads
        // isChange only when a tap happens.
        isChange = intent.getBooleanExtra("change", false)
        if (isChange) {
            getData()
        }
    }

    private fun initRecyclerView(list: List<RegisterData.TenantsBean>) {
        findViewById<RecyclerView>(R.id.select_tenant_recyclerview).layoutManager =
            LinearLayoutManager(this)
        // The adapter gets mList itself, the same object as list, so a position the adapter
        // reports indexes the same data the handler reads below.
        mAdapter = SelectTenantAdapter(this, mList!!)
        findViewById<RecyclerView>(R.id.select_tenant_recyclerview).adapter = mAdapter
        mAdapter?.setItemViewClickListener(object : IViewClickListener {
            override fun click(view: View?, position: Int) {
                if (isChange) {
                    // The tenant name is passed along so it can be posted in the event once the
                    // switch succeeds.
                    changeTenant(list[position].tenantId, list[position].tenantName)
                } else {
                    val intent = Intent()
                    intent.putExtra("tenantId", list[position].tenantId)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        })
    }

    /**
     * 获取公司列表
     */
    private fun getData() {
        // Requests the tenant list with an "id" parameter of 0, using the stored token.
        val body = MagicUtil.getParamsBody("id", 0)
        MagicNet.getInstance().getAppService().getTenantList(UserInfoManager.getInstance().token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSubscribe(d: Disposable?) {
                    super.onSubscribe(d)
                    mDisposable.add(d!!)
                }

                override fun onSuccess(s: String?) {
                    // Skips all UI work if the activity is already closing when the response
                    // arrives.
                    if (isFinishing) return
                    val `object` = JSONObject(s!!)
                    val type = object : TypeToken<List<RegisterData.TenantsBean>>() {}.type
                    val list: List<RegisterData.TenantsBean>? =
                        GsonBuilder().create().fromJson(`object`.getString("data"), type)
                    // An empty "data" array leaves the list from the Intent as it is; otherwise,
                    // for example, 2 tenants from the Intent are replaced by the 3 returned ones.
                    if (list != null && list.size > 0) {
                        mList?.clear()
                        mList?.addAll(list)
                        mAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onFailed(msg: String?) {
                    if (isFinishing) return
                    showLoadFailed()
                    ToastUtil.showSingleToast(msg)
                }
            })
    }

    /**
     * 切换公司
     */
    private fun changeTenant(id: Int, name: String) {
        val body = MagicUtil.getParamsBody("tenantId", id)
        MagicNet.getInstance().getAppService().changeTenant(UserInfoManager.getInstance().token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(s: String?) {
                    if (isFinishing) return
                    // The tenant id is stored as soon as the call succeeds, before the response
                    // body is parsed.
                    UserInfoManager.getInstance().putTenantId(id)
                    val `object` = JSONObject(s!!)
                    if (!TigerUtil.isEmpty(`object`.getString("data"))) {
                        val data = `object`.getString("data")
                        val dataOb = JSONObject(data)
                        // An "apply" object, when present, carries the user id and type for the
                        // new tenant; without it, the stored user id and type stay unchanged.
                        if (isChange && dataOb.has("apply")) {
                            val apply = dataOb.getString("apply")
                            val applyOb = JSONObject(apply)
                            UserInfoManager.getInstance().putUserId(applyOb.getInt("userId"))
                            UserInfoManager.getInstance().putUserType(applyOb.getInt("userType"))
                            MagicLog.d("-------切换用户id  type完成")
                        }
                    }
                    ToastUtil.showSingleToast(getString(R.string.set_ok))
                    // Code 1026 with the tenant name tells subscribers that the switch is done;
                    // this is posted whether or not "apply" was present.
                    EventBus.getDefault().post(EventNormal(1026, name))
                    finish()
                }

                override fun onFailed(msg: String?) {
                    if (isFinishing) return
                    showLoadFailed()
                    ToastUtil.showSingleToast(msg)
                }

                override fun onSubscribe(d: Disposable?) {
                    super.onSubscribe(d)
                    mDisposable.add(d!!)
                }
            })
    }
}
