/*
 * Keeps typed references to the views of the item_c_msg layout so a caller can fill them without
 * looking them up again. Both inflate methods build the layout and hand its root to bind. A caller
 * that already has an inflated root can pass it straight to bind. bind looks up the seven required
 * children in a fixed order and throws on the first one it cannot find; otherwise it wraps them
 * with the root in a new instance. All fields are final and are set only by the private
 * constructor, which only bind calls after its null checks.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemCMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cmLlPeople;

  @NonNull
  public final TextView cmTvDesc1;

  @NonNull
  public final TextView cmTvDesc2;

  @NonNull
  public final TextView cmTvDesc3;

  @NonNull
  public final TextView cmTvName;

  @NonNull
  public final TextView cmTvTitle;

  @NonNull
  public final TextView cmTvType;

  private ItemCMsgBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cmLlPeople,
      @NonNull TextView cmTvDesc1, @NonNull TextView cmTvDesc2, @NonNull TextView cmTvDesc3,
      @NonNull TextView cmTvName, @NonNull TextView cmTvTitle, @NonNull TextView cmTvType) {
    this.rootView = rootView;
    this.cmLlPeople = cmLlPeople;
    this.cmTvDesc1 = cmTvDesc1;
    this.cmTvDesc2 = cmTvDesc2;
    this.cmTvDesc3 = cmTvDesc3;
    this.cmTvName = cmTvName;
    this.cmTvTitle = cmTvTitle;
    this.cmTvType = cmTvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params from any container,
    // so the caller must attach the view and supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that match that parent, but attaching
    // stays false here and is done by addView below. Passing true for attachToParent with a null
    // parent therefore fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_c_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.cm_ll_people;
      LinearLayout cmLlPeople = rootView.findViewById(id);
      if (cmLlPeople == null) {
        break missingId;
      }

      id = R.id.cm_tv_desc1;
      TextView cmTvDesc1 = rootView.findViewById(id);
      if (cmTvDesc1 == null) {
        break missingId;
      }

      id = R.id.cm_tv_desc2;
      TextView cmTvDesc2 = rootView.findViewById(id);
      if (cmTvDesc2 == null) {
        break missingId;
      }

      id = R.id.cm_tv_desc3;
      TextView cmTvDesc3 = rootView.findViewById(id);
      if (cmTvDesc3 == null) {
        break missingId;
      }

      id = R.id.cm_tv_name;
      TextView cmTvName = rootView.findViewById(id);
      if (cmTvName == null) {
        break missingId;
      }

      id = R.id.cm_tv_title;
      TextView cmTvTitle = rootView.findViewById(id);
      if (cmTvTitle == null) {
        break missingId;
      }

      id = R.id.cm_tv_type;
      TextView cmTvType = rootView.findViewById(id);
      if (cmTvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, for
      // example when bind is given one of the children instead of the layout root.
      return new ItemCMsgBinding((ConstraintLayout) rootView, cmLlPeople, cmTvDesc1, cmTvDesc2,
          cmTvDesc3, cmTvName, cmTvTitle, cmTvType);
    }
    // Example: cm_ll_people and cm_tv_desc1 are found but cm_tv_desc2 is not, so id still holds
    // R.id.cm_tv_desc2 and that name goes into the message. If several views are missing, only the
    // first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
