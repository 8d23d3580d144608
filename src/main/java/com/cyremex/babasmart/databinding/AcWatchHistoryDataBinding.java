/*
 * Binds the ac_watch_history_data layout to a holder with a SmartRefreshLayout and a RecyclerView,
 * and exposes the LinearLayout root a second time under its own field. inflate creates the tree
 * and calls bind. bind checks the two child ids in order and builds the instance only when both
 * are found.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcWatchHistoryDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout hisLlContent;

  @NonNull
  public final SmartRefreshLayout hisSmartRefreshLayout;

  @NonNull
  public final RecyclerView waHisRecyclerview;

  /**
   * Private, so that only bind creates instances; it passes the root twice, once as rootView and
   * once as hisLlContent.
   */
  private AcWatchHistoryDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hisLlContent,
      @NonNull SmartRefreshLayout hisSmartRefreshLayout,
      @NonNull RecyclerView waHisRecyclerview) {
    this.rootView = rootView;
    this.hisLlContent = hisLlContent;
    this.hisSmartRefreshLayout = hisSmartRefreshLayout;
    this.waHisRecyclerview = waHisRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWatchHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWatchHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the return value is the layout root that bind
    // expects; it is added to parent by hand when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ac_watch_history_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWatchHistoryDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is used directly instead of being looked up, so this step cannot fail with a
      // missing id; if the root is not a LinearLayout, the cast throws ClassCastException before
      // any lookup runs.
      final LinearLayout hisLlContent = (LinearLayout) rootView;

      id = R.id.his_smart_refresh_layout;
      // The cast throws ClassCastException if this id belongs to a view of another type.
      SmartRefreshLayout hisSmartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (hisSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.wa_his_recyclerview;
      RecyclerView waHisRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (waHisRecyclerview == null) {
        break missingId;
      }

      return new AcWatchHistoryDataBinding((LinearLayout) rootView, hisLlContent,
          hisSmartRefreshLayout, waHisRecyclerview);
    }
    // Only the two child lookups can reach this point, so the message always names one of those
    // two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
