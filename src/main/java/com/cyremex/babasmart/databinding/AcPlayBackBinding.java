/*
 * Wraps the view tree inflated from R.layout.ac_play_back, exposing a LinearLayout, an ImageView,
 * a RecyclerView and a TextView that must all be present under a LinearLayout root. Callers either
 * inflate a new tree or pass an existing one to bind. Both paths end in bind, which looks up the
 * four views in a fixed order and builds the binding only when every lookup succeeds.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcPlayBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accPBLlConnect;

  @NonNull
  public final ImageView cameraPBIvSearch;

  @NonNull
  public final RecyclerView cameraPBRecyclerview;

  @NonNull
  public final TextView cameraPBTvTime;

  private AcPlayBackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accPBLlConnect,
      @NonNull ImageView cameraPBIvSearch, @NonNull RecyclerView cameraPBRecyclerview,
      @NonNull TextView cameraPBTvTime) {
    this.rootView = rootView;
    this.accPBLlConnect = accPBLlConnect;
    this.cameraPBIvSearch = cameraPBIvSearch;
    this.cameraPBRecyclerview = cameraPBRecyclerview;
    this.cameraPBTvTime = cameraPBTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. A true
    // attachToParent then calls addView on parent, which must therefore be non-null.
    View root = inflater.inflate(R.layout.ac_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPlayBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below, and the first null stops the search, so only the first
    // missing view is reported. For example, if cameraPB_iv_search is absent, id still equals
    // R.id.cameraPB_iv_search when control reaches getResourceName, and the later lookups never
    // run.
    missingId: {
      id = R.id.accPB_ll_connect;
      LinearLayout accPBLlConnect = rootView.findViewById(id);
      if (accPBLlConnect == null) {
        break missingId;
      }

      id = R.id.cameraPB_iv_search;
      ImageView cameraPBIvSearch = rootView.findViewById(id);
      if (cameraPBIvSearch == null) {
        break missingId;
      }

      id = R.id.cameraPB_recyclerview;
      RecyclerView cameraPBRecyclerview = rootView.findViewById(id);
      if (cameraPBRecyclerview == null) {
        break missingId;
      }

      id = R.id.cameraPB_tv_time;
      TextView cameraPBTvTime = rootView.findViewById(id);
      if (cameraPBTvTime == null) {
        break missingId;
      }

      return new AcPlayBackBinding((LinearLayout) rootView, accPBLlConnect, cameraPBIvSearch,
          cameraPBRecyclerview, cameraPBTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
