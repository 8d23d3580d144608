/*
 * Describes one device entry: identity fields (ids, names, images, IMEI, MAC address, device id,
 * SKU, mall and relation ids, bought count, state) plus a few settable fields. Most fields only
 * have getters. Name, dataType and titleFlag are the only ones with setters, so they are the only
 * values a caller can change after the object exists.
 */
package com.cyremex.babasmart.bean;

public class DeviceBean {

    private int id;
    private int did;
    private String name;
    private String cname;
    private String productName;
    private String imgUrl;
    private String headImg;
    private String imei;
    private String macAddress;
    private String nbDeviceId;
    private String sku;
    private int mallSpuId;
    private int relationId;
    private int equipmentId;
    private int bought;
    /**
     * Boxed Integer, unlike the other numeric fields, so it can be null while the int fields
     * default to 0; unboxing a null into an int throws NullPointerException.
     */
    private Integer state;
    /**
     * Settable, like titleFlag; both read 0 until assigned.
     */
    private int dataType;
    private int titleFlag;

    public int getId() {
        return id;
    }

    public int getDid() {
        return did;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCname() {
        return cname;
    }

    public String getProductName() {
        return productName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getImei() {
        return imei;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getNbDeviceId() {
        return nbDeviceId;
    }

    public String getSku() {
        return sku;
    }

    public int getMallSpuId() {
        return mallSpuId;
    }

    public int getRelationId() {
        return relationId;
    }

    public int getEquipmentId() {
        return equipmentId;
    }

    public int getBought() {
        return bought;
    }

    public Integer getState() {
        return state;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getTitleFlag() {
        return titleFlag;
    }

    public void setTitleFlag(int titleFlag) {
        this.titleFlag = titleFlag;
    }
}
