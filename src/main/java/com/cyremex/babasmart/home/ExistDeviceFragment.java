/*
 * Lists the devices bound to the current user for one device category, whose id arrives through
 * the fragment arguments, and opens the matching screen when a row is tapped. The list is fetched
 * from the bind-device endpoint on every resume, on each pull-to-refresh and on retry from the
 * Gloading holder. That holder wraps the refresh layout and shows the loading, empty and failed
 * states. A successful load refills the list the adapter was built with, then posts the IMEIs of
 * all loaded devices on the event bus from a worker thread. onViewCreated must create the lists
 * and the holder before initView builds the adapter.
 */
package com.cyremex.babasmart.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.bean.DeviceBean;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.WatchUserInfo;
import com.cyremex.babasmart.bean.YGInfo;
import com.cyremex.babasmart.home.helmet.HelmetMainActivity;
import com.cyremex.babasmart.home.watch.child.ChildMainActivity;
import com.cyremex.babasmart.home.watch.sf.SFWatchMainActivity;
import com.cyremex.babasmart.home.yg.YGActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.ThreadManage;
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

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：包含所有设备
 */
@Deprecated
public class ExistDeviceFragment extends BaseFragment {

    @BindView(R.id.existD_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.existD_smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.existD_ll_content)
    LinearLayoutCompat mLlContent;

    private Activity mParentActivity;
    private boolean isFirst=true;
    /**
     * Device category id read from the arguments; it is both the id parameter of the list request
     * and the key that picks which screen a row tap opens.
     */
    private int mDeviceId;
    /**
     * Wraps the refresh layout, so the loading, empty and failed pages cover the list while they
     * are shown; its retry action runs the first-page request again.
     */
    private Gloading.Holder holder;
    private List<WatchUserInfo> mWatchUserInfoList;
    /**
     * Rows handed to the adapter at construction; after onViewCreated it is only cleared and
     * refilled in place, never reassigned, so the reference given to the adapter stays current.
     */
    private List<DeviceBean> mDeviceList;
    private ExistDeviceAdapter mAdapter;
    private List<YGInfo> mYgList;

