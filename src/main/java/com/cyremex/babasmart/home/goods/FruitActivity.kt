/*
 * Lists the goods of one fixed category in a two-column grid, loading them from the life service
 * when the screen opens. initRecyclerview runs before getData, because the response callback needs
 * the lateinit goodsList and goodsAdapter. The network call runs on the IO scheduler and its
 * results come back on the main thread. A progress dialog stays up from the request until success
 * or failure.
 */
package com.cyremex.babasmart.home.goods

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.LifeGoodsBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.common.util.TigerUtil
import com.cyremex.common.view.GridSpacingItemDecoration
import com.cyremex.common.view.ProgressDialogUtil
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicUtil
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONObject

class FruitActivity : BaseTitleActivity() {

    /**
     * This is the same object the adapter was built with, and refreshing the grid depends on
     * mutating it rather than replacing it.
     */
    private lateinit var goodsList: MutableList<LifeGoodsBean>
    private lateinit var goodsAdapter: NormalGoodsAdapter

    override fun onCreateActivity() {
        mTvTitleBase.text = "瓜果"
    }

    override fun initView() {
        initRecyclerview()
        getData()
    }

    private fun initRecyclerview() {
        goodsList = ArrayList()

        val layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager

        goodsAdapter = NormalGoodsAdapter(this, goodsList)

        // The span count passed here equals the GridLayoutManager's 2, and the 10 dp gap is
        // truncated to an Int pixel value.
        findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(GridSpacingItemDecoration(2, TigerUtil.dpToPixel(10f).toInt(), true))
        findViewById<RecyclerView>(R.id.recyclerview).adapter = goodsAdapter
    }

    private fun getData() {
        ProgressDialogUtil.showDialog(this, true)
        val json = MagicUtil.getParamsBody("id", "4bc63c562b2f8d522a9cb647dc8d22c9")
        MagicNet.getInstance().getLifeService().getGoodsListById(UserInfoManager.getInstance().token, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : TigerObserver() {
                    override fun onSuccess(json: String) {
                        try {
                            // If the activity is finishing, the method returns without dismissing
                            // the dialog or changing the list.
                            if (isFinishing) {
                                return
                            }
                            ProgressDialogUtil.dismissDialog()
                            // The data value comes back as its JSON text, and a missing key throws
                            // into the catch below.
                            val result = JSONObject(json).getString("data")
                            // The TypeToken subclass carries the generic list type so that Gson
                            // can create LifeGoodsBean elements.
                            val typeOf = object : TypeToken<List<LifeGoodsBean>>() {}.type
                            val list: List<LifeGoodsBean> = GsonBuilder().create().fromJson(result, typeOf)
                            // Clear and addAll keep the adapter's reference valid, and
                            // notifyDataSetChanged then redraws every cell.
                            goodsList.clear()
                            goodsList.addAll(list)
                            goodsAdapter.notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A failed request only shows the message and closes the dialog, leaving the
                    // grid as it was.
                    override fun onFailed(message: String) {
                        ToastUtil.showSingleToast(message)
                        ProgressDialogUtil.dismissDialog()
                    }

                })
    }

    /**
     * Reuses DayGoodsActivity's layout, which must contain the recyclerview id.
     */
    override fun setLayoutId() = R.layout.ac_day_goods

}
