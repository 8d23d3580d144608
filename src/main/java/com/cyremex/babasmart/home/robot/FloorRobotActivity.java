/*
 * Builds the floor robot screen: a back button and a three-column grid of six cleaning functions.
 * onCreate sets the layout, asks for a transparent status bar colour, binds the annotated fields
 * with ButterKnife, then wires the back button and fills the grid. onClick handles only the back
 * button, which closes the screen.
 */
package com.cyremex.babasmart.home.robot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.RobotFucInfo;
import com.cyremex.common.util.TigerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫地机器人
 * */
public class FloorRobotActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.floorR_iv_back)
    ImageView mIvBack;
    @BindView(R.id.floorR_tv_current_state)
    TextView mTvCurrentState;
    @BindView(R.id.floorR_recyclerview)
    RecyclerView mRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_floor_robot);
        setStatusBarColor(R.color.clr_transparent);

        // Must come after setContentView, because binding looks the ids up in the content just
        // set, and before any use of the bound fields below.
        ButterKnife.bind(FloorRobotActivity.this);

        mIvBack.setOnClickListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {

        // The cast assumes the back button sits in a RelativeLayout. Its top margin becomes the
        // status bar height plus 8 dp in pixels: if getStatusBarHeight returns 63 and dpToPx
        // returns 21, the margin is 84.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBack.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight() + TigerUtil.dpToPx(this,8);
        mIvBack.setLayoutParams(layoutParams);

        // Each entry holds a label, a drawable selector and an index from 0 to 5 in list order.
        List<RobotFucInfo> list = new ArrayList<>();
        RobotFucInfo info1 = new RobotFucInfo("规划清扫",R.drawable.robot_auto_selector,0);
        RobotFucInfo info2 = new RobotFucInfo("定点清扫",R.drawable.robot_point_selector,1);
        RobotFucInfo info3 = new RobotFucInfo("沿边清扫",R.drawable.robot_side_selector,2);
        RobotFucInfo info4 = new RobotFucInfo("停止清扫",R.drawable.robot_stop_selector,3);
        RobotFucInfo info5 = new RobotFucInfo("回冲",R.drawable.robot_charge_selector,4);
        RobotFucInfo info6 = new RobotFucInfo("风机模式",R.drawable.robot_module_selector,5);

        list.add(info1);
        list.add(info2);
        list.add(info3);
        list.add(info4);
        list.add(info5);
        list.add(info6);

        // Three columns put the six entries in two rows of three.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerview.setLayoutManager(manager);

        RobotFuncAdapter adapter = new RobotFuncAdapter(this, list);
        mRecyclerview.setAdapter(adapter);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.floorR_iv_back:
                finish();
                // finish is called first, then TigerUtil.finishAcTransition with this activity.
                TigerUtil.finishAcTransition(FloorRobotActivity.this);
                break;
        }
    }
}
