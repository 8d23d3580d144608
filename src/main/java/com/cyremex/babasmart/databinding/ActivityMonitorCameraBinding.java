/*
 * Binds R.layout.activity_monitor_camera, whose root must be a PercentRelativeLayout from
 * com.zhy.android.percent.support, to an ImageView and a LinearLayout. inflate creates the tree
 * and passes it to bind, which looks up both children by ID. bind either returns an instance with
 * both set or throws a NullPointerException naming the one not found.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class ActivityMonitorCameraBinding implements ViewBinding {
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final ImageView monitorCIvVideo;

    @NonNull
    public final LinearLayout monitorLlOperate;

    /**
     * Private; bind is the only caller and has already checked that both views exist.
     */
    private ActivityMonitorCameraBinding(@NonNull PercentRelativeLayout rootView, @NonNull ImageView monitorCIvVideo,
            @NonNull LinearLayout monitorLlOperate) {
        this.rootView = rootView;
        this.monitorCIvVideo = monitorCIvVideo;
        this.monitorLlOperate = monitorLlOperate;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonitorCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonitorCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so this method gets the new root back, with parent, if given, only
        // supplying LayoutParams; attaching happens next and requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_monitor_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitorCameraBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out to report its ID.
        int id;
        // On a break, id names the failing lookup: if monitorC_iv_video is present but
        // monitor_ll_operate is not, id is R.id.monitor_ll_operate.
        missingId: {
            id = R.id.monitorC_iv_video;
            ImageView monitorCIvVideo = rootView.findViewById(id);
            if (monitorCIvVideo == null) {
                break missingId;
            }

            id = R.id.monitor_ll_operate;
            LinearLayout monitorLlOperate = rootView.findViewById(id);
            if (monitorLlOperate == null) {
                break missingId;
            }

            // The root cast to PercentRelativeLayout throws ClassCastException if the layout root
            // is another type.
            return new ActivityMonitorCameraBinding((PercentRelativeLayout) rootView, monitorCIvVideo,
                    monitorLlOperate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
