/*
 * Gives typed access to the three row containers of R.layout.activity_smart_lock. Either inflate
 * method builds the tree and passes its root to bind. bind resolves the rows in order and
 * constructs the binding only when all three exist; otherwise it throws an exception naming the
 * first absent id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ActivitySmartLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout smartLRlKeyManage;

  @NonNull
  public final RelativeLayout smartLRlRecord;

  @NonNull
  public final RelativeLayout smartLRlUserManage;

  /**
   * Private, so every instance comes from bind with all three rows already found.
   */
  private ActivitySmartLockBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout smartLRlKeyManage, @NonNull RelativeLayout smartLRlRecord,
      @NonNull RelativeLayout smartLRlUserManage) {
    this.rootView = rootView;
    this.smartLRlKeyManage = smartLRlKeyManage;
    this.smartLRlRecord = smartLRlRecord;
    this.smartLRlUserManage = smartLRlUserManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smart_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.smartL_rl_key_manage;
      RelativeLayout smartLRlKeyManage = rootView.findViewById(id);
      if (smartLRlKeyManage == null) {
        break missingId;
      }

      id = R.id.smartL_rl_record;
      RelativeLayout smartLRlRecord = rootView.findViewById(id);
      if (smartLRlRecord == null) {
        break missingId;
      }

      id = R.id.smartL_rl_user_manage;
      RelativeLayout smartLRlUserManage = rootView.findViewById(id);
      if (smartLRlUserManage == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySmartLockBinding((LinearLayout) rootView, smartLRlKeyManage,
          smartLRlRecord, smartLRlUserManage);
    }
    // Reports the missing view by its resource name, not its integer id, and returns no partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
