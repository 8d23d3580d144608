/*
 * Binds the dialog_select_sku layout to eight views: an OK button, minus, plus and thumbnail
 * images, a MaxRecyclerView, and count, price and title texts. inflate builds the tree from this
 * layout and passes it to bind. bind looks up each ID in a fixed order and builds the binding only
 * if all eight are found. The first absent ID stops the search and is reported by name in a
 * NullPointerException. The fields are final and set once, so a binding stays tied to the tree it
 * was built from.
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

public final class DialogSelectSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogSSBtnOk;

  @NonNull
  public final ImageView dialogSSIvMinus;

  @NonNull
  public final ImageView dialogSSIvPlus;

  @NonNull
  public final ImageView dialogSSIvThumb;

  /**
   * bind assigns the findViewById result to this MaxRecyclerView type, so a view of another class
   * under this ID throws ClassCastException in bind.
   */
  @NonNull
  public final MaxRecyclerView dialogSSRecyclerview;

  @NonNull
  public final TextView dialogSSTvCount;

  @NonNull
  public final TextView dialogSSTvPrice;

  @NonNull
  public final TextView dialogSSTvTitle;

  private DialogSelectSkuBinding(@NonNull LinearLayout rootView, @NonNull Button dialogSSBtnOk,
      @NonNull ImageView dialogSSIvMinus, @NonNull ImageView dialogSSIvPlus,
      @NonNull ImageView dialogSSIvThumb, @NonNull MaxRecyclerView dialogSSRecyclerview,
      @NonNull TextView dialogSSTvCount, @NonNull TextView dialogSSTvPrice,
      @NonNull TextView dialogSSTvTitle) {
    this.rootView = rootView;
    this.dialogSSBtnOk = dialogSSBtnOk;
    this.dialogSSIvMinus = dialogSSIvMinus;
    this.dialogSSIvPlus = dialogSSIvPlus;
    this.dialogSSIvThumb = dialogSSIvThumb;
    this.dialogSSRecyclerview = dialogSSRecyclerview;
    this.dialogSSTvCount = dialogSSTvCount;
    this.dialogSSTvPrice = dialogSSTvPrice;
    this.dialogSSTvTitle = dialogSSTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container shapes the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it while the view
    // stays detached; attaching, when requested, is done by the next step.
    View root = inflater.inflate(R.layout.dialog_select_sku, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSkuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // Lookups run in field order, button through title. A null result breaks out at once, and id
    // then names that view for the message.
    missingId: {
      // The dialogSS IDs here are shared with other dialog bindings, since resource IDs are
      // global. The layout inflated decides which views match them.
      id = R.id.dialogSS_btn_ok;
      Button dialogSSBtnOk = rootView.findViewById(id);
      if (dialogSSBtnOk == null) {
        break missingId;
      }

      id = R.id.dialogSS_iv_minus;
      ImageView dialogSSIvMinus = rootView.findViewById(id);
      if (dialogSSIvMinus == null) {
        break missingId;
      }

      id = R.id.dialogSS_iv_plus;
      ImageView dialogSSIvPlus = rootView.findViewById(id);
      if (dialogSSIvPlus == null) {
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

      id = R.id.dialogSS_tv_count;
      TextView dialogSSTvCount = rootView.findViewById(id);
      if (dialogSSTvCount == null) {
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

      // All eight views were found by this point. The remaining requirement is a LinearLayout
      // root, checked by this cast.
      return new DialogSelectSkuBinding((LinearLayout) rootView, dialogSSBtnOk, dialogSSIvMinus,
          dialogSSIvPlus, dialogSSIvThumb, dialogSSRecyclerview, dialogSSTvCount, dialogSSTvPrice,
          dialogSSTvTitle);
    }
    // Builds the message from the resource name of the ID that failed; an ID unknown to these
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
