/*
 * Binds the ac_set_voltage layout to typed fields: a root LinearLayout, a save button and a single
 * value text field. The inflate overloads inflate the layout and always finish in bind. bind
 * checks both children and throws if either is missing, so a returned binding holds two non-null
 * views.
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

public final class AcSetVoltageBinding implements ViewBinding {
    /**
     * Kept private and returned typed as LinearLayout by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button voltageBtnSave;

    @NonNull
    public final EditText voltageEtValue;

    private AcSetVoltageBinding(@NonNull LinearLayout rootView, @NonNull Button voltageBtnSave,
            @NonNull EditText voltageEtValue) {
        this.rootView = rootView;
        this.voltageBtnSave = voltageBtnSave;
        this.voltageEtValue = voltageEtValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcSetVoltageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcSetVoltageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach is deferred so that inflate returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.ac_set_voltage, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcSetVoltageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With only two lookups, a break leaves id at voltage_btn_save if the button is missing;
        // otherwise it leaves id at voltage_et_value.
        missingId: {
            id = R.id.voltage_btn_save;
            Button voltageBtnSave = rootView.findViewById(id);
            if (voltageBtnSave == null) {
                break missingId;
            }

            id = R.id.voltage_et_value;
            EditText voltageEtValue = rootView.findViewById(id);
            if (voltageEtValue == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a LinearLayout.
            return new AcSetVoltageBinding((LinearLayout) rootView, voltageBtnSave, voltageEtValue);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
