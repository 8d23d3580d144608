/*
 * Bottom-anchored, full-width dialog that lists cart entries through ShowGoodsAdapter, with one
 * button that only closes it. The constructor builds the window and views. setList is the only way
 * to fill and show the dialog: it copies the given entries into the list shared with the adapter,
 * refreshes the rows, then shows the dialog.
 */
package com.cyremex.babasmart.mall;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.CartInfo;

import java.util.ArrayList;
import java.util.List;

public class ShowGoodsDialog {

    private Activity mActivity;
    private Dialog mDialog;

    private RecyclerView mRecyclerView;
    private ShowGoodsAdapter mAdapter;
    /**
     * The same instance the adapter renders. setList refills it in place, and it is never
     * reassigned after initRecyclerView.
     */
    private List<CartInfo> mList;

    public ShowGoodsDialog(Activity activity) {
        this.mActivity = activity;
        init();
    }

    public void init() {

        View view = View.inflate(mActivity, R.layout.dialog_show_goods, null);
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
        // Spans the full display width while the height wraps the content, matching the bottom
        // gravity set above.
        lp.width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth()); // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.dialogSG_recyclerview);
        Button button = view.findViewById(R.id.dialogSG_btn_sure);

        // The button only closes the dialog; nothing is reported back to the caller.
        button.setOnClickListener(v ->{
            if (mDialog != null){
                mDialog.dismiss();
            }
        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new ShowGoodsAdapter(mActivity, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setList(List<CartInfo> list) {
        if (mDialog != null) {

            // Clear followed by addAll replaces the previous entries rather than appending to
            // them. The list must not be null, because addAll throws NullPointerException on null.
            this.mList.clear();
            this.mList.addAll(list);

            // The data is refreshed before show(), so the rows are already current when the dialog
            // appears.
            mAdapter.notifyDataSetChanged();
            mDialog.show();
        }
    }
}
