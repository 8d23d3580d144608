// Replacement for GSYVideoPlayer (not served by any registry; the real one plays through native ijkplayer): a renderer stand-in that shows the title and thumb, goes through the play states (no decoding, no frames), runs window full screen and reports to its callbacks.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    private static final int CURRENT_STATE_NORMAL = 0;
    private static final int CURRENT_STATE_PREPAREING = 1;
    private static final int CURRENT_STATE_PLAYING = 2;
    private static final int CURRENT_STATE_PAUSE = 5;
    private static final int CURRENT_STATE_ERROR = 7;

    private final FrameLayout mThumbContainer;
    private final LinearLayout mTopBar;
    private final ImageView mBackButton;
    private final TextView mTitleTextView;
    private final ImageView mStartButton;
    private final ImageView mFullscreenButton;
    private final ImageView mLockButton;
    private final GestureDetector mGestureDetector;
    private final Runnable mDismissControlTask = () -> setControlsVisible(false);

    private String mUrl;
    private String mTitle;
    private int mCurrentState = CURRENT_STATE_NORMAL;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;
    private boolean mIsTouchWiget = true;
    private boolean mNeedLockFull;
    private boolean mLockLand;
    private boolean mLocked;
    private int mDismissControlTime = 2500;

    private boolean mIfCurrentIsFullscreen;
    private Activity mFullActivity;
    private ViewGroup mNormalParent;
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalLayoutParams;
    private boolean mHideActionBar;
    private boolean mHideStatusBar;
    private int mOrientationBeforeFull;

    private float mDownBrightness;
    private int mDownVolume;

    /**
     * Builds only a thumb holder, a top bar with back button and title, and start, fullscreen and
     * lock buttons. There is no seek bar, time text or loading view, unlike GSYVideoPlayer's
     * standard layout.
     */
    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTopBar = new LinearLayout(context);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mTopBar.addView(mBackButton, new LinearLayout.LayoutParams(size, size));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine();
        mTopBar.addView(mTitleTextView);
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(size, size, Gravity.CENTER));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        mLockButton = new ImageView(context);
        mLockButton.setImageResource(android.R.drawable.ic_lock_idle_lock);
        mLockButton.setVisibility(GONE);
        addView(mLockButton, new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START));

        mBackButton.setOnClickListener(v -> onBackFullscreen());
        mStartButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                onVideoPause();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                onVideoResume();
            } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
                startPlayLogic();
            }
        });
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                onBackFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        mLockButton.setOnClickListener(v -> {
            mLocked = !mLocked;
            mLockButton.setAlpha(mLocked ? 1f : 0.5f);
            setControlsVisible(true);
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLocked);
            }
        });
        // Gestures here cover only a tap, plus brightness and volume by vertical drag. A
        // horizontal drag does not seek as it does in GSYVideoPlayer, and no brightness or volume
        // dialog is shown.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                Activity activity = CommonUtil.scanForActivity(getContext());
                mDownBrightness = activity == null ? 0.5f : activity.getWindow().getAttributes().screenBrightness;
                mDownVolume = audioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                setControlsVisible(mTopBar.getVisibility() != VISIBLE && mLockButton.getVisibility() != VISIBLE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mIsTouchWiget || mLocked || e1 == null || getHeight() == 0) {
                    return false;
                }
                // 左半边上下滑调亮度，右半边调音量
                float percent = (e1.getY() - e2.getY()) / getHeight();
                Activity activity = CommonUtil.scanForActivity(getContext());
                if (e1.getX() < getWidth() / 2f && activity != null) {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    float start = mDownBrightness < 0 ? 0.5f : mDownBrightness;
                    lp.screenBrightness = Math.max(0.01f, Math.min(1f, start + percent));
                    activity.getWindow().setAttributes(lp);
                } else {
                    int max = audioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = Math.max(0, Math.min(max, mDownVolume + (int) (percent * max)));
                    audioManager().setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                }
                return true;
            }
        });
    }

    private AudioManager audioManager() {
        return (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * cacheWithPlay is ignored and the result is always true. GSYVideoPlayer uses that flag to
     * play through its local caching proxy.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            release();
        }
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        mThumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /**
     * 全屏时显示锁屏按钮
     */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    /**
     * 全屏时切到横屏
     */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * 全屏时本播放器被移到页面最上层，所以当前播放器总是自己
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /**
     * No media is opened. Any non-empty URL moves to playing on the next main-loop pass and fires
     * onPrepared, whatever it points to. GSYVideoPlayer reports onPrepared only after its player
     * has actually prepared the stream.
     */
    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrentPlayer(this);
        if (TextUtils.isEmpty(mUrl)) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        setState(CURRENT_STATE_PREPAREING);
        post(() -> {
            if (mCurrentState == CURRENT_STATE_PREPAREING) {
                setState(CURRENT_STATE_PLAYING);
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
                }
            }
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * @param seek 是否回到暂停时的位置；这里没有解码，位置不变
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        setState(CURRENT_STATE_NORMAL);
        GSYVideoManager.instance().onPlayerReleased(this);
    }

    private void setState(int state) {
        mCurrentState = state;
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        setControlsVisible(true);
    }

    private void setControlsVisible(boolean visible) {
        removeCallbacks(mDismissControlTask);
        boolean controls = visible && !mLocked;
        mTopBar.setVisibility(controls ? VISIBLE : GONE);
        mStartButton.setVisibility(controls ? VISIBLE : GONE);
        mFullscreenButton.setVisibility(controls ? VISIBLE : GONE);
        mLockButton.setVisibility(visible && mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        if (visible && mCurrentState == CURRENT_STATE_PLAYING) {
            postDelayed(mDismissControlTask, mDismissControlTime);
        }
    }

    /**
     * 把播放器移到页面内容区最上层铺满
     *
     * @param actionBar 是否隐藏 ActionBar
     * @param statusBar 是否隐藏状态栏
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub moves this very view into the activity's content area and returns nothing.
        // GSYVideoPlayer instead builds a second player of the same class for full screen and
        // returns it.
        Activity activity = CommonUtil.scanForActivity(context);
        if (mIfCurrentIsFullscreen || activity == null) {
            return;
        }
        mFullActivity = activity;
        mNormalParent = (ViewGroup) getParent();
        if (mNormalParent != null) {
            mNormalIndex = mNormalParent.indexOfChild(this);
            mNormalLayoutParams = getLayoutParams();
            mNormalParent.removeView(this);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIfCurrentIsFullscreen = true;
        mHideStatusBar = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        mHideActionBar = actionBar && bar != null;
        if (mHideActionBar) {
            bar.hide();
        }
        if (mLockLand) {
            mOrientationBeforeFull = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setControlsVisible(true);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
    }

    /**
     * 退出全屏，放回原来的位置
     */
    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (mNormalParent != null) {
            mNormalParent.addView(this, mNormalIndex, mNormalLayoutParams);
        }
        mIfCurrentIsFullscreen = false;
        mLocked = false;
        if (mHideStatusBar) {
            mFullActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mHideActionBar) {
            ((AppCompatActivity) mFullActivity).getSupportActionBar().show();
        }
        if (mLockLand) {
            mFullActivity.setRequestedOrientation(mOrientationBeforeFull);
        }
        mFullActivity = null;
        setControlsVisible(true);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /**
     * 横屏时进入全屏，竖屏时退出全屏并重新打开自动旋转
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            onBackFullscreen();
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }
}
