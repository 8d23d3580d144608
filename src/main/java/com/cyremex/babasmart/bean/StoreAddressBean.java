/*
 * A saved delivery address: record and user ids, an alias, the recipient's name and mobile, an
 * address path, a detail line and a default flag. It implements Serializable and holds only ints,
 * strings and a boolean, so it can be written with Java serialization.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;

public class StoreAddressBean implements Serializable {

    private int id;
    private int user_id;
    private String alias;
    private String name;
    private String mobile;
    private String consignee_address_path;
    private String detail;
    private boolean is_default;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getAlias() {
        return alias;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getConsignee_address_path() {
        return consignee_address_path;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Getter for is_default; the name carries the doubled prefix.
     */
    public boolean isIs_default() {
        return is_default;
    }
}
