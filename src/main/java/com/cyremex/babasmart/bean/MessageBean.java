/*
 * Customer-service chat message stored as a greenDAO entity: text, date string, avatar address,
 * integer message type, phone number and user name, each with a getter and setter.
 */
package com.cyremex.babasmart.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 客服消息：本地数据库保存，也以 JSON 经 MQTT 收发
 */
@Entity
public class MessageBean {

    /**
     * Boxed Long kept null for a new message so that autoincrement assigns the key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String content;
    /**
     * The date is kept as a string, so ordering by it is textual.
     */
    private String date;
    private String headUrl;
    /**
     * Plain int; its values are not defined here, and it is 0 until set.
     */
    private int messageType;
    private String phoneNum;
    private String userName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
