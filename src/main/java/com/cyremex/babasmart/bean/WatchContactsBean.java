/*
 * Contact entry with id, name, phone, relation and an isOpen int. name, phone and relation have
 * setters, so they can be edited in place, while id and isOpen are read-only. It is Serializable
 * and holds only strings and an int.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;

public class WatchContactsBean implements Serializable {

    private String id;
    private String name;
    private String phone;
    private String relation;
    private int isOpen;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
