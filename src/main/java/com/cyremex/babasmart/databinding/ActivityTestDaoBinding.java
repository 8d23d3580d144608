/*
 * Wraps the test layout, a LinearLayout root with three buttons, so callers reach each button
 * through a final field instead of repeated lookups. Callers either go through inflate, which
 * builds the view tree and hands it to bind, or call bind directly on a tree they already have.
 * bind checks each required button and throws if any is absent, so every field of a returned
 * object is non-null.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ActivityTestDaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button daoInsert;

  @NonNull
  public final Button daoSearch;

  @NonNull
  public final Button daoSearch2;

  private ActivityTestDaoBinding(@NonNull LinearLayout rootView, @NonNull Button daoInsert,
      @NonNull Button daoSearch, @NonNull Button daoSearch2) {
    this.rootView = rootView;
    this.daoInsert = daoInsert;
    this.daoSearch = daoSearch;
    this.daoSearch2 = daoSearch2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestDaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater apply the parent's layout
    // parameters. Attaching is done separately just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_dao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.dao_insert;
      Button daoInsert = (Button) rootView.findViewById(id);
      if (daoInsert == null) {
        break missingId;
      }

      id = R.id.dao_search;
      Button daoSearch = (Button) rootView.findViewById(id);
      if (daoSearch == null) {
        break missingId;
      }

      id = R.id.dao_search2;
      Button daoSearch2 = (Button) rootView.findViewById(id);
      if (daoSearch2 == null) {
        break missingId;
      }

      return new ActivityTestDaoBinding((LinearLayout) rootView, daoInsert, daoSearch, daoSearch2);
    }
    // For example, if dao_search is absent, id is R.id.dao_search and the message ends with its
    // resource name in package:id/dao_search form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
