/*
 * Serializable invoice data that is set only through a constructor and then read, since it has no
 * setters. The short constructor fills just name and type and leaves the other eight fields null.
 * The long one sets all ten fields in a fixed parameter order.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;

public class InvoiceBean implements Serializable {

    private String name;
    private String phoneNumber;
    private String taxNumber;
    private String email;
    private String type;
    private String companyAddress;
    private String bankName;
    private String bankNumber;
    private String content;
    private String uid;

    /**
     * Leaves phone, tax number, email, company address, bank name and number, content and uid
     * null, so readers must allow for that.
     */
    public InvoiceBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Parameter order matters because neighbouring arguments are all strings: swapping two still
     * compiles but stores the values in the wrong fields.
     */
    public InvoiceBean(String name, String phoneNumber, String taxNumber, String email, String type, String companyAddress, String bankName, String bankNumber, String content, String uid) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.taxNumber = taxNumber;
        this.email = email;
        this.type = type;
        this.companyAddress = companyAddress;
        this.bankName = bankName;
        this.bankNumber = bankNumber;
        this.content = content;
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getType() {
        return type;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getContent() {
        return content;
    }

    public String getUid() {
        return uid;
    }
}
