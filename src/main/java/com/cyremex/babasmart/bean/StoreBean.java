/*
 * A store item summary with a numeric id, title, image and price text, readable only through
 * getters.
 */
package com.cyremex.babasmart.bean;

public class StoreBean {

    private int id;
    private String title;
    private String img;
    private String price;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }
}
