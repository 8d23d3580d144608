/*
 * Shows a refreshable screen of life goods, with a banner, a row of type entries and the user's
 * default bound area in the title bar. On view creation it registers with EventBus, wraps the
 * refresh layout in a Gloading holder, builds the adapter over a shared item list, and starts four
 * independent network requests: area, banner, types and goods. Each request adds its Disposable to
 * mDisposable and writes its parsed data into the adapter or views. Only the goods request ends
 * the loading view and the pull-to-refresh header. A matching EventBus event reruns all four
 * requests.
 */
package com.cyremex.babasmart.home.life;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.bean.BindAreaBean;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.HomeBannerBean;
import com.cyremex.babasmart.bean.LifeGoodsBean;
import com.cyremex.babasmart.bean.SFuncBean;
import com.cyremex.babasmart.home.watch.WatchMessageActivity;
import com.cyremex.babasmart.life.BindAreaActivity;
import com.cyremex.babasmart.life.ShowBindArea;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LifeFragment extends BaseFragment {

    @BindView(R.id.life_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.life_smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.life_rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.life_NestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    private Activity mParentActivity;
    /**
     * Set to true only when an area response holds an entry with isDefault 1, and never set back
     * to false here. It is passed to BindAreaActivity when the area text is tapped.
     */
    private boolean hadBindArea;
    private Gloading.Holder holder;
    /**
     * One instance is cleared and refilled on each banner response, then handed to the adapter
     * again.
     */
    private List<HomeBannerBean> mBannerList;
    private LifeAdapter mLifeAdapter;
    /**
     * The same instance is given to LifeAdapter in initView. getData clears and refills it in
     * place rather than assigning a new list, then notifies the adapter.
     */
    private List<LifeGoodsBean> mCategoryList;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_life;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check avoids registering twice when the view is recreated while the fragment lives
        // on, since EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mParentActivity = getActivity();
        // The retry action reruns the banner, type and goods requests, but not the area request.
        holder = Gloading.getDefault().wrap(mSmartRefreshLayout).withRetry(new Runnable() {
            @Override
            public void run() {
                getBanner();
                getLifeType();
                getData();
            }
        });
        holder.showLoading();
        // Both lists must exist before initView, which passes mCategoryList to the adapter.
        mBannerList = new ArrayList<>();
        mCategoryList = new ArrayList<>();
        // initView must follow the holder and list setup because it uses mCategoryList and ends
        // with holder.showLoadSuccess. The showLoading on the next line puts the loading view back
        // until getData ends it.
        initView();
        holder.showLoading();
        getBindArea();
        refreshData();
        ShowBindArea showBindArea = new ShowBindArea();
        showBindArea.showBindArea(getActivity());

    }

    private void initView() {
        // The cast requires the title's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        // Adds getStatusBarHeight() to 45dp converted to pixels; for example, at density 3 with a
        // value of 75, 135 + 75 = 210 pixels, which keeps the title content clear of the status
        // bar.
        layoutParams.height = TigerUtil.dpToPx(mParentActivity, 45) + getStatusBarHeight();
        mRlTitle.setLayoutParams(layoutParams);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mParentActivity));
        // Load-more is off, so each refresh refetches the whole goods list and no paging state is
        // kept.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mParentActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mLifeAdapter = new LifeAdapter(mParentActivity, mCategoryList);
        mRecyclerView.setAdapter(mLifeAdapter);
        mRecyclerView.setHasFixedSize(true);
        mNestedScrollView.setNestedScrollingEnabled(false);
        // hadBindArea is read when the click happens, so the extra reflects the latest area
        // response.
        mTvArea.setOnClickListener(v -> startActivity(new Intent(mParentActivity, BindAreaActivity.class).putExtra("hadBindArea", hadBindArea)));
        mIvMsg.setOnClickListener(v -> startActivity(new Intent(mParentActivity, WatchMessageActivity.class).putExtra("isAll", true)));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the no-more-data flag, then reruns banner, types and goods; the header is
                // closed later by getData's callbacks.
                mSmartRefreshLayout.setNoMoreData(false);
                refreshData();
            }
        });
        // Hides the loading view at the end of setup; onViewCreated shows it again right after
        // initView returns.
        holder.showLoadSuccess();
    }

    private void refreshData() {
        getBanner();
        getLifeType();
        getData();
    }

    private void getData() {
        RequestBody body = MagicUtil.getParamsBody(new String[]{"itemName", ""});
        MagicNet.getInstance().getLifeService().getGoodsList(UserInfoManager.getInstance().getToken(), body)
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // A response that arrives while the host activity is finishing is
                            // dropped, so the views of a closing screen are not touched.
                            if (mParentActivity.isFinishing()) {
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(s);
                            Type groupListType = new TypeToken<List<LifeGoodsBean>>() {}.getType();
                            // A missing "data" key or unparsable JSON throws, is printed, and the
                            // loading view and header are dismissed. In that case the earlier items
                            // stay as they were.
                            List<LifeGoodsBean> mLifeList = new GsonBuilder().create().fromJson(jsonObject.getString("data"), groupListType);
                            mCategoryList.clear();
                            mCategoryList.addAll(mLifeList);
                            // A full notify is used because the whole list content is replaced.
                            mLifeAdapter.notifyDataSetChanged();
                            // The goods request alone ends the loading view and closes the header,
                            // and it does so on success, on a parse error and on a network
                            // failure. The header therefore closes when goods finish, whatever the
                            // other requests are doing.
                            holder.showLoadSuccess();
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        } catch (Exception e) {
                            e.printStackTrace();
                            holder.showLoadSuccess();
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if (mParentActivity.isFinishing()) {
                            return;
                        }
                        holder.showLoadSuccess();
                        mSmartRefreshLayout.closeHeaderOrFooter();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adds the subscription to mDisposable, the container inherited from
                        // BaseFragment, as every request in this class does.
                        mDisposable.add(d);
                    }
                });
    }

    private void getBanner() {
        MagicNet.getInstance().getLifeService().getBanner(UserInfoManager.getInstance().getToken())
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            if (mParentActivity.isFinishing()) {
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(s);
                            List<HomeBannerBean> mTemp;
                            Type groupListType = new TypeToken<List<HomeBannerBean>>() {}.getType();
                            mTemp = new GsonBuilder().create().fromJson(jsonObject.getString("data"), groupListType);
                            mBannerList.clear();
                            mBannerList.addAll(mTemp);
                            // The same mBannerList instance is passed on every response.
                            mLifeAdapter.setBannerList(mBannerList);
                        } catch (Exception e) {
                            // Errors are only printed; the banner request never touches the
                            // loading view or the refresh header.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }

                    // A failed banner request is ignored, and the banners already shown stay in
                    // place.
                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
    }

    private void getLifeType() {
        MagicNet.getInstance().getLifeService().getLifeType(UserInfoManager.getInstance().getToken())
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            if (mParentActivity.isFinishing()) {
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(s);
                            Type groupListType = new TypeToken<List<SFuncBean>>() {}.getType();
                            List<SFuncBean> mTemp = new GsonBuilder().create().fromJson(jsonObject.getString("data"), groupListType);
                            // A new filtered list is built on each response instead of reusing a
                            // field.
                            List<SFuncBean> mTypeList = new ArrayList<>();
                            for (SFuncBean item : mTemp) {
                                // Items of type 4, 5 or 6 are left out; for example, types [1, 4,
                                // 2, 6] yield [1, 2].
                                if (item.getType() == 5||item.getType() == 6||item.getType() == 4) {
                                    continue;
                                }
                                mTypeList.add(item);
                                MagicLog.e(item.toString());
                            }
                            mLifeAdapter.setTypeList(mTypeList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
    }

    private void getBindArea() {
        // The body carries the current user id under the key accountId.
        RequestBody body = MagicUtil.getParamsBody(new Serializable[]{"accountId", UserInfoManager.getInstance().getUserId()});
        MagicNet.getInstance().getShopService().getAreaData(UserInfoManager.getInstance().getToken(), body)
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String msg) {
                        // Unlike the other handlers, this one has no isFinishing check and writes
                        // to mTvArea directly.
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            Type groupListType = new TypeToken<List<BindAreaBean>>() {}.getType();
                            List<BindAreaBean> mTemp = new GsonBuilder().create().fromJson(jsonObject.getString("data"), groupListType);
                            // Every entry is checked, so if several have isDefault 1 the last
                            // one's quarters text is what stays shown. With none, the text and
                            // hadBindArea keep their earlier values.
                            for (BindAreaBean areaBean : mTemp) {
                                if (areaBean.getIsDefault() == 1) {
                                    mTvArea.setText(areaBean.getQuarters());
                                    hadBindArea=true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable.add(d);
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the requests and view updates
     * below begin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptEvent(EventNormal event) {
        // Only events whose source is 1045 act here. They rerun the area request and all three
        // content requests, whereas the Gloading retry skips the area request.
        if (event.getEventFrom() == 1045) {
            getBindArea();
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }


}
