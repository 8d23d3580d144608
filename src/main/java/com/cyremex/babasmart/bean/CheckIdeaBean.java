/*
 * Holds one audit outcome: an int result plus the audit info, department and date as text, each
 * behind a getter and setter that store and return values unchanged.
 */
package com.cyremex.babasmart.bean;

public class CheckIdeaBean {

    /**
     * Defaults to 0 when never set.
     */
    private int result;
    private String auditInfo;
    private String dept;
    private String auditDate;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getAuditInfo() {
        return auditInfo;
    }

    public void setAuditInfo(String auditInfo) {
        this.auditInfo = auditInfo;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }
}
