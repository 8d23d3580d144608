/*
 * Carries one card's usage snapshot: status values, the effective period, and the total, used and
 * remaining amounts for data, messages and voice, plus a list of nested product entries. All
 * accessors store and return their fields as given, with one exception: getLastActiveTime returns
 * an empty string instead of null. The nested ProductsBean holds one product's id, name, price,
 * type, prescription value and description in the same getter and setter style.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class CardUseBean {

    private String activeTime;
    /**
     * cardMainStatus is an int while iotCardStatus is a String; the two are independent, and the
     * class keeps no relation between them.
     */
    private int cardMainStatus;
    private String cardNum;
    private String effectiveEndTime;
    private String effectiveStartTime;
    private String iotCardStatus;
    private String lastActiveTime;//最后活动时间
    private List<ProductsBean> products;
    private String stopCardTime;
    /**
     * surplusIotcardFollow and totalUsedCardFlow are doubles but totalIotcardFollow is an int, so
     * any sum across them is done in double arithmetic; for example, 100 + 12.5 gives 112.5.
     */
    private double surplusIotcardFollow;
    /**
     * The message and voice counts (total, used and surplus) are all Strings, unlike the data
     * amounts, so numeric work on them needs parsing, and a null or blank value fails that parse.
     */
    private String surplusIotcardSms;
    private String surplusIotcardVoice;
    private int totalIotcardFollow;
    private String totalIotcardSms;
    private String totalIotcardVoice;
    private double totalUsedCardFlow;
    private String usedIotcardSms;
    private String usedIotcardVoice;

    /**
     * Maps a null field to "" so callers can use the result without a null check, which means an
     * unset value and an explicitly empty one look the same. The setter still stores null as
     * given.
     */
    public String getLastActiveTime() {
        return lastActiveTime==null?"":lastActiveTime;
    }

    public void setLastActiveTime(String lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public String getStopCardTime() {
        return stopCardTime;
    }

    public void setStopCardTime(String stopCardTime) {
        this.stopCardTime = stopCardTime;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public double getTotalUsedCardFlow() {
        return totalUsedCardFlow;
    }

    public void setTotalUsedCardFlow(double totalUsedCardFlow) {
        this.totalUsedCardFlow = totalUsedCardFlow;
    }

    public int getTotalIotcardFollow() {
        return totalIotcardFollow;
    }

    public void setTotalIotcardFollow(int totalIotcardFollow) {
        this.totalIotcardFollow = totalIotcardFollow;
    }

    public double getSurplusIotcardFollow() {
        return surplusIotcardFollow;
    }

    public void setSurplusIotcardFollow(double surplusIotcardFollow) {
        this.surplusIotcardFollow = surplusIotcardFollow;
    }

    public String getUsedIotcardSms() {
        return usedIotcardSms;
    }

    public void setUsedIotcardSms(String usedIotcardSms) {
        this.usedIotcardSms = usedIotcardSms;
    }

    public String getTotalIotcardSms() {
        return totalIotcardSms;
    }

    public void setTotalIotcardSms(String totalIotcardSms) {
        this.totalIotcardSms = totalIotcardSms;
    }

    public String getSurplusIotcardSms() {
        return surplusIotcardSms;
    }

    public void setSurplusIotcardSms(String surplusIotcardSms) {
        this.surplusIotcardSms = surplusIotcardSms;
    }

    public String getUsedIotcardVoice() {
        return usedIotcardVoice;
    }

    public void setUsedIotcardVoice(String usedIotcardVoice) {
        this.usedIotcardVoice = usedIotcardVoice;
    }

    public String getTotalIotcardVoice() {
        return totalIotcardVoice;
    }

    public void setTotalIotcardVoice(String totalIotcardVoice) {
        this.totalIotcardVoice = totalIotcardVoice;
    }

    public String getSurplusIotcardVoice() {
        return surplusIotcardVoice;
    }

    public void setSurplusIotcardVoice(String surplusIotcardVoice) {
        this.surplusIotcardVoice = surplusIotcardVoice;
    }

    public String getIotCardStatus() {
        return iotCardStatus;
    }

    public void setIotCardStatus(String iotCardStatus) {
        this.iotCardStatus = iotCardStatus;
    }

    public int getCardMainStatus() {
        return cardMainStatus;
    }

    public void setCardMainStatus(int cardMainStatus) {
        this.cardMainStatus = cardMainStatus;
    }

    public String getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public void setEffectiveStartTime(String effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public String getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public void setEffectiveEndTime(String effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * Keeps the given list reference itself, so later changes made through the caller's list, or
     * through the list that getProducts returns, show up in this object; a null list is stored as
     * null.
     */
    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * A static nested class, so a product entry can be built on its own without a CardUseBean; it
     * is the element type of products.
     */
    public static class ProductsBean {

        private int id;
        private String productName;
        /**
         * productPrice and productPrescription are ints that default to 0 when never set, which
         * reads the same as a real 0.
         */
        private int productPrice;
        private String productType;
        private int productPrescription;
        private String productDesc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(int productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public int getProductPrescription() {
            return productPrescription;
        }

        public void setProductPrescription(int productPrescription) {
            this.productPrescription = productPrescription;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }
    }
}
