/*
 * Read-only auction summary. The start time, end time and maxPrice are strings, so comparing or
 * sorting them needs parsing first.
 */
package com.cyremex.babasmart.bean;

public class AdvertInfo {

    private int id;
    private String name;
    private String auctionStartTime;
    private String auctionEndTime;
    private String maxPrice;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuctionStartTime() {
        return auctionStartTime;
    }

    public String getAuctionEndTime() {
        return auctionEndTime;
    }

    public String getMaxPrice() {
        return maxPrice;
    }
}
