/*
 * Lists the current user's adverts and, when opened for picking, returns the one that was tapped.
 * onCreateActivity reads the select flag from the intent, and initView builds the list and loads
 * it once. Loading sends the user id from UserInfoManager with page 1 and size 100. On success the
 * shared list is refilled in place and redrawn. In select mode a tap ends the screen with
 * RESULT_OK and the chosen AdvertBean as the advertBean extra. Otherwise taps do nothing.
 */
package com.cyremex.babasmart.advert

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.AdvertBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.Serializable

import okhttp3.RequestBody

import org.json.JSONObject

class AdvertCheckActivity : BaseTitleActivity() {
    private lateinit var checkAdapter: AdvertCheckAdapter
    private lateinit var checkList: MutableList<AdvertBean>
    /**
     * False unless the caller passes select=true. It decides whether a tap returns a result.
     */
    private var select = false
    override fun setLayoutId(): Int {
        return R.layout.ac_advert_check
    }

    override fun onCreateActivity() {
        mTvTitleBase.text = "我的广告视频"
        select = intent.getBooleanExtra("select", false)
    }

    override fun initView() {
        initRecyclerview()
        getData()
    }

    private fun initRecyclerview() {
        // This same instance is handed to checkAdapter, so loads must change its contents instead
        // of replacing it.
        this.checkList = ArrayList()
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.check_recyclerview).layoutManager = layoutManager
        checkAdapter = AdvertCheckAdapter(this, checkList)
        findViewById<RecyclerView>(R.id.check_recyclerview).adapter = checkAdapter
        //点击选择广告
        checkAdapter.setItemClickListener { _, position ->
            if (select) {
                // Reads the item from checkList, the same list the adapter is showing, at the
                // tapped position.
                val advertBean = checkList[position]
                val intent = Intent()
                // The cast picks the Serializable overload of putExtra, so the caller reads the
                // extra back as a Serializable.
                intent.putExtra("advertBean", advertBean as Serializable)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun getData() {
        val jsonBody: RequestBody = MagicUtil.getParamsBody(
            "pageSize", 100,
            "pageNum", 1,
            "userId", UserInfoManager.getInstance().userId
        )
        MagicNet.getInstance().getTigerService()
            .getMyAdvertCheck(UserInfoManager.getInstance().token, jsonBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {
                override fun onSuccess(json: String) {
                    // Finishing is checked before the dialog is dismissed, so a reply that arrives
                    // while the screen is closing returns before the list is touched.
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    val jsonObject = JSONObject(json)
                    val dataObject = JSONObject(jsonObject.getString("data"))
                    val type = object : TypeToken<List<AdvertBean>>() {}.type
                    // Gson builds an ArrayList for a List type, so the cast to MutableList holds.
                    val recordList = GsonBuilder().create().fromJson(dataObject.getString("resultList"),type) as MutableList<AdvertBean>
                    this@AdvertCheckActivity.checkList.clear()
                    this@AdvertCheckActivity.checkList.addAll(recordList)
                    checkAdapter.notifyDataSetChanged()
                }

                override fun onFailed(message: String) {
                    if (isFinishing) return
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showSingleToast(message)
                }
            })
    }


}
