/*
 * Read-only goods list entry: item code, name, price, sales count and image address.
 */
package com.cyremex.babasmart.bean;

public class LifeGoodsBean {

    private String itemCode;
    private String itemName;
    /**
     * Price and sales count are strings, so sorting them as text puts "10" before "9".
     */
    private String price;
    private String sellCounts;
    private String url;

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }

    public String getSellCounts() {
        return sellCounts;
    }

    public String getUrl() {
        return url;
    }
}
