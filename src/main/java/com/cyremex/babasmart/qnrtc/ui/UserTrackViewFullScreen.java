/*
 * A full-screen variant of UserTrackView that keeps all of its behavior and only supplies a
 * different layout resource through getLayout.
 */
package com.cyremex.babasmart.qnrtc.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.cyremex.babasmart.R;

public class UserTrackViewFullScreen extends UserTrackView {

    public UserTrackViewFullScreen(Context context) {
        super(context);
    }

    public UserTrackViewFullScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.user_tracks_view_full_screen;
    }
}
