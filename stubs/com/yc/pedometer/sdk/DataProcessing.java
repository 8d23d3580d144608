// Stand-in for the UTE band SDK (a device that is not here): hands the stand-in band's real-time steps, heart rate and blood pressure to the app's listeners.
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.info.StepOneDayAllInfo;

public class DataProcessing {

    private static DataProcessing sInstance;
    private StepChangeListener mStepListener;
    private RateChangeListener mRateListener;
    private BloodPressureChangeListener mPressureListener;

    public static synchronized DataProcessing getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DataProcessing();
        }
        return sInstance;
    }

    public void setOnStepChangeListener(StepChangeListener listener) {
        mStepListener = listener;
    }

    public void setOnRateListener(RateChangeListener listener) {
        mRateListener = listener;
    }

    public void setOnBloodPressureListener(BloodPressureChangeListener listener) {
        mPressureListener = listener;
    }

    /** 手环连上时报来的步数和心率 */
    void report(int step, float distance, float calories, int rate) {
        if (mStepListener != null) {
            mStepListener.onStepChange(new StepOneDayAllInfo(step, distance, calories));
        }
        if (mRateListener != null) {
            mRateListener.onRateChange(rate, 0);
        }
    }

    void bloodPressure(int high, int low) {
        if (mPressureListener != null) {
            mPressureListener.onBloodPressureChange(high, low, 0);
        }
    }
}
