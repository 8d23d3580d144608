/*
 * Function entry whose title, type code and image id are fixed by the constructor; name and url
 * have no setter and no constructor assigns them, so they stay null unless written from outside
 * the class.
 */
package com.cyremex.babasmart.bean;

public class SFuncBean {

    private String title;
    private int type;
    private int imgId;
    private String name;
    private String url;

    public SFuncBean(String title, int type, int imgId) {
        this.title = title;
        this.type = type;
        this.imgId = imgId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The text lists title, type, name and url but leaves out imgId.
     */
    @Override
    public String toString() {
        return "SFuncBean{title=" + title + ", type=" + type + ", name=" + name + ", url=" + url + "}";
    }
}
