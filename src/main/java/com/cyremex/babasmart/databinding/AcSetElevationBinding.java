/*
 * Binds the ac_set_elevation layout to typed fields: a root LinearLayout with a save button, three
 * text fields (interval, low, up), two LinearLayout containers and a RelativeLayout with the id
 * warn_rl_dbp. inflate inflates the layout, optionally attaches it to a parent, and always ends in
 * bind. bind resolves all seven children before it calls the private constructor. If any one is
 * missing it throws instead of returning a partly filled binding, so every public field of a
 * returned instance is non-null.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcSetElevationBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot with the LinearLayout type so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button elevationBtnSave;

    @NonNull
    public final EditText elevationEtInterval;

    @NonNull
    public final EditText elevationEtLow;

    @NonNull
    public final EditText elevationEtUp;

    /**
     * A container distinct from the EditText fields, so code can show, hide or style a whole row
     * through it rather than the field alone.
     */
    @NonNull
    public final LinearLayout elevationLlInterval;

    @NonNull
    public final LinearLayout elevationLlUp;

    @NonNull
    public final RelativeLayout warnRlDbp;

    private AcSetElevationBinding(@NonNull LinearLayout rootView,
            @NonNull Button elevationBtnSave, @NonNull EditText elevationEtInterval,
            @NonNull EditText elevationEtLow, @NonNull EditText elevationEtUp,
            @NonNull LinearLayout elevationLlInterval, @NonNull LinearLayout elevationLlUp,
            @NonNull RelativeLayout warnRlDbp) {
        this.rootView = rootView;
        this.elevationBtnSave = elevationBtnSave;
        this.elevationEtInterval = elevationEtInterval;
        this.elevationEtLow = elevationEtLow;
        this.elevationEtUp = elevationEtUp;
        this.elevationLlInterval = elevationLlInterval;
        this.elevationLlUp = elevationLlUp;
        this.warnRlDbp = warnRlDbp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcSetElevationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcSetElevationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true. With true, inflate would return the
        // parent rather than the new root, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.ac_set_elevation, parent, false);
        // A true flag needs a non-null parent; parent is not null-checked before addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcSetElevationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets each failed lookup jump to one shared error path. id is updated
        // before every lookup, so after a break it still holds the id that was not found. Lookups
        // run in a fixed order, so only the first missing view among the seven is reported.
        missingId: {
            id = R.id.elevation_btn_save;
            Button elevationBtnSave = rootView.findViewById(id);
            if (elevationBtnSave == null) {
                break missingId;
            }

            id = R.id.elevation_et_interval;
            EditText elevationEtInterval = rootView.findViewById(id);
            if (elevationEtInterval == null) {
                break missingId;
            }

            id = R.id.elevation_et_low;
            EditText elevationEtLow = rootView.findViewById(id);
            if (elevationEtLow == null) {
                break missingId;
            }

            id = R.id.elevation_et_up;
            EditText elevationEtUp = rootView.findViewById(id);
            if (elevationEtUp == null) {
                break missingId;
            }

            id = R.id.elevation_ll_interval;
            LinearLayout elevationLlInterval = rootView.findViewById(id);
            if (elevationLlInterval == null) {
                break missingId;
            }

            id = R.id.elevation_ll_up;
            LinearLayout elevationLlUp = rootView.findViewById(id);
            if (elevationLlUp == null) {
                break missingId;
            }

            id = R.id.warn_rl_dbp;
            RelativeLayout warnRlDbp = rootView.findViewById(id);
            if (warnRlDbp == null) {
                break missingId;
            }

            // Succeeds only when the inflated root is a LinearLayout; a different root type throws
            // ClassCastException at this cast.
            return new AcSetElevationBinding((LinearLayout) rootView, elevationBtnSave,
                    elevationEtInterval, elevationEtLow, elevationEtUp, elevationLlInterval,
                    elevationLlUp, warnRlDbp);
        }
        // getResourceName gives the package-qualified id name, so the message shows which view was
        // missing rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
