/*
 * Wraps the dialog_video_operate layout, whose root is a LinearLayout, and exposes its five text
 * views as final fields. Both inflate overloads end in bind, which finds each child under the root
 * and builds the binding only when all five are found; otherwise it throws. The one-argument
 * inflate is the three-argument form with no parent and no attaching.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogVideoOperateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView voTvCancel;

    public final TextView voTvCircle;

    public final TextView voTvDislike;

    public final TextView voTvFriend;

    public final TextView voTvReport;

    private DialogVideoOperateBinding(LinearLayout rootView, TextView voTvCancel, TextView voTvCircle,
            TextView voTvDislike, TextView voTvFriend, TextView voTvReport) {
        this.rootView = rootView;
        this.voTvCancel = voTvCancel;
        this.voTvCircle = voTvCircle;
        this.voTvDislike = voTvDislike;
        this.voTvFriend = voTvFriend;
        this.voTvReport = voTvReport;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogVideoOperateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogVideoOperateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent here with attach set to false lets the inflater build layout params from
        // parent without adding the view, so the explicit addView below attaches it exactly once.
        View root = inflater.inflate(R.layout.dialog_video_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogVideoOperateBinding bind(View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // The block is left only by the return or by a break, and at each break id still holds the
        // ID whose lookup just returned null. For example, if vo_tv_dislike is absent, id stops at
        // R.id.vo_tv_dislike and vo_tv_friend and vo_tv_report are never searched.
        missingId: {
            id = R.id.vo_tv_cancel;
            TextView voTvCancel = rootView.findViewById(id);
            if (voTvCancel != null) {
                id = R.id.vo_tv_circle;
                TextView voTvCircle = rootView.findViewById(id);
                if (voTvCircle != null) {
                    id = R.id.vo_tv_dislike;
                    TextView voTvDislike = rootView.findViewById(id);
                    if (voTvDislike != null) {
                        id = R.id.vo_tv_friend;
                        TextView voTvFriend = rootView.findViewById(id);
                        if (voTvFriend != null) {
                            id = R.id.vo_tv_report;
                            TextView voTvReport = rootView.findViewById(id);
                            if (voTvReport != null) {
                                return new DialogVideoOperateBinding((LinearLayout) rootView, voTvCancel,
                                        voTvCircle, voTvDislike, voTvFriend, voTvReport);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the integer ID into a package:type/entry name, so the message
        // names the missing entry. The label and this String can share the name because Java keeps
        // labels apart from variables.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
