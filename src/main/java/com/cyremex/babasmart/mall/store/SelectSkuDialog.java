/*
 * Builds a bottom dialog in which the user picks one SKU of a goods item and a quantity, then
 * confirms. The constructor does all the setup: it inflates the layout, wires the SelectSkuAdapter
 * list and the buttons, and starts loading the SKUs for goodsId over the network. The fetched list
 * is copied into skuList, the same list object the adapter draws, and loadGoods fills the header
 * (image, spec title, price, count) from the chosen SKU. show() opens the dialog only once at
 * least one SKU has arrived, and the OK button hands the position, count and SKU to the
 * ISkuSelectListener.
 */
package com.cyremex.babasmart.mall.store;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.bean.SkuBean;
import com.cyremex.babasmart.listener.ISkuSelectListener;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.view.MaxRecyclerView;
import com.cyremex.common.listener.IViewClickListener;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.network.custom.StoreObserver;
import com.cyremex.network.net.MagicNet;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择款式
 */
public class SelectSkuDialog implements android.view.View.OnClickListener {

    private Dialog mDialog;

    private TextView mTvCount;
    private ImageView mIvThumb;
    private TextView mTvPrice;
    private TextView mTvTitle;
    private SelectSkuAdapter mAdapter;

    /**
     * Quantity chosen in the dialog. It never goes below 1 and is shared by every SKU, so
     * switching SKU keeps the count.
     */
    private int goodsCount = 1;
    private Activity mActivity;
    private int goodsId;

    /**
     * Created once in init and handed to the adapter. getSkuData refills it in place rather than
     * replacing it, so the adapter keeps seeing the same list.
     */
    private List<SkuBean> skuList;
    private ISkuSelectListener mOkClickListener;
    /**
     * Mirrors the adapter's highlighted row and picks the SKU used by show() and the OK button.
     */
    private int selectPosition;
    private MaxRecyclerView mRecyclerView;

    private String unit = "￥";

    public SelectSkuDialog(Activity activity, int goodsId) {
        this.mActivity = activity;
        this.goodsId = goodsId;
        if (!ToastUtil.isCN()) {
            unit = "$";
        }
        // Everything starts here, including the network request, so a new dialog begins loading
        // SKUs as soon as it is constructed.
        init();
    }

    public void init() {
        skuList = new ArrayList<>();
        View view = View.inflate(mActivity, R.layout.dialog_select_sku, null);
        mDialog = new Dialog(mActivity, R.style.detail_dialog);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(view, layoutParams);

        initView(view);

        // Bottom gravity plus full screen width make the dialog sit along the lower edge of the
        // screen.
        Window win = mDialog.getWindow();// 得到对话框
        WindowManager.LayoutParams params = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.DialogAnimations);

        Display d = mActivity.getWindowManager().getDefaultDisplay();// 获取屏幕宽
        // The 1.0 factor gives exactly the display width in pixels.
        params.width = (int) (d.getWidth() * 1.0);// 宽度设置为屏幕宽
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(params);
        mDialog.setCanceledOnTouchOutside(true);

    }

    private void initView(View container) {

        mIvThumb = container.findViewById(R.id.dialogSS_iv_thumb);
        mTvTitle = container.findViewById(R.id.dialogSS_tv_title);
        mTvPrice = container.findViewById(R.id.dialogSS_tv_price);
        mRecyclerView = container.findViewById(R.id.dialogSS_recyclerview);
        ImageView mIvMinus = container.findViewById(R.id.dialogSS_iv_minus);
        ImageView mIvPlus = container.findViewById(R.id.dialogSS_iv_plus);
        mTvCount = container.findViewById(R.id.dialogSS_tv_count);
        Button mBtnOk = container.findViewById(R.id.dialogSS_btn_ok);
        initRecyclerView();

        mBtnOk.setOnClickListener(this);
        mIvMinus.setOnClickListener(this);
        mIvPlus.setOnClickListener(this);
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SelectSkuAdapter(mActivity, skuList);

        // Passes 300dp, converted to pixels, as the list's maximum height.
        mRecyclerView.setMaxHeight((int) TigerUtil.dpToPixel(300));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new IViewClickListener() {
            @Override
            public void click(View view, int position) {
                // The dialog's index, the adapter highlight and the header are updated together,
                // so OK later reports the SKU the user sees.
                selectPosition = position;
                mAdapter.setSelectPosition(position);
                SkuBean styleBean = skuList.get(position);
                loadGoods(styleBean);
            }
        });

        // Runs after the adapter is created and attached, because the success callback calls
        // mAdapter.notifyDataSetChanged.
        getSkuData();
    }

    private void loadGoods(SkuBean styleBean) {
        Glide.with(mActivity)
                .load(styleBean.getImg())
                .into(mIvThumb);
        List<SkuBean.SpecsBean> specs = styleBean.getSpecs();
        // Uses the same title rule as the adapter rows, except that with zero specs the title
        // keeps whatever text it already had.
        if (specs != null && specs.size() == 1) {
            if (specs.get(0) != null)
                mTvTitle.setText(specs.get(0).getValue());
        }
        if (specs != null && specs.size() >= 2) {
            mTvTitle.setText(specs.get(0).getValue() + "     " + specs.get(1).getValue());
        }
        mTvPrice.setText(styleBean.getPrice() + unit);
        // The count is written again here so it stays shown after a SKU switch, even though its
        // value does not change.
        mTvCount.setText(String.valueOf(goodsCount));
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
                if (mOkClickListener != null) {
                    // The dialog is dismissed only when a listener is set; without one, OK does
                    // nothing.
                    mOkClickListener.click(v, selectPosition, goodsCount, skuList.get(selectPosition));
                    mDialog.dismiss();
                }
                break;
        }
    }


    public void setSureClickListener(ISkuSelectListener okClickListener) {
        this.mOkClickListener = okClickListener;
    }

    /**
     * 减商品
     */
    private void minusGoods() {
        goodsCount--;
        // Clamps at 1: pressing minus at 1 gives 0, which is reset to 1, so the displayed count
        // stays 1. Plus has no upper limit.
        if (goodsCount <= 1) {
            goodsCount = 1;
        }
        mTvCount.setText(String.valueOf(goodsCount));
    }

    /**
     * 加商品
     */
    private void plusGoods() {
        goodsCount++;
        mTvCount.setText(String.valueOf(goodsCount));
    }

    public void show() {
        if (mDialog != null) {
            if (skuList != null && skuList.size() > 0) {
                // Refreshes the header from the current selection each time the dialog opens.
                loadGoods(skuList.get(selectPosition));
                mDialog.show();
            }else {
                // Until the request has filled skuList, or if it returned nothing, show() only
                // displays this toast.
                ToastUtil.showSingleToast("暂无商品可选！");
            }
        }
    }

    private void getSkuData() {
        MagicNet.getInstance().getShopService()
                .getGoodsDetailSku(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            Type listType = new TypeToken<List<SkuBean>>() {
                            }.getType();
                            List<SkuBean> list = new GsonBuilder().create().fromJson(result, listType);
                            // A null or empty result returns early and leaves any previously
                            // loaded SKUs in place.
                            if (list == null || list.size() <= 0) return;
                            skuList.clear();
                            skuList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            // The header shows the first SKU, matching the adapter's default
                            // highlight at position 0.
                            loadGoods(list.get(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
