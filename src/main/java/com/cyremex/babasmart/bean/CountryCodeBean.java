/*
 * Holds one country's name, English name and telephone code as strings, each with a getter and
 * setter.
 */
package com.cyremex.babasmart.bean;

public class CountryCodeBean {

    private String name;
    private String en;
    /**
     * A string, so any leading sign or zeros stay unchanged.
     */
    private String tel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
