/*
 * Binds the item_advert_order layout with a LinearLayout root, holding one ImageView and five
 * TextViews as final fields. inflate creates the view tree, optionally adds it to a parent and
 * hands it to bind, which looks up each child by ID in a fixed order. The first missing child
 * stops the lookups and raises a NullPointerException naming its ID, so a returned binding always
 * has every field set.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemAdvertOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iaoOrderNo;

  @NonNull
  public final ImageView iaoPayWay;

  @NonNull
  public final TextView iaoTvDetail;

  @NonNull
  public final TextView iaoTvMoney;

  @NonNull
  public final TextView iaoTvPayState;

  @NonNull
  public final TextView iaoTvTime;

  /**
   * Private, so instances are made only by bind with views already checked.
   */
  private ItemAdvertOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView iaoOrderNo,
      @NonNull ImageView iaoPayWay, @NonNull TextView iaoTvDetail, @NonNull TextView iaoTvMoney,
      @NonNull TextView iaoTvPayState, @NonNull TextView iaoTvTime) {
    this.rootView = rootView;
    this.iaoOrderNo = iaoOrderNo;
    this.iaoPayWay = iaoPayWay;
    this.iaoTvDetail = iaoTvDetail;
    this.iaoTvMoney = iaoTvMoney;
    this.iaoTvPayState = iaoTvPayState;
    this.iaoTvTime = iaoTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment is done by addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_advert_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out here with id still set to the ID it just tried.
    missingId: {
      id = R.id.iao_order_no;
      TextView iaoOrderNo = rootView.findViewById(id);
      if (iaoOrderNo == null) {
        break missingId;
      }

      // The view with iao_pay_way must be an ImageView; another type makes this assignment throw
      // ClassCastException instead of breaking out.
      id = R.id.iao_pay_way;
      ImageView iaoPayWay = rootView.findViewById(id);
      if (iaoPayWay == null) {
        break missingId;
      }

      id = R.id.iao_tv_detail;
      TextView iaoTvDetail = rootView.findViewById(id);
      if (iaoTvDetail == null) {
        break missingId;
      }

      id = R.id.iao_tv_money;
      TextView iaoTvMoney = rootView.findViewById(id);
      if (iaoTvMoney == null) {
        break missingId;
      }

      id = R.id.iao_tv_pay_state;
      TextView iaoTvPayState = rootView.findViewById(id);
      if (iaoTvPayState == null) {
        break missingId;
      }

      id = R.id.iao_tv_time;
      TextView iaoTvTime = rootView.findViewById(id);
      if (iaoTvTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new ItemAdvertOrderBinding((LinearLayout) rootView, iaoOrderNo, iaoPayWay,
          iaoTvDetail, iaoTvMoney, iaoTvPayState, iaoTvTime);
    }
    // The numeric ID is converted to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
