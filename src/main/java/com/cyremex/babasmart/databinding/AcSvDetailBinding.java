/*
 * Gives typed access to the ac_sv_detail layout: an EditText, two RecyclerViews and a TextView
 * under a LinearLayout root. Either inflate method creates the tree and hands it to bind, which
 * checks the four IDs in a fixed order and throws a NullPointerException naming the first missing
 * one. The private constructor therefore only ever receives non-null views.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcSvDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText svEtPhone;

  @NonNull
  public final RecyclerView svRecyclerview;

  /**
   * A second RecyclerView reached by its own ID, sv_recyclerview_overlay, so it stays a separate
   * view from svRecyclerview.
   */
  @NonNull
  public final RecyclerView svRecyclerviewOverlay;

  @NonNull
  public final TextView svTvHint;

  /**
   * Only bind calls this, once all four lookups returned non-null views.
   */
  private AcSvDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText svEtPhone,
      @NonNull RecyclerView svRecyclerview, @NonNull RecyclerView svRecyclerviewOverlay,
      @NonNull TextView svTvHint) {
    this.rootView = rootView;
    this.svEtPhone = svEtPhone;
    this.svRecyclerview = svRecyclerview;
    this.svRecyclerviewOverlay = svRecyclerviewOverlay;
    this.svTvHint = svTvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ac_sv_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSvDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order sv_et_phone, sv_recyclerview, sv_recyclerview_overlay, sv_tv_hint;
    // if both recycler views were missing, only sv_recyclerview would be reported, since the first
    // break ends the search.
    missingId: {
      id = R.id.sv_et_phone;
      EditText svEtPhone = rootView.findViewById(id);
      if (svEtPhone == null) {
        break missingId;
      }

      id = R.id.sv_recyclerview;
      RecyclerView svRecyclerview = rootView.findViewById(id);
      if (svRecyclerview == null) {
        break missingId;
      }

      id = R.id.sv_recyclerview_overlay;
      RecyclerView svRecyclerviewOverlay = rootView.findViewById(id);
      if (svRecyclerviewOverlay == null) {
        break missingId;
      }

      id = R.id.sv_tv_hint;
      TextView svTvHint = rootView.findViewById(id);
      if (svTvHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new AcSvDetailBinding((LinearLayout) rootView, svEtPhone, svRecyclerview,
          svRecyclerviewOverlay, svTvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
