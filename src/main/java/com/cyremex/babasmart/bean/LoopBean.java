/*
 * Image entry with two ids, two image fields and a colour string that defaults to white.
 */
package com.cyremex.babasmart.bean;

public class LoopBean {

    private int id;
    /**
     * Write-only: setPid assigns it, but there is no getter.
     */
    private int pid;
    private String img;
    private String imgSrc;
    /**
     * Used when setColor is never called; passing null to setColor replaces it with null.
     */
    private String color = "#FFFFFF";

    public int getId() {
        return id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getImg() {
        return img;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
