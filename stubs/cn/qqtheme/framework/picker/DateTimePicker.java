// Replacement for AndroidPicker (not served by any registry): year/month/day and hour/minute wheels limited to a range; DatePicker and TimePicker show one half.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

public class DateTimePicker extends WheelPicker {
    private final boolean hasDate;
    private final boolean hasTime;
    int startYear = 2010, startMonth = 1, startDay = 1, endYear = 2030, endMonth = 12, endDay = 31;
    int startHour = 0, startMinute = 0, endHour = 23, endMinute = 59;
    int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    /**
     * 滑动年（月）时，月和日（日）是否回到第一项；false 时尽量保持原来的值
     */
    boolean resetWhileWheel = true;
    private OnYearMonthDayTimePickListener onDateTimePickListener;
    private WheelView yearView, monthView, dayView, hourView, minuteView;
    private final List<Integer> years = new ArrayList<>(), months = new ArrayList<>(), days = new ArrayList<>();
    private final List<Integer> hours = new ArrayList<>(), minutes = new ArrayList<>();

    /**
     * @param timeMode 3 为 24 小时制（应用只用这一种）
     */
    public DateTimePicker(Activity activity, int timeMode) {
        // This stub ignores timeMode and always builds 24-hour wheels, unlike AndroidPicker's
        // DateTimePicker, which also offers a 12-hour mode.
        this(activity, true, true);
    }

    DateTimePicker(Activity activity, boolean hasDate, boolean hasTime) {
        super(activity);
        this.hasDate = hasDate;
        this.hasTime = hasTime;
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
        selectedHour = now.get(Calendar.HOUR_OF_DAY);
        selectedMinute = now.get(Calendar.MINUTE);
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        onDateTimePickListener = listener;
    }

    @Override
    protected List<WheelView> makeWheelViews() {
        List<WheelView> wheels = new ArrayList<>();
        if (hasDate) {
            yearView = createWheelView();
            monthView = createWheelView();
            dayView = createWheelView();
            fill(years, startYear, endYear);
            selectedYear = pick(years, selectedYear, false);
            yearView.setItems(labels(years, "%d年"), years.indexOf(selectedYear));
            yearView.setOnItemSelectListener(index -> {
                selectedYear = years.get(index);
                refreshMonths(resetWhileWheel);
            });
            monthView.setOnItemSelectListener(index -> {
                selectedMonth = months.get(index);
                refreshDays(resetWhileWheel);
            });
            dayView.setOnItemSelectListener(index -> selectedDay = days.get(index));
            refreshMonths(false);
            wheels.add(yearView);
            wheels.add(monthView);
            wheels.add(dayView);
        }
        if (hasTime) {
            hourView = createWheelView();
            minuteView = createWheelView();
            fill(hours, startHour, endHour);
            selectedHour = pick(hours, selectedHour, false);
            hourView.setItems(labels(hours, "%02d时"), hours.indexOf(selectedHour));
            hourView.setOnItemSelectListener(index -> {
                selectedHour = hours.get(index);
                refreshMinutes(resetWhileWheel);
            });
            minuteView.setOnItemSelectListener(index -> selectedMinute = minutes.get(index));
            refreshMinutes(false);
            wheels.add(hourView);
            wheels.add(minuteView);
        }
        return wheels;
    }

    private void refreshMonths(boolean reset) {
        fill(months, selectedYear == startYear ? startMonth : 1, selectedYear == endYear ? endMonth : 12);
        selectedMonth = pick(months, selectedMonth, reset);
        monthView.setItems(labels(months, "%02d月"), months.indexOf(selectedMonth));
        refreshDays(reset);
    }

    private void refreshDays(boolean reset) {
        int max = new GregorianCalendar(selectedYear, selectedMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(days, selectedYear == startYear && selectedMonth == startMonth ? startDay : 1,
                selectedYear == endYear && selectedMonth == endMonth ? Math.min(endDay, max) : max);
        selectedDay = pick(days, selectedDay, reset);
        dayView.setItems(labels(days, "%02d日"), days.indexOf(selectedDay));
    }

    private void refreshMinutes(boolean reset) {
        fill(minutes, selectedHour == startHour ? startMinute : 0, selectedHour == endHour ? endMinute : 59);
        selectedMinute = pick(minutes, selectedMinute, reset);
        minuteView.setItems(labels(minutes, "%02d分"), minutes.indexOf(selectedMinute));
    }

    private static void fill(List<Integer> list, int from, int to) {
        list.clear();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
    }

    /**
     * 取 value 在范围内的值：reset 时取第一项，超出范围时取最近的一端
     */
    private static int pick(List<Integer> list, int value, boolean reset) {
        if (reset || value < list.get(0)) {
            return list.get(0);
        }
        return Math.min(value, list.get(list.size() - 1));
    }

    private static List<String> labels(List<Integer> values, String format) {
        List<String> labels = new ArrayList<>();
        for (Integer value : values) {
            labels.add(String.format(Locale.getDefault(), format, value));
        }
        return labels;
    }

    static String fillZero(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    protected void onSubmit() {
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(String.valueOf(selectedYear), fillZero(selectedMonth),
                    fillZero(selectedDay), fillZero(selectedHour), fillZero(selectedMinute));
        }
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
