/*
 * Binds the ac_set_gas layout to typed fields: a root LinearLayout with a save button, interval
 * and time text fields, and a LinearLayout container for each of the two. inflate builds the view
 * tree and hands its root to bind. bind resolves the five children in order and either returns a
 * complete binding or throws for the first id it cannot find.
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

public final class AcSetGasBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout, matching the cast done in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button gasBtnSave;

    @NonNull
    public final EditText gasEtInterval;

    @NonNull
    public final EditText gasEtTime;

    @NonNull
    public final LinearLayout gasLlInterval;

    @NonNull
    public final LinearLayout gasLlTime;

    private AcSetGasBinding(@NonNull LinearLayout rootView, @NonNull Button gasBtnSave,
            @NonNull EditText gasEtInterval, @NonNull EditText gasEtTime,
            @NonNull LinearLayout gasLlInterval, @NonNull LinearLayout gasLlTime) {
        this.rootView = rootView;
        this.gasBtnSave = gasBtnSave;
        this.gasEtInterval = gasEtInterval;
        this.gasEtTime = gasEtTime;
        this.gasLlInterval = gasLlInterval;
        this.gasLlTime = gasLlTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcSetGasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcSetGasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching during inflate would return the parent, so attachment is deferred to the
        // explicit addView below and bind always gets the layout root.
        View root = inflater.inflate(R.layout.ac_set_gas, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcSetGasBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so a break carries the failing id out of the block.
        // With five lookups, only the earliest missing view in this order is reported.
        missingId: {
            id = R.id.gas_btn_save;
            Button gasBtnSave = rootView.findViewById(id);
            if (gasBtnSave == null) {
                break missingId;
            }

            id = R.id.gas_et_interval;
            EditText gasEtInterval = rootView.findViewById(id);
            if (gasEtInterval == null) {
                break missingId;
            }

            id = R.id.gas_et_time;
            EditText gasEtTime = rootView.findViewById(id);
            if (gasEtTime == null) {
                break missingId;
            }

            id = R.id.gas_ll_interval;
            LinearLayout gasLlInterval = rootView.findViewById(id);
            if (gasLlInterval == null) {
                break missingId;
            }

            id = R.id.gas_ll_time;
            LinearLayout gasLlTime = rootView.findViewById(id);
            if (gasLlTime == null) {
                break missingId;
            }

            // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
            return new AcSetGasBinding((LinearLayout) rootView, gasBtnSave, gasEtInterval,
                    gasEtTime, gasLlInterval, gasLlTime);
        }
        // For example, a layout without gas_et_time breaks here with id equal to R.id.gas_et_time,
        // and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
