/*
 * Binds the ac_serve_message layout to typed fields: a root LinearLayout holding a send button, a
 * text entry field, a RecyclerView, a back image and a title text. Callers get an instance from
 * either inflate overload, which inflates the layout and passes its root to bind, or by calling
 * bind on a view that is already inflated. The private constructor is reached only through bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, so a returned instance never holds a null view.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcServeMessageBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, whose return type is narrowed from View to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button messageBtnSend;

    @NonNull
    public final EditText messageEtContent;

    @NonNull
    public final RecyclerView messageRecyclerview;

    @NonNull
    public final ImageView msgIvBack;

    @NonNull
    public final TextView msgTvTitle;

    private AcServeMessageBinding(@NonNull LinearLayout rootView,
            @NonNull Button messageBtnSend, @NonNull EditText messageEtContent,
            @NonNull RecyclerView messageRecyclerview, @NonNull ImageView msgIvBack,
            @NonNull TextView msgTvTitle) {
        this.rootView = rootView;
        this.messageBtnSend = messageBtnSend;
        this.messageEtContent = messageEtContent;
        this.messageRecyclerview = messageRecyclerview;
        this.msgIvBack = msgIvBack;
        this.msgTvTitle = msgTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcServeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcServeMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater builds layout params that fit it. Attaching is
        // deferred with false and done below, because attaching during inflate would return the
        // parent instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.ac_serve_message, parent, false);
        // Passing true with a null parent throws a NullPointerException here, so a true flag must
        // come with a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcServeMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id looked up most recently. A break therefore leaves it naming the
        // missing view, and the code after the block reports it. Lookups run in field order, so
        // only the first missing view is reported, even when several are absent.
        missingId: {
            id = R.id.message_btn_send;
            Button messageBtnSend = rootView.findViewById(id);
            if (messageBtnSend == null) {
                break missingId;
            }

            id = R.id.message_et_content;
            EditText messageEtContent = rootView.findViewById(id);
            if (messageEtContent == null) {
                break missingId;
            }

            id = R.id.message_recyclerview;
            RecyclerView messageRecyclerview = rootView.findViewById(id);
            if (messageRecyclerview == null) {
                break missingId;
            }

            id = R.id.msg_iv_back;
            ImageView msgIvBack = rootView.findViewById(id);
            if (msgIvBack == null) {
                break missingId;
            }

            id = R.id.msg_tv_title;
            TextView msgTvTitle = rootView.findViewById(id);
            if (msgTvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new AcServeMessageBinding((LinearLayout) rootView, messageBtnSend,
                    messageEtContent, messageRecyclerview, msgIvBack, msgTvTitle);
        }
        // Reached only through a break. For example, if msg_iv_back is absent, id still equals
        // R.id.msg_iv_back, and its full resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
