/*
 * Binds the person-info layout to typed view fields. The `inflate` methods build the tree from
 * `R.layout.activity_person_info` and pass its root to `bind`. `bind` looks up each required child
 * by id and hands them all to the private constructor, so every field is set once and is never
 * null afterwards. Lookups run in a fixed order and stop at the first id that is not found. That
 * id is reported by resource name in a `NullPointerException`. The root must be a `LinearLayout`,
 * and it also fills the `personILlLayout` field.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ActivityPersonInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through `getRoot`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button personIBtnSave;

  @NonNull
  public final EditText personIEtName;

  @NonNull
  public final ImageView personIIvGo;

  @NonNull
  public final YLCircleImageView personIIvHead;

  /**
   * Same object as `rootView`: `bind` assigns it from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout personILlLayout;

  @NonNull
  public final RadioButton personIRbMan;

  @NonNull
  public final RadioButton personIRbWoman;

  @NonNull
  public final RelativeLayout personIRlChangeHead;

  @NonNull
  public final TextView personITvArea;

  @NonNull
  public final TextView personITvBirthday;

  @NonNull
  public final TextView personTvPhone;

  /**
   * Private, so the only way to get an instance is through `bind`, after every view has passed its
   * null check.
   */
  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull Button personIBtnSave,
      @NonNull EditText personIEtName, @NonNull ImageView personIIvGo,
      @NonNull YLCircleImageView personIIvHead, @NonNull LinearLayout personILlLayout,
      @NonNull RadioButton personIRbMan, @NonNull RadioButton personIRbWoman,
      @NonNull RelativeLayout personIRlChangeHead, @NonNull TextView personITvArea,
      @NonNull TextView personITvBirthday, @NonNull TextView personTvPhone) {
    this.rootView = rootView;
    this.personIBtnSave = personIBtnSave;
    this.personIEtName = personIEtName;
    this.personIIvGo = personIIvGo;
    this.personIIvHead = personIIvHead;
    this.personILlLayout = personILlLayout;
    this.personIRbMan = personIRbMan;
    this.personIRbWoman = personIRbWoman;
    this.personIRlChangeHead = personIRlChangeHead;
    this.personITvArea = personITvArea;
    this.personITvBirthday = personITvBirthday;
    this.personTvPhone = personTvPhone;
  }

  /**
   * Narrows the `ViewBinding` return type to `LinearLayout`, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because `inflate` with true would return the parent rather than
    // the layout root, and `bind` needs the root. The parent is still passed so layout parameters
    // are built for it. When `attachToParent` is true, the parent must be non-null or `addView`
    // throws.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if `personI_btn_save` and `personI_et_name` are found but `personI_iv_go` is not,
    // `id` holds `R.id.personI_iv_go` at the break, and the later lookups never run.
    missingId: {
      id = R.id.personI_btn_save;
      Button personIBtnSave = rootView.findViewById(id);
      if (personIBtnSave == null) {
        break missingId;
      }

      id = R.id.personI_et_name;
      EditText personIEtName = rootView.findViewById(id);
      if (personIEtName == null) {
        break missingId;
      }

      id = R.id.personI_iv_go;
      ImageView personIIvGo = rootView.findViewById(id);
      if (personIIvGo == null) {
        break missingId;
      }

      id = R.id.personI_iv_head;
      YLCircleImageView personIIvHead = rootView.findViewById(id);
      if (personIIvHead == null) {
        break missingId;
      }

      // There is no lookup or null check here. The cast throws `ClassCastException` if the
      // layout's top element is not a `LinearLayout`.
      LinearLayout personILlLayout = (LinearLayout) rootView;

      id = R.id.personI_rb_man;
      RadioButton personIRbMan = rootView.findViewById(id);
      if (personIRbMan == null) {
        break missingId;
      }

      id = R.id.personI_rb_woman;
      RadioButton personIRbWoman = rootView.findViewById(id);
      if (personIRbWoman == null) {
        break missingId;
      }

      id = R.id.personI_rl_change_head;
      RelativeLayout personIRlChangeHead = rootView.findViewById(id);
      if (personIRlChangeHead == null) {
        break missingId;
      }

      id = R.id.personI_tv_area;
      TextView personITvArea = rootView.findViewById(id);
      if (personITvArea == null) {
        break missingId;
      }

      id = R.id.personI_tv_birthday;
      TextView personITvBirthday = rootView.findViewById(id);
      if (personITvBirthday == null) {
        break missingId;
      }

      id = R.id.person_tv_phone;
      TextView personTvPhone = rootView.findViewById(id);
      if (personTvPhone == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded. The root cast repeats the earlier one
      // and cannot fail at this point.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, personIBtnSave, personIEtName,
          personIIvGo, personIIvHead, personILlLayout, personIRbMan, personIRbWoman,
          personIRlChangeHead, personITvArea, personITvBirthday, personTvPhone);
    }
    // `getResourceName` turns the integer id into its full `package:id/entry` form, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
