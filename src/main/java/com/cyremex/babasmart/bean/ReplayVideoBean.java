/*
 * A video entry with a numeric id and a file name, readable only through getters.
 */
package com.cyremex.babasmart.bean;

public class ReplayVideoBean {

    private int id;
    private String fileName;

    public int getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
