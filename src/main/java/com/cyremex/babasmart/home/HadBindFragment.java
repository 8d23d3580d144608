/*
 * Lists the devices of one device type from the server's manageList, bindList and shareList
 * groups, and opens the matching device screen when an entry is tapped. getData sends the device
 * type id to getHadBindDevice on every resume, pull-to-refresh or retry. manageData parses the
 * three groups on a ThreadManage worker and passes the merged list to mHandler. The handler runs
 * on the looper of the thread that created the fragment. It copies the list into mDeviceList, the
 * same list the adapter was built over, refreshes the adapter and calls sendDeviceInfo, which
 * posts the IMEIs over EventBus.
 */
package com.cyremex.babasmart.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.bean.DeviceBean;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.dialog.ChangeNameDialog;
import com.cyremex.babasmart.home.device.DoorControlActivity;
import com.cyremex.babasmart.home.device.HandPhoneActivity;
import com.cyremex.babasmart.home.device.HandWarnActivity;
import com.cyremex.babasmart.home.device.LocatorActivity;
import com.cyremex.babasmart.home.device.NBSmogActivity;
import com.cyremex.babasmart.home.device.OutInActivity;
import com.cyremex.babasmart.home.device.VoiceBrightAlarmActivity;
import com.cyremex.babasmart.home.foot.FootLockActivity;
import com.cyremex.babasmart.home.helmet.HelmetMainActivity;
import com.cyremex.babasmart.home.watch.child.ChildMainActivity;
import com.cyremex.babasmart.home.watch.sf.SFWatchMainActivity;
import com.cyremex.babasmart.home.yg.SmartYWActivity;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HadBindFragment extends BaseFragment {
    @BindView(R.id.existD_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.existD_smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.existD_ll_content)
    LinearLayoutCompat mLlContent;

    /**
     * Created once in onViewCreated and handed to the adapter, so it must be changed in place with
     * clear and addAll rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<DeviceBean> mDeviceList;
    /**
     * Device type id read from the "deviceId" argument; it is sent as the request id, passed to
     * the adapter and chooses the branch in the YG click listener.
     */
    private int mDeviceId;
    private HadBindAdapter mAdapter;
    private Activity mParentActivity;
    /**
     * Receives results from the worker in manageData: 100 shows the load-failed view, 101 ends the
     * refresh animation, and 102 carries the parsed list in msg.obj. onDestroy sets this field to
     * null, and the worker checks for that before sending.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    holder.showLoadFailed();
                    break;
                case 101:
                    // HadBindFragment_ViewBinding.unbind nulls this field, so a message that
                    // arrives late must not assume the view is still set.
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.closeHeaderOrFooter();
                    }
                    break;
                case 102:
                    // msg.obj is the new list built by the worker, so the worker and the adapter
                    // never touch the same list.
                    mDeviceList.clear();
                    mDeviceList.addAll((List<DeviceBean>) msg.obj);
                    holder.showLoadSuccess();
                    mAdapter.notifyDataSetChanged();
                    // Runs after the adapter refresh so that the empty check and the IMEI list
                    // both see the new contents.
                    sendDeviceInfo();
                    break;
            }
        }
    };
    /**
     * Gloading wrapper around mSmartRefreshLayout that switches between the loading, failed, empty
     * and content states; it is created in onViewCreated, so every use must come after that.
     */
    private Gloading.Holder holder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages and nulling the field makes any worker still parsing in
        // manageData drop its result instead of touching a destroyed fragment.
        if (mHandler != null) {
            //以后遇到在Handler写延迟执行方法，退出时记得执行这个方法
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the foreground, and this also performs the
        // first load after onViewCreated.
        getData(1, false);
    }

    /**
     * Stores the device type id in the arguments, where onViewCreated reads it back; a fragment
     * created without these arguments gets null from getArguments() there.
     */
    public static HadBindFragment getInstance(int deviceId) {
        HadBindFragment hadBindFragment = new HadBindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("deviceId", deviceId);
        hadBindFragment.setArguments(bundle);
        return hadBindFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDeviceId = getArguments().getInt("deviceId");
        mParentActivity = getActivity();
        // Retry from the failed view sends the same request as refresh and resume.
        holder = Gloading.getDefault().wrap(mSmartRefreshLayout).withRetry(new Runnable() {
            @Override
            public void run() {
                getData(1, false);
            }
        });

        // Must exist before initView, which gives this same list to the adapter.
        mDeviceList = new ArrayList<>();
        // The loading view stays until message 102 or 100 arrives or the request fails.
        holder.showLoading();


        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mParentActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new HadBindAdapter(mParentActivity, mDeviceList, mDeviceId);
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; each request already asks for up to 400 entries per
        // group, so no paging is offered.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mParentActivity));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(1, false);
            }
        });

        mAdapter.setEditClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                // The adapter holds this same list object, so the position it reports indexes
                // mDeviceList directly.
                DeviceBean bean = mDeviceList.get(position);
                ChangeNameDialog dialog = new ChangeNameDialog(mParentActivity, mDeviceId);
                dialog.init(bean, mAdapter);
            }
        });

        // Opens the device screen for the tapped entry. The branch depends only on mDeviceId, not
        // on the bean. Most branches pass the bean's name and imei and store a watch user type
        // string in UserInfoManager; ids with no branch do nothing.
        mAdapter.setYGClickListener((view, position) -> {
            DeviceBean bean = mDeviceList.get(position);

            if (mDeviceId == 1025) {
                Intent intent1 = new Intent(mParentActivity, SmartYWActivity.class);
                intent1.putExtra("name", bean.getName()).putExtra("imei", bean.getImei());
                startActivity(intent1);
                TigerUtil.startAcTransition(mParentActivity);

                UserInfoManager.getInstance().putWatchUserType("25");//存入手表类型
            } else if (mDeviceId == 1002 || mDeviceId == 1013) {
                // 1002 and 1013 open the same SFWatchMainActivity and differ only in the stored
                // type, "0" or "2"; the bound device id is saved as well.
                if (mDeviceId == 1002) {
                    UserInfoManager.getInstance().putWatchUserType("0");
                } else {
                    UserInfoManager.getInstance().putWatchUserType("2");
                }
                Intent intent1 = new Intent(mParentActivity, SFWatchMainActivity.class);
                intent1.putExtra("name", bean.getName()).putExtra("imei", bean.getImei()).putExtra("headImg", bean.getHeadImg());
                startActivity(intent1);
                TigerUtil.startAcTransition(mParentActivity);
                //保存绑定设备id
                UserInfoManager.getInstance().putWatchBindDeviceId(bean.getId());
            } else if (mDeviceId == 1015) {//头盔
                // Only an entry with an empty nbDeviceId opens the helmet screen and saves the
                // type, bound device id and did; otherwise a toast is shown and nothing is stored.
                if (TigerUtil.isEmpty(bean.getNbDeviceId())) {
                    UserInfoManager.getInstance().putWatchUserType("15");
                    Intent intent1 = new Intent(mParentActivity, HelmetMainActivity.class);
                    intent1.putExtra("name", bean.getName()).putExtra("imei", bean.getImei()).putExtra("headImg", bean.getHeadImg());
                    startActivity(intent1);
                    TigerUtil.startAcTransition(mParentActivity);
                    //保存绑定设备id
                    UserInfoManager.getInstance().putWatchBindDeviceId(bean.getId());
                    //保存did
                    UserInfoManager.getInstance().putWatchDId(bean.getDid());
                } else {
                    ToastUtil.showSingleToast("NB设备");
                }
            } else if (mDeviceId == 1018 || mDeviceId == 1017) {//旗舰版与普通版都统一成了数字18页面
                // 1017 and 1018 both store "1018", so the child screens see a single type for
                // both.
                UserInfoManager.getInstance().putWatchUserType(String.valueOf(1018));
                Intent intent1 = new Intent(mParentActivity, ChildMainActivity.class);
                intent1.putExtra("name", bean.getName()).putExtra("imei", bean.getImei()).putExtra("headImg", bean.getHeadImg());
                startActivity(intent1);
                TigerUtil.startAcTransition(mParentActivity);
                //保存绑定设备id
                UserInfoManager.getInstance().putWatchBindDeviceId(bean.getId());
            } else if (mDeviceId == 1031) {//脚环
                Intent intent1 = new Intent(mParentActivity, FootLockActivity.class);
                intent1.putExtra("name", bean.getName()).putExtra("imei", bean.getImei());
                startActivity(intent1);
                TigerUtil.startAcTransition(mParentActivity);

                UserInfoManager.getInstance().putWatchUserType("26");
            } else if (mDeviceId == 1021) {//手持单兵
                Intent intent1 = new Intent(mParentActivity, HandPhoneActivity.class);
                intent1.putExtra("name", bean.getName()).putExtra("imei", bean.getImei());
                startActivity(intent1);
                TigerUtil.startAcTransition(mParentActivity);

                UserInfoManager.getInstance().putWatchUserType(String.valueOf(1021));
            } else if (mDeviceId == 1026) {//语音记录仪
                Intent intent1 = new Intent(mParentActivity, VoiceBrightAlarmActivity.class);
                intent1.putExtra("name", bean.getName()).putExtra("imei", bean.getImei());
                startActivity(intent1);
                TigerUtil.startAcTransition(mParentActivity);

                UserInfoManager.getInstance().putWatchUserType(String.valueOf(1026));
            } else if (mDeviceId == 1022) {//掌上消防
                Intent intent1 = new Intent(mParentActivity, HandWarnActivity.class);
                intent1.putExtra("name", bean.getName()).putExtra("imei", bean.getImei());
                startActivity(intent1);
                TigerUtil.startAcTransition(mParentActivity);

                UserInfoManager.getInstance().putWatchUserType(String.valueOf(1022));
            } else if (mDeviceId == 1027) {//狼目生命探测仪
                // Opens the same HandWarnActivity as 1022; only the stored type tells the two
                // apart.
                Intent intent1 = new Intent(mParentActivity, HandWarnActivity.class);
                intent1.putExtra("name", bean.getName()).putExtra("imei", bean.getImei());
                startActivity(intent1);
                TigerUtil.startAcTransition(mParentActivity);

                UserInfoManager.getInstance().putWatchUserType(String.valueOf(1027));
            } else if (mDeviceId == 1012) {//警出入执终端
                Intent intent1 = new Intent(mParentActivity, OutInActivity.class);
                intent1.putExtra("name", bean.getName()).putExtra("imei", bean.getImei());
                startActivity(intent1);
                TigerUtil.startAcTransition(mParentActivity);

                UserInfoManager.getInstance().putWatchUserType(String.valueOf(1012));
            }else if (mDeviceId == 1019) {//定位器
                Intent intent1 = new Intent(mParentActivity, LocatorActivity.class);
                // Only this branch also forwards nbDeviceId, as the "nbId" extra.
                intent1.putExtra("name", bean.getName()).putExtra("imei", bean.getImei()).putExtra("nbId",bean.getNbDeviceId());
                startActivity(intent1);
                TigerUtil.startAcTransition(mParentActivity);

                UserInfoManager.getInstance().putWatchUserType(String.valueOf(1019));
            } else if (mDeviceId == 1008) {//NB有害气体
                Intent intent1 = new Intent(mParentActivity, NBSmogActivity.class);
                intent1.putExtra("name", bean.getName()).putExtra("imei", bean.getImei());
                startActivity(intent1);
                TigerUtil.startAcTransition(mParentActivity);

                UserInfoManager.getInstance().putWatchUserType(String.valueOf(1008));
            } else if (mDeviceId == 1057) {//门磁锁扣
                Intent intent1 = new Intent(mParentActivity, DoorControlActivity.class);
                intent1.putExtra("name", bean.getName()).putExtra("imei", bean.getImei());
                startActivity(intent1);
                TigerUtil.startAcTransition(mParentActivity);

                UserInfoManager.getInstance().putWatchUserType(String.valueOf(1057));
            }
        });
    }

    private void getData(int pageNum, boolean isLoadMore) {
        // The pageNum and isLoadMore arguments are not read: every call asks for page 1 of each of
        // the three groups with a page size of 400, keyed by the device type id.
        RequestBody paramsBody = MagicUtil.getParamsBody("id", mDeviceId, "mpageNum", 1, "bpageNum", 1, "spageNum", 1,
                "mpageSize", 400, "bpageSize", 400, "spageSize", 400);
        MagicNet.getInstance().getTigerService().getHadBindDevice(UserInfoManager.getInstance().getToken(), paramsBody)
                        .compose(MagicUtil.runUd())
                        .subscribe(new TigerObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                // Adds the subscription to mDisposable, which is inherited from
                                // BaseFragment.
                                mDisposable.add(d);
                            }

                            @Override
                            public void onSuccess(String result) {
                                // Drops the result if the host activity is finishing, so parsing
                                // never starts for a screen that is closing.
                                if (mParentActivity.isFinishing()) {
                                    return;
                                }
                                // Parsing moves to a worker thread, and the refresh header is
                                // closed later by message 101.
                                manageData(result);
                            }

                            @Override
                            public void onFailed(String message) {
                                // On failure the header is closed here directly, because no worker
                                // runs and no 101 message follows.
                                if (mSmartRefreshLayout != null) {
                                    mSmartRefreshLayout.closeHeaderOrFooter();
                                }
                                holder.showLoadFailed();
                                ToastUtil.showSingleToast(message);
                            }
                        });
    }

    private void manageData(String result) {
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The entries are collected in a new list and copied into the adapter's list
                    // on the main thread when message 102 is handled.
                    List<DeviceBean> newList = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing data, manageList, bindList, shareList or resultList key throws
                    // JSONException, which leads to messages 100 and 101 and leaves the displayed
                    // list unchanged.
                    JSONObject data = new JSONObject(jsonObject.getString("data"));
                    //1.管理员的
                    JSONObject result0 = new JSONObject(data.getString("manageList"));

                    Type type0 = new TypeToken<List<DeviceBean>>() {
                    }.getType();
                    List<DeviceBean> list0 = new GsonBuilder().create().fromJson(result0.getString("resultList"), type0);
                    // Gson returns null for a JSON null value, so a null group adds no entries.
                    if (list0 != null) {
                        for (int i = 0; i < list0.size(); i++) {
                            DeviceBean deviceBean = list0.get(i);
                            deviceBean.setDataType(1);
                            // The first entry of each group gets titleFlag 1 and the rest get 0,
                            // while dataType 1 tags manager entries. For example, 2 managed
                            // devices and 1 bound device give flags 1,0,1 and dataTypes 1,1,2.
                            if (i == 0) {
                                deviceBean.setTitleFlag(1);
                            } else {
                                deviceBean.setTitleFlag(0);
                            }
                            newList.add(deviceBean);
                        }
                    }
                    //2.绑定的
                    JSONObject result1 = new JSONObject(data.getString("bindList"));

                    Type type1 = new TypeToken<List<DeviceBean>>() {
                    }.getType();
                    List<DeviceBean> list1 = new GsonBuilder().create().fromJson(result1.getString("resultList"), type1);
                    if (list1 != null) {
                        for (int i = 0; i < list1.size(); i++) {
                            DeviceBean deviceBean = list1.get(i);
                            // Bound entries get dataType 2, the same value used for shared entries
                            // below.
                            deviceBean.setDataType(2);
                            if (i == 0) {
                                deviceBean.setTitleFlag(1);
                            } else {
                                deviceBean.setTitleFlag(0);
                            }
                            newList.add(deviceBean);
                        }
                    }
                    //3.分享的
                    JSONObject result2 = new JSONObject(data.getString("shareList"));

                    Type type2 = new TypeToken<List<DeviceBean>>() {
                    }.getType();
                    List<DeviceBean> list2 = new GsonBuilder().create().fromJson(result2.getString("resultList"), type2);
                    if (list2 != null) {
                        for (int i = 0; i < list2.size(); i++) {
                            DeviceBean deviceBean = list2.get(i);
                            deviceBean.setDataType(2);
                            // Only the first shared entry has titleFlag set here; the others keep
                            // whatever titleFlag they were deserialized with.
                            if (i == 0) {
                                deviceBean.setTitleFlag(1);
                            }
                            newList.add(deviceBean);
                        }
                    }

                    // Reads mHandler once into a local, because onDestroy may set the field to
                    // null on the main thread between the check and the send.
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(102, newList));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(100);
                    }
                } finally {
                    // The finally block queues 101 after 102 or 100 whenever the handler still
                    // exists, so the refresh header closes whether parsing succeeded or threw.
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(101);
                    }
                }
            }
        });


    }

    private void sendDeviceInfo() {
        // An empty result switches to the empty view and posts no EventBus event.
        if (mDeviceList.size() <= 0) {
            holder.showEmpty();
            return;
        }
        // Copies the list on the main thread so the worker reads a fixed list even if a later 102
        // clears mDeviceList in the meantime.
        final List<DeviceBean> snapshot = new ArrayList<>(mDeviceList);
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<String> imeis = new ArrayList<>();
                for (int i = 0; i < snapshot.size(); i++) {
                    imeis.add(snapshot.get(i).getImei());
                }

                // Posts the IMEIs in list order with code 1030; for example, two devices produce
                // an event carrying two strings.
                EventBus.getDefault().post(new EventNormal(1030, imeis));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_exist_device;
    }
}
