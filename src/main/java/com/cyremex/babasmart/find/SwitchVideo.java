package com.cyremex.babasmart.find;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player of the video detail page and the video list rows; it is declared in their
 * layouts and driven through StandardGSYVideoPlayer's API.
 */
public class SwitchVideo extends StandardGSYVideoPlayer {

    public SwitchVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
