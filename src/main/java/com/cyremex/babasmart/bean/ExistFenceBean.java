/*
 * Read-only, serializable fence entry: id, name, numeric type, and centre latitude, longitude and
 * radius.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;

public class ExistFenceBean implements Serializable {

    private String id;
    private String name;
    private int type;
    /**
     * Coordinates and radius are strings, so callers must parse them before doing any arithmetic.
     */
    private String lat;
    private String lon;
    private String radius;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getRadius() {
        return radius;
    }
}
