/*
 * Chat screen that shows stored message history and sends typed text over MQTT to one topic. Setup
 * runs onCreateActivity, then initView, which loads the last 100 stored messages on a worker
 * thread and only then builds the adapter and registers the publish listener. Each send is queued
 * in mPendingBeans before publishing, and the listener takes beans back in the same order, adding
 * successful ones to mList and the database. Incoming messages arrive as EventBus MessageBean
 * events for as long as the activity stays registered.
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

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.MessageBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.babasmart.util.db.DbCore;
import com.cyremex.common.util.MagicSPUtil;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//消息页面,连接mqtt发布与订阅
public class MessageActivity extends BaseTitleActivity {
    EditText mEtContent;
    Button mBtnSend;

    private List<MessageBean> mList;
    private RecyclerView mRecyclerView;
    private MessageAdapter mAdapter;
    private MQTTManager mMqttManager;
    /**
     * Holds the most recently composed message; each composed message is queued in mPendingBeans
     * and the publish listener adds it to the list and database on success.
     */
    private MessageBean mBean;
    /**
     * FIFO of composed messages waiting for a publish result; the listener polls one per callback,
     * so results are matched to sends in the order they were published.
     */
    private final Queue<MessageBean> mPendingBeans = new ConcurrentLinkedQueue<>();
    /**
     * Topic that every publish from this screen goes to; set once in onCreateActivity.
     */
    private String mClientTopic;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_message;
    }

    @Override
    protected void onCreateActivity() {
        // Registered first so messages posted while history is still loading are already caught by
        // accessEvent.
        EventBus.getDefault().register(this);

        mEtContent = findViewById(R.id.message_et_content);
        mBtnSend = findViewById(R.id.message_btn_send);
        mRecyclerView = findViewById(R.id.message_recyclerview);
        mMqttManager = MQTTManager.getInstance();
        mTvTitleBase.setText(getString(R.string.baba_service));
        mClientTopic = getIntent().getStringExtra("clientTopic");
        //若是为空,使用客服主题
        if (MagicUtil.isEmpty(mClientTopic)) {
            mClientTopic = UserInfoManager.getInstance().getKFClient();
        }
    }


    @Override
    protected void initView() {

        // The list must exist before initData, whose UI-thread callback and accessEvent both add
        // to it.
        mList = new ArrayList<>();
        initData();

        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mEtContent.getText().toString();
                if (!MagicUtil.isEmpty(s)) {
                    publishMessage(s);
                } else {
                    ToastUtil.showToastShort(MessageActivity.this, getString(R.string.input_content));
                }
            }
        });
        showSetting();
    }

    private void showSetting() {
        // The flag is written true as soon as the dialog is shown, whatever the user picks, so the
        // prompt appears at most once while it stays set; MultiMsgActivity uses the same key.
        boolean setNotify = MagicSPUtil.getBoolean(this, "setNotify", false);
        //总开关没开启才去开启
        if (!setNotify && !MagicUtil.isOpenNotify(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.open_permission));
            builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MagicUtil.goToSetNotify(MessageActivity.this);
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

                // Only the last 100 rows are kept: with 250 rows the loop copies indices 150 to
                // 249, and a null result leaves history empty.
                List<MessageBean> list = DbCore.getInstance().getDaoSession().loadAll(MessageBean.class);
                List<MessageBean> history = new ArrayList<>();

                if (list != null) {
                    if (list.size() > 100) {
                        for (int i = list.size() - 100; i < list.size(); i++) {
                            history.add(list.get(i));
                        }
                    } else {
                        history.addAll(list);
                    }
                }

                runOnUiThread(() -> {
                    // Inserting at index 0 puts history ahead of any live messages accessEvent
                    // appended while the load ran.
                    mList.addAll(0, history);
                    initRecyclerView();
                });

            }
        });
    }


    private void initRecyclerView() {
        ProgressDialogUtil.dismissDialog();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter holds mList itself, so every later add here is followed by a notify call.
        mAdapter = new MessageAdapter(this, mList);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        //解决局部刷新Item闪烁问题
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.scrollToPosition(mList.size() - 1);

        // The listener sits on the shared MQTTManager instance, which is why onDestroy clears it.
        mMqttManager.setPublishListener(success -> {
            // Polled before the isFinishing check so the queue still advances on every result; on
            // failure the polled message is dropped, not retried.
            MessageBean bean = mPendingBeans.poll();
            if (isFinishing()) {
                return;
            }
            if (success) {
                if (bean != null) {
                    runOnUiThread(() -> {
                        mList.add(bean);
                        mAdapter.notifyItemInserted(mList.size() - 1);
                        mRecyclerView.smoothScrollToPosition(mList.size());
                        mEtContent.setText("");
                        // The database insert happens only after a confirmed publish, so failed
                        // sends are never stored.
                        DbCore.getInstance().getDaoSession().insert(bean);
                    });
                }
            } else {
                ToastUtil.showToastShort(this, getString(R.string.send_failed));
                // A failed publish triggers a reconnect; the text stays in the input box because
                // it is only cleared on success.
                mMqttManager.connect();
            }
        });
    }


    //提交主题
    private void publishMessage(String message) {
        mBean = new MessageBean();
        mBean.setContent(message);
        mBean.setHeadUrl(UserInfoManager.getInstance().getUserPic());
        // Type 1 makes MessageAdapter use the client layout.
        mBean.setMessageType(1);
        mBean.setPhoneNum(UserInfoManager.getInstance().getUserPhone());
        mBean.setUserName(UserInfoManager.getInstance().getUserName());
        mBean.setDate(MagicUtil.getTime());
        // Queued before publish so the bean is already waiting if the result callback fires at
        // once.
        mPendingBeans.add(mBean);
        mMqttManager.publish(mClientTopic, new Gson().toJson(mBean), false, 2);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessEvent(MessageBean bean) {
        // Until initRecyclerView creates the adapter the bean is only stored; it shows once the
        // adapter is built, after the loaded history.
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
        // Clearing the listener stops the shared manager from calling into this finished activity;
        // the active flag set in initData is reset next.
        mMqttManager.setPublishListener(null);
        UserInfoManager.getInstance().putMsgActive(Boolean.FALSE);
    }
}
