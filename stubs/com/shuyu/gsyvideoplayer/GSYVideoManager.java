// Replacement for GSYVideoPlayer (not served by any registry; the real one plays through native ijkplayer): keeps the one player that is playing, so pausing, resuming and releasing reach it.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;
    private GSYBaseVideoPlayer mCurrentPlayer;
    private boolean mNeedMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /**
     * 只有一个播放器在播，开始播放新的时释放旧的
     */
    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        GSYBaseVideoPlayer old = mCurrentPlayer;
        mCurrentPlayer = player;
        if (old != null && old != player) {
            old.release();
        }
    }

    public void onPlayerReleased(GSYBaseVideoPlayer player) {
        if (mCurrentPlayer == player) {
            mCurrentPlayer = null;
        }
    }

    /**
     * 静音标记；这里没有解码，也就没有声音可关，只记下标记
     */
    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    /**
     * 页面上有全屏的播放器时退出全屏并返回 true
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYBaseVideoPlayer) child).onBackFullscreen();
                return true;
            }
        }
        return false;
    }

    public static void onPause() {
        if (instance().mCurrentPlayer != null) {
            instance().mCurrentPlayer.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        if (instance().mCurrentPlayer != null) {
            instance().mCurrentPlayer.onVideoResume(seek);
        }
    }

    public static void releaseAllVideos() {
        if (instance().mCurrentPlayer != null) {
            instance().mCurrentPlayer.release();
        }
    }
}
