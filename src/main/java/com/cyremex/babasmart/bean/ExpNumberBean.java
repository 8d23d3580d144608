/*
 * Holds three text fields and a list of WlAllBean entries, each entry with two text fields, all
 * behind plain getters and setters that store and return values unchanged.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class ExpNumberBean {
    private String gname;

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    private String gbh;
    private String gxh;
    /**
     * The list reference is stored as given and stays null until it is set.
     */
    private List<WlAllBean> wl_all;

    public String getGbh() {
        return gbh;
    }

    public void setGbh(String gbh) {
        this.gbh = gbh;
    }

    public String getGxh() {
        return gxh;
    }

    public void setGxh(String gxh) {
        this.gxh = gxh;
    }

    public List<WlAllBean> getWl_all() {
        return wl_all;
    }

    public void setWl_all(List<WlAllBean> wl_all) {
        this.wl_all = wl_all;
    }

    /**
     * A static nested class, so entries can be created without an enclosing ExpNumberBean.
     */
    public static class WlAllBean {

        private String wldh;
        private String wlname;

        public String getWldh() {
            return wldh;
        }

        public void setWldh(String wldh) {
            this.wldh = wldh;
        }

        public String getWlname() {
            return wlname;
        }

        public void setWlname(String wlname) {
            this.wlname = wlname;
        }
    }
}
