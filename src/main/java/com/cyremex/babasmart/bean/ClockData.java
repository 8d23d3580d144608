/*
 * Wraps a list of alarm entries. ListBean's id, clockId and period have the same types as
 * ClockBean's dataId, id and weekPeriod (String, long and byte), but nothing here converts between
 * them.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class ClockData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private long clockId;
        private int clockIsResult;
        private byte period;
        private String week;
        private int hour;
        /**
         * Named minutes here but minute in ClockBean, so any mapping has to pair them by hand.
         */
        private int minutes;

        public String getId() {
            return id;
        }

        public long getClockId() {
            return clockId;
        }

        public int getClockIsResult() {
            return clockIsResult;
        }

        public byte getPeriod() {
            return period;
        }

        public String getWeek() {
            return week;
        }

        public int getHour() {
            return hour;
        }

        public int getMinutes() {
            return minutes;
        }
    }
}
