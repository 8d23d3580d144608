/*
 * Binds the push-demo layout, a `ConstraintLayout` root with text inputs, buttons, three lists,
 * their containers and a guideline, to typed fields. Callers get a binding either from `inflate`,
 * which builds `R.layout.activity_push_demo`, or from `bind` on an existing tree. `bind` looks up
 * all twelve required ids, in the order they are written, before constructing anything. When an id
 * is not found, the lookups stop there and a `NullPointerException` names that id. The fields are
 * final and assigned only in the private constructor, so a binding never holds a null view.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ActivityPushDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button looked up under `R.id.clear`.
   */
  @NonNull
  public final Button clear;

  /**
   * One of three `RecyclerView` fields; each list sits in the layout next to a `LinearLayout`
   * container field with a matching name.
   */
  @NonNull
  public final RecyclerView deviceIdList;

  @NonNull
  public final LinearLayout deviceIdsContainer;

  @NonNull
  public final EditText etDeviceId;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final Button subscribeDeviceMediaState;

  @NonNull
  public final LinearLayout subscribeMessageContainer;

  @NonNull
  public final Button subscribeUserDeviceState;

  @NonNull
  public final RecyclerView subscribedMessageList;

  @NonNull
  public final RecyclerView userIdList;

  @NonNull
  public final LinearLayout userIdsContainer;

  /**
   * A `ConstraintLayout` `Guideline` is a layout helper that is not drawn. `bind` still requires
   * it by id like any visible view.
   */
  @NonNull
  public final Guideline verticalCenter;

  /**
   * Takes the root and the twelve found views; reachable only from `bind`.
   */
  private ActivityPushDemoBinding(@NonNull ConstraintLayout rootView, @NonNull Button clear,
      @NonNull RecyclerView deviceIdList, @NonNull LinearLayout deviceIdsContainer,
      @NonNull EditText etDeviceId, @NonNull EditText etUserId,
      @NonNull Button subscribeDeviceMediaState, @NonNull LinearLayout subscribeMessageContainer,
      @NonNull Button subscribeUserDeviceState, @NonNull RecyclerView subscribedMessageList,
      @NonNull RecyclerView userIdList, @NonNull LinearLayout userIdsContainer,
      @NonNull Guideline verticalCenter) {
    this.rootView = rootView;
    this.clear = clear;
    this.deviceIdList = deviceIdList;
    this.deviceIdsContainer = deviceIdsContainer;
    this.etDeviceId = etDeviceId;
    this.etUserId = etUserId;
    this.subscribeDeviceMediaState = subscribeDeviceMediaState;
    this.subscribeMessageContainer = subscribeMessageContainer;
    this.subscribeUserDeviceState = subscribeUserDeviceState;
    this.subscribedMessageList = subscribedMessageList;
    this.userIdList = userIdList;
    this.userIdsContainer = userIdsContainer;
    this.verticalCenter = verticalCenter;
  }

  /**
   * Returns the root typed as `ConstraintLayout`.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent to supply layout parameters and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent. Attaching
    // afterwards via `addView` requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the id names in alphabetical order. When several views are missing, only the
    // alphabetically first one is reported. Example: if both `et_user_id` and `user_id_list` are
    // absent, `id` holds `R.id.et_user_id` at the break.
    missingId: {
      id = R.id.clear;
      Button clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.device_id_list;
      RecyclerView deviceIdList = rootView.findViewById(id);
      if (deviceIdList == null) {
        break missingId;
      }

      id = R.id.device_ids_container;
      LinearLayout deviceIdsContainer = rootView.findViewById(id);
      if (deviceIdsContainer == null) {
        break missingId;
      }

      id = R.id.et_device_id;
      EditText etDeviceId = rootView.findViewById(id);
      if (etDeviceId == null) {
        break missingId;
      }

      id = R.id.et_user_id;
      EditText etUserId = rootView.findViewById(id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.subscribe_device_media_state;
      Button subscribeDeviceMediaState = rootView.findViewById(id);
      if (subscribeDeviceMediaState == null) {
        break missingId;
      }

      id = R.id.subscribe_message_container;
      LinearLayout subscribeMessageContainer = rootView.findViewById(id);
      if (subscribeMessageContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_user_device_state;
      Button subscribeUserDeviceState = rootView.findViewById(id);
      if (subscribeUserDeviceState == null) {
        break missingId;
      }

      id = R.id.subscribed_message_list;
      RecyclerView subscribedMessageList = rootView.findViewById(id);
      if (subscribedMessageList == null) {
        break missingId;
      }

      id = R.id.user_id_list;
      RecyclerView userIdList = rootView.findViewById(id);
      if (userIdList == null) {
        break missingId;
      }

      id = R.id.user_ids_container;
      LinearLayout userIdsContainer = rootView.findViewById(id);
      if (userIdsContainer == null) {
        break missingId;
      }

      id = R.id.vertical_center;
      Guideline verticalCenter = rootView.findViewById(id);
      if (verticalCenter == null) {
        break missingId;
      }

      // Every lookup above succeeded. The root cast throws `ClassCastException` if the top element
      // is not a `ConstraintLayout`.
      return new ActivityPushDemoBinding((ConstraintLayout) rootView, clear, deviceIdList,
          deviceIdsContainer, etDeviceId, etUserId, subscribeDeviceMediaState,
          subscribeMessageContainer, subscribeUserDeviceState, subscribedMessageList, userIdList,
          userIdsContainer, verticalCenter);
    }
    // Builds the message from the id's full resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
