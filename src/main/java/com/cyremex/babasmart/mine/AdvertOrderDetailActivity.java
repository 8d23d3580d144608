/*
 * Shows the advert order rows for the ids passed in the "advertIds" intent extra, and lets the
 * user go on to upload a video for them. initView trims the id string, shows the loading state,
 * builds the list and makes the first request. getData posts the ids with the user's token and
 * parses the "data" array of the reply into AdvertCartBean rows. Those rows go into mOrderList,
 * the same list instance the adapter renders. The Gloading holder switches between loading,
 * content, empty and failed views, and both its retry and pull-to-refresh call getData again.
 */
package com.cyremex.babasmart.mine;

import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.AdvertCartBean;
import com.cyremex.babasmart.home.device.AdvertPutActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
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
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertOrderDetailActivity extends BaseTitleActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private Button mBtnUpload;
    private AdvertOrderDetailAdapter mAdapter;

    /**
     * Created once in initRecyclerView and handed to the adapter by reference, so it must only be
     * cleared and refilled, never reassigned.
     */
    private List<AdvertCartBean> mOrderList;
    /**
     * Replaced in initView by the intent extra, which can be null.
     */
    private String mAdvertIds="";

    @Override
    protected int setLayoutId() {
        return R.layout.ac_advert_order_detail;
    }

    @Override
    protected void onCreateActivity() {
        mSmartRefreshLayout = findViewById(R.id.aod_SmartRefreshLayout);
        mRecyclerView = findViewById(R.id.aod_RecyclerView);
        mBtnUpload = findViewById(R.id.od_btn_upload);

        // The holder wraps the refresh layout, so the empty and failed states take its place;
        // retry is routed to onLoadRetry.
        mHolder = Gloading.getDefault().wrap(mSmartRefreshLayout).withRetry(this::onLoadRetry);
        mTvTitleBase.setText("门禁广告订单详情");

        // A list that is still empty makes isHaveVideo return false, so the video check can never
        // hide the no-data toast.
        mBtnUpload.setOnClickListener((view) -> {
            // isHaveVideo checks every row in mOrderList for a video url.
            if (mAdapter.isHaveVideo()) {//如果视频已上传
                ToastUtil.showSingleToast("视频已上传，不能重复上传");
                return;
            }
            if (mOrderList.size() <= 0) {
                ToastUtil.showSingleToast("无订单数据，请联系客服");
                return;
            }
            Intent i = new Intent(this, AdvertPutActivity.class);
            // The trimmed id string is passed on, not the raw extra.
            i.putExtra("advertIds", mAdvertIds);
            startActivity(i);
            TigerUtil.startAcTransition(this);
        });
    }

    @Override
    protected void initView() {
        mAdvertIds = getIntent().getStringExtra("advertIds");
        // Drops the trailing character, e.g. "12,34," becomes "12,34"; a one-character string is
        // left as is.
        if (null!=mAdvertIds&&mAdvertIds.length()>1){//去掉最后一个字符
            mAdvertIds=mAdvertIds.substring(0,mAdvertIds.length()-1);
        }
        // getData depends on mOrderList and mAdapter, so initRecyclerView must run before the
        // first request.
        showLoading();
        initRecyclerView();
        getData();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        getData();
    }

    private void initRecyclerView() {
        mOrderList = new ArrayList<>();
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more is off because one request returns the whole order list.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new AdvertOrderDetailAdapter(this, mOrderList);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mSmartRefreshLayout.resetNoMoreData();
                getData();
            }
        });
    }

    /**
     * Sends the ids as the single "advertIds" parameter; the request runs on the io scheduler and
     * its result is handled on the main thread.
     */
    private void getData() {
        RequestBody requestBody =MagicUtil.getParamsBody(new String[]{"advertIds", mAdvertIds});
         MagicNet.getInstance().getTigerService().getAdvertOrderDetail(UserInfoManager.getInstance().getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String s) {
                        // The activity may be finishing by the time the reply arrives, so its
                        // views are left alone.
                        if (isFinishing())
                            return;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            Type type = new TypeToken<List<AdvertCartBean>>() {
                            }.getType();
                            // A missing "data" key makes getString throw JSONException, which
                            // leads to the failed state.
                            List<AdvertCartBean> list = new GsonBuilder().create().fromJson(jsonObject.getString("data"), type);
                            // A null or empty result shows the empty view but leaves mOrderList
                            // unchanged, so the upload checks still see the earlier rows.
                            if (list!=null && list.size() > 0) {
                                showLoadSuccess();
                                // Clearing and refilling the shared instance is what lets the
                                // adapter see the new rows.
                                mOrderList.clear();
                                mOrderList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mHolder.showEmpty();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mHolder.showLoadFailed();
                        } finally {
                            // Ends the pull-to-refresh animation whether parsing succeeded or
                            // threw JSONException.
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }

                    @Override
                    public void onFailed(String e) {
                        mHolder.showLoadFailed();
                        mSmartRefreshLayout.closeHeaderOrFooter();
                    }
                });
    }

}
