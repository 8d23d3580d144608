/*
 * Runs one chat thread with the contact whose phone number arrives in the intent. Stored
 * MessageBean rows for that number load on a worker and fill the list. Incoming messages arrive
 * through the EventBus subscriber and are appended when their phone matches. Sent text becomes a
 * MessageBean that is queued in mPendingBeans and published through the shared MQTTManager. Its
 * publish listener later shows and stores the message on success. onDestroy clears the recorded
 * phone, unregisters from the bus and removes the listener.
 */
package com.cyremex.babasmart.mall.serve;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.MessageBean;
import com.cyremex.babasmart.dao.MessageBeanDao;
import com.cyremex.babasmart.mq.MQTTManager;
import com.cyremex.babasmart.mq.MessageAdapter;
import com.cyremex.babasmart.util.db.DbCore;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServeMessageActivity extends AppCompatActivity {

    @BindView(R.id.message_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.message_et_content)
    EditText mEtContent;
    @BindView(R.id.message_btn_send)
    Button mBtnSend;
    @BindView(R.id.msg_iv_back)
    ImageView mIvBack;
    @BindView(R.id.msg_tv_title)
    TextView mTvTitle;

    private List<MessageBean> mList;
    private MessageAdapter mAdapter;
    private MQTTManager mMqttManager;
    private MessageBean mBean;
    /**
     * First in, first out: publishMessage adds on the UI thread, while the publish listener polls
     * on whatever thread MQTTManager calls it from, so a concurrent queue is used.
     */
    private final Queue<MessageBean> mPendingBeans = new ConcurrentLinkedQueue<>();
    private String phoneNum = "", headUrl = "https://static.example/ke_fu.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_message);
        ButterKnife.bind(this);
        phoneNum = getIntent().getStringExtra("phoneNum");
        String userName = getIntent().getStringExtra("userName");
        // When MagicUtil.isEmpty reports the user name as empty, the title shows the phone number
        // instead.
        if (MagicUtil.isEmpty(userName)) {
            userName = phoneNum;
        }
        mTvTitle.setText(userName);
        EventBus.getDefault().register(this);
        mMqttManager = MQTTManager.getInstance();
        initView();
    }


    private void initView() {
        // Created before initData starts, since both the worker's callback and accessEvent add to
        // it.
        mList = new ArrayList<>();
        initData();
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtContent.getText().toString();
                // Input that MagicUtil.isEmpty rejects is ignored, and nothing is queued.
                if (!MagicUtil.isEmpty(content)) {
                    publishMessage(content);
                }
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                MyUtil.putMsgPhone(phoneNum);
                List<MessageBean> list = DbCore.getInstance().getDaoSession().queryBuilder(MessageBean.class)
                        .where(MessageBeanDao.Properties.PhoneNum.eq(phoneNum))
                        .build().list();
                runOnUiThread(() -> {
                    if (list != null) {
                        // Stored history goes in at index 0, so any messages accessEvent appended
                        // during the load stay after it.
                        mList.addAll(0, list);
                    }
                    initRecyclerView();
                });
            }
        });

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new MessageAdapter(this, mList);
        mRecyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.scrollToPosition(mList.size() - 1);
        // The listener is set on the shared MQTTManager instance, and each publish result applies to
        // the oldest message still waiting for one. A message is shown, stored and the input
        // cleared only on success. On failure the text stays in the box and a reconnect is started.
        mMqttManager.setPublishListener(new MQTTManager.MsgPublishListener() {
            @Override
            public void messagePublishOk(boolean Ok) {
                // Polled on success and on failure alike, so each result consumes one pending
                // message. Sending a then b queues [a, b], and the first result applies to a. A
                // failed message is dropped from the queue while its text stays in the input.
                MessageBean bean = mPendingBeans.poll();
                if (Ok && bean != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mList.add(bean);
                            mAdapter.notifyItemInserted(mList.size() - 1);
                            mRecyclerView.smoothScrollToPosition(mList.size());
                            mEtContent.setText("");
                            // Stored only after the publish succeeded, so failed messages never
                            // reach the database.
                            DbCore.getInstance().getDaoSession().insert(bean);
                        }
                    });
                } else {
                    Toast.makeText(ServeMessageActivity.this, "发送失败,请重试", Toast.LENGTH_SHORT).show();
                    mMqttManager.connect();
                }
            }
        });
    }

    /**
     * Each message waits in mPendingBeans for its publish result.
     */
    private void publishMessage(String content) {
        // A new bean is made for each send. mBean is overwritten every time, while the queue keeps
        // its own reference to each unanswered one.
        mBean = new MessageBean();
        mBean.setContent(content);
        mBean.setHeadUrl(headUrl);
        mBean.setMessageType(2);
        mBean.setPhoneNum(phoneNum);
        mBean.setUserName("示例智能客服");
        mBean.setDate(MagicUtil.getTime());
        mPendingBeans.add(mBean);
        mMqttManager.publish(MyUtil.getTopicServer(phoneNum), new Gson().toJson(mBean), false, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessEvent(MessageBean bean) {
        if (bean != null) {
            if (bean.getPhoneNum().equals(phoneNum)) {
                mList.add(bean);
                if (mAdapter != null) {
                    mAdapter.notifyItemInserted(mList.size() - 1);
                    mRecyclerView.smoothScrollToPosition(mList.size());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the recorded phone that ContactAdapter compares against. Dropping the listener
        // stops the shared MQTTManager from calling into this finished activity.
        MyUtil.putMsgPhone("");
        EventBus.getDefault().unregister(this);
        mMqttManager.setPublishListener(null);
    }
}
