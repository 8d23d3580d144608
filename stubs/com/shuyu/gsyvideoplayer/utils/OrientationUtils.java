// Replacement for GSYVideoPlayer (not served by any registry; the real one plays through native ijkplayer): turns the activity to landscape or portrait on click or, while enabled, with the device's rotation.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final OrientationEventListener mOrientationEventListener;
    private boolean mEnable = true;
    /**
     * 当前是否横屏
     */
    private boolean mIsLand;
    /**
     * 点击切换后，等设备转到同一方向前不跟随传感器
     */
    private boolean mClick;

    /**
     * The videoPlayer argument is ignored in this stub, so turning the screen never changes
     * anything on the player. GSYVideoPlayer's OrientationUtils, by contrast, swaps the player's
     * fullscreen button icon in resolveByClick.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean portrait = rotation <= 30 || rotation >= 330;
                boolean land = rotation >= 230 && rotation <= 310;
                boolean reverseLand = rotation >= 50 && rotation <= 130;
                if (mClick) {
                    if ((portrait && !mIsLand) || ((land || reverseLand) && mIsLand)) {
                        mClick = false;
                    }
                    return;
                }
                if (portrait && mIsLand) {
                    setLand(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (land && !mIsLand) {
                    setLand(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (reverseLand && !mIsLand) {
                    setLand(true, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void setLand(boolean land, int orientation) {
        mIsLand = land;
        mActivity.setRequestedOrientation(orientation);
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    /**
     * 点击全屏按钮时在横竖屏间切换
     */
    public void resolveByClick() {
        mClick = true;
        if (mIsLand) {
            setLand(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setLand(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 横屏时回到竖屏
     *
     * @return 需要等待转屏的时间（毫秒），已是竖屏时为 0
     */
    public int backToProtVideo() {
        if (!mIsLand) {
            return 0;
        }
        mClick = true;
        setLand(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
