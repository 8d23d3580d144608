/*
 * Profile tied to a device IMEI: id, names, avatar, emergency contact name and phone, gender and
 * birth date. It is Serializable with only ints and strings, and read-only through getters, so its
 * values arrive from outside the class.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;

public class WatchUserInfo implements Serializable {

    private int id;
    private String imei;
    private String name;
    private String headImg;
    private String username;
    private String emgContact;
    private String emgPhone;
    private String gender;
    private String bornData;

    public int getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUsername() {
        return username;
    }

    public String getEmgContact() {
        return emgContact;
    }

    public String getEmgPhone() {
        return emgPhone;
    }

    public String getGender() {
        return gender;
    }

    public String getBornData() {
        return bornData;
    }
}
