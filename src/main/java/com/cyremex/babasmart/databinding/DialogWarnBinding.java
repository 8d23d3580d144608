/*
 * Wraps the dialog_warn layout, whose root is a LinearLayout, and exposes a divider view and two
 * text views. The inflate overloads hand the inflated root to bind, which returns a binding only
 * when notice_line, warn_content and warn_second are all found under it.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogWarnBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final View noticeLine;

    public final TextView warnContent;

    public final TextView warnSecond;

    private DialogWarnBinding(LinearLayout rootView, View noticeLine, TextView warnContent,
            TextView warnSecond) {
        this.rootView = rootView;
        this.noticeLine = noticeLine;
        this.warnContent = warnContent;
        this.warnSecond = warnSecond;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogWarnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogWarnBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_warn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogWarnBinding bind(View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // Unlike the other bindings, the ifs here have no break of their own: a failed check falls
        // out of the nesting to the single break below, with id still holding the ID that was not
        // found.
        missingId: {
            id = R.id.notice_line;
            View noticeLine = rootView.findViewById(id);
            if (noticeLine != null) {
                id = R.id.warn_content;
                TextView warnContent = rootView.findViewById(id);
                if (warnContent != null) {
                    id = R.id.warn_second;
                    TextView warnSecond = rootView.findViewById(id);
                    if (warnSecond != null) {
                        // If the layout root is not a LinearLayout, this cast throws
                        // ClassCastException even though every child was found.
                        return new DialogWarnBinding((LinearLayout) rootView, noticeLine, warnContent,
                                warnSecond);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
