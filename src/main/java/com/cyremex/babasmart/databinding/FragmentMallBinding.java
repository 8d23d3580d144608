/*
 * Binds the fragment_mall layout to eight typed child views: two RecyclerViews, three ImageViews,
 * two LinearLayouts and a RelativeLayout, plus the LinearLayout root. inflate creates the tree and
 * passes its root to bind, which looks each child up in a fixed order and builds the binding only
 * when every one is found. Because the constructor is private and only bind calls it, every public
 * field of a returned binding refers to a view that was present in the tree.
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

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mallCategoryRecyclerView;

  @NonNull
  public final RecyclerView mallGoodsRecyclerView;

  @NonNull
  public final ImageView mallIvMessage;

  @NonNull
  public final ImageView mallIvScan;

  @NonNull
  public final LinearLayout mallLlParent;

  @NonNull
  public final LinearLayout mallLlSearch;

  @NonNull
  public final RelativeLayout mallRlTitle;

  /**
   * Typed as ImageView, so the view behind mall_tv_msg_flag must be an ImageView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final ImageView mallTvMsgFlag;

  private FragmentMallBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mallCategoryRecyclerView,
      @NonNull RecyclerView mallGoodsRecyclerView, @NonNull ImageView mallIvMessage,
      @NonNull ImageView mallIvScan, @NonNull LinearLayout mallLlParent,
      @NonNull LinearLayout mallLlSearch, @NonNull RelativeLayout mallRlTitle,
      @NonNull ImageView mallTvMsgFlag) {
    this.rootView = rootView;
    this.mallCategoryRecyclerView = mallCategoryRecyclerView;
    this.mallGoodsRecyclerView = mallGoodsRecyclerView;
    this.mallIvMessage = mallIvMessage;
    this.mallIvScan = mallIvScan;
    this.mallLlParent = mallLlParent;
    this.mallLlSearch = mallLlSearch;
    this.mallRlTitle = mallRlTitle;
    this.mallTvMsgFlag = mallTvMsgFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the layout
    // root; a non-null parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      // Callers asking to attach must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so if both RecyclerViews were
      // absent only mall_category_recyclerView would be reported.
      id = R.id.mall_category_recyclerView;
      RecyclerView mallCategoryRecyclerView = rootView.findViewById(id);
      if (mallCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.mall_goods_recyclerView;
      RecyclerView mallGoodsRecyclerView = rootView.findViewById(id);
      if (mallGoodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.mall_iv_message;
      ImageView mallIvMessage = rootView.findViewById(id);
      if (mallIvMessage == null) {
        break missingId;
      }

      id = R.id.mall_iv_scan;
      ImageView mallIvScan = rootView.findViewById(id);
      if (mallIvScan == null) {
        break missingId;
      }

      id = R.id.mall_ll_parent;
      LinearLayout mallLlParent = rootView.findViewById(id);
      if (mallLlParent == null) {
        break missingId;
      }

      id = R.id.mall_ll_search;
      LinearLayout mallLlSearch = rootView.findViewById(id);
      if (mallLlSearch == null) {
        break missingId;
      }

      id = R.id.mall_rl_title;
      RelativeLayout mallRlTitle = rootView.findViewById(id);
      if (mallRlTitle == null) {
        break missingId;
      }

      id = R.id.mall_tv_msg_flag;
      ImageView mallTvMsgFlag = rootView.findViewById(id);
      if (mallTvMsgFlag == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the cast requires the root itself to be a
      // LinearLayout.
      return new FragmentMallBinding((LinearLayout) rootView, mallCategoryRecyclerView,
          mallGoodsRecyclerView, mallIvMessage, mallIvScan, mallLlParent, mallLlSearch,
          mallRlTitle, mallTvMsgFlag);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
