/*
 * Creates or edits a shipping address. The "type" extra picks the mode: "add" starts empty, any
 * other value prefills the form from a serialized MallAddressBean. province, city and county are
 * shared state, set by the prefill or by the picker callback in selectAddress and read by both
 * save paths. Each save path checks the text fields, builds a MallAddressBean with a three-part
 * area list, and sends it as JSON with the web token. On success it posts EventNormal(1009) on the
 * default EventBus and finishes.
 */
package com.cyremex.babasmart.mine

import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.EventNormal
import com.cyremex.babasmart.bean.MallAddressBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.MagicObserver
import com.cyremex.network.net.MagicNet

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * @desc  添加收货地址
 */
class AddedAddressActivity : BaseTitleActivity() {
    /**
     * Written by the edit prefill or the picker callback, read by editSave and addSave; "" means
     * that level is not chosen.
     */
    var province:String = ""
    var city:String  = ""
    var county:String  = ""
    var address :MallAddressBean? = null
    /**
     * Only "add" selects create mode; any other value, null included, selects edit mode, since
     * Kotlin's nullable equals returns false for a null receiver.
     */
    var type:String? = null
    /**
     * Defaults to 0 when the extra is missing, and is sent as-is with the edit request.
     */
    var editPosition:Int = 0
    override fun onCreateActivity() {
        type = intent.getStringExtra("type")
        if (type.equals("add")) {
            mTvTitleBase.text=getString(R.string.create_add)
        } else {
            mTvTitleBase.text=getString(R.string.edit_address)
            editPosition = intent.getIntExtra("editPosition",0)
            // Edit mode needs an addressBean extra; the non-null cast throws if it is missing.
            address = intent.getSerializableExtra("addressBean") as MallAddressBean
            findViewById<EditText>(R.id.addADD_et_name).setText(address?.usName)
            findViewById<EditText>(R.id.addADD_et_phone).setText(address?.usPhone)
            var addresslist = address!!.usAddress
            // Only the first three entries are used, as province, city and county; for ["A","B"]
            // county stays "", and entries past the third are ignored.
            for ((index,add) in addresslist.withIndex()){
                when(index){
                    0->{
                        province = add
                    }
                    1->{
                        city=add
                    }
                    2->{
                        county=add
                    }
                }
            }
            // The parts are joined with no separator, the same way the picker callback builds this
            // label.
            findViewById<TextView>(R.id.addADD_et_area).setText(province+city+county)
            findViewById<EditText>(R.id.addADD_et_detail_address).setText(address?.usAddressDtail)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_add_address
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.addADD_ll_add).setOnClickListener {
            // The mode is checked on every click, so type must not change after onCreateActivity.
            if (type.equals("add")) {
                addSave()
            } else {
                editSave()
            }
        }
        findViewById<TextView>(R.id.addADD_et_area).setOnClickListener { selectAddress() }
    }

