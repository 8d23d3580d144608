/*
 * Binds the ac_join_room layout, a ConstraintLayout that holds a join button, two edit texts and
 * two text views. inflate creates the tree and passes its root to bind. bind looks up the five
 * children in order and either builds the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcJoinRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final EditText etRoomId;

  @NonNull
  public final EditText etRoomPassword;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvTitleRoomPassword;

  /**
   * Private, so the only caller is bind, after every view has been found.
   */
  private AcJoinRoomBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnJoin,
      @NonNull EditText etRoomId, @NonNull EditText etRoomPassword, @NonNull TextView textView2,
      @NonNull TextView tvTitleRoomPassword) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.etRoomId = etRoomId;
    this.etRoomPassword = etRoomPassword;
    this.textView2 = textView2;
    this.tvTitleRoomPassword = tvTitleRoomPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcJoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcJoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root; parent, if given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.ac_join_room, parent, false);
    // Manual attach; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcJoinRoomBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception below can name the view that failed.
    int id;
    missingId: {
      id = R.id.btnJoin;
      Button btnJoin = (Button) rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.etRoomId;
      EditText etRoomId = (EditText) rootView.findViewById(id);
      if (etRoomId == null) {
        break missingId;
      }

      id = R.id.etRoomPassword;
      EditText etRoomPassword = (EditText) rootView.findViewById(id);
      if (etRoomPassword == null) {
        break missingId;
      }

      // Every lookup is required, so removing any of these ids from the layout, textView2
      // included, makes bind throw.
      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvTitleRoomPassword;
      TextView tvTitleRoomPassword = (TextView) rootView.findViewById(id);
      if (tvTitleRoomPassword == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AcJoinRoomBinding((ConstraintLayout) rootView, btnJoin, etRoomId, etRoomPassword,
          textView2, tvTitleRoomPassword);
    }
    // Reached only by break; getResourceName gives the readable name of the id that last failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
