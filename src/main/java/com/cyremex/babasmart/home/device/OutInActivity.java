/*
 * Control screen for one device, identified by the "imei" and "name" intent extras. It shows
 * online state and battery, and offers a two-column grid of six command tiles. onCreate binds the
 * annotated views first, then runs initView, initRecyclerView and getWatchData in that order.
 * initView stores the IMEI in UserInfoManager, and sendOrder later reads it from there, while
 * getWatchData and setChannel use the imei field. Every request adds its Disposable to the
 * inherited mDisposable. iccId is filled only after device details load, and it is forwarded to
 * the settings and flow screens.
 */
package com.cyremex.babasmart.home.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.WatchBean;
import com.cyremex.babasmart.bean.WatchMainData;
import com.cyremex.babasmart.home.flow.NewFlowDataActivity;
import com.cyremex.babasmart.home.watch.WatchMessageActivity;
import com.cyremex.babasmart.home.watch.WatchSetsActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks through onClick. Grid tile clicks go through the adapter's
 * IViewClickListener instead.
 */
public class OutInActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.helmet_iv_back)
    ImageView mIvBack;
    @BindView(R.id.helmet_iv_hint)
    ImageView mIvMsg;
    @BindView(R.id.helmet_iv_set)
    ImageView mIvSet;
    @BindView(R.id.helmet_tv_title)
    TextView mTvTitle;
    @BindView(R.id.helmet_rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.helmet_tv_shot)
    TextView mTvShot;
    @BindView(R.id.helmet_tv_call)
    TextView mTvCall;
    @BindView(R.id.helmet_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.helmet_rl_battery)
    LinearLayout mLlBattery;
    @BindView(R.id.helmet_tv_battery)
    TextView mTvBattery;
    @BindView(R.id.helmet_tv_line_state)
    TextView mTvLineState;
    @BindView(R.id.helmet_ll_lamp)
    LinearLayout mTvLamp;
    @BindView(R.id.helmet_iv_warn)
    ImageView mIvWarn;
    @BindView(R.id.helmet_tv_msg)
    TextView mTvMsg;
    @BindView(R.id.helmet_rl_flow)
    LinearLayout mRlFlow;
    @BindView(R.id.device_ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.helmet_ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Holds the same list instance that is handed to the adapter, so a clicked position indexes
     * both.
     */
    private OutInAdapter mAdapter;
    private List<WatchBean> mMainList;
    /**
     * Starts empty and stays "" until getWatchData succeeds; the settings or flow screen opened
     * before then receives "".
     */
    private String iccId = "";
    private String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before initView, because initView
        // touches the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_smart_yw);
        setStatusBarColor(R.color.white);
        setStatusBar(this, true);
        ButterKnife.bind(this);
        initView();
        initRecyclerView();
        getWatchData();
    }

    private void initView() {
        // Adding the status bar height as top margin keeps the title bar below the status bar
        // area.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        params.topMargin = getStatusBarHeight();
        mRlTitle.setLayoutParams(params);
        mTvTitle.setText(getIntent().getStringExtra("name"));
        imei = getIntent().getStringExtra("imei");
        // Later screens and sendOrder read the IMEI from UserInfoManager, so it must be stored
        // before any tile can be tapped.
        UserInfoManager.getInstance().putWatchIMEI(imei);
        mIvBack.setOnClickListener(this);
        mTvShot.setOnClickListener(this);
        mTvCall.setOnClickListener(this);
        mIvSet.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        // onClick acts only on the back, message, settings and flow ids; the other registered
        // views fall to its default branch.
        mRlFlow.setOnClickListener(this);
        mTvLamp.setOnClickListener(this);
        mTvMsg.setOnClickListener(this);

        mLlTop.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        mMainList = new ArrayList<>();

        // Each tile carries an icon, label, description and a type number, and the click switch
        // keys on that type number.
        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "打开", "打开通道一", 84));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关闭", "关闭通道一", 85));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_open, "打开", "打开通道二", 86));
        mMainList.add(new WatchBean(R.mipmap.yw_warn_close, "关闭", "关闭通道二", 87));
        mMainList.add(new WatchBean(R.mipmap.out_channel, "通道一", "设置报警通道一", 88));
        mMainList.add(new WatchBean(R.mipmap.out_channel, "通道二", "设置报警通道二", 89));

        // With two columns, the open/close pair for each channel shares a row, and the two
        // channel-setting tiles form the last row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mAdapter = new OutInAdapter(this, mMainList);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setViewClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                // The type picks the request. For example, the tile "关闭通道二" has type 87 and calls
                // sendOrder("2", "0", "7012"). Types 88 and 89 call setChannel with 1 or 2
                // instead.
                switch (mMainList.get(position).getType()) {
                    case 80:
                        sendOrder("1", "1", "7002");
                        break;
                    case 81:
                        sendOrder("1", "0", "7002");
                        break;
                    case 82:
                        sendOrder("2", "1", "7002");
                        break;
                    case 83:
                        sendOrder("2", "0", "7002");
                        break;
                    case 84:
                        sendOrder("1", "1", "7012");
                        break;
                    case 85:
                        sendOrder("1", "0", "7012");
                        break;
                    case 86:
                        sendOrder("2", "1", "7012");
                        break;
                    case 87:
                        sendOrder("2", "0", "7012");
                        break;
                    case 88:
                        setChannel(1);
                        break;
                    case 89:
                        setChannel(2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 输出输入指令
     *
     * @param channel 通道
     * @param stateo  状态
     * @param code    代码
     */
    private void sendOrder(String channel, String stateo, String code) {
        // Field names, including "chanel", are sent exactly as written; the IMEI comes from
        // UserInfoManager rather than from the imei field.
        RequestBody body = MagicUtil.getParamsBody("code", code, "state", stateo, "chanel", channel,
                "imei", UserInfoManager.getInstance().getWatchIMEI());
        // The progress dialog is shown only once the body is built, and the observer's callbacks
        // dismiss it.
        ProgressDialogUtil.showDialog(this, true);
        MagicNet.getInstance().getTigerService().cmdSend(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        // Skips the toast when the screen is already closing.
                        if (isFinishing()) return;
                        ToastUtil.showSingleToast(getString(R.string.send_ok));
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adding to mDisposable ties the request's lifetime to the base activity's
                        // collection of subscriptions.
                        mDisposable.add(d);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Back finishes with the shared exit transition. The message, settings and flow buttons
        // open their screens, with settings and flow receiving the current iccId.
        switch (view.getId()) {
            case R.id.helmet_iv_back:
                finish();
                TigerUtil.finishAcTransition(this);
                break;
            case R.id.helmet_iv_hint:
                startActivity(new Intent(this, WatchMessageActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_iv_set:
                startActivity(new Intent(this, WatchSetsActivity.class).putExtra("iccId", iccId));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.helmet_rl_flow:
                startActivity(new Intent(this, NewFlowDataActivity.class).putExtra("iccId", iccId));
                TigerUtil.startAcTransition(this);
                break;
            default:
                break;
        }
    }

    private void getWatchData() {
        // No progress dialog is shown for this load, and failures only show a toast.
        RequestBody body = MagicUtil.getParamsBody("imei", imei);
        MagicNet.getInstance().getTigerService().getDeviceDetail(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            if (isFinishing()) return;
                            // The response is a JSON envelope whose "data" entry holds the device
                            // detail. If that key is missing, a JSONException is printed and the
                            // screen keeps its defaults.
                            JSONObject object = new JSONObject(data);
                            Gson gson = new GsonBuilder().create();
                            // Gson maps the "data" text onto WatchMainData. A null result leaves
                            // the UI untouched.
                            WatchMainData main = gson.fromJson(object.getString("data"), WatchMainData.class);
                            if (main != null) {
                                refreshUI(main);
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

    /**
     * 设置通道
     */
    private void setChannel(int channel) {
        // Unlike sendOrder, the dialog here appears before the body is built, and the request uses
        // the imei field.
        ProgressDialogUtil.showDialog(this, true);
        RequestBody body = MagicUtil.getParamsBody("imei", imei, "channel", channel);
        MagicNet.getInstance().getTigerService().setOutInChannel(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String data) {
                        if (isFinishing()) return;
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showSingleToast(getString(R.string.set_ok));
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

    private void refreshUI(WatchMainData main) {
        // Caching iccId here is what makes it available to the settings and flow screens.
        iccId = main.getIccid();
        // Only state 1 counts as online; any other value, including 0, shows offline.
        mTvLineState.setText(getString(main.getState() == 1 ? R.string.watch_online : R.string.watch_offline));
        // The battery number is appended to the label with a percent sign, so a battery of 85
        // shows "<label>85%".
        mTvBattery.setText(getString(R.string.helmet_bat) + main.getBattery() + "%");
    }
}