    private fun editSave(){
        val name = findViewById<EditText>(R.id.addADD_et_name).text.toString().trim()
        val phone = findViewById<EditText>(R.id.addADD_et_phone).text.toString().trim()
        val detailaddress = findViewById<EditText>(R.id.addADD_et_detail_address).text.toString().trim()
        // Edit mode requires only name, phone and detail; the area parts come from the prefill or
        // a later pick.
        if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(detailaddress)){
            ProgressDialogUtil.showDialog(this,true)
            // The id falls back to "" when there is no bean.
            val  address_id: String = if (address != null) address!!.uid else ""
            val gson = com.google.gson.Gson()
            // The area list always has three entries, some of which may be "".
            val addre = MallAddressBean(detailaddress,name,phone, arrayListOf(province,city,county))
            MagicNet.getInstance()
                    .mallService
                    .editAddress(UserInfoManager.getInstance().webToken,"edit",editPosition,address_id,gson.toJson(addre))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : MagicObserver(){
                        override fun onSuccess(json: String?) {
                            ToastUtil.showToastShort(this@AddedAddressActivity,getString(R.string.modify_ok))
                            EventBus.getDefault().post(EventNormal(1009))
                            this@AddedAddressActivity.finish()
                            // finish only schedules destruction, so the dialog is still dismissed
                            // after it.
                            ProgressDialogUtil.dismissDialog()
                        }

                        override fun onFailed(message: String?) {
                            ProgressDialogUtil.dismissDialog()
                            ToastUtil.showToastShort(this@AddedAddressActivity,message)
                        }
                        override fun onSubscribe(d: Disposable?) {
                            super.onSubscribe(d)
                            // Adding the subscription to mDisposable ties it to the activity's
                            // shared container.
                            mDisposable.add(d)
                        }

                    })
        } else{
            ToastUtil.showToastShort(this,getString(R.string.content_no_empty))
        }
    }
    private fun addSave(){
        val name = findViewById<EditText>(R.id.addADD_et_name).text.toString().trim()
        val phone = findViewById<EditText>(R.id.addADD_et_phone).text.toString().trim()
        val detailaddress = findViewById<EditText>(R.id.addADD_et_detail_address).text.toString().trim()
        if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(detailaddress)){
            // Create mode also needs a picked province; each failed check shows the same
            // content_no_empty toast.
            if (!TextUtils.isEmpty(province)){
                ProgressDialogUtil.showDialog(this,true)
                val gson = com.google.gson.Gson()
                val addre = MallAddressBean(detailaddress,name,phone, arrayListOf(province,city,county))
                MagicNet.getInstance()
                        .mallService
                        .addAddress(UserInfoManager.getInstance().webToken,"add",gson.toJson(addre))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : MagicObserver(){
                            override fun onSuccess(json: String?) {
                                ToastUtil.showToastShort(this@AddedAddressActivity,getString(R.string.save_ok))
                                EventBus.getDefault().post(EventNormal(1009))
                                this@AddedAddressActivity.finish()
                                ProgressDialogUtil.dismissDialog()
                            }

                            override fun onFailed(message: String?) {
                                ProgressDialogUtil.dismissDialog()
                                ToastUtil.showToastShort(this@AddedAddressActivity,message)
                            }
                            override fun onSubscribe(d: Disposable?) {
                                super.onSubscribe(d)
                                mDisposable.add(d)
                            }

                        })
            } else{
                ToastUtil.showToastShort(this,getString(R.string.content_no_empty))
            }
        } else{
            ToastUtil.showToastShort(this,getString(R.string.content_no_empty))
        }


    }
    /***
     *  选择地址
     */
    private fun selectAddress(){
        val task = AddressPickTask(this)
        // Both flags are false, so the picker shows province and county levels as well as city.
        task.setHideProvince(false)
        task.setHideCounty(false)
        task.setCallback(object : AddressPickTask.Callback {
            // A failed load does nothing, so the stored parts and the area label keep their
            // earlier values.
            override fun onAddressInitFailed() {

            }

            override fun onAddressPicked(province1 : Province, city1:City, county1:County?) {
                // A missing county is stored as "", so the label and the saved list still get
                // three parts.
                if (county1 == null) {
                   this@AddedAddressActivity.province= province1.getName()
                    this@AddedAddressActivity.city = city1.getName()
                    this@AddedAddressActivity.county = ""
                    findViewById<TextView>(R.id.addADD_et_area).text = "${province}${city}${county}"
                } else {
                    this@AddedAddressActivity.province= province1.getName()
                    this@AddedAddressActivity.city = city1.getName()
                    this@AddedAddressActivity.county = county1.getName()
                    findViewById<TextView>(R.id.addADD_et_area).text = "${province}${city}${county}"
                }
            }
        })

        // Passed to execute in province, city, county order; the county default is "".
        val defaultProvince = "广东" //默认省份
        val defaultCity = "深圳" //默认城市
        val defaultCounty = "" //默认区县
        task.execute(defaultProvince, defaultCity, defaultCounty)
    }
}
