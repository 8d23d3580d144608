/*
 * Site details: a url, area and address, two contact names and three phone numbers. All are
 * read-only strings that are null when absent.
 */
package com.cyremex.babasmart.bean;

public class YGInfo {

    private String url;
    private String area;
    private String address;
    private String contacts;
    private String phone;
    private String contacts1;
    private String phone1;
    private String phone2;

    public String getUrl() {
        return url;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getContacts() {
        return contacts;
    }

    public String getPhone() {
        return phone;
    }

    public String getContacts1() {
        return contacts1;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }
}
