/*
 * Wraps the fragment_bbs layout, whose root is a LinearLayout, and exposes a MagicIndicator, a
 * title LinearLayout and a ViewPager. bind finds these three in that order under the root and
 * creates the binding only when all three exist.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyremex.babasmart.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBbsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MagicIndicator bbsMagicIndicator;

    public final LinearLayout bbsTitle;

    public final ViewPager bbsViewPager;

    private FragmentBbsBinding(LinearLayout rootView, MagicIndicator bbsMagicIndicator,
            LinearLayout bbsTitle, ViewPager bbsViewPager) {
        this.rootView = rootView;
        this.bbsMagicIndicator = bbsMagicIndicator;
        this.bbsTitle = bbsTitle;
        this.bbsViewPager = bbsViewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBbsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBbsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bbs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBbsBinding bind(View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.bbs_magicIndicator;
            MagicIndicator bbsMagicIndicator = rootView.findViewById(id);
            if (bbsMagicIndicator != null) {
                id = R.id.bbs_title;
                // This LinearLayout is a child found by ID and is separate from the root; the root
                // is taken as given and cast, never looked up.
                LinearLayout bbsTitle = rootView.findViewById(id);
                if (bbsTitle != null) {
                    id = R.id.bbs_viewPager;
                    ViewPager bbsViewPager = rootView.findViewById(id);
                    if (bbsViewPager != null) {
                        return new FragmentBbsBinding((LinearLayout) rootView, bbsMagicIndicator,
                                bbsTitle, bbsViewPager);
                    }
                }
            }
            // Every failed check falls through to this single break. For example, if bbs_title is
            // missing, id holds R.id.bbs_title and bbs_viewPager is never searched.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
