/*
 * Wraps the view tree inflated from R.layout.ac_publish_posts: a ConstraintLayout root with two
 * EditTexts, a LinearLayout, three RadioButtons, a RecyclerView and a RadioGroup. All eight views
 * are required. bind looks them up in declaration order and returns a binding only if every one is
 * found; otherwise it throws, naming the first missing ID. The inflate overloads build the tree
 * from the layout resource and pass it through bind, so every binding has non-null fields.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcPublishPostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ppErContent;

  @NonNull
  public final EditText ppEtTitle;

  @NonNull
  public final LinearLayout ppLlType;

  @NonNull
  public final RadioButton ppRb1;

  @NonNull
  public final RadioButton ppRb2;

  @NonNull
  public final RadioButton ppRb3;

  @NonNull
  public final RecyclerView ppRecyclerview;

  @NonNull
  public final RadioGroup ppRg;

  /**
   * The constructor is private so that instances come only from bind, after every view has been
   * checked for null.
   */
  private AcPublishPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText ppErContent, @NonNull EditText ppEtTitle,
      @NonNull LinearLayout ppLlType, @NonNull RadioButton ppRb1, @NonNull RadioButton ppRb2,
      @NonNull RadioButton ppRb3, @NonNull RecyclerView ppRecyclerview, @NonNull RadioGroup ppRg) {
    this.rootView = rootView;
    this.ppErContent = ppErContent;
    this.ppEtTitle = ppEtTitle;
    this.ppLlType = ppLlType;
    this.ppRb1 = ppRb1;
    this.ppRb2 = ppRb2;
    this.ppRb3 = ppRb3;
    this.ppRecyclerview = ppRecyclerview;
    this.ppRg = ppRg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPublishPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPublishPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // bind requires. A true attachToParent adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_publish_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPublishPostsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three RadioButtons are bound as separate fields as well as the RadioGroup ppRg. If
    // pp_rb_2 is absent, execution leaves the labelled block at that check with id holding
    // R.id.pp_rb_2, and pp_rb_3, pp_recyclerview and pp_rg are never looked up.
    missingId: {
      id = R.id.pp_er_content;
      EditText ppErContent = rootView.findViewById(id);
      if (ppErContent == null) {
        break missingId;
      }

      id = R.id.pp_et_title;
      EditText ppEtTitle = rootView.findViewById(id);
      if (ppEtTitle == null) {
        break missingId;
      }

      id = R.id.pp_ll_type;
      LinearLayout ppLlType = rootView.findViewById(id);
      if (ppLlType == null) {
        break missingId;
      }

      id = R.id.pp_rb_1;
      RadioButton ppRb1 = rootView.findViewById(id);
      if (ppRb1 == null) {
        break missingId;
      }

      id = R.id.pp_rb_2;
      RadioButton ppRb2 = rootView.findViewById(id);
      if (ppRb2 == null) {
        break missingId;
      }

      id = R.id.pp_rb_3;
      RadioButton ppRb3 = rootView.findViewById(id);
      if (ppRb3 == null) {
        break missingId;
      }

      id = R.id.pp_recyclerview;
      RecyclerView ppRecyclerview = rootView.findViewById(id);
      if (ppRecyclerview == null) {
        break missingId;
      }

      id = R.id.pp_rg;
      RadioGroup ppRg = rootView.findViewById(id);
      if (ppRg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other class throws ClassCastException.
      return new AcPublishPostsBinding((ConstraintLayout) rootView, ppErContent, ppEtTitle,
          ppLlType, ppRb1, ppRb2, ppRb3, ppRecyclerview, ppRg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
