/*
 * Wraps the item_oder_operate layout and exposes its RelativeLayout root plus seven TextViews as
 * typed fields. inflate builds the view tree and bind resolves each child by id in a fixed order.
 * It passes all seven to the private constructor only if none is null, and otherwise throws a
 * NullPointerException naming the first id that could not be found.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemOderOperateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemOOTvCancelOrder;

  @NonNull
  public final TextView itemOOTvConfirmGoods;

  @NonNull
  public final TextView itemOOTvGoPay;

  @NonNull
  public final TextView itemOOTvGoodsCount;

  @NonNull
  public final TextView itemOOTvOrderDetail;

  @NonNull
  public final TextView itemOOTvRealMoney;

  @NonNull
  public final TextView itemOOTvSeeExp;

  private ItemOderOperateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemOOTvCancelOrder, @NonNull TextView itemOOTvConfirmGoods,
      @NonNull TextView itemOOTvGoPay, @NonNull TextView itemOOTvGoodsCount,
      @NonNull TextView itemOOTvOrderDetail, @NonNull TextView itemOOTvRealMoney,
      @NonNull TextView itemOOTvSeeExp) {
    this.rootView = rootView;
    this.itemOOTvCancelOrder = itemOOTvCancelOrder;
    this.itemOOTvConfirmGoods = itemOOTvConfirmGoods;
    this.itemOOTvGoPay = itemOOTvGoPay;
    this.itemOOTvGoodsCount = itemOOTvGoodsCount;
    this.itemOOTvOrderDetail = itemOOTvOrderDetail;
    this.itemOOTvRealMoney = itemOOTvRealMoney;
    this.itemOOTvSeeExp = itemOOTvSeeExp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOderOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form applies no container layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOderOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so the root it returns is its own. It is added to parent
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_oder_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOderOperateBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that came back null.
    int id;
    // Each of the seven lookups breaks out on null, which skips the return and lands on the throw.
    // Because the order is fixed, if both itemOO_tv_go_pay and itemOO_tv_see_exp are absent only
    // itemOO_tv_go_pay is reported, as it is checked third.
    missingId: {
      id = R.id.itemOO_tv_cancel_order;
      TextView itemOOTvCancelOrder = rootView.findViewById(id);
      if (itemOOTvCancelOrder == null) {
        break missingId;
      }

      id = R.id.itemOO_tv_confirm_goods;
      TextView itemOOTvConfirmGoods = rootView.findViewById(id);
      if (itemOOTvConfirmGoods == null) {
        break missingId;
      }

      id = R.id.itemOO_tv_go_pay;
      TextView itemOOTvGoPay = rootView.findViewById(id);
      if (itemOOTvGoPay == null) {
        break missingId;
      }

      id = R.id.itemOO_tv_goods_count;
      TextView itemOOTvGoodsCount = rootView.findViewById(id);
      if (itemOOTvGoodsCount == null) {
        break missingId;
      }

      id = R.id.itemOO_tv_order_detail;
      TextView itemOOTvOrderDetail = rootView.findViewById(id);
      if (itemOOTvOrderDetail == null) {
        break missingId;
      }

      id = R.id.itemOO_tv_real_money;
      TextView itemOOTvRealMoney = rootView.findViewById(id);
      if (itemOOTvRealMoney == null) {
        break missingId;
      }

      id = R.id.itemOO_tv_see_exp;
      TextView itemOOTvSeeExp = rootView.findViewById(id);
      if (itemOOTvSeeExp == null) {
        break missingId;
      }

      // Runs only after all seven views were found. The cast requires the root to be a
      // RelativeLayout.
      return new ItemOderOperateBinding((RelativeLayout) rootView, itemOOTvCancelOrder,
          itemOOTvConfirmGoods, itemOOTvGoPay, itemOOTvGoodsCount, itemOOTvOrderDetail,
          itemOOTvRealMoney, itemOOTvSeeExp);
    }
    // The failing numeric id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
