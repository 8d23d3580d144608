/*
 * Read-only product record with an id, a title, the zhus string, a zimg list, a content list, and
 * a list of StyleBean variants.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class GoodsBean {

    private int pid;
    private String title;
    private String zhus;
    private List<String> zimg;
    private List<String> content;
    private List<StyleBean> skus;

    public int getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getZhus() {
        return zhus;
    }

    public List<String> getZimg() {
        return zimg;
    }

    public List<String> getContent() {
        return content;
    }

    public List<StyleBean> getSkus() {
        return skus;
    }

    /**
     * One variant: attribute text, price as a string, image source and an integer index.
     */
    public static class StyleBean {

        private String attrsData;
        /**
         * Price is kept as text, so parse it before arithmetic.
         */
        private String price;
        private String imgSrc;
        private int sIndex;

        public String getAttrsData() {
            return attrsData;
        }

        public String getPrice() {
            return price;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public int getsIndex() {
            return sIndex;
        }
    }
}
