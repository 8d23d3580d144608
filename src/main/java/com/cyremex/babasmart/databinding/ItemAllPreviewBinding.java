/*
 * Binds the item_all_preview layout, whose root is a ConstraintLayout, holding a
 * YLCircleImageView, a LinearLayout, a RelativeLayout and six TextViews as final fields. inflate
 * builds the view tree, optionally attaches it to a parent and passes it to bind. bind looks up
 * the nine children by ID in a fixed order and throws a NullPointerException naming the first one
 * missing, so a returned binding never carries a null view.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ItemAllPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YLCircleImageView apIvHead;

  @NonNull
  public final LinearLayout apLlPeople;

  @NonNull
  public final RelativeLayout apRlCheck;

  @NonNull
  public final TextView apTvCheckState;

  @NonNull
  public final TextView apTvCount;

  @NonNull
  public final TextView apTvName;

  @NonNull
  public final TextView apTvTime;

  @NonNull
  public final TextView apTvTitle;

  @NonNull
  public final TextView apTvType;

  /**
   * Private, so instances come only from bind once all nine lookups have returned non-null views.
   */
  private ItemAllPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull YLCircleImageView apIvHead, @NonNull LinearLayout apLlPeople,
      @NonNull RelativeLayout apRlCheck, @NonNull TextView apTvCheckState,
      @NonNull TextView apTvCount, @NonNull TextView apTvName, @NonNull TextView apTvTime,
      @NonNull TextView apTvTitle, @NonNull TextView apTvType) {
    this.rootView = rootView;
    this.apIvHead = apIvHead;
    this.apLlPeople = apLlPeople;
    this.apRlCheck = apRlCheck;
    this.apTvCheckState = apTvCheckState;
    this.apTvCount = apTvCount;
    this.apTvName = apTvName;
    this.apTvTime = apTvTime;
    this.apTvTitle = apTvTitle;
    this.apTvType = apTvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attach is false; the addView below does
    // the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_all_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllPreviewBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a break from the labeled block leaves the missing view's
    // ID for the error after it.
    int id;
    missingId: {
      // The view with ap_iv_head must be a YLCircleImageView or a subclass of it; any other type
      // makes this assignment throw ClassCastException rather than break out.
      id = R.id.ap_iv_head;
      YLCircleImageView apIvHead = rootView.findViewById(id);
      if (apIvHead == null) {
        break missingId;
      }

      id = R.id.ap_ll_people;
      LinearLayout apLlPeople = rootView.findViewById(id);
      if (apLlPeople == null) {
        break missingId;
      }

      // For example, if ap_iv_head and ap_ll_people exist but ap_rl_check does not, the break
      // leaves id at R.id.ap_rl_check and the six TextView lookups never run.
      id = R.id.ap_rl_check;
      RelativeLayout apRlCheck = rootView.findViewById(id);
      if (apRlCheck == null) {
        break missingId;
      }

      id = R.id.ap_tv_check_state;
      TextView apTvCheckState = rootView.findViewById(id);
      if (apTvCheckState == null) {
        break missingId;
      }

      id = R.id.ap_tv_count;
      TextView apTvCount = rootView.findViewById(id);
      if (apTvCount == null) {
        break missingId;
      }

      id = R.id.ap_tv_name;
      TextView apTvName = rootView.findViewById(id);
      if (apTvName == null) {
        break missingId;
      }

      id = R.id.ap_tv_time;
      TextView apTvTime = rootView.findViewById(id);
      if (apTvTime == null) {
        break missingId;
      }

      id = R.id.ap_tv_title;
      TextView apTvTitle = rootView.findViewById(id);
      if (apTvTitle == null) {
        break missingId;
      }

      id = R.id.ap_tv_type;
      TextView apTvType = rootView.findViewById(id);
      if (apTvType == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a ConstraintLayout for the
      // cast to hold.
      return new ItemAllPreviewBinding((ConstraintLayout) rootView, apIvHead, apLlPeople,
          apRlCheck, apTvCheckState, apTvCount, apTvName, apTvTime, apTvTitle, apTvType);
    }
    // The numeric ID is converted to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