    /**
     * Android recreates fragments through a public no-argument constructor, so values must travel
     * in the arguments instead of constructor parameters.
     */
    public ExistDeviceFragment(){

    }
    /**
     * Stores the category id in the argument Bundle, which the framework keeps across fragment
     * recreation; onViewCreated reads it back under the same deviceId key.
     */
    public static ExistDeviceFragment getInstance(int deviceId){
        ExistDeviceFragment fragment = new ExistDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("deviceId",deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_exist_device;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the arguments written by getInstance; the key must match the one used there.
        mDeviceId = getArguments().getInt("deviceId");
        mParentActivity = getActivity();
        holder = Gloading.getDefault().wrap(mSmartRefreshLayout).withRetry(new Runnable() {
            @Override
            public void run() {
                getData(1,false);
            }
        });
        mWatchUserInfoList = new ArrayList<>();
        mDeviceList = new ArrayList<>();
        // Loading shows at once; the request issued from onResume later replaces it with content,
        // the empty page or the failed page.
        holder.showLoading();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a device screen refreshes the list.
        getData(1,false);

    }


    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mParentActivity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ExistDeviceAdapter(mParentActivity, mDeviceList,mDeviceId);
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setEnableRefresh(true);
        // Pull-to-refresh only; each pull reloads the whole list rather than appending a page.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // 设置下拉刷新头布局
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mParentActivity));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1,false);
            }

        });

        mAdapter.setEditClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                DeviceBean deviceBean = mDeviceList.get(position);
            }
        });
        // Row taps are routed on the fragment's category id, not on a field of the tapped device.
        // Every listed branch stores the tapped device's id as the bound watch device. Ids that
        // are not listed match no case and do nothing.
        mAdapter.setYGClickListener((view, position) -> {
            DeviceBean deviceBean = mDeviceList.get(position);
            switch (mDeviceId){
                case 1025:
                case 1026:
                case 1027:
                    // Unlike the other branches this one sets no user type and passes the device
                    // name and IMEI under the yg keys, without an avatar.
                    startActivity(new Intent(mParentActivity, YGActivity.class).putExtra("ygName",deviceBean.getName()).putExtra("ygMac",deviceBean.getImei()));
                    TigerUtil.startAcTransition(mParentActivity);
                    UserInfoManager.getInstance().putWatchBindDeviceId(deviceBean.getId());
                    break;
                // Both 1002 and 1013 open the same watch screen, but 1002 titles it with the
                // device's cname and user type 0, while 1013 uses name and user type 2.
                case 1002:
                    UserInfoManager.getInstance().putWatchUserType("0");
                    startActivity(new Intent(mParentActivity,SFWatchMainActivity.class)
                    .putExtra("name",deviceBean.getCname())
                    .putExtra("imei",deviceBean.getImei())
                    .putExtra("headImg",deviceBean.getHeadImg()));
                    TigerUtil.startAcTransition(mParentActivity);
                    UserInfoManager.getInstance().putWatchBindDeviceId(deviceBean.getId());
                    break;
                case 1015:
                    //孩子头盔 家长端
                    UserInfoManager.getInstance().putWatchUserType("15");
                    startActivity(new Intent(mParentActivity,HelmetMainActivity.class)
                    .putExtra("name",deviceBean.getName())
                    .putExtra("imei",deviceBean.getImei())
                            .putExtra("headImg",deviceBean.getHeadImg()));
                    TigerUtil.startAcTransition(mParentActivity);
                    UserInfoManager.getInstance().putWatchBindDeviceId(deviceBean.getId());
                    // Only this branch also stores the device's did.
                    UserInfoManager.getInstance().putWatchDId(deviceBean.getDid());
                    break;
                case 1018:
                    //孩子手表 家长端
                    UserInfoManager.getInstance().putWatchUserType("18");
                    startActivity(new Intent(mParentActivity,ChildMainActivity.class)
                            .putExtra("name",deviceBean.getName())
                            .putExtra("imei",deviceBean.getImei())
                            .putExtra("headImg",deviceBean.getHeadImg()));
                    TigerUtil.startAcTransition(mParentActivity);
                    UserInfoManager.getInstance().putWatchBindDeviceId(deviceBean.getId());
                    break;
                case 1013:
                    UserInfoManager.getInstance().putWatchUserType("2");
                    startActivity(new Intent(mParentActivity,SFWatchMainActivity.class)
                            .putExtra("name",deviceBean.getName())
                            .putExtra("imei",deviceBean.getImei())
                            .putExtra("headImg",deviceBean.getHeadImg()));
                    TigerUtil.startAcTransition(mParentActivity);
                    UserInfoManager.getInstance().putWatchBindDeviceId(deviceBean.getId());
                    break;

            }


        });

    }



    private void getData(int page,boolean isLoadMore){
        RequestBody params = MagicUtil.getParamsBody(new Serializable[]{"id", mDeviceId});
        MagicNet.getInstance().getTigerService().getBindDeviceList(UserInfoManager.getInstance().getToken(), params)
                .compose(MagicUtil.runUd())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String jsonData) {
                        try {
                            // Returning inside the try still runs the finally block, so the
                            // refresh header is closed even when the activity is finishing.
                            if (mParentActivity.isFinishing()) return;
                            JSONObject JData = new JSONObject(jsonData);
                            Type type = new TypeToken<List<DeviceBean>>() {
                            }.getType();
                            // The response's data field holds a JSON array string that Gson maps
                            // to DeviceBean objects; a missing data key throws JSONException and
                            // ends on the failed page.
                            List<DeviceBean> list = new GsonBuilder().create().fromJson(JData.getString("data"), type);
                            if (list!=null){
                                // A null or empty list shows the empty page; rows from an earlier
                                // load stay in mDeviceList untouched.
                                if (list.size()>0){
                                    holder.showLoadSuccess();
                                    // Cleared and refilled in place, so the list the adapter holds
                                    // sees the new rows before notifyDataSetChanged.
                                    mDeviceList.clear();
                                    mDeviceList.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                    //发送IMEI 获取数据
                                    sendDeviceInfo();
                                }else {
                                    holder.showEmpty();
                                }
                            }else {
                                holder.showEmpty();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            holder.showLoadFailed();
                        }finally {
                            // Runs on every outcome of onSuccess, stopping the pull-to-refresh
                            // animation whether the parse worked, failed or returned early.
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.closeHeaderOrFooter();
                            }
                        }

                    }

                    @Override
                    public void onFailed(String message) {
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.closeHeaderOrFooter();
                        }
                        // Failure shows the failed page, whose retry reloads, and toasts the
                        // message passed to onFailed.
                        holder.showLoadFailed();
                        ToastUtil.showSingleToast(message);

                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adds the subscription to the base class's mDisposable container
                        // alongside the fragment's other requests.
                        mDisposable.add(d);
                    }

                });
    }

    private void sendDeviceInfo() {
        // Called only after a non-empty load; the guard also returns early on an empty list.
        if (mDeviceList.size()<=0)return;
        // The snapshot is copied on the main thread, so the worker iterates a list that a later
        // refresh cannot clear under it.
        final List<DeviceBean> devices = new ArrayList<>(mDeviceList);
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //所有设备imei
                List<String> imeiList = new ArrayList<>();
                // IMEIs keep list order, e.g. devices A then B give [imeiA, imeiB]; a null IMEI is
                // added as null.
                for (int i = 0; i < devices.size(); i++) {
                    imeiList.add(devices.get(i).getImei());
                }
                // Posted with code 1030 from the worker thread; subscribers receive it on the
                // thread their EventBus thread mode selects.
                EventBus.getDefault().post(new EventNormal(1030, imeiList));
            }
        });
    }

    /**
     * 隐藏输入法
     *
     * @param view
     */
    private void hideSoftInputMine(View view) {
        // Sets the window to SOFT_INPUT_STATE_VISIBLE first, then hides the keyboard through the
        // view's application window token only if the input method manager reports itself active.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 打开输入法
     *
     * @param editText 输入框
     */
    private void showSoftInput(View editText) {
        // Any exception from focusing or toggling is printed and swallowed rather than passed to
        // the caller.
        try {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // 得到InputMethodManager的实例
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state, so calling this while the keyboard is
            // already up hides it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
