/*
 * Carries an event source code plus one payload chosen by the constructor: a message text, a
 * message with a second int, an int state, a TenantData, or a list of strings. Fields that a
 * constructor does not set keep the Java defaults of 0 or null, and every field can be changed
 * later through its setter.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class EventNormal {
    private int eventFrom;//事件的来源
    private String message;
    private int message2;
    private int state;
    private TenantData tenantData;
    private List<String> list;


    public EventNormal(int eventFrom) {
        this.eventFrom = eventFrom;
    }

    /**
     * The only constructor without an event source, so eventFrom stays 0 here.
     */
    public EventNormal(String message) {
        this.message = message;
    }

    public EventNormal(int eventFrom,String message,int message2) {
        this.eventFrom = eventFrom;
        this.message = message;
        this.message2=message2;
    }

    public EventNormal(int eventFrom,String message) {
        this.eventFrom = eventFrom;
        this.message = message;
    }

    /**
     * Chosen over the (int, String) form only when the second argument is an int; for example, new
     * EventNormal(2, 5) sets state to 5 and leaves message null.
     */
    public EventNormal(int eventFrom,int state) {
        this.eventFrom = eventFrom;
        this.state=state;
    }

    /**
     * A bare null passed as the second argument matches this constructor, the String one and the
     * List one alike, so such a call does not compile without a cast.
     */
    public EventNormal(int eventFrom,TenantData tenantData) {
        this.eventFrom = eventFrom;
        this.tenantData=tenantData;
    }

    public EventNormal(int eventFrom,List<String> list) {
        this.eventFrom = eventFrom;
        this.list=list;
    }

    public int getMessage2() {
        return message2;
    }

    public void setMessage2(int message2) {
        this.message2 = message2;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public TenantData getTenantData() {
        return tenantData;
    }

    public void setTenantData(TenantData tenantData) {
        this.tenantData = tenantData;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getEventFrom() {
        return eventFrom;
    }

    public void setEventFrom(int eventFrom) {
        this.eventFrom = eventFrom;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
