/*
 * Binds the birthday dialog: a LinearLayout root with a save TextView and three LoopView pickers
 * for day, month and year. inflate builds the tree and calls bind. bind looks up the save text and
 * then the day, month and year pickers, returning a binding only if all four are found; otherwise
 * it throws with the first missing ID.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.common.view.loop.LoopView;

public final class DialogBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loopBtnSave;

  @NonNull
  public final LoopView pickerDay;

  @NonNull
  public final LoopView pickerMonth;

  @NonNull
  public final LoopView pickerYear;

  private DialogBirthdayBinding(@NonNull LinearLayout rootView, @NonNull TextView loopBtnSave,
      @NonNull LoopView pickerDay, @NonNull LoopView pickerMonth, @NonNull LoopView pickerYear) {
    this.rootView = rootView;
    this.loopBtnSave = loopBtnSave;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only, and attaching is done by the addView below, which
    // fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // loop_btn_save is checked first, so a dialog missing both it and a picker reports
    // loop_btn_save.
    missingId: {
      id = R.id.loop_btn_save;
      TextView loopBtnSave = (TextView) rootView.findViewById(id);
      if (loopBtnSave == null) {
        break missingId;
      }

      id = R.id.picker_day;
      // This cast requires the layout to use com.cyremex.common.view.loop.LoopView, or a subclass,
      // for picker_day.
      LoopView pickerDay = (LoopView) rootView.findViewById(id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_month;
      // picker_month and picker_year carry the same LoopView cast requirement as picker_day.
      LoopView pickerMonth = (LoopView) rootView.findViewById(id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      LoopView pickerYear = (LoopView) rootView.findViewById(id);
      if (pickerYear == null) {
        break missingId;
      }

      // This cast requires the dialog's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown after all four views were found.
      return new DialogBirthdayBinding((LinearLayout) rootView, loopBtnSave, pickerDay, pickerMonth,
          pickerYear);
    }
    // For example, if picker_month is absent, id is R.id.picker_month here and picker_year is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
