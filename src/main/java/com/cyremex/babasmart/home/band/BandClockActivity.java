/*
 * Lists the band's alarm clocks, up to three, and keeps three copies of them in step: the
 * in-memory list shown by the RecyclerView, the local DAO database, and the server. Each changed
 * ClockBean is also posted on EventBus. On start, the server list is fetched, stored locally and
 * rebroadcast one clock at a time. Adding and editing go through AddClockActivity and return in
 * onActivityResult, while switch toggles and deletes act in place. Server replies are ignored,
 * except a successful delete, which drops the clock from the list.
 */
package com.cyremex.babasmart.home.band;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.ClockBean;
import com.cyremex.babasmart.bean.ClockData;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.babasmart.util.db.DbCore;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.listener.NetListener;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicLog;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class BandClockActivity extends BaseTitleActivity {

    private RecyclerView mRecyclerView;
    private TextView mTvDelete;
    private TextView mTvAdd;
    private LinearLayout mLlAdd;

    /**
     * The same list instance is passed to ClockAdapter, so it is always refilled in place with
     * clear and addAll rather than reassigned; a new list object would leave the adapter showing
     * old rows.
     */
    private List<ClockBean> clockList;
    private ClockAdapter mAdapter;

    @Override
    protected void onCreateActivity() {
        mRecyclerView = findViewById(R.id.clock_recyclerView);
        mTvDelete = findViewById(R.id.clock_tv_delete);
        mTvAdd = findViewById(R.id.clock_tv_add);
        mLlAdd = findViewById(R.id.clock_ll_add);

        mTvTitleBase.setText(getString(R.string.smart_clock));

        mTvAdd.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_band_clock;
    }

    @Override
    protected void initView() {
        clockList = new ArrayList<>();
        initRecyclerview();
    }

    private void initRecyclerview() {
        // getClockData fills clockList from its network callback, so setAddVisit here decides
        // visibility from the list as it stands at this moment.
        getClockData();
        setAddVisit();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ClockAdapter(this, clockList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setEditClickListener(new IViewClickListener() {
            @Override
            public void click(View v, int pos) {
                // The edit screen gets both ids: clockPosition carries the clock slot id, and
                // clockDataId carries the server record id that editClock needs.
                ClockBean clockBean = clockList.get(pos);
                Intent intent = new Intent(BandClockActivity.this, AddClockActivity.class);
                intent.putExtra("clockPosition", clockBean.getId());
                intent.putExtra("clockDataId", clockBean.getDataId());
                intent.putExtra("clockHour", clockBean.getHour());
                intent.putExtra("clockMinute", clockBean.getMinute());
                intent.putExtra("clockPeriod", clockBean.getWeekPeriod());
                intent.putExtra("clockPeriodString", clockBean.getPeriod());
                intent.putExtra("isEdit", true);
                // Request code 110 marks an edit; onActivityResult maps it back to editClock.
                startActivityForResult(intent, 110);
                TigerUtil.startAcTransition(BandClockActivity.this);
            }
        });

        mAdapter.setSwitchChangeListener(new IViewClickListener() {
            @Override
            public void click(View v, int pos) {
                // Sends the bean, in its state at the time of the click, to EventBus, the local
                // database and the server, in that order.
                ClockBean clockBean = clockList.get(pos);
                EventBus.getDefault().post(clockBean);
                DbCore.getInstance().getDaoSession().update(clockBean);
                editClock(clockBean);
            }
        });

        mAdapter.setDeleteClickListener(new IViewClickListener() {
            @Override
            public void click(View v, int pos) {
                deleteClockDialog(pos);
            }
        });
    }

    /**
     * 删除闹钟确认弹窗
     */
    private void deleteClockDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.del_clock));
        builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The clock is marked closed before it is posted, so EventBus subscribers receive
                // a disabled clock; the row stays in clockList until the server delete succeeds.
                ClockBean clockBean = clockList.get(position);
                clockBean.setIsOpen(false);
                EventBus.getDefault().post(clockBean);
                DbCore.getInstance().getDaoSession().delete(clockBean);
                deleteClock(clockBean);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.clock_tv_add) {
            addClock();
        }
    }

    private void addClock() {
        // Joins the ids of the existing clocks with no separator, and the result picks a slot
        // number from 1 to 3 for the new clock.
        StringBuilder stringBuilder = new StringBuilder();
        for (int a = 0; a < clockList.size(); a++) {
            stringBuilder.append(clockList.get(a).getId());
        }
        String s = stringBuilder.toString();
        long position = 1;
        if (s.length() > 0) {
            // An empty list gives 1; ids 1 and 2 give 3; ids 1 and 3, or only 1, give 2; any other
            // combination, such as only 2, or 2 and 3, falls to 1.
            switch (s) {
                case "12":
                    position = 3;
                    break;
                case "13":
                case "1":
                    position = 2;
                    break;
                default:
                    position = 1;
                    break;
            }
        }

        Intent intent = new Intent(this, AddClockActivity.class);
        intent.putExtra("clockPosition", position);
        intent.putExtra("isEdit", false);
        // Request code 111 marks an add.
        startActivityForResult(intent, 111);
        TigerUtil.startAcTransition(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) return;

        ClockBean clockBean = (ClockBean) data.getSerializableExtra("clock");
        if (clockBean != null) {
            MagicLog.d("---设置的结果:" + clockBean.toString());
            EventBus.getDefault().post(clockBean);
            // The list is reloaded from the local database rather than built from the returned
            // bean; the server is then told through editClock (110) or addClock (111).
            updateClockUi();
            if (requestCode == 110) {
                editClock(clockBean);
            } else if (requestCode == 111) {
                addClock(clockBean);
            }
        }
    }

    /**
     * 更新闹钟
     */
    private void updateClockUi() {
        List<ClockBean> loadAll = DbCore.getInstance().getDaoSession().loadAll(ClockBean.class);
        if (loadAll != null) {
            // Refilled in place to keep the adapter's reference; a null load keeps the current
            // rows.
            clockList.clear();
            clockList.addAll(loadAll);
        }
        setAddVisit();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置添加按钮显示 隐藏
     */
    private void setAddVisit() {
        // Hidden only at exactly three clocks, the highest slot number addClock hands out.
        if (clockList.size() == 3) {
            mLlAdd.setVisibility(View.GONE);
        } else {
            mLlAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取闹钟数据
     */
    private void getClockData() {
        Call<ResponseBody> clockData = MagicNet.getInstance().getApiService().getClockData(UserInfoManager.getInstance().getToken(), UserInfoManager.getInstance().getUserId(), UserInfoManager.getInstance().getBandMac());
        MagicNet.getInstance().callAppData(clockData, new NetListener() {
            @Override
            public void onFailed(String json) {
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The response's data field is read as JSON text and mapped to ClockData by
                    // Gson; a missing list returns early and leaves clockList untouched.
                    List<ClockData.ListBean> list = new GsonBuilder().create().fromJson(jsonObject.getString("data"), ClockData.class).getList();
                    if (list == null) return;
                    clockList.clear();
                    for (int a = 0; a < list.size(); a++) {
                        ClockData.ListBean listBean = list.get(a);
                        ClockBean clockBean = new ClockBean();
                        // clockId becomes the slot id, which add and delete use, while the record
                        // id goes to dataId for edit. The server's period value goes to
                        // weekPeriod, and its week value goes to period.
                        clockBean.setId(listBean.getClockId());
                        clockBean.setIsOpen(listBean.getClockIsResult() == 1);
                        clockBean.setWeekPeriod(listBean.getPeriod());
                        clockBean.setPeriod(listBean.getWeek());
                        clockBean.setHour(listBean.getHour());
                        clockBean.setMinute(listBean.getMinutes());
                        clockBean.setDataId(listBean.getId());
                        clockList.add(clockBean);
                        DbCore.getInstance().getDaoSession().insertOrReplace(clockBean);
                    }

                    setClockFirst();
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 把闹钟逐个重新发送一遍
     */
    private void setClockFirst() {
        // Copied so the background loop is not affected by later changes to clockList.
        final List<ClockBean> clocks = new ArrayList<>(clockList);
        ThreadManage.getInstance().execute(() -> {
            for (int a = 0; a < clocks.size(); a++) {
                try {
                    EventBus.getDefault().post(clocks.get(a));
                    // Each post is followed by a 4-second wait, so three clocks take about 12
                    // seconds. An interrupt only cuts that one wait, and the loop carries on with
                    // the next clock.
                    Thread.sleep(4000);// 延迟4秒
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加闹钟
     */
    private void addClock(ClockBean clockBean) {
        // isOpen is sent as 1 or 0. The slot id identifies the clock here, and the reply is
        // ignored.
        Call<ResponseBody> call = MagicNet.getInstance().getApiService().addClock(UserInfoManager.getInstance().getToken(), UserInfoManager.getInstance().getUserId(), clockBean.getId(), UserInfoManager.getInstance().getBandMac(), clockBean.getHour(), clockBean.getMinute(), clockBean.getPeriod(), clockBean.getWeekPeriod(), clockBean.getIsOpen() ? 1 : 0);
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onFailed(String json) {

            }

            @Override
            public void onSuccess(String json) {

            }
        });
    }

    /**
     * 编辑闹钟
     */
    private void editClock(ClockBean clockBean) {
        // Unlike add and delete, edit addresses the server record by dataId.
        Call<ResponseBody> call = MagicNet.getInstance().getApiService().editClock(clockBean.getDataId(), UserInfoManager.getInstance().getToken(), UserInfoManager.getInstance().getUserId(), UserInfoManager.getInstance().getBandMac(), clockBean.getHour(), clockBean.getMinute(), clockBean.getPeriod(), clockBean.getWeekPeriod(), clockBean.getIsOpen() ? 1 : 0);
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onFailed(String json) {

            }

            @Override
            public void onSuccess(String json) {

            }
        });
    }

    /**
     * 删除闹钟
     */
    private void deleteClock(final ClockBean clockBean) {
        Call<ResponseBody> call = MagicNet.getInstance().getApiService().deleteClock(UserInfoManager.getInstance().getToken(), UserInfoManager.getInstance().getUserId(), clockBean.getId(), UserInfoManager.getInstance().getBandMac());
        MagicNet.getInstance().callAppData(call, new NetListener() {
            @Override
            public void onFailed(String json) {

            }

            @Override
            public void onSuccess(String json) {
                // The clock leaves the list and the add row is re-evaluated only after the server
                // reports success.
                clockList.remove(clockBean);
                mAdapter.notifyDataSetChanged();
                setAddVisit();
            }
        });
    }
}
