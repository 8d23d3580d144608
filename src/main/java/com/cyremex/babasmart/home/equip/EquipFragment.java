/*
 * Equipment home fragment. It requests the main product data and shows banners, shortcuts and
 * devices in a two-column grid through EquipAdapter. Pull-to-refresh and a Gloading overlay show
 * loading, empty, failed and retry states. A request goes from getData through onSuccess, then
 * dealData filters devices on a worker thread and posts back to refill the lists the adapter
 * shares, before notifying it. An EventBus event with source 1007 triggers a reload. Registration
 * happens in onViewCreated and is undone in onDestroyView.
 */
package com.cyremex.babasmart.home.equip;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.bean.DeviceBean;
import com.cyremex.babasmart.bean.DeviceInfo;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.HomeBannerBean;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.GridSpacingItemDecoration;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.net.TokenDisable;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EquipFragment extends BaseFragment {

    @BindView(R.id.home_rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.home_smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.home_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Host activity, captured in onViewCreated and used for context, finishing checks and posting
     * back to the UI thread.
     */
    private Activity mParentActivity;
    /**
     * Created once and refilled in place by dealData, because EquipAdapter keeps references to
     * these same list objects.
     */
    private List<HomeBannerBean> mBannerList;
    private List<DeviceBean> mDeviceList;
    private EquipAdapter mAdapter;
    /**
     * Loading overlay wrapped around the refresh layout. Its retry action calls getData again.
     */
    private Gloading.Holder holder;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = getActivity();
        // Paired with the unregister in onDestroyView. EventBus rejects registering the same
        // subscriber twice while it is still registered.
        EventBus.getDefault().register(this);

        holder = Gloading.getDefault().wrap(mSmartRefreshLayout).withRetry(this::getData);
        holder.showLoading();
        // The lists must exist before initView, which passes them to the adapter constructor.
        mBannerList = new ArrayList<>();
        mDeviceList = new ArrayList<>();

        initView();
        getData();
    }


    private void initView() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        // The title bar height is 45 dp plus the status bar height, so its content sits below the
        // status bar.
        linearParams.height = TigerUtil.dpToPx(mParentActivity, 45) + getStatusBarHeight();
        mRlTitle.setLayoutParams(linearParams);

        final GridLayoutManager manager = new GridLayoutManager(mParentActivity, 2);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new EquipAdapter(mParentActivity, mDeviceList, mBannerList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, (int) TigerUtil.dpToPixel(10), true));
        // Positions 0 and 1 (banner and shortcut row) take both columns. Each device takes one, so
        // devices appear two per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position) {
                    case 0:
                    case 1:
                        return 2;
                    default:
                        return 1;
                }
            }
        });

        //设置SmartRefreshLayout参数
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mParentActivity));
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down reloads all data. Load-more is disabled, so only the header is
                // used.
                mSmartRefreshLayout.setNoMoreData(false);
                getData();
            }
        });
    }

    private void getData() {
        // Sends the push token and the app language with the product request.
        RequestBody body = MagicUtil.getParamsBody("pushToken", UserInfoManager.getInstance().getPushToken(),
                "language", TigerUtil.getLanguage(mParentActivity));
        MagicNet.getInstance().getTigerService()
                .getMainProduct(UserInfoManager.getInstance().getToken(), body)
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // Skips every view update once the host activity is finishing.
                            if (mParentActivity.isFinishing()) return;
                            // Switched to success before parsing, so a JSONException below turns
                            // it into the failed state.
                            holder.showLoadSuccess();
                            JSONObject json = new JSONObject(result);
                            Gson gson = new GsonBuilder().create();
                            DeviceInfo info = gson.fromJson(json.getString("data"), DeviceInfo.class);
                            List<DeviceBean> deviceList = info.getAppHomeProduct();
                            List<HomeBannerBean> bannerList = info.getCarouselMap();
                            // A null or empty device list shows the empty state and leaves the
                            // adapter's lists and banners unchanged.
                            if (deviceList != null) {
                                if (deviceList.size() > 0) {
                                    dealData(deviceList, bannerList);
                                } else {
                                    holder.showEmpty();
                                }
                            }else {
                                holder.showEmpty();
                            }
                            // Runs after the empty and non-empty branches, but not when the catch
                            // block is taken.
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            holder.showLoadFailed();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        if (mParentActivity.isFinishing()) return;
                        holder.showLoadFailed();
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                        // Every failure, not only an authentication one, also posts TokenDisable
                        // with code 1004 on the bus.
                        EventBus.getDefault().post(new TokenDisable(1004));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept in mDisposable from the base class alongside the fragment's other
                        // subscriptions.
                        mDisposable.add(d);
                    }
                });
    }

    /**
     * Filters on the ThreadManage worker and touches the shared lists only on the UI thread, so
     * the adapter never sees them half-changed during layout.
     */
    private void dealData(List<DeviceBean> deviceList, List<HomeBannerBean> bannerList) {
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final List<DeviceBean> filtered = new ArrayList<>();
                // For a phone containing that literal, every device is kept. Otherwise a device is
                // kept if its bought value is non-zero or its id is 1057. For example, bought 0
                // with id 1057 is kept, while bought 0 with id 12 is dropped.
                if (UserInfoManager.getInstance().getUserPhone().contains("1550000000")) {
                    filtered.addAll(deviceList);
                } else {
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceList.get(i).getBought() != 0) {
                            filtered.add(deviceList.get(i));
                        } else {
                            if (deviceList.get(i).getId() == 1057) {
                                filtered.add(deviceList.get(i));
                            }
                        }
                    }
                }

                mParentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Refills the same list objects held by EquipAdapter instead of creating a
                        // new adapter.
                        mDeviceList.clear();
                        mBannerList.clear();
                        mDeviceList.addAll(filtered);
                        mBannerList.addAll(bannerList);
                        // Called on every load; it clears before adding, so the shortcut row is
                        // rebuilt rather than duplicated.
                        mAdapter.initFuncData();
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessLogin(EventNormal event) {
        // Only events with source 1007 cause a reload. Other EventNormal events are ignored here.
        if (event.getEventFrom() == 1007) {
            MagicLog.e("更新token或数据");
            if (mBannerList != null) {
                getData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus delivery once the view is gone, matching the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    private void manageScroll() {

    }
}
