/*
 * Immutable product entry: the constructor sets the id, title, image, price and zhus, and only
 * getters follow, so an instance never changes after creation. The price stays text.
 */
package com.cyremex.babasmart.bean;

public class RecommendBean {

    private int pid;
    private String title;
    private String imgSrc;
    private String price;
    private String zhus;

    public RecommendBean(int pid, String title, String imgSrc, String price, String zhus) {
        this.pid = pid;
        this.title = title;
        this.imgSrc = imgSrc;
        this.price = price;
        this.zhus = zhus;
    }

    public int getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getPrice() {
        return price;
    }

    public String getZhus() {
        return zhus;
    }
}
