/*
 * Holds a picture reference, a remark and a type string; only the type can be changed after
 * creation.
 */
package com.cyremex.babasmart.bean;

public class FaceBean {

    private String pic;
    private String remark;
    private String type;

    public String getPic() {
        return pic;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
