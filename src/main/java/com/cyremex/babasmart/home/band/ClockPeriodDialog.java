/*
 * Shows a bottom-anchored, full-width dialog listing the seven weekdays, Sunday first and all
 * unselected, for choosing an alarm's repeat days. init inflates the layout, builds the list and
 * its ClockPeriodAdapter, and sets the window attributes. It must run before show, which otherwise
 * does nothing. Confirming hands the same list the adapter was given to PeriodListener and then
 * closes; cancelling closes without calling it.
 */
package com.cyremex.babasmart.home.band;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.ClockBean;

import java.util.ArrayList;
import java.util.List;

public class ClockPeriodDialog {

    private Activity mActivity;
    private Dialog mDialog;
    private RecyclerView mRecyclerView;
    private List<ClockBean> mList;
    private PeriodListener mPeriodListener;

    public ClockPeriodDialog(Activity activity) {
        mActivity = activity;
    }

    public void init() {
        View view = View.inflate(mActivity, R.layout.dialog_clock_period, null);
        mDialog = new Dialog(mActivity, R.style.detail_dialog);
        mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        initView(view);
        // 设置window属性
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Multiplying by 1.0 gives the full display width.
        attributes.width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 1.0);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Applies the edited attributes to the dialog window.
        mDialog.onWindowAttributesChanged(attributes);
        mDialog.setCanceledOnTouchOutside(true);
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.period_recyclerview);
        TextView tv_cancel = (TextView) view.findViewById(R.id.period_tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.period_tv_sure);
        initRecyclerView();
        tv_cancel.setOnClickListener(v -> mDialog.dismiss());
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog closes either way.
                if (mPeriodListener != null) {
                    mPeriodListener.period(mList);
                }
                mDialog.dismiss();
            }
        });
    }

    private void initRecyclerView() {
        // Each init builds a new list with every day false, so earlier choices are not carried
        // over.
        mList = new ArrayList<>();

        mList.add(new ClockBean("周日", false));
        mList.add(new ClockBean("周一", false));
        mList.add(new ClockBean("周二", false));
        mList.add(new ClockBean("周三", false));
        mList.add(new ClockBean("周四", false));
        mList.add(new ClockBean("周五", false));
        mList.add(new ClockBean("周六", false));
        //初始化布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);
        //初始化适配器
        ClockPeriodAdapter adapter = new ClockPeriodAdapter(mList, mActivity);
        //设置适配器
        mRecyclerView.setAdapter(adapter);
    }

    public void setPeriodListener(PeriodListener periodListener) {
        mPeriodListener = periodListener;
    }

    public interface PeriodListener {
        /**
         * Receives the list backing the adapter, holding whatever flags the beans have at confirm
         * time.
         */
        void period(List<ClockBean> list);
    }

}
