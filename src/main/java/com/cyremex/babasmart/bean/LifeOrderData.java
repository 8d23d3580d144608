/*
 * Mutable order line holding an item code, a spec id, a quantity and a unit price.
 */
package com.cyremex.babasmart.bean;

public class LifeOrderData {

    private String itemCode;
    private String itmeSpecId;
    /**
     * Primitive int, 0 until set; nothing here rejects 0 or negative counts.
     */
    private int buyCounts;
    /**
     * Double price, so totals from price times buyCounts can show binary rounding.
     */
    private double price;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItmeSpecId() {
        return itmeSpecId;
    }

    public void setItmeSpecId(String itmeSpecId) {
        this.itmeSpecId = itmeSpecId;
    }

    public int getBuyCounts() {
        return buyCounts;
    }

    public void setBuyCounts(int buyCounts) {
        this.buyCounts = buyCounts;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
