/*
 * Mutable detail record with a numeric type, name, description, selected spec, price and image
 * address, each with a getter and setter.
 */
package com.cyremex.babasmart.bean;

public class LifeDetailData {

    /**
     * The meaning of the int values is not defined here; the field is 0 until set.
     */
    private int type;
    private String name;
    private String desc;
    private String selectSpec;
    /**
     * Price as a double, so it is subject to floating-point rounding.
     */
    private double price;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSelectSpec() {
        return selectSpec;
    }

    public void setSelectSpec(String selectSpec) {
        this.selectSpec = selectSpec;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
