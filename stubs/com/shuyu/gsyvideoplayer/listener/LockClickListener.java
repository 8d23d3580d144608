// Replacement for GSYVideoPlayer (not served by any registry; the real one plays through native ijkplayer): told when the full-screen lock button is toggled.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
