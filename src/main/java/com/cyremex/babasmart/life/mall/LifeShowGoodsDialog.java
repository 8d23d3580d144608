/*
 * Shows a bottom-anchored dialog that lists cart items in a RecyclerView. The constructor builds
 * the whole dialog once. After that, each setList call copies the given items into the list the
 * adapter already holds, refreshes the adapter and shows the dialog. The confirm button only
 * dismisses it, so one instance can be shown again and again.
 */
package com.cyremex.babasmart.life.mall;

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
import com.cyremex.babasmart.bean.LifeCartInfo;

import java.util.ArrayList;
import java.util.List;

public class LifeShowGoodsDialog {

    private Activity mActivity;

    private Dialog mDialog;

    private RecyclerView mRecyclerView;
    private LifeShowGoodsAdapter mAdapter;
    /**
     * Same list object the adapter was built with; it is changed in place and never reassigned, so
     * notifyDataSetChanged sees the new contents.
     */
    private List<LifeCartInfo> mList;

    public LifeShowGoodsDialog(Activity activity) {
        this.mActivity = activity;
        init();
    }

    public void init() {
        View view = View.inflate(mActivity, R.layout.dialog_show_goods, null);
        mDialog = new Dialog(mActivity, R.style.detail_dialog);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(view, params);
        initView(view);

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimations);
        // The factor 1.0 keeps the full display width; for example, a 1080-pixel-wide display
        // gives 1080.
        lp.width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 1.0);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(lp);
        // A tap outside the dialog closes it, in addition to the confirm button.
        mDialog.setCanceledOnTouchOutside(true);
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.dialogSG_recyclerview);
        Button button = view.findViewById(R.id.dialogSG_btn_sure);
        button.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        this.mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new LifeShowGoodsAdapter(mActivity, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setList(List<LifeCartInfo> list) {
        if (mDialog != null) {
            // Clearing first makes each call replace the earlier items rather than append to them;
            // list must not be null, or addAll throws.
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            mDialog.show();
        }
    }

}
