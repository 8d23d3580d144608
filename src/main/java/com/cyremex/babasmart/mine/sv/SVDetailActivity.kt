/*
 * Shows two two-column grids of voice and SMS packages, one filled from product type "0" and one
 * from type "1", and opens a payment dialog for a tapped package. initView creates the two backing
 * lists before initRecyclerView hands them to the adapters, then starts one request per type. Each
 * response replaces the contents of the matching list in place and notifies its adapter, so each
 * adapter keeps the same list object throughout. Both grids share one phone field and one lazily
 * created PaymentDialog, and the two title options open the history and usage screens.
 */
package com.cyremex.babasmart.mine.sv

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.cyremex.babasmart.bean.CardFlowPackage
import com.cyremex.babasmart.home.flow.SpaceItemDecoration
import com.cyremex.babasmart.pay.PaymentDialog
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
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
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 语音短信套餐
 */
class SVDetailActivity : BaseTitleActivity() {
    /**
     * Adapter for the type "0" grid. It is built over svListPkg, so changes to that list show
     * after notifyDataSetChanged.
     */
    private var mAdapterPkg: SVAdapter? = null

    /**
     * Adapter for the type "1" grid, built over svListOverlay in the same way.
     */
    private var mAdapterOverlay: SVAdapter? = null

    /**
     * Backing list for the type "0" grid. It is lateinit, so initView must assign it before
     * initRecyclerView reads it, or the access throws.
     */
    private lateinit var svListPkg: MutableList<CardFlowPackage>

    private lateinit var svListOverlay: MutableList<CardFlowPackage>

