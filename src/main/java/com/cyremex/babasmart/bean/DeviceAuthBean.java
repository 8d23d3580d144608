/*
 * Read-only record of a device's authentication details: product name, type and colour, IMEI,
 * factory time, manufacturer, quarantine name, sales type and agent name, all held as strings with
 * getters only.
 */
package com.cyremex.babasmart.bean;

public class DeviceAuthBean {

    private String productName;
    private String productType;
    private String productColor;
    private String imei;
    /**
     * Stored as text rather than a date type, so callers must parse it themselves.
     */
    private String factoryTime;
    private String manufacturer;
    private String quarantineName;
    private String salesType;
    private String agentsName;

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductColor() {
        return productColor;
    }

    public String getImei() {
        return imei;
    }

    public String getFactoryTime() {
        return factoryTime;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getQuarantineName() {
        return quarantineName;
    }

    public String getSalesType() {
        return salesType;
    }

    public String getAgentsName() {
        return agentsName;
    }
}
