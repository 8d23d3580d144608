/*
 * Read-only message entry holding a code, a name and the message text.
 */
package com.cyremex.babasmart.bean;

public class LiveTalkBean {

    private String code;
    private String name;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }
}
