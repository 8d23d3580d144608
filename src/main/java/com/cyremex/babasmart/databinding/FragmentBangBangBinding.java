/*
 * Wraps the fragment_bang_bang layout, which binds no child views; the binding only holds its
 * LinearLayout root. Inflating and binding work as in the other bindings, minus the lookups.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class FragmentBangBangBinding implements ViewBinding {
    private final LinearLayout rootView;

    private FragmentBangBangBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBangBangBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBangBangBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bang_bang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBangBangBinding bind(View rootView) {
        // Having no children to look up, bind checks for a null root explicitly and reports it
        // under the name rootView. A non-null root that is not a LinearLayout fails at the cast
        // below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentBangBangBinding((LinearLayout) rootView);
    }
}
