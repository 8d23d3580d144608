/*
 * A text view that counts down after startCountDown. It saves its idle text, then shows prefix +
 * remaining + suffix on each tick through showRemain. stopCountDown restores the idle text when
 * the timer finishes, or when the view is detached without keep-alive. mCounting is the shared
 * flag that setNormalText, the click wrapper and onDetachedFromWindow read to tell idle from
 * counting. Set the unit, texts and listeners before starting, because the tick interval is fixed
 * when the timer is created.
 */
package com.cyremex.babasmart.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 发送验证码的倒计时按钮：startCountDown 后显示 前缀+剩余时间+后缀，结束后恢复初始文本
 */
public class CountDownTextView extends AppCompatTextView {

    public interface OnCountDownStartListener {
        void onStart();
    }

    public interface OnCountDownTickListener {
        void onTick(long untilFinished);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    /**
     * Idle text restored when counting stops; if it is still empty at a fresh start, the current
     * text is taken instead.
     */
    private String mNormalText = "";
    private String mCountDownPrefix = "";
    private String mCountDownSuffix = "";
    private boolean mCloseKeepCountDown;
    private boolean mCountDownClickable;
    private boolean mShowFormatTime;
    private TimeUnit mIntervalUnit = TimeUnit.SECONDS;
    private boolean mCounting;
    private CountDownTimer mTimer;
    private OnCountDownStartListener mStartListener;
    private OnCountDownTickListener mTickListener;
    private OnCountDownFinishListener mFinishListener;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setNormalText(String text) {
        mNormalText = text;
        // While counting, only the stored text changes, so the new text appears when the countdown
        // ends.
        if (!mCounting) setText(text);
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        mCountDownPrefix = prefix;
        mCountDownSuffix = suffix;
        return this;
    }

    /**
     * true 时离开页面倒计时继续；false 时离开页面即停止
     */
    public CountDownTextView setCloseKeepCountDown(boolean keep) {
        mCloseKeepCountDown = keep;
        return this;
    }

    /**
     * 倒计时期间是否可点击
     */
    public CountDownTextView setCountDownClickable(boolean clickable) {
        mCountDownClickable = clickable;
        return this;
    }

    /**
     * true 显示 时:分:秒，false 只显示剩余的单位数
     */
    public CountDownTextView setShowFormatTime(boolean show) {
        mShowFormatTime = show;
        return this;
    }

    /**
     * startCountDown 参数的单位，也是每次刷新的间隔
     */
    public CountDownTextView setIntervalUnit(TimeUnit unit) {
        mIntervalUnit = unit;
        return this;
    }

    public CountDownTextView setOnCountDownStartListener(OnCountDownStartListener listener) {
        mStartListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        mTickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        mFinishListener = listener;
        return this;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Wraps the listener so taps during a countdown are dropped unless mCountDownClickable is
        // set; passing null clears the listener.
        super.setOnClickListener(l == null ? null : v -> {
            if (mCounting && !mCountDownClickable) return;
            l.onClick(v);
        });
    }

    public void startCountDown(long time) {
        // A restart cancels the running timer first, so two timers never write the text at once.
        if (mTimer != null) mTimer.cancel();
        long interval = mIntervalUnit.toMillis(1);
        // Captures the idle text only on a fresh start; during a restart the view shows countdown
        // text, which must not become the idle text.
        if (!mCounting && TextUtils.isEmpty(mNormalText)) mNormalText = getText().toString();
        mCounting = true;
        // Shows the starting value before the timer runs.
        showRemain(time);
        if (mStartListener != null) mStartListener.onStart();
        mTimer = new CountDownTimer(mIntervalUnit.toMillis(time), interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ceiling division, so a partial unit still counts: with SECONDS, 59001 ms left
                // gives (59001 + 999) / 1000 = 60.
                long remain = (millisUntilFinished + interval - 1) / interval;
                showRemain(remain);
                if (mTickListener != null) mTickListener.onTick(remain);
            }

            @Override
            public void onFinish() {
                // Stops before notifying, so the finish listener sees the idle state and may start
                // a new countdown.
                stopCountDown();
                if (mFinishListener != null) mFinishListener.onFinish();
            }
        }.start();
    }

    private void showRemain(long remain) {
        String time;
        if (mShowFormatTime) {
            // remain is in mIntervalUnit, so it is converted to seconds and then split; 3725
            // seconds gives 01:02:05.
            long seconds = mIntervalUnit.toSeconds(remain);
            time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        } else {
            time = String.valueOf(remain);
        }
        setText(mCountDownPrefix + time + mCountDownSuffix);
    }

    private void stopCountDown() {
        if (mTimer != null) mTimer.cancel();
        mTimer = null;
        mCounting = false;
        setText(mNormalText);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without keep-alive, detaching cancels the timer and resets the text; with keep-alive the
        // timer keeps running and updating the detached view.
        if (!mCloseKeepCountDown && mCounting) stopCountDown();
        super.onDetachedFromWindow();
    }
}
