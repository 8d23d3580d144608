/*
 * Shows one forum post and its replies in a pull-to-refresh list, and lets the user post a reply.
 * The post itself arrives as a ForumBean in the intent extra "detail". Only the replies are
 * fetched from the server. Each fetch rebuilds the shared list as a head row, then one row per
 * post image, then the numbered replies, and hands that list to BBSDetailAdapter. A successful
 * reply triggers a refresh fetch. Network subscriptions are added to the inherited mDisposable.
 */
package com.cyremex.babasmart.bbs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.BBSDetailBean;
import com.cyremex.babasmart.bean.ForumBean;
import com.cyremex.babasmart.dialog.SendReplyDialog;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.StoreObserver;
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

public class BBSDetailActivity extends BaseTitleActivity {

    /**
     * Read once from the intent in onCreateActivity. getData and dealData dereference it, so the
     * extra must be present.
     */
    private ForumBean mForumBean;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The same list instance is given to mBbsAdapter, so changes made here appear after
     * notifyDataSetChanged.
     */
    private List<BBSDetailBean> mBBSList;
    private BBSDetailAdapter mBbsAdapter;

    /**
     * A separate holder wrapping only mRlLayout, so loading and failure states cover the list area
     * and leave the title bar visible.
     */
    private Gloading.Holder holder;
    private RelativeLayout mRlLayout;
    private TextView mTvReply;
    private SendReplyDialog mReplyDialog;

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.bbs_detail));
        mForumBean = (ForumBean) getIntent().getSerializableExtra("detail");

        mRecyclerView = findViewById(R.id.bd_recyclerview);
        mSmartRefreshLayout = findViewById(R.id.bd_smartRefreshLayout);
        mRlLayout = findViewById(R.id.bd_ll_layout);
        mTvReply = findViewById(R.id.bd_tv_reply);

        // The reply dialog is created and initialised once per activity, before initView attaches
        // its send listener.
        if (mReplyDialog == null) {
            mReplyDialog = new SendReplyDialog(this);
            mReplyDialog.init();
        }
    }

    @Override
    protected void initView() {
        holder = Gloading.getDefault().wrap(mRlLayout).withRetry(new Runnable() {
            @Override
            public void run() {
                // A retry after failure reloads as a first load, so a second failure shows the
                // failed state again.
                getData(false);
            }
        });
        // The loading state is shown before the first request, and getData switches it to success
        // or failure.
        holder.showLoading();
        initRecyclerView();
        getData(false);

        mTvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReplyDialog.showDialog();
            }
        });

        mReplyDialog.setMsgSendListener(new SendReplyDialog.ReplyContentListener() {
            @Override
            public void content(String content) {
                sendReply(content);
            }
        });
    }

    private void initRecyclerView() {
        mBBSList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The type argument 0 makes the adapter show the more button on the head and reply rows.
        mBbsAdapter = new BBSDetailAdapter(this, mBBSList, 0);
        mRecyclerView.setAdapter(mBbsAdapter);

        // 下拉刷新控件设置
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Load-more is off because the endpoint returns all replies in one response.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
    }

    /**
     * Fetches the replies for the post id. isRefresh is true for pull-to-refresh and after sending
     * a reply. In that case a failure only shows a toast and keeps the current list, instead of
     * switching to the failed state.
     */
    private void getData(boolean isRefresh) {
        RequestBody params = MagicUtil.getParamsBody("target_id", mForumBean.getId());
        MagicNet.getInstance().getShopService().getPostsDiscussDetail(UserInfoManager.getInstance().getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String result) {
                        // Results that arrive after the activity has started finishing are
                        // dropped, so no views are touched.
                        if (isFinishing()) {
                            return;
                        }
                        holder.showLoadSuccess();
                        try {
                            JSONObject json = new JSONObject(result);
                            Type type = new TypeToken<List<BBSDetailBean>>() {
                            }.getType();
                            // The response's "data" field must be a JSON array of reply objects. A
                            // missing "data" key throws JSONException, which is handled below.
                            List<BBSDetailBean> list = new GsonBuilder().create().fromJson(json.getString("data"), type);
                            dealData(list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!isRefresh) {
                                holder.showLoadFailed();
                            }
                        } finally {
                            // Runs on every success path so the refresh header never stays open.
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        ToastUtil.showSingleToast(errorMessage);
                        if (!isRefresh) {
                            holder.showLoadFailed();
                        }
                        mSmartRefreshLayout.closeHeaderOrFooter();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Each subscription is added to the inherited container of disposables.
                        mDisposable.add(d);
                    }
                });
    }

    /**
     * 将数据整理给列表
     *
     * @param list 回复列表
     */
    private void dealData(List<BBSDetailBean> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing first keeps a refresh from appending duplicate head, image and reply
                // rows.
                mBBSList.clear();
                // 添加头部数据
                BBSDetailBean bean = new BBSDetailBean();
                bean.setLocalType(BBSDetailAdapter.BBS_ITEM_TYPE_HEAD);
                bean.setHeadImg(mForumBean.getHostImg());
                bean.setUsername(mForumBean.getUsername());
                bean.setCreateTime(mForumBean.getCreateTime());
                bean.setContent(mForumBean.getContent());
                bean.setTitle(mForumBean.getTitle());

                mBBSList.add(bean);

                List<String> imgs = mForumBean.getImgs();
                if (imgs != null && imgs.size() > 0) {
                    for (int i = 0; i < imgs.size(); i++) {
                        BBSDetailBean bbsDetailBean = new BBSDetailBean();
                        bbsDetailBean.setLocalType(BBSDetailAdapter.BBS_ITEM_TYPE_IMG);
                        // The image URL goes in headImg because the adapter's image row loads that
                        // field.
                        bbsDetailBean.setHeadImg(imgs.get(i));
                        mBBSList.add(bbsDetailBean);
                    }
                }

                // 添加回复数据
                for (int i = 0; i < list.size(); i++) {
                    BBSDetailBean bbsDetailBean = list.get(i);
                    // Server beans are tagged in place. getItemViewType uses this tag, so an
                    // untagged bean would get a blank row.
                    bbsDetailBean.setLocalType(BBSDetailAdapter.BBS_ITEM_TYPE_PEOPLE);
                    // Floors are 1-based in server order: the first reply is floor 1.
                    bbsDetailBean.setFloorCount(i + 1);
                    mBBSList.add(bbsDetailBean);
                }

                // 刷新列表
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBbsAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    protected int setLayoutId() {
        // The base activity inflates this layout into its content container, and the bd_ ids used
        // above come from it.
        return R.layout.ac_bbs_detail;
    }


    /**
     * 回复内容
     */
    private void sendReply(String content) {
        // When TigerUtil.isNorm returns true, the reply is refused with a toast and no request is
        // sent.
        if (TigerUtil.isNorm(content)) {
            ToastUtil.showToastShort(this, "内容不合规");
            return;
        }
        ProgressDialogUtil.showDialog(this, true);
        // The request carries the current user id, the post id and the reply text.
        RequestBody params = MagicUtil.getParamsBody("user_id", UserInfoManager.getInstance().getUserId(),
                "target_id", mForumBean.getId(), "content", content);
        MagicNet.getInstance().getShopService().replyContent(UserInfoManager.getInstance().getToken(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSuccess(String result) {
                        // The progress dialog is dismissed before the finishing check, so it is
                        // closed even if the activity is going away.
                        ProgressDialogUtil.dismissDialog();
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtil.showSingleToast(getString(R.string.bbs_s1));
                        // Reloads as a refresh, so a failed reload keeps the list on screen.
                        getData(true);
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(errorMessage);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }
                });
    }
}
