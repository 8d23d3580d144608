/*
 * Read-only customer record with name, phone, email, company and free-text details, plus a numeric
 * client type.
 */
package com.cyremex.babasmart.bean;

public class CustomerBean {

    private String name;
    /**
     * Plain int with no meaning defined here; it reads 0 when never assigned.
     */
    private int client_type;
    private String phone;
    private String email;
    private String company;
    private String details;

    public String getName() {
        return name;
    }

    public int getClient_type() {
        return client_type;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCompany() {
        return company;
    }

    public String getDetails() {
        return details;
    }
}
