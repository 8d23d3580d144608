/*
 * Shows the stored contacts in a vertical list. onCreateActivity creates the empty list and
 * registers with EventBus. initView then starts initData, which reads every ContactBean row on a
 * ThreadManage worker and hands off to the UI thread. There it attaches a LinearLayoutManager and
 * a ContactAdapter holding that same list. onDestroy unregisters from EventBus.
 */
package com.cyremex.babasmart.mall.serve;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.ContactBean;
import com.cyremex.babasmart.bean.MessageBean;
import com.cyremex.babasmart.util.db.DbCore;
import com.cyremex.common.util.ThreadManage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactActivity extends BaseTitleActivity {

    private RecyclerView mRecyclerView;
    private Map<String, ContactBean> mContactMap;
    /**
     * Filled once by initData and passed to ContactAdapter by reference, so the adapter reads this
     * list directly rather than a copy made here.
     */
    private List<ContactBean> mContactList;
    private ContactAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.ac_mall_contact;
    }

    @Override
    protected void onCreateActivity() {
        EventBus.getDefault().register(this);
        mRecyclerView = findViewById(R.id.mc_recyclerView);
        mContactMap = new TreeMap<>();
        mContactList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<ContactBean> list = DbCore.getInstance().getDaoSession().loadAll(ContactBean.class);
                // Rows are added before the adapter exists, so no change notification is needed
                // for them.
                if (list != null) {
                    mContactList.addAll(list);
                }
                // Views may only be changed on the UI thread, so the RecyclerView setup is posted
                // back there once the load has finished.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initRecyclerView();
                    }
                });
            }
        });

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ContactAdapter(this, mContactList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void test() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessEvent(MessageBean bean) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateActivity so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }
}
