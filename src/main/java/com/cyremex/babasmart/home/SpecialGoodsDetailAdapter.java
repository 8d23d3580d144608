/*
 * A RecyclerView adapter for a goods detail screen with three kinds of rows. Row 0 is a
 * device-binding row with a number input, a scan button and a bind button. Row 1 shows the goods
 * content (name, description, price and style selector), and each later row shows one introduction
 * image. Typed text lives in bindNumber, kept current by a TextWatcher. The SKU, index and
 * quantity confirmed in SelectSkuDialog are stored in fields that the host reads through getters.
 * The content row stays empty until setGoodsBean supplies data.
 */
package com.cyremex.babasmart.home;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.BlankHolder;
import com.cyremex.babasmart.bean.SkuBean;
import com.cyremex.babasmart.bean.StoreGoodsBean;
import com.cyremex.babasmart.listener.ISkuSelectListener;
import com.cyremex.babasmart.mall.store.SelectSkuDialog;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.listener.IViewClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class SpecialGoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private List<String> introduce;
    /**
     * Index of the SKU confirmed in the dialog, and its quantity; they keep 0 and 1 until the
     * dialog's confirm callback runs.
     */
    private int stylePosition = 0;
    private int goodsCount = 1;
    private SelectSkuDialog mSkuDialog;
    /**
     * Currency sign appended after every price shown; the constructor switches it to "$" when
     * ToastUtil.isCN() is false.
     */
    private String unit = "￥";
    /**
     * Text of the bind row's input, held here so a rebound or recycled row can be refilled with
     * what the user typed.
     */
    private String bindNumber = "";
    private IViewClickListener mScanClickListener, mBindClickListener;
    private StoreGoodsBean mGoodsBean;
    private SkuBean mSkuBean;
    /**
     * Only decides which scan icon the bind row shows.
     */
    private int equipmentId;

    public SpecialGoodsDetailAdapter(Activity mContext, List<String> introduce, int equipmentId,int goodsId) {
        this.mContext = mContext;
        this.introduce = introduce;
        // One dialog per adapter, built for this goodsId and opened from the content row's style
        // area.
        mSkuDialog = new SelectSkuDialog(mContext,goodsId);
        this.equipmentId = equipmentId;
        if (!ToastUtil.isCN()) {
            unit = "$";
        }
    }

    public void setGoodsBean(StoreGoodsBean goodsBean) {
        mGoodsBean = goodsBean;
        // The whole list is refreshed because the content row reads mGoodsBean only when it is
        // bound.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType values come from getItemViewType: 0 is the bind row, 1 the content row and 2 an
        // introduction image.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bind_device, parent, false);
            return new BindHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_content, parent, false);
            return new ContentHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_ingroduce, parent, false);
            return new IntroduceHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_blank_holder, parent, false);
            return new BlankHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listeners capture the position at bind time, which is always 0 for this row, so
        // click handlers receive 0.
        if (holder instanceof BindHolder) {
            // device 1001 binds over Bluetooth
            if (equipmentId == 1001)
                ((BindHolder) holder).iv_scan.setImageResource(R.mipmap.ic_scan_ble);
            else
                ((BindHolder) holder).iv_scan.setImageResource(R.mipmap.ic_home_scan);

            ((BindHolder) holder).iv_scan.setOnClickListener(view -> {
                if (mScanClickListener != null) {
                    mScanClickListener.click(view, position);
                }
            });
            ((BindHolder) holder).tv_bind.setOnClickListener(view -> {
                if (mBindClickListener != null) {
                    mBindClickListener.click(view, position);
                }
            });
            ((BindHolder) holder).et_number.setText(bindNumber);
            ((BindHolder) holder).et_number.removeTextChangedListener(((BindHolder) holder).watcher);
            ((BindHolder) holder).watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each edit is copied into bindNumber, so getBindNumber returns the typed
                    // value without reading the view.
                    bindNumber = editable.toString();
                }
            };
            ((BindHolder) holder).et_number.addTextChangedListener(((BindHolder) holder).watcher);
        } else if (holder instanceof ContentHolder) {
            // setGoodsBean's notifyDataSetChanged rebinds this row once data arrives.
            if (mGoodsBean != null) {
                ((ContentHolder) holder).tv_desc.setText(mGoodsBean.getDescription());
                ((ContentHolder) holder).tv_name.setText(mGoodsBean.getTitle());
                ((ContentHolder) holder).tv_style.setText(mContext.getString(R.string.select_style));
                ((ContentHolder) holder).tv_price.setText(mGoodsBean.getPrice() + unit);
                ((ContentHolder) holder).ll_style.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSkuDialog.show();
                    }
                });
                // The listener is replaced on every bind and captures this holder, so a
                // confirmation updates the most recently bound content row.
                mSkuDialog.setSureClickListener(new ISkuSelectListener() {
                    @Override
                    public void click(View view, int skuPosition, int count, SkuBean bean) {
                        mSkuBean = bean;
                        stylePosition = skuPosition;
                        goodsCount = count;
                        // With one spec the label reads "value  x count". With two or more specs
                        // only the first two are used, e.g. [Red, L] and count 2 give "Red     L
                        // x 2". Null or empty specs leave the label unchanged, but the price is
                        // still taken from the SKU.
                        List<SkuBean.SpecsBean> specs = mSkuBean.getSpecs();
                        if (specs != null && specs.size() == 1 && specs.get(0) != null) {
                            ((ContentHolder) holder).tv_style.setText(specs.get(0).getValue() + "  x " + goodsCount);
                        }
                        if (specs != null && specs.size() >= 2) {
                            ((ContentHolder) holder).tv_style.setText(specs.get(0).getValue() + "     " + specs.get(1).getValue() + "  x " + goodsCount);
                        }
                        ((ContentHolder) holder).tv_price.setText(bean.getPrice() + unit);
                    }
                });
                ((ContentHolder) holder).rl_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        } else if (holder instanceof IntroduceHolder) {
            if (introduce.size() > 0) {
                // Rows 0 and 1 are fixed, so image i sits at position i + 2; position 2 loads
                // introduce.get(0).
                Glide.with(mContext).load(introduce.get(position - 2)).into(((IntroduceHolder) holder).iv_introduce);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per introduction image; an empty list gives just the bind and
        // content rows.
        return introduce.size() + 2;
    }

    /**
     * Read by the host after the dialog confirms.
     */
    public int getStylePosition() {
        return stylePosition;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public SkuBean getSkuBean() {
        return mSkuBean;
    }

    public String getBindNumber() {
        return bindNumber;
    }

    public void setBindNumber(String bindNumber) {
        // Used to fill the number from outside, e.g. after a scan; notifyItemChanged(0) rebinds
        // row 0, whose bind writes the value into the EditText.
        this.bindNumber = bindNumber;
        notifyItemChanged(0);
    }

    public void setScanClickListener(IViewClickListener scanClickListener) {
        this.mScanClickListener = scanClickListener;
    }

    public void setBindClickListener(IViewClickListener bindClickListener) {
        this.mBindClickListener = bindClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position from 2 on is an introduction image.
        if (position == 0) return 0;
        else if (position == 1) return 1;
        else return 2;
    }

    static class IntroduceHolder extends RecyclerView.ViewHolder {
        private ImageView iv_introduce;

        public IntroduceHolder(View itemView) {
            super(itemView);
            iv_introduce = (ImageView) itemView.findViewById(R.id.itemGI_iv_thumb);
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_desc, tv_price, tv_style;
        private LinearLayout ll_style;
        private RelativeLayout rl_comment;

        public ContentHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.itemGC_tv_name);
            tv_desc = (TextView) itemView.findViewById(R.id.itemGC_tv_desc);
            tv_price = (TextView) itemView.findViewById(R.id.itemGC_tv_price);
            tv_style = (TextView) itemView.findViewById(R.id.itemGC_tv_style);
            ll_style = (LinearLayout) itemView.findViewById(R.id.itemGC_ll_style);
            rl_comment = (RelativeLayout) itemView.findViewById(R.id.itemGC_ll_comment);
        }
    }

    static class BindHolder extends RecyclerView.ViewHolder {
        private EditText et_number;
        private ImageView iv_scan;
        private TextView tv_bind;
        private TextView tv_title;
        private RelativeLayout rl_input;
        /**
         * Kept on the holder so the next bind can remove it before attaching a new one.
         */
        private TextWatcher watcher;

        public BindHolder(View itemView) {
            super(itemView);
            et_number = (EditText) itemView.findViewById(R.id.bindD_et_number);
            iv_scan = (ImageView) itemView.findViewById(R.id.bindD_iv_scan);
            tv_bind = (TextView) itemView.findViewById(R.id.bindD_tv_bind);
            tv_title = (TextView) itemView.findViewById(R.id.bindD_tv_bind_title);
            rl_input = (RelativeLayout) itemView.findViewById(R.id.bindD_rl_input);
        }
    }
}
