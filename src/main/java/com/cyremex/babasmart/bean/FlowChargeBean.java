/*
 * Read-only record of one charge: product name, creation time, paid amount, payment platform code,
 * platform status and phone.
 */
package com.cyremex.babasmart.bean;

public class FlowChargeBean {

    private String productName;
    private String createTime;
    /**
     * The amount is a string, so it must be parsed before summing.
     */
    private String payAmount;
    private int payPlatform;
    private String platformStatus;
    private String phone;

    public String getProductName() {
        return productName;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getPhone() {
        return phone;
    }
}
