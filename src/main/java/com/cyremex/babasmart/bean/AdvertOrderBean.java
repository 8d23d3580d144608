/*
 * Read-only payment record for an order. payPlatform is an int code while platformStatus is text,
 * and the amount and update time stay strings as stored.
 */
package com.cyremex.babasmart.bean;

public class AdvertOrderBean {

    private String cardNumber;
    private String orderNo;
    private String payAmount;
    private int payPlatform;
    private String platformStatus;
    private String updateTime;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public int getPayPlatform() {
        return payPlatform;
    }

    public String getPlatformStatus() {
        return platformStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
