/*
 * Binds the ac_set_login_data layout to typed fields: a root LinearLayout with a confirm button
 * and three text fields, one for a name and two for passwords. Both inflate overloads inflate the
 * layout and end in bind. bind resolves the four children by id and throws on the first missing
 * one, so every field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcSetLoginDataBinding implements ViewBinding {
    /**
     * Private; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cameraLBtnSure;

    @NonNull
    public final EditText cameraLEtName;

    @NonNull
    public final EditText cameraLEtPwd;

    @NonNull
    public final EditText cameraLEtPwd2;

    private AcSetLoginDataBinding(@NonNull LinearLayout rootView, @NonNull Button cameraLBtnSure,
            @NonNull EditText cameraLEtName, @NonNull EditText cameraLEtPwd,
            @NonNull EditText cameraLEtPwd2) {
        this.rootView = rootView;
        this.cameraLBtnSure = cameraLBtnSure;
        this.cameraLEtName = cameraLEtName;
        this.cameraLEtPwd = cameraLEtPwd;
        this.cameraLEtPwd2 = cameraLEtPwd2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcSetLoginDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcSetLoginDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the new root, which bind needs. The parent is passed only
        // so that layout params fit it, and the attach happens below.
        View root = inflater.inflate(R.layout.ac_set_login_data, parent, false);
        // Passing true requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcSetLoginDataBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break leaves id at the view that could not be found. Lookups run in field order, so if
        // both password fields are missing only cameraL_et_pwd is reported.
        missingId: {
            id = R.id.cameraL_btn_sure;
            Button cameraLBtnSure = rootView.findViewById(id);
            if (cameraLBtnSure == null) {
                break missingId;
            }

            id = R.id.cameraL_et_name;
            EditText cameraLEtName = rootView.findViewById(id);
            if (cameraLEtName == null) {
                break missingId;
            }

            id = R.id.cameraL_et_pwd;
            EditText cameraLEtPwd = rootView.findViewById(id);
            if (cameraLEtPwd == null) {
                break missingId;
            }

            id = R.id.cameraL_et_pwd2;
            EditText cameraLEtPwd2 = rootView.findViewById(id);
            if (cameraLEtPwd2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new AcSetLoginDataBinding((LinearLayout) rootView, cameraLBtnSure, cameraLEtName,
                    cameraLEtPwd, cameraLEtPwd2);
        }
        // Converts the integer id to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
