/*
 * Card package product. id, name, price and type are read-only, while cardNumber and resultPhone
 * have setters, so a caller can attach a card and phone to an existing product. Price stays a
 * string.
 */
package com.cyremex.babasmart.bean;

public class CardFlowPackage {

    private int id;
    private String productName;
    private String productPrice;
    private String productType;
    private String cardNumber;
    private String resultPhone;

    public int getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductType() {
        return productType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getResultPhone() {
        return resultPhone;
    }

    public void setResultPhone(String resultPhone) {
        this.resultPhone = resultPhone;
    }
}
