/*
 * Read-only form record with three int codes (formId, formType and state) and five strings for the
 * applicant, creation time, reason, start time and end time. Times stay as text, so ordering them
 * needs parsing first.
 */
package com.cyremex.babasmart.bean;

public class CheckDataBean {

    private int formId;
    private int formType;
    private int state;
    private String applyUserName;
    private String createTime;
    private String reason;
    private String startTime;
    private String endTime;

    public int getFormId() {
        return formId;
    }

    public int getFormType() {
        return formType;
    }

    public int getState() {
        return state;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReason() {
        return reason;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
