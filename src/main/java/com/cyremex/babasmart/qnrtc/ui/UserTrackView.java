/*
 * A FrameLayout that shows one video stream: a TXCloudVideoView fills the frame, and an overlay
 * layout is inflated on top of it.
 */
package com.cyremex.babasmart.qnrtc.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cyremex.babasmart.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 一路画面的窗口：底层是显示画面的 TXCloudVideoView，其上是 getLayout 的布局
 */
public class UserTrackView extends FrameLayout {

    private TXCloudVideoView mVideoView;

    public UserTrackView(Context context) {
        this(context, null);
    }

    public UserTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new TXCloudVideoView(context);
        // The video view is added first, so it stays beneath every overlay view inflated on the
        // next line.
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(getLayout(), this, true);
    }

    /**
     * Subclasses can override this to supply another overlay; it runs from the constructor, before
     * any subclass fields are set.
     */
    protected int getLayout() {
        return R.layout.user_tracks_view;
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }
}
