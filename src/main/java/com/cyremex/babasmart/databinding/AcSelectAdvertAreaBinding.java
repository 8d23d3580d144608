/*
 * Binds the ac_select_advert_area layout to typed fields: three RecyclerViews, an OK button and a
 * text view under a LinearLayout root. Both inflate overloads end in bind. bind resolves each id
 * in a fixed sequence and stops at the first failure, turning that id into the message of a
 * NullPointerException. Otherwise it passes all five views to the private constructor. Every field
 * is final and set exactly once there.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcSelectAdvertAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView areaRecyclerview;

  @NonNull
  public final Button btnTypeOk;

  @NonNull
  public final RecyclerView cityRecyclerview;

  @NonNull
  public final RecyclerView provinceRecyclerview;

  @NonNull
  public final TextView tvArea;

  private AcSelectAdvertAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView areaRecyclerview, @NonNull Button btnTypeOk,
      @NonNull RecyclerView cityRecyclerview, @NonNull RecyclerView provinceRecyclerview,
      @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.areaRecyclerview = areaRecyclerview;
    this.btnTypeOk = btnTypeOk;
    this.cityRecyclerview = cityRecyclerview;
    this.provinceRecyclerview = provinceRecyclerview;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSelectAdvertAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSelectAdvertAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only on request. A true flag with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.ac_select_advert_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSelectAdvertAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is area list, OK button, city list, province list, then the text view. So a
      // layout missing both the province and area lists reports area_recyclerview.
      id = R.id.area_recyclerview;
      RecyclerView areaRecyclerview = rootView.findViewById(id);
      if (areaRecyclerview == null) {
        break missingId;
      }

      id = R.id.btn_type_ok;
      Button btnTypeOk = rootView.findViewById(id);
      if (btnTypeOk == null) {
        break missingId;
      }

      id = R.id.city_recyclerview;
      RecyclerView cityRecyclerview = rootView.findViewById(id);
      if (cityRecyclerview == null) {
        break missingId;
      }

      id = R.id.province_recyclerview;
      RecyclerView provinceRecyclerview = rootView.findViewById(id);
      if (provinceRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root must be a LinearLayout for the
      // cast to succeed.
      return new AcSelectAdvertAreaBinding((LinearLayout) rootView, areaRecyclerview, btnTypeOk,
          cityRecyclerview, provinceRecyclerview, tvArea);
    }
    // id holds the lookup that failed, and it is mapped to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
