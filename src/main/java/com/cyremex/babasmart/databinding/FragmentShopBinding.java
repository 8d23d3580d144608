/*
 * Binds the fragment_shop layout: five views under a LinearLayout root (two ImageViews, a
 * RecyclerView, a RelativeLayout and a SmartRefreshLayout) are found by id and stored in public
 * final fields. inflate produces the view tree and delegates to bind, which can also be called
 * directly on an existing tree. A lookup that returns null stops binding with a
 * NullPointerException naming that id, so callers get either all five references or none.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mallIvMessage;

  @NonNull
  public final ImageView mallTvMsgFlag;

  @NonNull
  public final RecyclerView shopRecyclerView;

  @NonNull
  public final RelativeLayout shopRlTitle;

  @NonNull
  public final SmartRefreshLayout shopSmartRefreshLayout;

  private FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView mallIvMessage,
      @NonNull ImageView mallTvMsgFlag, @NonNull RecyclerView shopRecyclerView,
      @NonNull RelativeLayout shopRlTitle, @NonNull SmartRefreshLayout shopSmartRefreshLayout) {
    this.rootView = rootView;
    this.mallIvMessage = mallIvMessage;
    this.mallTvMsgFlag = mallTvMsgFlag;
    this.shopRecyclerView = shopRecyclerView;
    this.shopRlTitle = shopRlTitle;
    this.shopSmartRefreshLayout = shopSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The flag is applied by the addView below, so bind receives the
    // inflated layout rather than the parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block with id still set to that
      // view.
      id = R.id.mall_iv_message;
      ImageView mallIvMessage = rootView.findViewById(R.id.mall_iv_message);
      if (mallIvMessage == null) {
        break missingId;
      }

      id = R.id.mall_tv_msg_flag;
      ImageView mallTvMsgFlag = rootView.findViewById(R.id.mall_tv_msg_flag);
      if (mallTvMsgFlag == null) {
        break missingId;
      }

      id = R.id.shop_recyclerView;
      RecyclerView shopRecyclerView = rootView.findViewById(R.id.shop_recyclerView);
      if (shopRecyclerView == null) {
        break missingId;
      }

      id = R.id.shop_rl_title;
      RelativeLayout shopRlTitle = rootView.findViewById(R.id.shop_rl_title);
      if (shopRlTitle == null) {
        break missingId;
      }

      id = R.id.shop_smartRefreshLayout;
      SmartRefreshLayout shopSmartRefreshLayout = rootView.findViewById(R.id.shop_smartRefreshLayout);
      if (shopSmartRefreshLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentShopBinding((LinearLayout) rootView, mallIvMessage, mallTvMsgFlag,
          shopRecyclerView, shopRlTitle, shopSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing id, so a
    // caller that catches it finds the resource name only in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
