/*
 * Mutable, serializable cart line: item code and name, chosen spec id and name, unit price,
 * quantity and image address, plus two independent selection flags. Every field has a getter and
 * setter, so callers can change the quantity or selection in place.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;

public class LifeCartInfo implements Serializable {

    private String itemCode;
    private String itemName;
    private String itemSpecId;
    private String itemSpecName;
    /**
     * Unit price as a double. A line total such as 2.5 times a count of 3 gives exactly 7.5, but
     * other values show binary rounding, for example 0.1 times 3 gives 0.30000000000000004.
     */
    private double price;
    private int count;
    private String url;
    /**
     * check and editCheck are separate flags, both false by default, so setting one leaves the
     * other unchanged.
     */
    private boolean check;
    private boolean editCheck;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemSpecId() {
        return itemSpecId;
    }

    public void setItemSpecId(String itemSpecId) {
        this.itemSpecId = itemSpecId;
    }

    public String getItemSpecName() {
        return itemSpecName;
    }

    public void setItemSpecName(String itemSpecName) {
        this.itemSpecName = itemSpecName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
