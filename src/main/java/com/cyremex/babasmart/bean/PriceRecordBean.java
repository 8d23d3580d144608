/*
 * One payment record with the payer's avatar, user name, amount paid and creation time, all kept
 * as text and readable only through getters.
 */
package com.cyremex.babasmart.bean;

public class PriceRecordBean {

    private String headImg;
    private String username;
    private String payPrice;
    private String createTime;

    public String getHeadImg() {
        return headImg;
    }

    public String getUsername() {
        return username;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getCreateTime() {
        return createTime;
    }
}
