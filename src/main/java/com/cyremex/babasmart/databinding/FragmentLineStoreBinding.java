/*
 * Binds the fragment_line_store layout: inflate creates the view tree and passes its root to bind.
 * bind finds the single WebView by ID and wraps it with the LinearLayout root, or throws with the
 * missing ID's name.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

/**
 * {@link ViewBinding} for {@code R.layout.fragment_line_store}.
 */
public final class FragmentLineStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView productWebView;

  private FragmentLineStoreBinding(@NonNull LinearLayout rootView, @NonNull WebView productWebView) {
    this.rootView = rootView;
    this.productWebView = productWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent. parent
    // still supplies layout params for that root, and it must be non-null when attachToParent is
    // true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_line_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_webView;
      WebView productWebView = rootView.findViewById(id);
      if (productWebView == null) {
        // Jumps past the return to the throw, with id still set to R.id.product_webView, so the
        // message names that view.
        break missingId;
      }

      return new FragmentLineStoreBinding((LinearLayout) rootView, productWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
