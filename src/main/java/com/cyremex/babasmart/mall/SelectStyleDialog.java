/*
 * Bottom-anchored dialog for choosing a goods style and a quantity. The owner fills it with
 * setStyleList, which shows the dialog and selects a style. Tapping a row updates the dialog's
 * selectPosition and the adapter's highlight, then reloads the thumbnail, title and price for that
 * style. The minus and plus icons change goodsCount, which is kept at 1 or more, and the OK button
 * passes the selected index and count to the listener from setSureClickListener. styleList is a
 * single list instance shared with SelectStyleAdapter, so it is refilled in place rather than
 * replaced.
 */
package com.cyremex.babasmart.mall;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.GoodsBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.listener.IMultiViewClickListener;
import com.cyremex.common.listener.IViewClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SelectStyleDialog implements View.OnClickListener {

    private Activity mActivity;
    private Dialog mDialog;

    private ImageView mIvThumb;
    private TextView mTvTitle, mTvPrice, mTvCount;
    private RecyclerView mRecyclerView;

    private List<GoodsBean.StyleBean> styleList;
    private SelectStyleAdapter mAdapter;

    private int goodsCount = 1;
    /**
     * Mirrors the adapter's selected index; the OK button reports this copy.
     */
    private int selectPosition;
    private String unit = " ￥";

    private IMultiViewClickListener mOkClickListener;

    public SelectStyleDialog(Activity activity) {
        this.mActivity = activity;

        if (!ToastUtil.isCN()) {
            unit = "$";
        }
        // Builds the dialog and its views once, so every setter below can assume mDialog, mAdapter
        // and the views exist.
        init();
    }

    public void init() {
        // Must be created before initView, because initRecyclerView hands this same instance to
        // the adapter.
        styleList = new ArrayList<>();

        View view = View.inflate(mActivity, R.layout.dialog_select_style, null);
        mDialog = new Dialog(mActivity, R.style.detail_dialog);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(view, params);

        initView(view);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimations); // 添加动画
        // Stretches the window across the full display width, while the height follows the
        // content.
        lp.width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
    }

    private void initView(View view) {
        mIvThumb = view.findViewById(R.id.dialogSS_iv_thumb);
        mTvTitle = view.findViewById(R.id.dialogSS_tv_title);
        mTvPrice = view.findViewById(R.id.dialogSS_tv_price);
        mRecyclerView = view.findViewById(R.id.dialogSS_recyclerview);

        ImageView ivMinus = view.findViewById(R.id.dialogSS_iv_minus);
        ImageView ivPlus = view.findViewById(R.id.dialogSS_iv_plus);
        mTvCount = view.findViewById(R.id.dialogSS_tv_count);
        Button button = view.findViewById(R.id.dialogSS_btn_ok);

        initRecyclerView();

        button.setOnClickListener(this);
        ivMinus.setOnClickListener(this);
        ivPlus.setOnClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new SelectStyleAdapter(mActivity, styleList);
        mRecyclerView.setAdapter(mAdapter);

        // A row tap keeps the dialog's index and the adapter's highlight in step, then shows that
        // style's details. goodsCount is carried over when the style changes.
        mAdapter.setItemClickListener(new IViewClickListener() {
            @Override
            public void click(View v, int position) {
                selectPosition = position;
                mAdapter.setSelectPosition(position);

                GoodsBean.StyleBean bean = styleList.get(position);
                loadGoods(bean);
            }
        });
    }

    /**
     * The list must be non-empty and selectPosition must lie inside it, otherwise styleList.get
     * throws IndexOutOfBoundsException. A null list leaves the dialog hidden and unchanged. count
     * is shown as given, without the minimum of 1 that minusGoods applies.
     */
    public void setStyleList(List<GoodsBean.StyleBean> list, int selectPosition,int count) {
        if (mDialog != null && list != null){
            mDialog.show();

            // Refilled in place rather than reassigned, because the adapter holds this exact list.
            // The notifyDataSetChanged inside setSelectPosition then redraws it.
            this.styleList.clear();
            this.styleList.addAll(list);

            goodsCount = count;
            this.selectPosition = selectPosition;

            // 更新Adapter
            mAdapter.setSelectPosition(selectPosition);

            // 更新ui
            loadGoods(styleList.get(selectPosition));
        }
    }

    private void loadGoods(GoodsBean.StyleBean style){
        Glide.with(mActivity).load(style.getImgSrc()).into(mIvThumb);
        mTvTitle.setText(style.getAttrsData());
        mTvPrice.setText(style.getPrice() + unit);
        mTvCount.setText(goodsCount+"");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialogSS_iv_minus:
                minusGoods();
                break;
            case R.id.dialogSS_iv_plus:
                plusGoods();
                break;
            case R.id.dialogSS_btn_ok:
                // Without a listener, the OK tap neither reports nor dismisses, so the dialog
                // stays open.
                if (mOkClickListener != null) {
                    mOkClickListener.click(v, selectPosition, goodsCount);
                    mDialog.dismiss();
                }
                break;
        }
    }

    public void setSureClickListener(IMultiViewClickListener listener) {
        mOkClickListener = listener;
    }


    private void minusGoods() {
        this.goodsCount--;
        // Clamps at 1: from 1, a tap goes to 0 and is set back to 1.
        if (goodsCount <= 1) {
            goodsCount = 1;
        }
        mTvCount.setText(goodsCount+"");
    }

    private void plusGoods() {
        // No upper bound is applied.
        this.goodsCount++;
        mTvCount.setText(goodsCount+"");
    }
}
