/*
 * Shows a bottom dialog, as wide as the screen, that lists style options for one item and lets the
 * user pick one. The constructor builds the dialog, its views and the list adapter straight away.
 * Tapping a row stores its index, marks it in the adapter and refreshes the title, price and
 * thumbnail from that option. show() fills the header from the stored index and opens the dialog,
 * or shows a toast when the list is null or empty. The confirm button hands the stored index to
 * the listener set through setSureClickListener and then closes the dialog.
 */
package com.cyremex.babasmart.life;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.ItemSpecsBean;
import com.cyremex.babasmart.listener.ISkuSelectListener;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.view.MaxRecyclerView;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class SelectStyleDialog implements View.OnClickListener{
    private Activity mActivity;
    private Dialog mDialog;
    private ImageView mIvImg;
    private TextView mTvTitle,mTvPrice;
    private MaxRecyclerView mRecyclerView;
    private List<ItemSpecsBean> styleList;
    private SelectStyleAdapter mAdapter;
    private ISkuSelectListener mOkClickListener;
    /**
     * Index into styleList of the chosen option. It starts at 0, so the first option is shown
     * until a row is tapped, and it is kept across repeated show() calls.
     */
    private int selectPosition;
    /**
     * Currency sign is appended after the price, so a price of 12 appears as "12￥".
     */
    private String unit ="￥";

    public SelectStyleDialog(Activity activity,List<ItemSpecsBean> styleList){
        this.mActivity=activity;
        this.styleList=styleList;
        init();
    }

    public void init() {
        //填充对话框的布局
        View inflate = View.inflate(mActivity, R.layout.dialog_select_life_style, null);
        //初始化Dialog
        mDialog = new Dialog(mActivity, R.style.detail_dialog);
        //将布局设置给Dialog
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Explicit match-parent width and wrap-content height let the content fill the dialog
        // horizontally and grow with the list.
        mDialog.setContentView(inflate,layoutParams);

        initView(inflate);

        //获取Dialog所在的窗体
        Window dialogWindow = mDialog.getWindow();
        //获取窗体参数
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();

        dialogWindow.setGravity(Gravity.BOTTOM);//dialog位置
        dialogWindow.setWindowAnimations(R.style.DialogAnimations);
        // Multiplying by 1 keeps the full display width, so on a display 1080 px wide the dialog
        // window is 1080 px wide.
        attributes.width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 1);  //与屏幕同宽
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the edited width and height to the dialog window.
        mDialog.onWindowAttributesChanged(attributes);//设置属性
        mDialog.setCanceledOnTouchOutside(true);//点击外部消失
    }

    private void initView(View inflate) {
        mTvTitle=inflate.findViewById(R.id.dialogSS_tv_title);
        mTvPrice=inflate.findViewById(R.id.dialogSS_tv_price);
        mIvImg=inflate.findViewById(R.id.dialogSS_iv_thumb);
        mRecyclerView=inflate.findViewById(R.id.dialogSS_recyclerview);
        Button mBtnOk = inflate.findViewById(R.id.dialogSS_btn_ok);

        initRecyclerView();

        mBtnOk.setOnClickListener(this);
    }

    //初始化款式列表
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter=new SelectStyleAdapter(mActivity,styleList);
        // Caps the list at 300 dp converted to pixels, so a long style list scrolls inside the
        // dialog while the header and button stay in place.
        mRecyclerView.setMaxHeight((int) TigerUtil.dpToPixel(300));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new IViewClickListener() {
            @Override
            public void click(View v, int position) {
                // Stores the index first, so the confirm button and a later show() use the same
                // option the header now displays.
                selectPosition=position;
                mAdapter.setSelectPosition(position);
                ItemSpecsBean bean = styleList.get(position);
                loadGoods(bean);
            }
        });
    }

    private void loadGoods(ItemSpecsBean bean) {
        mTvTitle.setText(bean.getName());
        mTvPrice.setText(bean.getPrice()+unit);

        //加载图片
        Glide.with(mActivity)
                .load(bean.getUrl())
                .placeholder(R.mipmap.mall_default)
                .error(R.mipmap.mall_default)
                .into(mIvImg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialogSS_btn_ok) {
            // With no listener set, the tap does nothing and the dialog stays open. The listener
            // receives the stored index, with 0 and null for the other two arguments.
            if (mOkClickListener != null) {
                mOkClickListener.click(v,selectPosition,0,null);
                mDialog.dismiss();
            }
        }
    }

    public void setSureClickListener(ISkuSelectListener listener){
        mOkClickListener=listener;
    }

    public void show(){
        if (mDialog!=null){
            // A null or empty list would make styleList.get(selectPosition) fail, so the dialog
            // opens only when there is at least one option.
            if (styleList!=null&&styleList.size()>0){
                loadGoods(styleList.get(selectPosition));
                mDialog.show();
            }else {
                ToastUtil.showSingleToast("暂无商品可选！");
            }
        }
    }
}
