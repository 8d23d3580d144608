/*
 * One stock-keeping unit: a code, title, image, price text and a list of specs, each SpecsBean
 * holding a single value string. Only getters exist, so values arrive from outside the class.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class SkuBean {

    private String code;
    private String title;
    private String img;
    private String price;
    private List<SpecsBean> specs;

    public String getCode() {
        return code;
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

    public List<SpecsBean> getSpecs() {
        return specs;
    }

    public static class SpecsBean {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
