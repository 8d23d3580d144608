/*
 * Shows a pull-to-refresh list of alarm records fetched from the server for the current user's
 * watch. initView shows the loading state and requests one page. The response either replaces the
 * contents of mAlarmList, which YGAdapter reads directly, or switches the Gloading holder to the
 * empty or failed state. Pulling down and tapping retry both repeat the same request. A tap on
 * base_tv_op1 opens CreateProductActivity for a result.
 */
package com.cyremex.babasmart.home.yg;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.YGAlarmBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.billy.android.loading.Gloading;
import com.google.gson.Gson;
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
 * 报警记录
 */
public class YGActivity extends BaseTitleActivity {

    private RecyclerView mRecyclerView;
    private YGAdapter mAdapter;
    private List<YGAlarmBean> mAlarmList;
    /**
     * Passed as the ygMac extra by goCreate. Within this class it keeps its initial empty value.
     */
    private String mYgMac = "";
    private SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected void onCreateActivity() {
        mRecyclerView = findViewById(R.id.ya_recyclerView);
        mSmartRefreshLayout = findViewById(R.id.yg_smartRefreshLayout);
        // Wraps the refresh layout in a Gloading holder kept in mHolder. Its retry action calls
        // onLoadRetry.
        mHolder = Gloading.getDefault().wrap(mSmartRefreshLayout)
                .withRetry(this::onLoadRetry);
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // After the base class's retry handling, requests the first page again.
        getHistoryData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_yg;
    }

    @Override
    protected void initView() {
        mTvTitleBase.setText("报警记录");
        // The request starts before mAlarmList and the adapter exist. This works because
        // observeOn(mainThread) delivers the response later on the main thread, after initView has
        // returned.
        showLoading();
        getHistoryData();
        mSmartRefreshLayout.setEnableRefresh(true);
        mAlarmList = new ArrayList<>();
        initRecyclerView();
    }

	@Override
	public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.base_tv_op1){
            // 110 is the request code that goCreate passes to startActivityForResult.
            goCreate(110);
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new YGAdapter(this, mAlarmList);
        mRecyclerView.setAdapter(mAdapter);
        // Load more is off and getHistoryData always asks for page 1. The list therefore only ever
        // holds one page of pageSize 50.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this)); //设置 经典 头部
        mSmartRefreshLayout.setEnableOverScrollDrag(true); //设置越界拖动
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getHistoryData();
            }
        });
    }

    /**
     * 去创建
     */
    private void goCreate(int pCode) {
        // Starts CreateProductActivity with the given request code, then applies TigerUtil's
        // transition.
        startActivityForResult(new Intent(this, CreateProductActivity.class).putExtra("ygMac", mYgMac), pCode);
        TigerUtil.startAcTransition(this);
    }

    /**
     * 获取预警记录列表
     */
    private void getHistoryData() {
        // Always sends type 10, the watch IMEI from UserInfoManager, pageNum 1 and pageSize 50.
        // The token is passed as a separate argument.
        RequestBody body = MagicUtil.getParamsBody("type", 10, "imei", UserInfoManager.getInstance().getWatchIMEI(), "pageNum", 1, "pageSize", 50);
        MagicNet.getInstance()
                .getTigerService()
                .getYgWarnList(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String s) {
                        // The response can arrive after the activity has started finishing, so it
                        // returns here before touching any views.
                        if(isFinishing()) return;
                        try {
                            // Load success is shown before parsing, so a JSON error afterwards
                            // switches the state to failed.
                            showLoadSuccess();
                            JSONObject object = new JSONObject(s);
                            // data is read as a string and parsed again, and its resultList is
                            // converted to YGAlarmBean objects by Gson.
                            JSONObject object1 = new JSONObject(object.getString("data"));
                            Type type = new TypeToken<List<YGAlarmBean>>() {
                            }.getType();
                            Gson gson = new GsonBuilder().create();
                            List<YGAlarmBean> list = gson.fromJson(object1.getString("resultList"), type);
                            // A non-empty result replaces the list's contents in place, so the
                            // reference the adapter holds stays valid. An empty result shows the
                            // empty state without clearing the old rows.
                            if (list != null && list.size() > 0) {
                                mAlarmList.clear();
                                mAlarmList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                showEmpty();
                            }
                        } catch (JSONException pE) {
                            pE.printStackTrace();
                            showLoadFailed();
                        } finally {
                            // Closes the refresh header whether parsing succeeded, found nothing
                            // or failed.
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                    }

                    @Override
                    public void onFailed(String pMsg) {
                        if(isFinishing()) return;
                        // Stops the refresh animation and shows the message as a long toast. The
                        // list and the loading state are not changed here.
                        mSmartRefreshLayout.closeHeaderOrFooter();
                        ToastUtil.showSingleToastLong(pMsg);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Each request's subscription is added to mDisposable.
                        mDisposable.add(d);
                    }
                });
    }
}
