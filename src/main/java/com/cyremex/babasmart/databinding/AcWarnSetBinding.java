/*
 * Binds the ac_warn_set layout to a holder that exposes a save Button, five EditTexts, the five
 * LinearLayouts whose names match them, a RelativeLayout and two TextViews. inflate creates the
 * tree and passes it to bind. bind resolves the fourteen ids one by one in a fixed order and
 * builds the instance only when every one is found. The fields are set once and never reassigned,
 * so any reference read from this object stays the same view for its lifetime.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcWarnSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button warnBtnSave;

  @NonNull
  public final EditText warnEtInterval;

  @NonNull
  public final EditText warnEtLower;

  @NonNull
  public final EditText warnEtLower2;

  @NonNull
  public final EditText warnEtUpper;

  @NonNull
  public final EditText warnEtUpper2;

  /**
   * Each EditText field has a LinearLayout field with a matching name; they are separate views, so
   * changing one does not change the other through this class.
   */
  @NonNull
  public final LinearLayout warnLlInterval;

  @NonNull
  public final LinearLayout warnLlLower;

  @NonNull
  public final LinearLayout warnLlLower2;

  @NonNull
  public final LinearLayout warnLlUpper;

  @NonNull
  public final LinearLayout warnLlUpper2;

  @NonNull
  public final RelativeLayout warnRlDbp;

  @NonNull
  public final TextView warnTvDbp;

  @NonNull
  public final TextView warnTvSbp;

  /**
   * Private, so every instance comes from bind with all fourteen views known to be present.
   */
  private AcWarnSetBinding(@NonNull LinearLayout rootView, @NonNull Button warnBtnSave,
      @NonNull EditText warnEtInterval, @NonNull EditText warnEtLower,
      @NonNull EditText warnEtLower2, @NonNull EditText warnEtUpper,
      @NonNull EditText warnEtUpper2, @NonNull LinearLayout warnLlInterval,
      @NonNull LinearLayout warnLlLower, @NonNull LinearLayout warnLlLower2,
      @NonNull LinearLayout warnLlUpper, @NonNull LinearLayout warnLlUpper2,
      @NonNull RelativeLayout warnRlDbp, @NonNull TextView warnTvDbp,
      @NonNull TextView warnTvSbp) {
    this.rootView = rootView;
    this.warnBtnSave = warnBtnSave;
    this.warnEtInterval = warnEtInterval;
    this.warnEtLower = warnEtLower;
    this.warnEtLower2 = warnEtLower2;
    this.warnEtUpper = warnEtUpper;
    this.warnEtUpper2 = warnEtUpper2;
    this.warnLlInterval = warnLlInterval;
    this.warnLlLower = warnLlLower;
    this.warnLlLower2 = warnLlLower2;
    this.warnLlUpper = warnLlUpper;
    this.warnLlUpper2 = warnLlUpper2;
    this.warnRlDbp = warnRlDbp;
    this.warnTvDbp = warnTvDbp;
    this.warnTvSbp = warnTvSbp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, which must be a LinearLayout for bind to succeed.
    return rootView;
  }

  @NonNull
  public static AcWarnSetBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWarnSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params and return the layout
    // root; the root is attached afterwards if asked. attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.ac_warn_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWarnSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups follow the order of the constructor's parameters; the first one that returns
      // null ends the search.
      id = R.id.warn_btn_save;
      Button warnBtnSave = (Button) rootView.findViewById(id);
      if (warnBtnSave == null) {
        break missingId;
      }

      id = R.id.warn_et_interval;
      // The cast throws ClassCastException if the layout gives this id to a view that is not an
      // EditText.
      EditText warnEtInterval = (EditText) rootView.findViewById(id);
      if (warnEtInterval == null) {
        break missingId;
      }

      id = R.id.warn_et_lower;
      EditText warnEtLower = (EditText) rootView.findViewById(id);
      if (warnEtLower == null) {
        break missingId;
      }

      id = R.id.warn_et_lower2;
      EditText warnEtLower2 = (EditText) rootView.findViewById(id);
      if (warnEtLower2 == null) {
        break missingId;
      }

      id = R.id.warn_et_upper;
      EditText warnEtUpper = (EditText) rootView.findViewById(id);
      if (warnEtUpper == null) {
        break missingId;
      }

      id = R.id.warn_et_upper2;
      EditText warnEtUpper2 = (EditText) rootView.findViewById(id);
      if (warnEtUpper2 == null) {
        break missingId;
      }

      id = R.id.warn_ll_interval;
      // The containers are looked up after all the EditTexts, so a layout missing both kinds of
      // view reports an EditText id first.
      LinearLayout warnLlInterval = (LinearLayout) rootView.findViewById(id);
      if (warnLlInterval == null) {
        break missingId;
      }

      id = R.id.warn_ll_lower;
      LinearLayout warnLlLower = (LinearLayout) rootView.findViewById(id);
      if (warnLlLower == null) {
        break missingId;
      }

      id = R.id.warn_ll_lower2;
      LinearLayout warnLlLower2 = (LinearLayout) rootView.findViewById(id);
      if (warnLlLower2 == null) {
        break missingId;
      }

      id = R.id.warn_ll_upper;
      LinearLayout warnLlUpper = (LinearLayout) rootView.findViewById(id);
      if (warnLlUpper == null) {
        break missingId;
      }

      id = R.id.warn_ll_upper2;
      LinearLayout warnLlUpper2 = (LinearLayout) rootView.findViewById(id);
      if (warnLlUpper2 == null) {
        break missingId;
      }

      id = R.id.warn_rl_dbp;
      // The cast requires a RelativeLayout here, even though the other containers are
      // LinearLayouts.
      RelativeLayout warnRlDbp = (RelativeLayout) rootView.findViewById(id);
      if (warnRlDbp == null) {
        break missingId;
      }

      id = R.id.warn_tv_dbp;
      TextView warnTvDbp = (TextView) rootView.findViewById(id);
      if (warnTvDbp == null) {
        break missingId;
      }

      id = R.id.warn_tv_sbp;
      TextView warnTvSbp = (TextView) rootView.findViewById(id);
      if (warnTvSbp == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of the wrong type is detected only after all
      // fourteen lookups pass.
      return new AcWarnSetBinding((LinearLayout) rootView, warnBtnSave, warnEtInterval, warnEtLower,
          warnEtLower2, warnEtUpper, warnEtUpper2, warnLlInterval, warnLlLower, warnLlLower2,
          warnLlUpper, warnLlUpper2, warnRlDbp, warnTvDbp, warnTvSbp);
    }
    // For example, if warn_et_lower is absent, id still holds that value when the block is left,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
