/*
 * Read-only shop item detail: name, sales count, a list of ItemImgBean images, a list of
 * ItemSpecsBean specs and a list of content image strings.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class LifeShopData {

    private String itemName;
    private int sellCounts;
    private List<ItemImgBean> itemImg;
    /**
     * The lists have no initializer, so any of them may be null.
     */
    private List<ItemSpecsBean> itemSpecs;
    private List<String> contentImg;

    public String getItemName() {
        return itemName;
    }

    public int getSellCounts() {
        return sellCounts;
    }

    public List<ItemImgBean> getItemImg() {
        return itemImg;
    }

    public List<ItemSpecsBean> getItemSpecs() {
        return itemSpecs;
    }

    public List<String> getContentImg() {
        return contentImg;
    }
}
