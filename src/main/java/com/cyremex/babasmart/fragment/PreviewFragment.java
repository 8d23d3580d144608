/*
 * Shows a paged two-column grid of videos loaded from the server, with pull-to-refresh and
 * load-more. onViewCreated wraps the refresh layout in a loading-state holder, sizes the title
 * bar, wires the buttons, builds the grid and requests page 1. A refresh resets to page 1 and
 * replaces the list; load-more requests the next page and appends to it. The one mVideoList
 * instance backs the adapter and is handed whole to the detail screen on a tap. EventBus events
 * with codes 1005 and 1006 move a counter that keeps the progress bar visible, and code 1018 shows
 * a toast.
 */
package com.cyremex.babasmart.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.FindVideoInfo;
import com.cyremex.babasmart.find.PreviewVideoAdapter;
import com.cyremex.babasmart.find.PublishVideoActivity;
import com.cyremex.babasmart.find.VideoDetailActivity;
import com.cyremex.babasmart.find.live.UserLiveActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviewFragment extends BaseFragment {
    @BindView(R.id.preview_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.preview_smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.preview_rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.preview_iv_add_video)
    ImageView mIvAddVideo;
    @BindView(R.id.preview_iv_live)
    ImageView mIvLive;
    @BindView(R.id.preview_pb)
    ProgressBar mProgressBar;
    private PreviewVideoAdapter mAdapter;
    /**
     * Page number of the most recent request. It starts at 1, is reset to 1 on refresh, is
     * advanced before a load-more and rolled back if that load-more fails.
     */
    private int loadMoreStart = 1;
    /**
     * One shared instance, given to the adapter and to the detail screen. The code clears and
     * appends to it in place and never reassigns it after creation.
     */
    private List<FindVideoInfo> mVideoList;
    private Activity mParentActivity;
    /**
     * Loading-state wrapper around the refresh layout. It switches between the loading, success,
     * empty and failed views.
     */
    private Gloading.Holder holder;
    /**
     * Running total of 1005 events minus 1006 events. The progress bar is hidden only when the
     * total returns to exactly zero.
     */
    private int count = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_preview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = getActivity();
        // Registration here is paired with unregister() in onDestroy. accessEvent only receives
        // events between those two calls.
        EventBus.getDefault().register(this);
        // Wrapping must come before showLoading(). The retry action reloads page 1 as a fresh
        // load, so a successful retry replaces the list instead of appending.
        holder = Gloading.getDefault().wrap(mSmartRefreshLayout)
                .withRetry(new Runnable() {
                    @Override
                    public void run() {
                        getVideoData(1, false);
                    }
                });
        initView();
        // The list must exist before initRecyclerView(), which hands it to the adapter.
        mVideoList = new ArrayList<>();
        holder.showLoading();
        initRecyclerView();
        // The first load has isLoadMore false, so its result fills the list and an empty first
        // page shows the empty state.
        getVideoData(1, false);
    }

    private void initView() {
        // The cast requires the title bar's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        // The height grows by the status bar so the title stays below it. For example, at 3 px per
        // dp with a 72 px status bar, 42 dp = 126 px, giving 198 px.
        layoutParams.height = TigerUtil.dpToPx(mParentActivity, 42) + getStatusBarHeight();
        mRlTitle.setLayoutParams(layoutParams);

        mIvAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If goLogin returns true, the click stops here and the publish screen is not
                // opened.
                if (UserInfoManager.getInstance().goLogin(mParentActivity)) {
                    return;
                }
                startActivity(new Intent(mParentActivity, PublishVideoActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
            }
        });

        // Unlike the add button, the live button opens its screen with no login check.
        mIvLive.setOnClickListener(view -> {
            startActivity(new Intent(mParentActivity, UserLiveActivity.class));
            TigerUtil.startAcTransition(mParentActivity);
        });
    }

    private void initRecyclerView() {
        initSmartRefresh();
        GridLayoutManager layoutManager = new GridLayoutManager(mParentActivity, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new PreviewVideoAdapter(mParentActivity, mVideoList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemViewClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                Intent intent = new Intent(mParentActivity, VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                // The whole current list goes through the Bundle, which works because mVideoList
                // is an ArrayList and so Serializable. The tapped index goes as videoPosition and
                // the constant 10 as videoType.
                bundle.putSerializable("videoList", (Serializable) mVideoList);
                intent.putExtras(bundle);
                intent.putExtra("videoPosition", position);
                intent.putExtra("videoType", 10);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void initSmartRefresh() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(mParentActivity));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(mParentActivity));
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any earlier end-of-data state so load-more works again after a refresh.
                mSmartRefreshLayout.resetNoMoreData();
                loadMoreStart = 1;
                // Passing isLoadMore false makes the response replace the list instead of
                // appending to it.
                getVideoData(loadMoreStart, false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // Pre-increment advances the page before the request. For example, with page 2 shown, this
        // asks for page 3; if that fails, onFailed sets it back to 2, so the next attempt asks for
        // 3 again.
        getVideoData(++loadMoreStart, true);
    }

    private void getVideoData(int pageNum, boolean isLoadMore) {
        // The body is built from an alternating key/value array: user phone, a fixed page size of
        // 20, and the page number.
        RequestBody requestBody = MagicUtil.getParamsBody(new Serializable[]{"loginUPhone", UserInfoManager.getInstance().getUserPhone(), "pageSize", 20, "pageNum", pageNum});
        // The token goes with each request. The network call runs on the io scheduler, and the
        // callbacks below run on the main thread because they touch views.
        MagicNet.getInstance().getTigerService().getVideoPreViewData(UserInfoManager.getInstance().getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String value) {
                        try {
                            // Returns early if the host activity is closing. The finally block
                            // still runs, so the header or footer is closed even on this path.
                            if (mParentActivity.isFinishing()) {
                                return;
                            }
                            holder.showLoadSuccess();
                            JSONObject jsonObject = new JSONObject(value);
                            // data is read with getString and parsed again. Because org.json turns
                            // a nested object into its JSON text, this works whether the server
                            // sends an object or an encoded string.
                            JSONObject dataObject = new JSONObject(jsonObject.getString("data"));
                            Type type = new TypeToken<List<FindVideoInfo>>() {
                            }.getType();
                            GsonBuilder builder = new GsonBuilder();
                            // Gson returns null when resultList is the JSON literal null, which
                            // the branch below turns into the empty state.
                            List<FindVideoInfo> list = builder.create().fromJson(dataObject.getString("resultList"), type);
                            if (list != null) {
                                if (list.size() > 0) {
                                    // A first load or refresh replaces the old items; load-more
                                    // keeps them and appends the new page.
                                    if (!isLoadMore) {//不是加载更多的时候清空数据
                                        mVideoList.clear();
                                    }
                                    mVideoList.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty page means something different in each mode: during
                                    // load-more it means the end of the data, while on a first
                                    // load it means there is nothing to show.
                                    if (isLoadMore) {
                                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        holder.showEmpty();
                                    }
                                }
                            } else {
                                holder.showEmpty();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            holder.showEmpty();
                        } finally {
                            // Runs on every success path, including the early return and a JSON
                            // error, so the refresh spinner never stays open.
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (mParentActivity.isFinishing()) {
                            return;
                        }
                        // A failed load-more only rolls the page back and keeps the items already
                        // shown. A failed first load switches to the failed view, whose retry
                        // reloads page 1.
                        if (isLoadMore) {
                            loadMoreStart--;
                        } else {
                            holder.showLoadFailed();
                        }
                        mSmartRefreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessEvent(EventNormal eventNormal) {
        // Each 1005 event shows the bar and adds one to the counter; each 1006 event subtracts
        // one. For example, two 1005 events and then one 1006 leave the count at 1 and the bar
        // visible.
        if (eventNormal.getEventFrom() == 1005) {
            mProgressBar.setVisibility(View.VISIBLE);
            count++;
        } else if (eventNormal.getEventFrom() == 1006) {
            count--;
            if (count == 0) {
                mProgressBar.setVisibility(View.GONE);
            }
        } else if (eventNormal.getEventFrom() == 1018) {
            ToastUtil.showSingleToastLong(getString(R.string.video_not_support));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onViewCreated and stops events
        // reaching this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
