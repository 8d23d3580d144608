/*
 * Wraps a list of cart entries; the list is null if it was never filled.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class LifeCartBean {

    private List<LifeCartInfo> info;

    public List<LifeCartInfo> getInfo() {
        return info;
    }
}
