/*
 * Serializable address built by a single constructor from name, phone, address parts and detail
 * text; that constructor never sets uid, so it stays null.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;
import java.util.List;

public class MallAddressBean implements Serializable {

    private String uid;
    private String usName;
    private String usPhone;
    private List<String> usAddress;
    private String usAddressDtail;

    /**
     * The detail text comes first, before name and phone, which differs from the field order.
     */
    public MallAddressBean(String usAddressDtail, String usName, String usPhone, List<String> usAddress) {
        this.usAddressDtail = usAddressDtail;
        this.usName = usName;
        this.usPhone = usPhone;
        this.usAddress = usAddress;
    }

    public String getUid() {
        return uid;
    }

    public String getUsName() {
        return usName;
    }

    public String getUsPhone() {
        return usPhone;
    }

    public List<String> getUsAddress() {
        return usAddress;
    }

    public String getUsAddressDtail() {
        return usAddressDtail;
    }
}
