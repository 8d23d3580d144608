/*
 * Binds the dialog_select_life_style layout to five fields: an OK button, a thumbnail image, a
 * MaxRecyclerView, and price and title texts. inflate builds the tree from that layout and passes
 * it to bind. bind resolves each ID in turn and stops at the first one not found, throwing with
 * its resource name. The result keeps the root as a LinearLayout for getRoot.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.MaxRecyclerView;

public final class DialogSelectLifeStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogSSBtnOk;

  @NonNull
  public final ImageView dialogSSIvThumb;

  /**
   * Typed as the project's MaxRecyclerView, so the view found under this ID must be that class or
   * a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaxRecyclerView dialogSSRecyclerview;

  @NonNull
  public final TextView dialogSSTvPrice;

  @NonNull
  public final TextView dialogSSTvTitle;

  private DialogSelectLifeStyleBinding(@NonNull LinearLayout rootView, @NonNull Button dialogSSBtnOk,
      @NonNull ImageView dialogSSIvThumb, @NonNull MaxRecyclerView dialogSSRecyclerview,
      @NonNull TextView dialogSSTvPrice, @NonNull TextView dialogSSTvTitle) {
    this.rootView = rootView;
    this.dialogSSBtnOk = dialogSSBtnOk;
    this.dialogSSIvThumb = dialogSSIvThumb;
    this.dialogSSRecyclerview = dialogSSRecyclerview;
    this.dialogSSTvPrice = dialogSSTvPrice;
    this.dialogSSTvTitle = dialogSSTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLifeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLifeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_select_life_style, parent, false);
    // Requires a non-null parent when true, since parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLifeStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // Each lookup's null check breaks to the throw below. A view present but of the wrong class
    // fails earlier, with ClassCastException at the assignment instead.
    missingId: {
      // These dialogSS IDs also appear in other bindings. Resource IDs are shared across layouts,
      // so which views are found depends on the layout passed in.
      id = R.id.dialogSS_btn_ok;
      Button dialogSSBtnOk = rootView.findViewById(id);
      if (dialogSSBtnOk == null) {
        break missingId;
      }

      id = R.id.dialogSS_iv_thumb;
      ImageView dialogSSIvThumb = rootView.findViewById(id);
      if (dialogSSIvThumb == null) {
        break missingId;
      }

      id = R.id.dialogSS_recyclerview;
      MaxRecyclerView dialogSSRecyclerview = rootView.findViewById(id);
      if (dialogSSRecyclerview == null) {
        break missingId;
      }

      id = R.id.dialogSS_tv_price;
      TextView dialogSSTvPrice = rootView.findViewById(id);
      if (dialogSSTvPrice == null) {
        break missingId;
      }

      id = R.id.dialogSS_tv_title;
      TextView dialogSSTvTitle = rootView.findViewById(id);
      if (dialogSSTvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast requires a LinearLayout.
      return new DialogSelectLifeStyleBinding((LinearLayout) rootView, dialogSSBtnOk,
          dialogSSIvThumb, dialogSSRecyclerview, dialogSSTvPrice, dialogSSTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
