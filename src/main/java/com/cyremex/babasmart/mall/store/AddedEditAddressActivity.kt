/*
 * An activity for creating a new store address or editing an existing one, chosen by the "type"
 * intent extra. In edit mode, onCreateActivity fills the form from a StoreAddressBean passed in
 * the intent. The save button runs addSave or editSave. Each one checks the fields, then sends a
 * request built with MagicUtil.getParamsBody through shopService. On success it posts an
 * EventNormal on EventBus and finishes. The area text comes from an AddressPickTask, whose
 * callback writes the picked region names into the area TextView that both save paths read.
 */
package com.cyremex.babasmart.mall.store

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.babasmart.bean.StoreAddressBean
import com.cyremex.babasmart.mine.AddressPickTask
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.StoreObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

class AddedEditAddressActivity : BaseTitleActivity() {
    /**
     * Set only in edit mode. It stays null when adding, so editSave's address?.id and the other
     * fields read from it would be null then.
     */
    var address: StoreAddressBean? = null
    /**
     * Only the exact value "add" selects create mode. Any other value, including a missing extra
     * (null), is treated as edit mode.
     */
    var type: String? = null
    /**
     * Filled only by the picker callback. The save methods read the area TextView instead of these
     * fields.
     */
    var province = ""
    var city = ""
    var county = ""
    override fun onCreateActivity() {
        type = intent.getStringExtra("type")
        if (type == "add") {
            mTvTitleBase.text = getString(R.string.create_add)
        } else {
            mTvTitleBase.text = getString(R.string.edit_address)
            val obj = intent.getSerializableExtra("addressBean")
            // If the "addressBean" extra is missing, this cast of null to a non-null type throws.
            // A bean of another class throws too.
            address = obj as StoreAddressBean
            (findViewById<View>(R.id.addADD_et_name) as EditText).setText(address?.name)
            (findViewById<View>(R.id.addADD_et_phone) as EditText).setText(
                address?.mobile
            )
            (findViewById<View>(R.id.addADD_et_area) as TextView).text =
                address?.consignee_address_path
            (findViewById<View>(R.id.addADD_et_detail_address) as EditText).setText(
                address?.detail?.removePrefix(address?.consignee_address_path.orEmpty())
            )
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_add_address
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.addADD_ll_add).setOnClickListener {
            if (type == "add") {
                addSave()
            } else {
                editSave()
            }
        }
        findViewById<TextView>(R.id.addADD_et_area).setOnClickListener { selectAddress() }
    }

