/*
 * greenDAO entity for one alarm row. The two-argument constructor sets only period and isOpen,
 * leaving id, hour and minute at 0 and dataId null. toString prints every field.
 */
package com.cyremex.babasmart.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 手环闹钟（本地数据库）；id 为闹钟序号，dataId 为服务器记录 id
 */
@Entity
public class ClockBean implements Serializable {

    /**
     * A primitive long, so an unset id is 0 rather than null; two alarms given the same id share
     * one primary key.
     */
    @Id
    private long id;
    private String dataId;
    private int hour;
    private int minute;
    private boolean isOpen;
    /**
     * period is text while weekPeriod is a byte; this class keeps both and never derives one from
     * the other.
     */
    private String period;
    private byte weekPeriod;

    public ClockBean() {
    }

    public ClockBean(String period, boolean isOpen) {
        this.period = period;
        this.isOpen = isOpen;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public byte getWeekPeriod() {
        return weekPeriod;
    }

    public void setWeekPeriod(byte weekPeriod) {
        this.weekPeriod = weekPeriod;
    }

    @Override
    public String toString() {
        return "ClockBean{id=" + id + ", dataId=" + dataId + ", hour=" + hour + ", minute=" + minute
                + ", isOpen=" + isOpen + ", period=" + period + ", weekPeriod=" + weekPeriod + "}";
    }
}
