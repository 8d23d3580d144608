/*
 * Mutable cart line for a product, Serializable so a selection can be handed to another screen.
 * Field names keep their underscores, so the getters read getProduct_id and the like. Price stays
 * a string.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;

public class BaCartBean implements Serializable {

    private String product_id;
    private String product_name;
    private String product_icon;
    private String product_price;
    /**
     * Stored as given with no bounds check, so zero or negative counts are kept.
     */
    private int product_num;
    /**
     * check and editCheck are independent flags, both false on a new object; setting one never
     * changes the other.
     */
    private boolean check;
    private boolean editCheck;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_icon() {
        return product_icon;
    }

    public void setProduct_icon(String product_icon) {
        this.product_icon = product_icon;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public int getProduct_num() {
        return product_num;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEditCheck() {
        return editCheck;
    }

    public void setEditCheck(boolean editCheck) {
        this.editCheck = editCheck;
    }
}
