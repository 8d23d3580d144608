/*
 * Read-only name and price pair; the price is kept as a string.
 */
package com.cyremex.babasmart.bean;

public class CardPkgBean {

    private String productName;
    private String productPrice;

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }
}
