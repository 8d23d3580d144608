/*
 * Read-only mall section with a name, a list of image sources and a list of DataBean products,
 * each holding an id, title, price string and image source.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class MallInfo {

    private String name;
    private List<String> imgSrc;
    private List<DataBean> data;

    public String getName() {
        return name;
    }

    public List<String> getImgSrc() {
        return imgSrc;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested class, so entries exist without an outer MallInfo.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String price;
        private String imgSrc;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getImgSrc() {
            return imgSrc;
        }
    }
}
