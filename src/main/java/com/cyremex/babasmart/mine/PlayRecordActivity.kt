/*
 * Plays one recorded video, named by the "fileName" intent extra, in a GSYVideoPlayer with a
 * thumbnail loaded by Glide. Rotation handling through OrientationUtils stays off until the video
 * is prepared, and it is switched off again while the player's screen lock is on. isPlay and
 * isPause track whether playback has started and whether the activity is paused.
 * onConfigurationChanged forwards to the player only when both flags allow it. Lifecycle callbacks
 * pause, resume and release the player, and back leaves fullscreen before it closes the screen.
 */
package com.cyremex.babasmart.mine

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView

import com.cyremex.babasmart.R
import com.cyremex.babasmart.base.BaseTitleActivity
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 录像的播放
 */
class PlayRecordActivity : BaseTitleActivity() {

    private var isPlay = false
    private var isPause = false
    private var orientationUtils: OrientationUtils? = null


    override fun onCreateActivity() {
        mTvTitleBase.text = getString(R.string.record_video_play)
    }

    override fun initView() {
        // The same fileName builds the stream URL and the thumbnail URL, which appends a query
        // string to it, and is also shown as the player title.
        val fileName = intent.getStringExtra("fileName")
        val videoUrl = "https://record.example/" + fileName
        val videoStartImg = "https://record.example/" + fileName + "?vframe/jpg/offset/1/w/480/h/360"
        // A standalone ImageView is made for the thumbnail and handed to the option builder, which
        // shows it before playback starts. CENTER_CROP fills the view without distorting the
        // frame.
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(this).load(videoStartImg).into(imageView)
        findViewById<StandardGSYVideoPlayer>(R.id.gsyVideoPlayer)
            .titleTextView.text = fileName
        findViewById<StandardGSYVideoPlayer>(R.id.gsyVideoPlayer)
            .backButton.visibility = View.GONE
        orientationUtils = OrientationUtils(this, findViewById(R.id.gsyVideoPlayer))
        // Disabled until onPrepared, so turning the device does not switch to fullscreen before
        // any video is ready.
        orientationUtils?.isEnable = false
        GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(videoUrl)
            .setCacheWithPlay(true) //边播放边缓存
            .setVideoTitle(fileName)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    // isPlay is set here and never cleared, so from now on rotations are forwarded
                    // whenever the activity is not paused.
                    orientationUtils?.isEnable = true
                    isPlay = true
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    if (orientationUtils != null) {
                        // Restores portrait orientation when fullscreen is left through the
                        // player's own controls.
                        orientationUtils?.backToProtVideo()
                    }
                }
            }).setLockClickListener { view, lock ->
                if (orientationUtils != null) {
                    // 配合下方的onConfigurationChanged
                    orientationUtils?.isEnable = !lock
                }
            }.build(findViewById(R.id.gsyVideoPlayer))
        // Replaces the player's default fullscreen click: the orientation helper rotates first,
        // then the player opens its window fullscreen.
        findViewById<StandardGSYVideoPlayer>(R.id.gsyVideoPlayer)
            .fullscreenButton.setOnClickListener {
            orientationUtils?.resolveByClick()
            findViewById<StandardGSYVideoPlayer>(R.id.gsyVideoPlayer)
                .startWindowFullscreen(this, true, true)
        }
    }

    override fun onBackPressed() {
        // Orientation is reset to portrait before the fullscreen check. backFromWindowFull returns
        // true when it closed the fullscreen window, and that back press then does not close the
        // activity.
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        findViewById<StandardGSYVideoPlayer>(R.id.gsyVideoPlayer).currentPlayer.onVideoPause()
        isPause = true
    }

    override fun onResume() {
        // The player resumes before super.onResume, and isPause is cleared afterwards, mirroring
        // onPause, which sets it.
        findViewById<StandardGSYVideoPlayer>(R.id.gsyVideoPlayer).currentPlayer
            .onVideoResume(false)
        super.onResume()
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after super.onDestroy, and the orientation listener is released
        // last.
        findViewById<StandardGSYVideoPlayer>(R.id.gsyVideoPlayer).currentPlayer.release()
        orientationUtils?.releaseListener()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The player ignores configuration changes that come before the first onPrepared or while
        // the activity is paused.
        if (isPlay && !isPause) {
            findViewById<StandardGSYVideoPlayer>(R.id.gsyVideoPlayer).onConfigurationChanged(
                this,
                newConfig,
                orientationUtils,
                true,
                true
            )
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.ac_play_record
    }
}
