/*
 * Goods detail: a title, description, price text and two string lists, spuImgList and
 * spuDetailImgList. Either list is null when absent, so check it before iterating.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class StoreGoodsBean {

    private String title;
    private String description;
    private String price;
    private List<String> spuImgList;
    private List<String> spuDetailImgList;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getSpuImgList() {
        return spuImgList;
    }

    public List<String> getSpuDetailImgList() {
        return spuDetailImgList;
    }
}
