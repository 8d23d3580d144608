/*
 * Shows the watch's contact list. It loads the list from the server for the stored watch IMEI,
 * fills a RecyclerView through WatchContactsAdapter, and sets the switch from the reply. Tapping a
 * row opens ChangeContactsActivity with the whole list and the tapped position under request code
 * 120, and the edited list that comes back replaces the one shown. listContacts is a single list
 * instance shared with the adapter, so each update clears and refills it in place and then
 * notifies the adapter.
 */
package com.cyremex.babasmart.home.watch

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.WatchContactsBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.listener.IViewClickListener
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.lang.reflect.Type
import kotlinx.android.synthetic.main.ac_contacts_watch.*
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 联系人界面
 */
class WatchContactsActivity : BaseTitleActivity() {
    private var mAdapter: WatchContactsAdapter? = null
    private var listRelation: MutableList<WatchContactsBean>? = null
    /**
     * Created once and handed to the adapter, so it must not be reassigned or the adapter would
     * keep showing the old list.
     */
    private var listContacts: MutableList<WatchContactsBean>? = null
    /**
     * Set from the server's isOpen field, true only when that field equals 1, and mirrored on the
     * switch.
     */
    private var isOpen = false
    override fun setLayoutId(): Int {
        return R.layout.ac_contacts_watch
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.contacts)
        listRelation = ArrayList<WatchContactsBean>()
        listContacts = ArrayList<WatchContactsBean>()
        // Comes after the lists are created, because initRecyclerView passes listContacts to the
        // adapter with !!.
        initRecyclerView()
    }

    override fun initView() {
        getContacts()
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        contacts_recyclerview.layoutManager = manager
        mAdapter = WatchContactsAdapter(this, listContacts!!)
        contacts_recyclerview.adapter = mAdapter
        mAdapter!!.setItemClickListener(IViewClickListener { v, position ->
            val intent = Intent(this@WatchContactsActivity, ChangeContactsActivity::class.java)
            val bundle = Bundle()
            // The cast holds because listContacts is an ArrayList, which is Serializable; the next
            // screen receives the full list plus the tapped index.
            bundle.putSerializable("contactsList", listContacts as Serializable)
            bundle.putInt("position", position)
            intent.putExtras(bundle)
            // Request code 120 has to match the check in onActivityResult.
            startActivityForResult(intent, 120)
            TigerUtil.startAcTransition(this@WatchContactsActivity)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the same request code replaces the list; a cancelled edit leaves
        // it unchanged.
        if (requestCode == 120 && resultCode == RESULT_OK) {
            val list: List<WatchContactsBean> =
                data!!.getSerializableExtra("contactsList") as MutableList<WatchContactsBean>
            // Cleared and refilled rather than reassigned, so the adapter keeps pointing at the
            // same list.
            listContacts!!.clear()
            listContacts!!.addAll(list)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    private fun getContacts() {
        ProgressDialogUtil.showDialog(this, true)
        val body: RequestBody = MagicUtil.getParamsBody(
            "imei", UserInfoManager.getInstance().watchIMEI
        )
        MagicNet.getInstance().getTigerService(
        ).getContacts(UserInfoManager.getInstance().token, body).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : TigerObserver() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // Kept in mDisposable so the request is held with the activity's other
                // subscriptions.
                mDisposable.add(d)
            }

            override fun onSuccess(json: String?) {
                // A reply that arrives after the screen starts finishing touches no views and
                // leaves the dialog as it is.
                if (isFinishing) {
                    return
                }
                ProgressDialogUtil.dismissDialog()
                val jsonObject = JSONObject(json!!)
                // An empty data string leaves the list and switch unchanged; otherwise data is
                // parsed as an object holding isOpen and contactList.
                if (!MagicUtil.isEmpty(jsonObject.getString("data"))) {
                    val data = jsonObject.getString("data")
                    val dataObj = JSONObject(data)
                    isOpen = dataObj.getInt("isOpen") == 1
                    // The TypeToken keeps the generic element type, so Gson builds
                    // WatchContactsBean items rather than plain maps.
                    val type: Type = object : TypeToken<List<WatchContactsBean?>?>() {}.type
                    val gson = GsonBuilder().create()
                    val contactsBeans: List<WatchContactsBean> =
                        gson.fromJson<List<WatchContactsBean>>(dataObj.getString("contactList"), type)
                    listContacts!!.clear()
                    listContacts!!.addAll(contactsBeans)
                    mAdapter!!.notifyDataSetChanged()
                    contacts_switch_button.setChecked(isOpen)
                }
            }

            override fun onFailed(msg: String?) {
                if (isFinishing) {
                    return
                }
                ProgressDialogUtil.dismissDialog()
                // The failure message goes to a toast, and the list keeps whatever it showed
                // before.
                ToastUtil.showSingleToast(msg)
            }
        })
    }
}
