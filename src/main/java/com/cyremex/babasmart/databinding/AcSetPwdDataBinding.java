/*
 * Binds the ac_set_pwd_data layout to typed fields: a root LinearLayout with a confirm button and
 * name and password text fields. inflate produces the view tree and passes its root to bind, the
 * only caller of the private constructor. bind fails with a named-id exception on the first
 * missing child.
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

public final class AcSetPwdDataBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cameraSPBtnSure;

    @NonNull
    public final EditText cameraSPEtName;

    @NonNull
    public final EditText cameraSPEtPwd;

    private AcSetPwdDataBinding(@NonNull LinearLayout rootView, @NonNull Button cameraSPBtnSure,
            @NonNull EditText cameraSPEtName, @NonNull EditText cameraSPEtPwd) {
        this.rootView = rootView;
        this.cameraSPBtnSure = cameraSPBtnSure;
        this.cameraSPEtName = cameraSPEtName;
        this.cameraSPEtPwd = cameraSPEtPwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcSetPwdDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcSetPwdDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Deferring the attach keeps the return value equal to the layout root that bind expects,
        // while the parent still shapes the layout params.
        View root = inflater.inflate(R.layout.ac_set_pwd_data, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcSetPwdDataBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the current lookup, so after a break it holds the first of the three ids that
        // was not found.
        missingId: {
            id = R.id.cameraSP_btn_sure;
            Button cameraSPBtnSure = rootView.findViewById(id);
            if (cameraSPBtnSure == null) {
                break missingId;
            }

            id = R.id.cameraSP_et_name;
            EditText cameraSPEtName = rootView.findViewById(id);
            if (cameraSPEtName == null) {
                break missingId;
            }

            id = R.id.cameraSP_et_pwd;
            EditText cameraSPEtPwd = rootView.findViewById(id);
            if (cameraSPEtPwd == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new AcSetPwdDataBinding((LinearLayout) rootView, cameraSPBtnSure, cameraSPEtName,
                    cameraSPEtPwd);
        }
        // For example, with cameraSP_et_pwd absent, the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
