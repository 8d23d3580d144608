/*
 * Read-only auction record, Serializable so it can travel in an Intent or Bundle. cityCode,
 * earnestMoney and auctionEndTime are all strings, so numeric or time use needs parsing.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;

public class AuctionRecordBean implements Serializable {

    private int id;
    private String name;
    private String cover;
    private String cityCode;
    private String earnestMoney;
    private String auctionEndTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public String getAuctionEndTime() {
        return auctionEndTime;
    }
}
