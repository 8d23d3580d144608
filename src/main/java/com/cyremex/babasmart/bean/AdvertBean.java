/*
 * Read-only advert record. It is Serializable so it can be put in an Intent or Bundle between
 * screens. lengths stays a string, and status is an int code not defined here.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;

public class AdvertBean implements Serializable {

    private int id;
    private String advertName;
    private String advertDescription;
    private String advertUrl;
    private String lengths;
    private int status;

    public int getId() {
        return id;
    }

    public String getAdvertName() {
        return advertName;
    }

    public String getAdvertDescription() {
        return advertDescription;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public String getLengths() {
        return lengths;
    }

    public int getStatus() {
        return status;
    }
}
