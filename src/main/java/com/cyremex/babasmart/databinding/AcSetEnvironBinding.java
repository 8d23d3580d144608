/*
 * Binds the ac_set_environ layout to typed fields: a root LinearLayout with a save button,
 * interval, low and up text fields, two LinearLayout containers and a RelativeLayout with the id
 * warn_rl_dbp. Both inflate overloads funnel into bind, which is the only caller of the private
 * constructor. bind looks up every child and throws on the first missing one, so callers can use
 * the public fields without null checks.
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

public final class AcSetEnvironBinding implements ViewBinding {
    /**
     * Held privately and returned through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button environBtnSave;

    @NonNull
    public final EditText environEtInterval;

    @NonNull
    public final EditText environEtLow;

    @NonNull
    public final EditText environEtUp;

    @NonNull
    public final LinearLayout environLlInterval;

    @NonNull
    public final LinearLayout environLlUp;

    /**
     * Uses R.id.warn_rl_dbp, the same id the elevation binding uses. bind searches only this
     * layout's own tree, so the two layouts do not interfere with each other.
     */
    @NonNull
    public final RelativeLayout warnRlDbp;

    private AcSetEnvironBinding(@NonNull LinearLayout rootView, @NonNull Button environBtnSave,
            @NonNull EditText environEtInterval, @NonNull EditText environEtLow,
            @NonNull EditText environEtUp, @NonNull LinearLayout environLlInterval,
            @NonNull LinearLayout environLlUp, @NonNull RelativeLayout warnRlDbp) {
        this.rootView = rootView;
        this.environBtnSave = environBtnSave;
        this.environEtInterval = environEtInterval;
        this.environEtLow = environEtLow;
        this.environEtUp = environEtUp;
        this.environLlInterval = environLlInterval;
        this.environLlUp = environLlUp;
        this.warnRlDbp = warnRlDbp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcSetEnvironBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcSetEnvironBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The attach is done separately so that the
        // returned view, which bind works on, is always the layout root.
        View root = inflater.inflate(R.layout.ac_set_environ, parent, false);
        // Passing true with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcSetEnvironBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out with id still set to the view it was looking for. Order
        // matters only for reporting: if both environ_et_low and warn_rl_dbp are missing, only
        // environ_et_low is named.
        missingId: {
            id = R.id.environ_btn_save;
            Button environBtnSave = rootView.findViewById(id);
            if (environBtnSave == null) {
                break missingId;
            }

            id = R.id.environ_et_interval;
            EditText environEtInterval = rootView.findViewById(id);
            if (environEtInterval == null) {
                break missingId;
            }

            id = R.id.environ_et_low;
            EditText environEtLow = rootView.findViewById(id);
            if (environEtLow == null) {
                break missingId;
            }

            id = R.id.environ_et_up;
            EditText environEtUp = rootView.findViewById(id);
            if (environEtUp == null) {
                break missingId;
            }

            id = R.id.environ_ll_interval;
            LinearLayout environLlInterval = rootView.findViewById(id);
            if (environLlInterval == null) {
                break missingId;
            }

            id = R.id.environ_ll_up;
            LinearLayout environLlUp = rootView.findViewById(id);
            if (environLlUp == null) {
                break missingId;
            }

            id = R.id.warn_rl_dbp;
            RelativeLayout warnRlDbp = rootView.findViewById(id);
            if (warnRlDbp == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new AcSetEnvironBinding((LinearLayout) rootView, environBtnSave,
                    environEtInterval, environEtLow, environEtUp, environLlInterval, environLlUp,
                    warnRlDbp);
        }
        // Reached only after a break. The integer id is converted to its resource name, so the
        // NullPointerException message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
