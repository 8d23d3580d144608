/*
 * Read-only order line: item name, spec text, price as a string, quantity and image address.
 */
package com.cyremex.babasmart.bean;

public class LifeOrderItem {

    private String itemName;
    private String itemSpec;
    /**
     * Price is text, so parse it before multiplying by buyCounts.
     */
    private String price;
    private int buyCounts;
    private String url;

    public String getItemName() {
        return itemName;
    }

    public String getItemSpec() {
        return itemSpec;
    }

    public String getPrice() {
        return price;
    }

    public int getBuyCounts() {
        return buyCounts;
    }

    public String getUrl() {
        return url;
    }
}
