/*
 * Read-only product spec: id, name, price and image address.
 */
package com.cyremex.babasmart.bean;

public class ItemSpecsBean {

    private String id;
    private String name;
    /**
     * A double, so sums of prices can carry floating-point rounding.
     */
    private double price;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }
}
