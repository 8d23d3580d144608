/*
 * Shows cart items in a dialog pinned to the bottom of the screen. The constructor builds the
 * dialog, its list and its adapter once. Each setList call replaces the rows and shows the dialog.
 * The confirm button dismisses it, and a touch outside cancels it.
 */
package com.cyremex.babasmart.mall.store;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.BaCartBean;

import java.util.ArrayList;
import java.util.List;

public class ShowGoodsDialog {

    private Activity mActivity;

    private Dialog mDialog;

    private RecyclerView mRecyclerView;

    private List<BaCartBean> mList;

    private ShowGoodsAdapter mAdapter;

    public ShowGoodsDialog(Activity activity) {
        mActivity = activity;
        init();
    }

    public void init() {
        View view = View.inflate(mActivity, R.layout.dialog_show_goods, null);
        mDialog = new Dialog(mActivity, R.style.detail_dialog);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(view, layoutParams);
        // initView must run before the window setup and before setList, since it creates
        // mRecyclerView, mList and mAdapter.
        initView(view);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimations);
        // The factor 1.0 makes the dialog as wide as the full display.
        lp.width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 1.0);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the changed width and height to the dialog window.
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.dialogSG_recyclerview);
        Button sure = view.findViewById(R.id.dialogSG_btn_sure);
        sure.setOnClickListener(view1 -> {
            if (null != mDialog) {
                mDialog.dismiss();
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The list the adapter holds; setList refills this object rather than replacing it.
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShowGoodsAdapter(mActivity, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Copies the items into mList, so later changes to the caller's list do not reach the dialog.
     * A null list makes addAll throw. This is the only method here that shows the dialog.
     */
    public void setList(List<BaCartBean> list) {
        if (null != mDialog) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            mDialog.show();
        }
    }
}
