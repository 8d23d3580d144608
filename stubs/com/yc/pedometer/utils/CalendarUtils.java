// Stand-in for the UTE band SDK (not here): its date helper.
package com.yc.pedometer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarUtils {

    /** 今天，yyyyMMdd */
    public static String getCalendar() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
