/*
 * Order record with a code, numeric status, total and paid amounts, times, agent name, address and
 * a list of items, plus an item type, a custom type and a single goods item. The items list and
 * the goods field both hold LifeOrderItem values, and each is set on its own.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class LifeOrderBean {

    private String orderCode;
    private int orderStatus;
    /**
     * Amounts are strings, so parse them before comparing totalAmount with realPayAmount.
     */
    private String totalAmount;
    private String realPayAmount;
    /**
     * createdTime and createTime are two separate fields, and only createTime has a setter, so the
     * two can differ.
     */
    private String createdTime;
    private String createTime;
    private String payTime;
    private String agentName;
    private String userAddess;
    private List<LifeOrderItem> items;
    /**
     * itemType and customType read 0 until their setters are called.
     */
    private int itemType;
    private int customType;
    /**
     * Null until setGoods is called, and not linked to the items list.
     */
    private LifeOrderItem goods;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRealPayAmount() {
        return realPayAmount;
    }

    public void setRealPayAmount(String realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getUserAddess() {
        return userAddess;
    }

    public List<LifeOrderItem> getItems() {
        return items;
    }

    public void setItems(List<LifeOrderItem> items) {
        this.items = items;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public LifeOrderItem getGoods() {
        return goods;
    }

    public void setGoods(LifeOrderItem goods) {
        this.goods = goods;
    }
}
