/*
 * Immutable product id and quantity pair fixed in the constructor. The quantity is stored without
 * any range check.
 */
package com.cyremex.babasmart.bean;

public class BaGoodsPay {

    private String product_id;
    private int product_num;

    public BaGoodsPay(String product_id, int product_num) {
        this.product_id = product_id;
        this.product_num = product_num;
    }

    public String getProduct_id() {
        return product_id;
    }

    public int getProduct_num() {
        return product_num;
    }
}
