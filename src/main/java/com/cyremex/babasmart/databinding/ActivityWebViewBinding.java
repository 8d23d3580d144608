/*
 * Binds the web view screen: a ConstraintLayout root with a LinearLayout control bar, back and
 * forward image buttons, and a WebView. inflate creates the tree and delegates to bind. bind
 * fetches the four children by ID, searching the whole tree under the root, and either returns
 * them together or throws for the first missing one.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final ImageButton goBack;

  @NonNull
  public final ImageButton goForward;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout controlBar, @NonNull ImageButton goBack, @NonNull ImageButton goForward,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.controlBar = controlBar;
    this.goBack = goBack;
    this.goForward = goForward;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching happens through addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks decides which ID is reported when several are missing: control_bar
    // first, then go_back, go_forward and web_view.
    missingId: {
      id = R.id.control_bar;
      LinearLayout controlBar = (LinearLayout) rootView.findViewById(id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageButton goBack = (ImageButton) rootView.findViewById(id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.go_forward;
      ImageButton goForward = (ImageButton) rootView.findViewById(id);
      if (goForward == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, after all four children were already found.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, controlBar, goBack, goForward,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
