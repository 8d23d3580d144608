// Replacement for AndroidPicker (not served by any registry): hour/minute wheels limited to a range.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class TimePicker extends DateTimePicker {
    private OnTimePickListener onTimePickListener;

    /**
     * @param mode 3 为 24 小时制（应用只用这一种）
     */
    public TimePicker(Activity activity, int mode) {
        // This stub ignores mode, so hours always run 0–23, unlike AndroidPicker's TimePicker,
        // which also has a 12-hour mode.
        super(activity, false, true);
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        onTimePickListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(fillZero(selectedHour), fillZero(selectedMinute));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
