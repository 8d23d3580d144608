/*
 * Shows a forum post under moderation with its replies and lets the moderator approve or reject
 * it. The post comes in as a serialized ForumBean under the "detail" extra. getContent loads its
 * current review status into the status label. getData loads the replies, and dealData merges them
 * on a worker thread with the post header and its images into the one list behind the adapter.
 * Pull-to-refresh and the loading holder's retry both re-run getData, while approve or reject go
 * through a confirm dialog to checkPosts, which sets RESULT_OK and finishes on success.
 */
package com.cyremex.babasmart.mine.check;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bbs.BBSDetailAdapter;
import com.cyremex.babasmart.bean.BBSDetailBean;
import com.cyremex.babasmart.bean.ForumBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审核帖子详情(处理)
 */
public class CheckDetailActivity extends BaseTitleActivity {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private BBSDetailAdapter mBbsAdapter;
    /**
     * Backing list shared with mBbsAdapter; dealData swaps its contents in place, so this instance
     * must never be reassigned after initRecyclerView.
     */
    private List<BBSDetailBean> mBBSList;
    /**
     * Wraps mRlLayout to show loading, success and failed pages; only a first load (isRefresh
     * false) switches it to the failed page.
     */
    private Gloading.Holder holder;
    private RelativeLayout mRlLayout;
    /**
     * Read from the intent in onCreateActivity and dereferenced by getContent, getData, dealData
     * and checkPosts, so a missing "detail" extra fails in each of them.
     */
    private ForumBean mForumBean;
    private TextView mTvStatus,mTvPass,mTvNotPass;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_check_bbs_detail;
    }

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText("审核帖子详情");
        mForumBean = (ForumBean) getIntent().getSerializableExtra("detail");
        mRecyclerView = findViewById(R.id.bd_recyclerview);
        mSmartRefreshLayout = findViewById(R.id.bd_smartRefreshLayout);
        mRlLayout = findViewById(R.id.bd_ll_layout);
        mTvStatus = findViewById(R.id.ap_tv_check_state);
        mTvPass = findViewById(R.id.ck_tv_pass);
        mTvNotPass = findViewById(R.id.ck_tv_not_pass);
    }

    @Override
    protected void initView() {
        // Retry calls getData(false), so a second failure shows the failed page again instead of
        // leaving the list blank.
        holder = Gloading.getDefault().wrap(mRlLayout).withRetry(new Runnable() {
            @Override
            public void run() {
                // 这里就是点击重试的事件
                getData(false);
            }
        });
        holder.showLoading();// 默认进入页面就开启Loading效果
        // Must run before getData, because the response path writes into mBBSList and notifies
        // mBbsAdapter, both created here.
        initRecyclerView();
        // Status and replies are separate requests that finish in any order; each one touches only
        // its own views.
        getContent();//获取状态
        getData(false);
    }


    private void initRecyclerView() {
        mBBSList = new ArrayList<>();
        // 采用线性布局
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // 列表适配
        mBbsAdapter = new BBSDetailAdapter(this, mBBSList, 1);
        mRecyclerView.setAdapter(mBbsAdapter);
        //下拉刷新
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // getData sends no paging parameters and loads every reply in one call, so load-more stays
        // off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        //设置支持越界拖动（回弹效果）
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // isRefresh true means a failed refresh keeps the rows already shown rather than
                // replacing them with the failed page.
                getData(true);
            }
        });
        //通过
        mTvPass.setOnClickListener(view -> showHint(1,"通过","是否确认审核通过"));
        //不通过
        mTvNotPass.setOnClickListener(view -> showHint(2,"不通过","是否确认审核不通过"));
    }

    //显示提示
    private void showHint(int status,String content,String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Sends status 1 for pass or 2 for reject, along with the button label, which
                // checkPosts sends as the audit text.
                checkPosts(status, content);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.create().show();
    }

    //状态
    private void getContent() {
        RequestBody body = MagicUtil.getParamsBody("id", mForumBean.getId());
        MagicNet.getInstance()
                .getShopService()
                .getPostsContent(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String data) {
                        // The response can arrive after the user has left; returning here skips
                        // touching views of a finishing activity.
                        if (isFinishing()) return;
                        try {
                            JSONObject json = new JSONObject(data);
                            // "data" is read with getString and parsed again, which coerces a
                            // nested object to text, so either a nested object or encoded JSON
                            // text parses.
                            JSONObject dataBean = new JSONObject(json.getString("data"));
                            int status = dataBean.getInt("status");
                            // Codes match the checkPosts doc (0 pending, 1 passed, 2 rejected);
                            // any other value leaves the label's text unchanged.
                            switch (status) {
                                case 0:
                                    mTvStatus.setText("待审核");
                                    break;
                                case 1:
                                    mTvStatus.setText("通过");
                                    break;
                                case 2:
                                    mTvStatus.setText("不通过");
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showSingleToast(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }

    //获取数据
    private void getData(boolean isRefresh) {
        RequestBody body = MagicUtil.getParamsBody("target_id", mForumBean.getId());
        MagicNet.getInstance()
                .getShopService()
                .getPostsDiscussDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String data) {
                        if (isFinishing()) return;
                        // Set before parsing, so on a first load a JSONException replaces it with
                        // the failed page, while on a refresh the success page stays.
                        holder.showLoadSuccess();//数据加载成功
                        try {
                            JSONObject json = new JSONObject(data);
                            Type type = new TypeToken<List<BBSDetailBean>>() {
                            }.getType();
                            // Gson maps the "data" array straight into BBSDetailBean rows;
                            // dealData later stamps their local type and floor number.
                            List<BBSDetailBean> list = new GsonBuilder().create().fromJson(json.getString("data"), type);
                            //处理数据
                            dealData(list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!isRefresh) {
                                holder.showLoadFailed();//数据加载失败
                            }
                        } finally {
                            // Closing in finally ends the refresh animation whether parsing
                            // succeeded or threw.
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showSingleToast(msg);
                        if (!isRefresh) {
                            holder.showLoadFailed();//数据加载失败
                        }
                        mSmartRefreshLayout.closeHeaderOrFooter();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }


    //处理数据
    private void dealData(List<BBSDetailBean> list) {
        // Rows are built off the main thread; only the final swap into mBBSList runs on the UI
        // thread, so the adapter never sees a half-built list.
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Row order is the post header (type 1), one row per post image (type 2), then the
                // replies (type 3). For example, 2 images and 3 replies give six rows typed
                // 1,2,2,3,3,3.
                List<BBSDetailBean> rows = new ArrayList<>();
                //添加询问帖子
                BBSDetailBean bean = new BBSDetailBean();
                bean.setLocalType(1);
                bean.setHeadImg(mForumBean.getHostImg());
                bean.setUsername(mForumBean.getUsername());
                bean.setCreateTime(mForumBean.getCreateTime());
                bean.setContent(mForumBean.getContent());
                bean.setTitle(mForumBean.getTitle());
                rows.add(bean);
                //添加父评论图片
                List<String> imgs = mForumBean.getImgs();
                if (imgs != null && imgs.size() > 0) {
                    for (int i = 0; i < imgs.size(); i++) {
                        BBSDetailBean bean1 = new BBSDetailBean();
                        bean1.setLocalType(2);
                        // An image row carries its image URL in the headImg field; no other field
                        // is set for it.
                        bean1.setHeadImg(imgs.get(i));
                        rows.add(bean1);
                    }
                }
                //添加话题内容（父评论）
                for (int i = 0; i < list.size(); i++) {
                    BBSDetailBean bean1 = list.get(i);
                    bean1.setLocalType(3);
                    // Floors count from 1 in server order, so the third reply becomes floor 3.
                    bean1.setFloorCount(i + 1);
                    rows.add(bean1);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // clear plus addAll keeps the same list object the adapter holds, so
                        // notifyDataSetChanged shows the new rows.
                        mBBSList.clear();
                        mBBSList.addAll(rows);
                        mBbsAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * 审核帖子
     *
     * @param status status 0待审核  1已通过  2不通过
     */
    private void checkPosts(int status, String content) {
        // The status goes out as 1 or 2, and auditContent carries the label "通过" or "不通过" chosen
        // in showHint.
        RequestBody body = MagicUtil.getParamsBody("id", mForumBean.getId(), "status", status, "auditContent", content);
        // The progress dialog stays up until one of the callbacks dismisses it.
        ProgressDialogUtil.showDialog(this, true);
        MagicNet.getInstance()
                .getTigerService()
                .checkPostState(UserInfoManager.getInstance().getToken(), body)
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        if (isFinishing()) {
                            return;
                        }
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast("操作成功");
                        // RESULT_OK tells the caller the review went through, so it can reload its
                        // own list.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }
}
