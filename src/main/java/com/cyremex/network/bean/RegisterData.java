/*
 * Serializable holder for a tenant list, where each entry is an id and a name. The nested bean is
 * Serializable too, so the whole object can go into a Bundle. getTenants returns null if the list
 * was never set.
 */
package com.cyremex.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 注册/关联账号返回的租户（公司）列表
 */
public class RegisterData implements Serializable {
    private List<TenantsBean> tenants;

    public List<TenantsBean> getTenants() {
        return tenants;
    }

    public static class TenantsBean implements Serializable {
        private int tenantId;
        private String tenantName;

        public int getTenantId() {
            return tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }
    }
}
