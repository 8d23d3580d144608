/*
 * Binds the ac_set_wf_qr layout, whose root is a NestedScrollView rather than a LinearLayout, to a
 * next button, a checkbox and an image view. inflate inflates the layout and passes its root to
 * bind, which resolves the three children in order. bind returns a complete binding or throws for
 * the first id not found.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcSetWfQrBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView, so getRoot returns a scroll container and the cast in bind
     * expects one.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button setWFBtnNext;

    @NonNull
    public final CheckBox setWFCbHint;

    @NonNull
    public final ImageView setWFIvQr;

    private AcSetWfQrBinding(@NonNull NestedScrollView rootView, @NonNull Button setWFBtnNext,
            @NonNull CheckBox setWFCbHint, @NonNull ImageView setWFIvQr) {
        this.rootView = rootView;
        this.setWFBtnNext = setWFBtnNext;
        this.setWFCbHint = setWFCbHint;
        this.setWFIvQr = setWFIvQr;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AcSetWfQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcSetWfQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value equal to the NestedScrollView root; the parent, if any,
        // only shapes its layout params here.
        View root = inflater.inflate(R.layout.ac_set_wf_qr, parent, false);
        // Passing true requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcSetWfQrBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always names the view of the current lookup. If both the checkbox and the QR image
        // are missing, only setWF_cb_hint is reported, because it is checked first.
        missingId: {
            id = R.id.setWF_btn_next;
            Button setWFBtnNext = rootView.findViewById(id);
            if (setWFBtnNext == null) {
                break missingId;
            }

            id = R.id.setWF_cb_hint;
            CheckBox setWFCbHint = rootView.findViewById(id);
            if (setWFCbHint == null) {
                break missingId;
            }

            id = R.id.setWF_iv_qr;
            ImageView setWFIvQr = rootView.findViewById(id);
            if (setWFIvQr == null) {
                break missingId;
            }

            // Unlike the other bindings, this cast expects a NestedScrollView. A layout root of
            // any other type throws ClassCastException here.
            return new AcSetWfQrBinding((NestedScrollView) rootView, setWFBtnNext, setWFCbHint,
                    setWFIvQr);
        }
        // Only reached after a break. The failing id is converted to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
