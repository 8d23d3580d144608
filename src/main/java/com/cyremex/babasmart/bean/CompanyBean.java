/*
 * Read-only holder for a single tenant name string.
 */
package com.cyremex.babasmart.bean;

public class CompanyBean {

    private String tenantName;

    public String getTenantName() {
        return tenantName;
    }
}
