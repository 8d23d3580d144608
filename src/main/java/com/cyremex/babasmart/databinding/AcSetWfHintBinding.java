/*
 * Binds the ac_set_wf_hint layout to typed fields: a root LinearLayout, a start button and an
 * image view. Both inflate overloads inflate the layout and then call bind. bind verifies both
 * children exist before it builds the binding, and otherwise throws naming the first missing id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcSetWfHintBinding implements ViewBinding {
    /**
     * Returned by getRoot with the LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button setWFBtnStart;

    @NonNull
    public final ImageView setWFIvAnim;

    private AcSetWfHintBinding(@NonNull LinearLayout rootView, @NonNull Button setWFBtnStart,
            @NonNull ImageView setWFIvAnim) {
        this.rootView = rootView;
        this.setWFBtnStart = setWFBtnStart;
        this.setWFIvAnim = setWFIvAnim;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcSetWfHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcSetWfHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root matching layout params, while inflate still
        // returns the root itself for bind.
        View root = inflater.inflate(R.layout.ac_set_wf_hint, parent, false);
        // A true flag needs a real parent, since addView is called without a null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcSetWfHintBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out with id set to that view. Because setWF_btn_start is checked
        // first, it is reported even when the image view is missing too.
        missingId: {
            id = R.id.setWF_btn_start;
            Button setWFBtnStart = rootView.findViewById(id);
            if (setWFBtnStart == null) {
                break missingId;
            }

            id = R.id.setWF_iv_anim;
            ImageView setWFIvAnim = rootView.findViewById(id);
            if (setWFIvAnim == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout root is a LinearLayout.
            return new AcSetWfHintBinding((LinearLayout) rootView, setWFBtnStart, setWFIvAnim);
        }
        // Reports the missing view by resource name rather than by raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
