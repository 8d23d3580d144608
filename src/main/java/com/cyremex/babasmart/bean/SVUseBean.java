/*
 * Usage figures for one phone number: total and surplus counts for SMS and for voice.
 */
package com.cyremex.babasmart.bean;

public class SVUseBean {

    private String phone;
    /**
     * All four counts are ints that default to 0, and nothing here checks a surplus count against
     * its total.
     */
    private int totalSms;
    private int surplusSms;
    private int totalVoice;
    private int surplusVoice;

    public String getPhone() {
        return phone;
    }

    public int getTotalSms() {
        return totalSms;
    }

    public int getSurplusSms() {
        return surplusSms;
    }

    public int getTotalVoice() {
        return totalVoice;
    }

    public int getSurplusVoice() {
        return surplusVoice;
    }
}
