/*
 * Mutable cart line holding a nested SKU, Serializable so the pair can be passed between screens.
 * id has only a getter; the post fields, quantity, SKU and the two check flags all have setters.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;

public class CartInfo implements Serializable {

    private String id;
    private String post_id;
    private String post_title;
    private String post_price;
    private int quantity;
    /**
     * The getter returns this same SKU object, so edits made through it change this line.
     */
    private PostSkuBean post_skus;
    /**
     * check and editCheck are independent flags, both false on a new object.
     */
    private boolean check;
    private boolean editCheck;

    public String getId() {
        return id;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getPost_price() {
        return post_price;
    }

    public void setPost_price(String post_price) {
        this.post_price = post_price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public PostSkuBean getPost_skus() {
        return post_skus;
    }

    public void setPost_skus(PostSkuBean post_skus) {
        this.post_skus = post_skus;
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

    /**
     * Must itself be Serializable, because serializing a CartInfo also writes its post_skus field.
     * It is static, so it needs no enclosing CartInfo.
     */
    public static class PostSkuBean implements Serializable {

        private String attrsData;
        /**
         * price has a setter but no getter, so it is read back only through serialization or
         * reflection.
         */
        private String price;
        private String imgSrc;
        /**
         * Stored as given with no range check.
         */
        private int sIndex;

        public String getAttrsData() {
            return attrsData;
        }

        public void setAttrsData(String attrsData) {
            this.attrsData = attrsData;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public void setImgSrc(String imgSrc) {
            this.imgSrc = imgSrc;
        }

        public int getSIndex() {
            return sIndex;
        }

        public void setSIndex(int sIndex) {
            this.sIndex = sIndex;
        }
    }
}
