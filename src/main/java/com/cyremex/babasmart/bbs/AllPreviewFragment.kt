/*
 * Shows one page-loaded list of forum posts, filtered by the "type" argument, with pull-to-refresh
 * and load-more. getData posts a paged request, parses data.resultList, then replaces or extends
 * mForumList. The adapter holds that same list object, so notifyDataSetChanged shows the change.
 * The Gloading holder switches between loading, success, empty and failed states; its retry action
 * and the refresh action both reload page 1. loadMoreStart is the page number requested last; it
 * goes up before each load-more and back down if that load fails.
 */
package com.cyremex.babasmart.bbs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseFragment
import com.cyremex.babasmart.bean.ForumBean
import com.cyremex.babasmart.util.ToastUtil
import com.cyremex.babasmart.util.UserInfoManager
import com.cyremex.network.custom.TigerObserver
import com.cyremex.network.net.MagicNet
import com.cyremex.network.util.MagicLog
import com.cyremex.network.util.MagicUtil
import com.billy.android.loading.Gloading
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.json.JSONObject

/**
 * 全部预览
 */
class AllPreviewFragment :BaseFragment(){
    /**
     * Created in initRecyclerView, then shared with the adapter; getData clears it and adds to it
     * in place.
     */
    private var mForumList: MutableList<ForumBean>? = null
    private lateinit var mAdapter: AllPreviewAdapter
    private lateinit var mParentActivity: Activity
    /**
     * Makes sure the first onResume after the view is created starts exactly one page-1 load.
     */
    private var isFirst = true

    //当前的加载页数
    private var loadMoreStart = 1

    //当前fragment的类型
    private var type = 0

    /**
     * Wraps the refresh layout so its loading, empty and failed views can replace the list.
     */
    private var holder: Gloading.Holder?=null


    override fun onResume() {
        super.onResume()
        if (isFirst){
            getData(1,false)
            isFirst = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mParentActivity = requireActivity()
        // requireArguments throws if the fragment was not built with arguments, as getInstance
        // does.
        type = requireArguments().getInt("type")
        MagicLog.e("类型：$type")
        isFirst = true
        holder = Gloading.getDefault().wrap(requireView().findViewById<SmartRefreshLayout>(R.id.bbs_smartRefreshLayout)).withRetry {
            getData(1,false)
        }
        holder?.showLoading()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mForumList = ArrayList()
        val layoutManager = LinearLayoutManager(mParentActivity)
        requireView().findViewById<RecyclerView>(R.id.bbs_recyclerview).layoutManager = layoutManager
        // The adapter gets the same list instance, so changes made in getData reach the adapter
        // without handing it a new list.
        mAdapter = AllPreviewAdapter(mParentActivity,mForumList!!)
        requireView().findViewById<RecyclerView>(R.id.bbs_recyclerview).adapter = mAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.bbs_smartRefreshLayout).apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setRefreshHeader(ClassicsHeader(mParentActivity))
            setRefreshFooter(ClassicsFooter(mParentActivity))
            setOnRefreshListener {
                // Clears the no-more-data flag and resets the page counter, so load-more can run
                // again after a page 1 refresh.
                findViewById<SmartRefreshLayout>(R.id.bbs_smartRefreshLayout).resetNoMoreData()
                loadMoreStart = 1
                getData(loadMoreStart,false)
            }
            setOnLoadMoreListener { loadMore() }
        }
        //点击事件
        mAdapter.setItemClickListener { view, position ->
            val intent = Intent(mParentActivity, BBSDetailActivity::class.java)
            // The position counts into mForumList, which is the same list the adapter shows.
            intent.putExtra("detail",mForumList!![position])
            startActivity(intent)
        }
    }

    /**
     * Page size is fixed at 10. A short first page (for example 7 items) sets no-more-data at
     * once.
     */
    private fun getData(pageNum: Int, isLoadMore: Boolean) {
        val source = if (ToastUtil.isCN()) 1 else 2
        // Type 0 sends no "type" field, so the server is asked for all types; any other type adds
        // a filter.
        val body = if (type==0){
            MagicUtil.getParamsBody("page_num", pageNum, "page_size", 10, "service_type", source, "status", 1)
        }else{
            MagicUtil.getParamsBody("page_num", pageNum, "page_size", 10, "status", 1, "service_type", source, "type", type)
        }
        MagicNet.getInstance().shopService
            .getPostsList(UserInfoManager.getInstance().token,body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TigerObserver(){
                override fun onSuccess(t: String?) {
                    // Results that arrive while the activity is finishing are dropped.
                    if (mParentActivity.isFinishing){
                        return
                    }
                    holder?.showLoadSuccess()
                    val jsonObject = JSONObject(t!!)
                    val data = jsonObject.getString("data")
                    val dataObject = JSONObject(data)
                    // This local `type` hides the fragment's `type` field inside this callback.
                    val type = object : TypeToken<List<ForumBean>>() {}.type
                    // Throws if the response has no data.resultList, since getString is used.
                    val list: List<ForumBean> = GsonBuilder().create().fromJson(dataObject.getString("resultList"), type)
                    if (list.isNotEmpty()){
                        if (!isLoadMore){
                            mForumList?.clear()
                            // The no-more-data check only runs on a page 1 load; for load-more, an
                            // empty page sets that flag instead.
                            if (list.size < 10) {
                                requireView().findViewById<SmartRefreshLayout>(R.id.bbs_smartRefreshLayout).setNoMoreData(true)
                            }
                        }
                        mForumList?.addAll(list)
                        mAdapter.notifyDataSetChanged()
                    }else{
                        if (!isLoadMore){
                            // An empty page 1 shows the empty state but leaves the old items in
                            // mForumList.
                            holder?.showEmpty()
                        }else{
                            requireView().findViewById<SmartRefreshLayout>(R.id.bbs_smartRefreshLayout).setNoMoreData(true)
                        }
                    }
                    // Ends whichever refresh or load-more animation started this request.
                    requireView().findViewById<SmartRefreshLayout>(R.id.bbs_smartRefreshLayout).closeHeaderOrFooter()
                }

                override fun onFailed(e: String?) {
                    if (mParentActivity.isFinishing){
                        return
                    }
                    if (!isLoadMore){
                        holder?.showLoadFailed()
                    }else{
                        // Rolls back the increment from loadMore, so the next load-more asks for
                        // the same page again.
                        loadMoreStart -= 1
                    }
                    ToastUtil.showSingleToast(e)
                    requireView().findViewById<SmartRefreshLayout>(R.id.bbs_smartRefreshLayout).closeHeaderOrFooter()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Adds the subscription to mDisposable.
                    mDisposable.add(d)
                }
            })
    }

    private fun loadMore() {
        // Increments the page before the request, for example from page 1 to page 2; onFailed
        // undoes this.
        getData(++loadMoreStart,true)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_all_preview
    }

    companion object{
        /**
         * Puts the type into the arguments that onViewCreated reads.
         */
        fun getInstance(type: Int): AllPreviewFragment {
            val fragment = AllPreviewFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
