/*
 * Holds the current tenant and a list of tenants, both as CompanyBean; either may be null.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class TenantData {

    private CompanyBean currentTenant;
    private List<CompanyBean> tenantBeans;

    public CompanyBean getCurrentTenant() {
        return currentTenant;
    }

    public List<CompanyBean> getTenantBeans() {
        return tenantBeans;
    }
}
