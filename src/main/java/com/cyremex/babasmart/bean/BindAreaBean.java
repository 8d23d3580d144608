/*
 * Bound area entry: an id, a default flag, an agentId, a value string and an address split into
 * province, city, region and quarters. id, isDefault and value are read-only, while the address
 * parts and agentId have setters.
 */
package com.cyremex.babasmart.bean;

public class BindAreaBean {

    private int id;
    /**
     * An int rather than a boolean, so callers test it against a number.
     */
    private int isDefault;
    private String province;
    private String city;
    private String region;
    private String quarters;
    private String agentId;
    private String value;

    public int getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getQuarters() {
        return quarters;
    }

    public void setQuarters(String quarters) {
        this.quarters = quarters;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getValue() {
        return value;
    }
}
