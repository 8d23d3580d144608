/*
 * Inflates or wraps the dialog_call_watch layout and holds its root LinearLayout and four
 * TextViews, each found by id. Both inflate overloads end in bind. Bind is the only caller of the
 * private constructor, so every instance holds four non-null views, and its fields never change
 * after that. The one-argument inflate passes a null parent and does not attach.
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

public final class DialogCallWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callAudio;

  @NonNull
  public final TextView callCancel;

  @NonNull
  public final TextView callVideoJup;

  @NonNull
  public final TextView callVideoTx;

  /**
   * Four arguments of the same type are stored by position, so swapping two in bind's call still
   * compiles but wires the wrong view to a field.
   */
  private DialogCallWatchBinding(@NonNull LinearLayout rootView, @NonNull TextView callAudio,
      @NonNull TextView callCancel, @NonNull TextView callVideoJup,
      @NonNull TextView callVideoTx) {
    this.rootView = rootView;
    this.callAudio = callAudio;
    this.callCancel = callCancel;
    this.callVideoJup = callVideoJup;
    this.callVideoTx = callVideoTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout rather than the parent, while a
    // non-null parent still lets the inflater build the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_call_watch, parent, false);
    // A true flag needs a non-null parent, because addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallWatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so if call_cancel and call_video_tx
    // are both absent, only call_cancel is named.
    missingId: {
      id = R.id.call_audio;
      TextView callAudio = rootView.findViewById(id);
      if (callAudio == null) {
        break missingId;
      }

      id = R.id.call_cancel;
      TextView callCancel = rootView.findViewById(id);
      if (callCancel == null) {
        break missingId;
      }

      id = R.id.call_video_jup;
      TextView callVideoJup = rootView.findViewById(id);
      if (callVideoJup == null) {
        break missingId;
      }

      id = R.id.call_video_tx;
      TextView callVideoTx = rootView.findViewById(id);
      if (callVideoTx == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogCallWatchBinding((LinearLayout) rootView, callAudio, callCancel,
          callVideoJup, callVideoTx);
    }
    // This is reached only by a break, and id still holds the missing view's id at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
