/*
 * Shows a two-pane shop screen: a vertical category list on one side and a two-column goods grid
 * fed from whichever category is tapped, plus a title bar with search and message icons.
 * onViewCreated creates the two shared lists, hands them to the adapters and wires the clicks, so
 * later updates only refill those same lists and notify the adapter. A red-dot flag on the message
 * icon is driven by EventBus: a MessageBean shows it and an EventNormal with code 1015 hides it.
 * The fragment registers on the default bus when its view is created and unregisters in onDestroy.
 */
package com.cyremex.babasmart.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseFragment;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.MallInfo;
import com.cyremex.babasmart.bean.MessageBean;
import com.cyremex.babasmart.mall.MallCategoryAdapter;
import com.cyremex.babasmart.mall.MallGoodsAdapter;
import com.cyremex.babasmart.mq.MessageActivity;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.billy.android.loading.Gloading;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class MallFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.mall_category_recyclerView)
    RecyclerView mCategoryRecyclerView;
    @BindView(R.id.mall_goods_recyclerView)
    RecyclerView mGoodsRecyclerView;
    @BindView(R.id.mall_rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.mall_iv_scan)
    ImageView mIvScan;
    @BindView(R.id.mall_iv_message)
    ImageView mMessage;
    @BindView(R.id.mall_ll_parent)
    LinearLayout mLlParent;
    @BindView(R.id.mall_ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.mall_tv_msg_flag)
    ImageView mTvMsgFlag;

    /**
     * Category data; this exact list instance is given to the category adapter, so it must be
     * filled in place rather than reassigned.
     */
    List<MallInfo> mMallList;
    /**
     * Goods of the selected category; shared by reference with the goods adapter and refreshed
     * only through clear and addAll for that reason.
     */
    List<MallInfo.DataBean> mGoodsList;
    private MallCategoryAdapter mCategoryAdapter;
    private MallGoodsAdapter mGoodsAdapter;

    private Activity mParentActivity;
    /**
     * Loading-state wrapper around mLlParent; its retry action calls getGoodsData again.
     */
    private Gloading.Holder holder;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mall;
    }
    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = getActivity();

        // EventBus throws if the same subscriber registers twice, so the check lets a recreated
        // view register again without failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        holder = Gloading.getDefault().wrap(mLlParent).withRetry(new Runnable() {
            @Override
            public void run() {
                getGoodsData();
            }
        });
        holder.showLoading();

        // The title bar is made 50 dp plus the status bar height so its content sits below the
        // status bar; e.g. if 50 dp converts to 150 px and the status bar is 72 px, the height
        // becomes 222 px.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        lp.height = TigerUtil.dpToPx(mParentActivity,50) + getStatusBarHeight();
        mRlTitle.setLayoutParams(lp);

        // The lists must exist before the init methods below, because both adapters capture these
        // instances in their constructors.
        mMallList = new ArrayList<>();
        mGoodsList = new ArrayList<>();

        initCategoryRecyclerView();
        initGoodsRecyclerView();
        getGoodsData();

        // mIvScan is given this listener too, but onClick has no case for its id, so a tap on it
        // does nothing.
        mIvScan.setOnClickListener(this);
        mMessage.setOnClickListener(this);
        mLlSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mall_ll_search:
                ToastUtil.showToastShort(mParentActivity,"暂未开放");
                break;
            case R.id.mall_iv_message:
                // Opening messages also hides the flag here and posts code 1015, which this
                // fragment's own acceptEventTwo receives along with any other subscriber of
                // EventNormal.
                startActivity(new Intent(mParentActivity, MessageActivity.class));
                TigerUtil.startAcTransition(mParentActivity);
                mTvMsgFlag.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventNormal(1015));
                break;
        }
    }

    private void initCategoryRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(mParentActivity);
        mCategoryRecyclerView.setLayoutManager(lm);
        mCategoryAdapter = new MallCategoryAdapter(mParentActivity,mMallList);
        mCategoryRecyclerView.setAdapter(mCategoryAdapter);
        // Relies on initGoodsRecyclerView having run, since the click writes to mGoodsAdapter and
        // mGoodsList.
        mCategoryAdapter.setItemClickListener(new IViewClickListener() {
            @Override
            public void click(View v, int position) {
                mCategoryAdapter.setSelectIndex(position);
                MallInfo mallInfo = mMallList.get(position);
                // Replaces the grid contents with the tapped category's goods; e.g. tapping
                // position 2 shows only mMallList.get(2).getData().
                mGoodsList.clear();
                mGoodsList.addAll(mallInfo.getData());
                List<String> imgSrc = mallInfo.getImgSrc();
                // The banner uses only the first image of the category; a null or empty image list
                // passes an empty string instead.
                if(imgSrc!=null && imgSrc.size()>0){
                    mGoodsAdapter.setTopBannerUrl(imgSrc.get(0));
                }else{
                    mGoodsAdapter.setTopBannerUrl("");
                }
                mGoodsAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initGoodsRecyclerView() {
        GridLayoutManager lm = new GridLayoutManager(mParentActivity,2);
        mGoodsRecyclerView.setLayoutManager(lm);
        mGoodsAdapter = new MallGoodsAdapter(mParentActivity,mGoodsList);
        mGoodsRecyclerView.setAdapter(mGoodsAdapter);
        // Position 0 spans both columns and every later position takes one, so positions 1 and 2
        // share the second row, 3 and 4 the third.
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position == 0){
                    return 2;
                }else{
                    return 1;
                }

            }
        });

    }

    private void getGoodsData() {
    }


    /**
     * eventbus方式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessEvent(MessageBean msg) {
        // Any non-null MessageBean shows the flag unless UserInfoManager reports messages as
        // active.
        if (msg != null) {
            if(!UserInfoManager.getInstance().getMsgActive()){
                mTvMsgFlag.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptEventTwo(EventNormal event) {
        // Only code 1015 hides the flag; other EventNormal codes are ignored here.
        if(event.getEventFrom()==1015){
            mTvMsgFlag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