    private fun editSave() {
        val userName = (findViewById<View>(R.id.addADD_et_name) as EditText).text.toString().trim()
        val userPhone =
            (findViewById<View>(R.id.addADD_et_phone) as EditText).text.toString().trim()
        val userDetailAddress =
            (findViewById<View>(R.id.addADD_et_detail_address) as EditText).text.toString().trim()
        val userAddress = (findViewById<View>(R.id.addADD_et_area) as TextView).text.toString().trim()
        // Name, phone and detail must be non-empty after trimming. The area text isn't checked in
        // this method.
        if (!TextUtils.isEmpty(userName)
            && !TextUtils.isEmpty(userPhone)
            && !TextUtils.isEmpty(userDetailAddress)
        ) {
            ProgressDialogUtil.showDialog(this, true)
            // id, user_id, alias and is_default are copied unchanged from the loaded bean. detail
            // is rebuilt by joining the area and detail texts with no separator, which matches the
            // removePrefix in onCreateActivity.
            val requestBody: RequestBody =
                MagicUtil.getParamsBody("id", address?.id, "user_id", address?.user_id, "alias", address?.alias,
                    "name", userName, "consignee_address_path", userAddress,
                    "detail", userAddress + userDetailAddress,
                    "is_default", address?.isIs_default, "mobile", userPhone
                )
            MagicNet.getInstance().shopService.editAddress(
                UserInfoManager.getInstance().getToken(), requestBody
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : StoreObserver() {
                    override fun onSuccess(json: String) {
                        ToastUtil.showToastShort(
                            this@AddedEditAddressActivity, getString(R.string.modify_ok)
                        )
                        // address list changed event
                        EventBus.getDefault().post(EventNormal(1009))
                        // The activity finishes first and the dialog is dismissed after. The list
                        // screen is told to refresh through the event posted just above.
                        finish()
                        ProgressDialogUtil.dismissDialog()
                    }

                    override fun onFailed(message: String) {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showToastShort(this@AddedEditAddressActivity, message)
                    }

                    // Adding the subscription to mDisposable keeps it in the activity's shared
                    // disposable container, together with the other requests.
                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        mDisposable.add(disposable)
                    }
                })
        } else {
            ToastUtil.showToastShort(this, getString(R.string.content_no_empty))
        }
    }

    private fun addSave() {
        val userName = (findViewById<View>(R.id.addADD_et_name) as EditText).text.toString().trim()
        val userPhone =
            (findViewById<View>(R.id.addADD_et_phone) as EditText).text.toString().trim()
        val userDetailAddress =
            (findViewById<View>(R.id.addADD_et_detail_address) as EditText).text.toString().trim()
        val userAddress = (findViewById<View>(R.id.addADD_et_area) as TextView).text.toString().trim()
        // Unlike editSave, create mode also needs the picked area, checked through
        // TigerUtil.isEmpty.
        if (!TextUtils.isEmpty(userName)
            && !TextUtils.isEmpty(userPhone)
            && !TextUtils.isEmpty(userDetailAddress)
            && !TigerUtil.isEmpty(userAddress)
        ) {
            ProgressDialogUtil.showDialog(this, true)
            // A new address is always sent with an empty alias and is_default false. No id or
            // user_id is sent, only the token.
            val requestBody: RequestBody =
                MagicUtil.getParamsBody("alias", "", "name", userName,
                    "consignee_address_path", userAddress,
                    "detail", userAddress + userDetailAddress,
                    "is_default", false, "mobile", userPhone
                )
            MagicNet.getInstance().shopService.createAddress(
                UserInfoManager.getInstance().getToken(), requestBody
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : StoreObserver() {
                    override fun onSuccess(json: String) {
                        ToastUtil.showToastShort(this@AddedEditAddressActivity, getString(R.string.save_ok))
                        // address list changed event
                        EventBus.getDefault().post(EventNormal(1009))
                        finish()
                        ProgressDialogUtil.dismissDialog()
                    }

                    override fun onFailed(message: String) {
                        ProgressDialogUtil.dismissDialog()
                        ToastUtil.showToastShort(this@AddedEditAddressActivity, message)
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        super.onSubscribe(disposable)
                        mDisposable.add(disposable)
                    }
                })
        } else {
            ToastUtil.showToastShort(this, getString(R.string.content_no_empty))
        }
    }

    private fun selectAddress() {
        val task = AddressPickTask(this)
        task.setHideProvince(false)
        task.setHideCounty(false)
        task.setCallback(object : AddressPickTask.Callback {
            // A failed picker init is ignored, so the area text stays as it was and no message is
            // shown.
            override fun onAddressInitFailed() {
            }

            // County may be null when the picker has no county level. It then becomes "" so the
            // area text is just province followed by city.
            override fun onAddressPicked(provinceN: Province, cityN: City, countyN: County?) {
                if (countyN == null) {
                    province = provinceN.getName()
                    city = cityN.getName()
                    county = ""
                    (findViewById<View>(R.id.addADD_et_area) as TextView).text =
                        province + city + county
                } else {
                    province = provinceN.getName()
                    city = cityN.getName()
                    county = countyN.getName()
                    (findViewById<View>(R.id.addADD_et_area) as TextView).text =
                        province + city + county
                }
            }
        })
        // initial selection shown by the picker
        task.execute(*arrayOf("广东", "深圳", ""))
    }
}