    /**
     * Sets the screen title and the labels of the two title-bar options, whose clicks are wired in
     * initRecyclerView.
     */
    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.sv_tv1)
        mTvOp1.text = getString(R.string.sv_tv2)
        mTvOp2.text = getString(R.string.sv_tv3)
    }

    /**
     * The lists must exist before the adapters capture them. The two requests then run
     * independently and may finish in either order, since each response touches only its own list.
     */
    override fun initView() {
        svListPkg = ArrayList()
        svListOverlay = ArrayList()
        initRecyclerView()
        getData("0")
        getData("1")
    }

    private fun initRecyclerView() {
        // Two columns per row, and the same spacing decoration values are used for both grids.
        val linearLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.sv_recyclerview).layoutManager = linearLayoutManager
        mAdapterPkg = SVAdapter(this, svListPkg)
        findViewById<RecyclerView>(R.id.sv_recyclerview).addItemDecoration(
            SpaceItemDecoration(
                2,
                6,
                false
            )
        )
        findViewById<RecyclerView>(R.id.sv_recyclerview).adapter = mAdapterPkg
        // Nested scrolling is turned off, so this grid does not take part in nested scroll
        // handling with its parent.
        findViewById<RecyclerView>(R.id.sv_recyclerview).isNestedScrollingEnabled = false

        val linearLayoutManager1 = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.sv_recyclerview_overlay).layoutManager = linearLayoutManager1
        mAdapterOverlay = SVAdapter(this, svListOverlay)
        findViewById<RecyclerView>(R.id.sv_recyclerview_overlay).addItemDecoration(
            SpaceItemDecoration(
                2,
                6,
                false
            )
        )
        findViewById<RecyclerView>(R.id.sv_recyclerview_overlay).adapter = mAdapterOverlay
        findViewById<RecyclerView>(R.id.sv_recyclerview_overlay).isNestedScrollingEnabled = false

        // A tap needs a trimmed, non-empty phone number; otherwise a toast is shown and nothing
        // else happens. The trimmed number is written into the tapped package before the dialog is
        // shown, so the dialog receives both the package and the target phone.
        mAdapterPkg?.setItemClickListener{v, position ->
            if(TigerUtil.isEmpty(findViewById<EditText>(R.id.sv_et_phone).text.toString().trim())){
                ToastUtil.showSingleToast(getString(R.string.input_phone))
                return@setItemClickListener
            }
            val item: CardFlowPackage = svListPkg[position]
            // The dialog is created on the first tap and reused for later taps from either grid.
            if (paymentDialog == null) {
                paymentDialog = PaymentDialog(this, 6)
            }
            item.resultPhone = findViewById<EditText>(R.id.sv_et_phone).text.toString().trim()
            paymentDialog?.showNewFlowCharge(item)
        }

        // Same flow as the first grid, but the position indexes svListOverlay.
        mAdapterOverlay?.setItemClickListener{v, position ->
            if(TigerUtil.isEmpty(findViewById<EditText>(R.id.sv_et_phone).text.toString().trim())){
                ToastUtil.showSingleToast(getString(R.string.input_phone))
                return@setItemClickListener
            }
            val item: CardFlowPackage = svListOverlay[position]
            if (paymentDialog == null) {
                paymentDialog = PaymentDialog(this, 6)
            }
            item.resultPhone = findViewById<EditText>(R.id.sv_et_phone).text.toString().trim()
            paymentDialog?.showNewFlowCharge(item)
        }

        // Opens the recharge history screen with the shared transition.
        mTvOp1.setOnClickListener {
            val intent = Intent(
                this@SVDetailActivity,
                SVHistoryActivity::class.java
            )
            startActivity(intent)
            TigerUtil.startAcTransition(this)
        }

        // Opens the usage screen with the same transition.
        mTvOp2.setOnClickListener {
            val intent = Intent(
                this@SVDetailActivity,
                SVUseActivity::class.java
            )
            startActivity(intent)
            TigerUtil.startAcTransition(this)
        }
    }
    
    /**
     * Fetches the package list for one product type, sent as productType. A progress dialog is
     * shown for the request and dismissed in onSuccess or onFailed.
     */
    private fun getData(type: String) {
        val paramsBody: RequestBody =
            MagicUtil.getParamsBody("productType", type)
        ProgressDialogUtil.showDialog(this, true)
        MagicNet.getInstance().tigerService.getSmsVoiceList(UserInfoManager.getInstance().webToken, paramsBody)
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver() {

                override fun onSuccess(json: String) {
                    // A response that arrives after the activity starts finishing is dropped
                    // before any view or list is touched.
                    if (isFinishing) {
                        return
                    }
                    ProgressDialogUtil.dismissDialog()
                    val jsonObject: JSONObject = JSONObject(json)
                    // The value of "data" is read as a string and parsed again as an object. Its
                    // smsVoiceProducts field is then converted by Gson into a list of packages.
                    val obj = JSONObject(jsonObject.getString("data"))

                    val listType = object: TypeToken<List<CardFlowPackage?>?>() {}.type
                    val resultBeans: List<CardFlowPackage> = GsonBuilder().create().fromJson(obj.getString("smsVoiceProducts"), listType)
                    // An empty result leaves the current list and grid unchanged. Otherwise the
                    // matching list is cleared and refilled in place, so the adapter keeps its
                    // reference. A type other than "0" or "1" updates neither list.
                    if(resultBeans.size > 0){
                        if(type == "0"){
                            svListPkg.clear()
                            svListPkg.addAll(resultBeans)
                            mAdapterPkg?.notifyDataSetChanged()
                        }
                        if(type == "1"){
                            svListOverlay.clear()
                            svListOverlay.addAll(resultBeans)
                            mAdapterOverlay?.notifyDataSetChanged()
                        }
                    }
                }

                // On failure the dialog is closed and the server message is shown, while the grid
                // keeps whatever it already had.
                public override fun onFailed(message: String) {
                    ProgressDialogUtil.dismissDialog()
                    ToastUtil.showToastShort(this@SVDetailActivity, message)
                }

                // The subscription is added to mDisposable, which comes from the base class.
                public override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable.add(d)
                }
            })
    }

    /**
     * 支付
     */
    private var paymentDialog: PaymentDialog? = null

    /**
     * Layout holding both grids, the phone field and the view ids looked up above.
     */
    override fun setLayoutId(): Int {
        return R.layout.ac_sv_detail
    }
}
