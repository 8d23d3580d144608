/*
 * Edits one entry of the watch's contact list and saves the whole list to the server. The caller
 * passes the full list as the serializable extra "contactsList" and the index as "position", and
 * onCreateActivity copies that entry into three text fields. On save, the edited values are
 * written into the in-memory list, which is sent as JSON with the IMEI and isOpen=1 through
 * editContacts on an IO thread. The result is handled on the main thread. Success returns the
 * updated list to the caller with RESULT_OK and closes the screen. Failure shows the message and
 * keeps the screen open.
 */
package com.cyremex.babasmart.home.watch

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.alibaba.fastjson.JSONObject
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.WatchContactsBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 修改联系人账号
 */
class ChangeContactsActivity : BaseTitleActivity() {
    private var listContacts: MutableList<WatchContactsBean>? = null
    /**
     * Defaults to 0 when no "position" extra is given, which selects the first contact.
     */
    private var position = 0
    override fun setLayoutId() = R.layout.ac_change_contacts

    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.contacts)
        val serializable = intent.getSerializableExtra("contactsList")
        listContacts = serializable as MutableList<WatchContactsBean>
        position = intent.getIntExtra("position", 0)
        // position must be a valid index into the received list.
        val bean = listContacts!![position]
        findViewById<EditText>(R.id.change_et_name).setText(bean.name)
        findViewById<EditText>(R.id.change_et_phone).setText(bean.phone)
        findViewById<EditText>(R.id.change_et_relation).setText(bean.relation)
    }

    override fun initView() {
        findViewById<Button>(R.id.change_btn_save).setOnClickListener { savePhone() }
    }

    private fun savePhone() {
        // No field is checked, so blank entries are saved as empty strings.
        ProgressDialogUtil.showDialog(this, true)
        val name = findViewById<EditText>(R.id.change_et_name).text.toString().trim()
        val phone = findViewById<EditText>(R.id.change_et_phone).text.toString().trim()
        val relation = findViewById<EditText>(R.id.change_et_relation).text.toString().trim()
        // The list is changed before the request. After a failure it keeps the edited values, so a
        // second save sends them again.
        listContacts!![position].name = name
        listContacts!![position].phone = phone
        listContacts!![position].relation = relation
        val json = JSONObject()
        json["imei"] = UserInfoManager.getInstance().watchIMEI
        json["isOpen"] = 1
        // The whole list is sent, not only the edited entry.
        json["contactInfoList"] = listContacts
        val jsonStr = json.toJSONString()
        val body = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        // The request is authorised with the token stored in UserInfoManager.
        val flowable = MagicNet.getInstance().tigerService.editContacts(UserInfoManager.getInstance().token, body)
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    /**
                     * 请求成功
                     *
                     * @param json 返回的json串
                     */
                    override fun onSuccess(json: String) {
                        // Skips UI work if the activity is already closing when the response
                        // arrives.
                        if (isFinishing) return
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast(getString(R.string.save_ok))
                        val intent = Intent()
                        val bundle = Bundle()
                        // Sends back the same list object that was edited in place, so the caller
                        // receives all entries, including the changed one.
                        bundle.putSerializable("contactsList", listContacts as Serializable)
                        intent.putExtras(bundle)
                        setResult(RESULT_OK, intent)
                        finish()
                        // Runs the exit transition right after finish().
                        TigerUtil.finishAcTransition(this@ChangeContactsActivity)
                    }

                    override fun onFailed(message: String) {
                        if (isFinishing) return
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showSingleToast(message)
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        // Adds the subscription to the base activity's mDisposable container.
                        mDisposable.add(disposable)
                    }
                })
    }

}
