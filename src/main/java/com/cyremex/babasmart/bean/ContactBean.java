/*
 * Stores a customer-service contact row in the local greenDAO database: display text, avatar
 * address, phone number, user name and a visibility flag, each with a getter and setter.
 */
package com.cyremex.babasmart.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 客服联系人（本地数据库）
 */
@Entity
public class ContactBean {

    /**
     * Boxed Long so it can stay null before insert; with autoincrement the database assigns the
     * key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String content;
    private String headUrl;
    private String phoneNum;
    private String userName;
    /**
     * Primitive boolean, so it is false until set.
     */
    private boolean showFlag;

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

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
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

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }
}
