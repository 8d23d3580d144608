/*
 * Records voice clips from the microphone, uploads clips that count more than two seconds, and
 * plays received voice messages. startRecord builds a MediaRecorder on a worker thread and then
 * starts a second worker that counts seconds while isRecord is true. stopRecord runs when the user
 * stops or when the 60000 ms limit is reached; it ends the recording and uses that count to decide
 * whether to upload. Received messages go into playList, and one worker per message takes turns
 * through the shared isPlaying flag. testListen replays whatever mFilePath the last recording
 * left.
 */
package com.cyremex.babasmart.home.yg;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.application.SmartApplication;
import com.cyremex.babasmart.cloud.QNUploadManager;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.util.CommonConstant;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.common.util.TigerUtil;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.util.MagicLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 语音相关管理类
 */
public class VoiceManager {

    private Activity mActivity;
    private MediaRecorder mMediaRecorder;
    /**
     * Written by the recording and stop paths and read in the counting worker's loop. Clearing it
     * ends that loop.
     */
    private volatile boolean isRecord;
    /**
     * Whole seconds counted since the last startCount, which resets it to 0. Read by stopRecord
     * and getVoiceLong.
     */
    private int voiceLong = 0;
    private MediaPlayer mediaPlayer, mSpeakPlayer;
    /**
     * Set by a polling worker when it starts a clip. Cleared by the player's completion or error
     * callback, or when setup throws.
     */
    private boolean isPlaying;
    private String mFileName;
    private String mFilePath;

