/*
 * Batch message screen: same chat layout and stored history as the single-topic screen, but a send
 * goes to the server's batch endpoint as a single HTTP request carrying all device identifiers
 * passed in the "imeis" extra. The device list is deduplicated once in onCreateActivity; initView
 * then loads the last 100 stored messages on a worker thread before building the adapter. A
 * confirmed request appends the message to the list and the database on the main thread, and
 * MessageBean events from EventBus are appended as they arrive.
 */
package com.cyremex.babasmart.mq;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.MessageBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.babasmart.util.db.DbCore;
import com.cyremex.common.util.MagicSPUtil;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.TigerObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.cyremex.network.util.MagicUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//批量消息页面,通过接口向多台设备发送消息
public class MultiMsgActivity extends BaseTitleActivity {
    EditText mEtContent;
    Button mBtnSend;

    private List<MessageBean> mList;
    private RecyclerView mRecyclerView;
    private MessageAdapter mAdapter;
    private MQTTManager mMqttManager;
    /**
     * Most recently composed message; sendMsg copies it into a local so each request keeps its own
     * bean, while the MQTT publish listener reads this field when its callback runs.
     */
    private MessageBean mBean;

    /**
     * Deduplicated device identifiers in first-seen order, sent as the "imeis" array of each
     * request.
     */
    private List<String> devices;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_message;
    }

    @Override
    protected void onCreateActivity() {
        // Registered before history loads so events arriving meanwhile are collected by
        // accessEvent.
        EventBus.getDefault().register(this);

        mEtContent = findViewById(R.id.message_et_content);
        mBtnSend = findViewById(R.id.message_btn_send);
        mRecyclerView = findViewById(R.id.message_recyclerview);
        mMqttManager = MQTTManager.getInstance();
        mTvTitleBase.setText(getString(R.string.baba_service));

        //去重并保持顺序
        devices = (List<String>) getIntent().getSerializableExtra("imeis");
        // For example [a, b, a, c] becomes [a, b, c]; the result is written back into the list
        // taken from the intent, not a new one.
        LinkedHashSet<String> set = new LinkedHashSet<>(devices);
        devices.clear();
        for (String s : set) {
            devices.add(s);
        }
        // Logs each remaining identifier, one line per device.
        for (int q = 0; q < devices.size(); q++) {
            MagicLog.d("====元素：" + devices.get(q));
        }
    }


    @Override
    protected void initView() {

        // Created before initData because its UI-thread callback and accessEvent both append here.
        mList = new ArrayList<>();
        initData();

        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mEtContent.getText().toString();
                if (!MagicUtil.isEmpty(s)) {
                    publishMessage(s);
                } else {
                    ToastUtil.showToastShort(MultiMsgActivity.this, getString(R.string.input_content));
                }
            }
        });
        showSetting();
    }

    private void showSetting() {
        // The flag is set true as soon as the dialog shows, whatever the choice, so the prompt
        // appears at most once while it stays set; MessageActivity uses the same key.
        boolean setNotify = MagicSPUtil.getBoolean(this, "setNotify", false);
        //总开关没开启才去开启
        if (!setNotify && !MagicUtil.isOpenNotify(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.open_permission));
            builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MagicUtil.goToSetNotify(MultiMsgActivity.this);
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            AlertDialog dialog = builder.create();
            dialog.show();
            dialogCenter(dialog);
            MagicSPUtil.putBoolean(this, "setNotify", true);
        }
    }


    private void initData() {
        ProgressDialogUtil.showDialog(this, true);
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //从数据库中读取消息
                UserInfoManager.getInstance().putMsgActive(Boolean.TRUE);
                EventBus.getDefault().post(new EventNormal(1015));

                // Keeps only the last 100 rows: with 130 rows the loop copies indices 30 to 129,
                // and a null result leaves the list empty.
                List<MessageBean> list = DbCore.getInstance().getDaoSession().loadAll(MessageBean.class);
                List<MessageBean> loaded = new ArrayList<>();

                if (list != null) {
                    if (list.size() > 100) {
                        for (int i = list.size() - 100; i < list.size(); i++) {
                            loaded.add(list.get(i));
                        }
                    } else {
                        loaded.addAll(list);
                    }
                }

                runOnUiThread(() -> {
                    // Index 0 places stored history before any messages accessEvent added during
                    // the load.
                    mList.addAll(0, loaded);
                    initRecyclerView();
                });

            }
        });
    }


    private void initRecyclerView() {
        ProgressDialogUtil.dismissDialog();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter holds mList itself, so every append below is followed by a notify call.
        mAdapter = new MessageAdapter(this, mList);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        //解决局部刷新Item闪烁问题
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.scrollToPosition(mList.size() - 1);

        // Reads mBean when the callback runs rather than a queued copy; on failure it shows a
        // toast and reconnects.
        mMqttManager.setPublishListener(success -> {
            if (isFinishing()) {
                return;
            }
            if (success) {
                if (mBean != null) {
                    runOnUiThread(() -> {
                        mList.add(mBean);
                        mAdapter.notifyItemInserted(mList.size() - 1);
                        mRecyclerView.smoothScrollToPosition(mList.size());
                        mEtContent.setText("");
                        DbCore.getInstance().getDaoSession().insert(mBean);
                    });
                }
            } else {
                ToastUtil.showToastShort(this, getString(R.string.send_failed));
                mMqttManager.connect();
            }
        });
    }


    //提交主题
    private void publishMessage(String message) {
        mBean = new MessageBean();
        mBean.setContent(message);
        mBean.setHeadUrl(UserInfoManager.getInstance().getUserPic());
        // Type 1 makes the adapter use the client layout.
        mBean.setMessageType(1);
        mBean.setPhoneNum(UserInfoManager.getInstance().getUserPhone());
        mBean.setUserName(UserInfoManager.getInstance().getUserName());
        mBean.setDate(MagicUtil.getTime());

        // The bean is built first so sendMsg can capture it.
        sendMsg(message);
    }

    private void sendMsg(String msg) {
        // Captured now so the async callback stores the bean for this request even if a later send
        // replaces mBean.
        final MessageBean bean = mBean;
        // Both guards return before any request is made or any bean is stored.
        if (devices.size() == 0) {
            ToastUtil.showSingleToast("没有设备");
            return;
        }
        if (TigerUtil.isEmpty(msg)) {
            ToastUtil.showSingleToast("请输入消息");
            return;
        }
        // Body is JSON of the form {"imeis": [...], "content": msg}, sent together with the user
        // token.
        JSONObject json = new JSONObject();
        json.put("imeis", devices);
        json.put("content", msg);
        okhttp3.RequestBody body = RequestBody.Companion.create(json.toString(), MediaType.parse("application/json"));
        // Runs the request on an IO thread and delivers results on the main thread, which lets
        // onSuccess update views directly.
        MagicNet.getInstance().getTigerService()
                .batchSendMsg(UserInfoManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TigerObserver() {
                    @Override
                    public void onSuccess(String json) {
                        ToastUtil.showSingleToast(getString(R.string.send_ok));
                        // Only a successful request adds the message to the list and the database
                        // and clears the input.
                        mList.add(bean);
                        mAdapter.notifyItemInserted(mList.size() - 1);
                        mRecyclerView.smoothScrollToPosition(mList.size());
                        mEtContent.setText("");
                        DbCore.getInstance().getDaoSession().insert(bean);
                    }

                    @Override
                    public void onFailed(String e) {
                        // On failure the error text is shown and the typed text stays for another
                        // try.
                        ToastUtil.showSingleToast(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is added to mDisposable from the base class.
                        mDisposable.add(d);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessEvent(MessageBean bean) {
        // Before initRecyclerView the bean is only stored and appears once the adapter is built.
        if (bean != null) {
            mList.add(bean);
            if (mAdapter != null) {
                mAdapter.notifyItemInserted(mList.size() - 1);
                mRecyclerView.smoothScrollToPosition(mList.size());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the listener on the shared manager and resets the active flag set in initData.
        mMqttManager.setPublishListener(null);
        UserInfoManager.getInstance().putMsgActive(Boolean.FALSE);
    }
}