    public VoiceManager(Activity pActivity) {
        mActivity = pActivity;
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Plays the start beep on this worker thread before the recorder is built.
                    startSpeakNotice();
                    mMediaRecorder = new MediaRecorder();
                    mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    // The setters follow the order MediaRecorder requires: source, then output
                    // format, then encoder, then output file, all before prepare.
                    mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                    mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    File file = new File(CommonConstant.VOICE_PATH);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The directory under VOICE_PATH is created on first use. Each recording gets
                    // a fresh name from TigerUtil; mFileName and mFilePath are kept for stopRecord
                    // and testListen.
                    mFileName = TigerUtil.getVoiceName();
                    mFilePath = CommonConstant.VOICE_PATH + mFileName;
                    file = new File(mFilePath);
                    if (!file.exists()) file.createNewFile();

                    mMediaRecorder.setOutputFile(file.getAbsolutePath());
                    mMediaRecorder.setMaxDuration(60000); //设置最大录制的声音时长，单位为ms
                    // When 60000 ms is reached, the recorder reports MAX_DURATION_REACHED and
                    // stopRecord runs exactly as if the user had stopped, including the upload.
                    mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                        @Override
                        public void onInfo(MediaRecorder mr, int what, int extra) {
                            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                                MagicLog.d("============达到最大时长");
                                stopRecord();
                            }
                        }
                    });
                    mMediaRecorder.prepare();
                    mMediaRecorder.start();
                    // isRecord is set only after start succeeds. If prepare or start throws, no
                    // counting worker is started.
                    isRecord = true;
                    startCount();
                    MagicLog.d("===开始voicePath：" + mFilePath);
                } catch (IllegalStateException | IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public int getVoiceLong() {
        return voiceLong;
    }

    /**
     * 开始计时，录音期间每秒加一
     */
    private void startCount() {
        // The count starts at 0 and goes up after each full second of sleep. A stop at 2.5 s
        // therefore reads 2.
        voiceLong = 0;
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                while (isRecord) {
                    try {
                        Thread.sleep(1000);
                        voiceLong++;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        try {
            // Returns early when no recorder has been created. The finally block still clears
            // isRecord.
            if (mMediaRecorder == null) return;
            // The info listener is removed first, so the max-duration callback cannot call
            // stopRecord again while this stop is running.
            mMediaRecorder.setOnInfoListener(null);
            try {
                // reset and release run even when stop throws, for example when stopped before any
                // data was recorded. That RuntimeException then reaches the outer catch, which
                // shows the retry toast.
                mMediaRecorder.stop();
            } finally {
                mMediaRecorder.reset();
                mMediaRecorder.release();
            }
            // The count must be above 2, which means at least three whole seconds. Shorter clips
            // stay on disk but are not uploaded.
            if (voiceLong > 2) { //大于2秒，才发送
                if (!TigerUtil.isEmpty(mFileName)) {
                    ProgressDialogUtil.showDialog(mActivity, true);
                    // The upload receives the local path and the file name from the most recent
                    // startRecord.
                    QNUploadManager.getInstance().uploadVoice(mFilePath, mFileName);
                }
            } else {
                MagicLog.e("小于2秒return...");
                ToastUtil.showSingleToast("语音时间过短");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ToastUtil.showSingleToast("录制出错，请重试！");
        } finally {
            // isRecord is cleared last on every path, which ends the counting loop after its
            // current sleep.
            isRecord = false;
        }
    }

    /**
     * 试听录音内容
     */
    public void testListen() {
        // Plays the file from the latest startRecord, whether or not it was uploaded. Each call
        // creates its own player, which releases itself on completion.
        if (mFilePath != null) {
            try {
                MediaPlayer mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(mFilePath);
                mMediaPlayer.setLooping(false);
                mMediaPlayer.setOnCompletionListener(mp -> mp.release());
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void startSendVoice() {
    }

    /**
     * Holds received data sources that are waiting or playing. It is synchronized because workers
     * poll it while player callbacks remove entries. Removing an entry ends its worker's loop.
     */
    private List<String> playList = Collections.synchronizedList(new ArrayList<>());

    /**
     * 播放收到的语音
     */
    public void playSoundBefore(String pMsg) {
        // isPlaying is the only gate. A worker starts its sound only when none is playing, and
        // keeps polling every 2000 ms while its message is still listed.
        playList.add(pMsg);
        // Adding the same message twice gives two workers. Each completion removes only one entry,
        // so the clip plays once per add.
        ThreadManage.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                while (playList.contains(pMsg)) {
                    if (!isPlaying) {
                        isPlaying = true;
                        // 因为列表里面的提示声音不可能为空,所以这里入参url不会在startPlaySound方法中进行非空判断
                        startPlaySound(pMsg);
                    }
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 开始播放接收到的语音
     */
    private void startPlaySound(String pMsg) {
        try {
            MagicLog.d("------------------start");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(pMsg);
            // Preparation runs asynchronously, so playback begins in the prepared callback rather
            // than on this worker thread.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mediaPlayer1 -> {
                mediaPlayer1.start();
                MagicLog.d("------------------begin");
            });
            mediaPlayer.setOnCompletionListener(mediaPlayer1 -> {
                MagicLog.d("------------------onCompletion release");
                // Releases the player, removes the message so its worker stops polling, and clears
                // isPlaying. The next waiting worker can then start at its next 2000 ms check.
                mediaPlayer.release();
                playList.remove(pMsg);
                isPlaying = false;
            });
            mediaPlayer.setOnErrorListener((mediaPlayer2, what, extra) -> {
                MagicLog.e("-----mediaPlayer onError");
                isPlaying = false;
                playList.remove(pMsg);
                // Returning false means MediaPlayer also calls the completion listener, which
                // repeats the release and removal.
                return false;
            });
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            playList.remove(pMsg);
            isPlaying = false;
        }
    }

    /**
     * 播放开始录音的提示音
     */
    public void startSpeakNotice() {
        // The beep player is created once from R.raw.beep and then reused. A start request while
        // it is still playing is ignored.
        if (mSpeakPlayer == null) {
            mSpeakPlayer = MediaPlayer.create(SmartApplication.getContext(), R.raw.beep);
            mSpeakPlayer.setLooping(false);
            mSpeakPlayer.start();
        } else if (!mSpeakPlayer.isPlaying()) {
            mSpeakPlayer.start();
        }
    }
}
