/*
 * Mutable post detail. Every field has a getter and setter, so an instance can be filled in code
 * as well as read. floorCount is an int, while createTime stays text.
 */
package com.cyremex.babasmart.bean;

public class BBSDetailBean {

    private String headImg;
    private String username;
    private String createTime;
    private String content;
    private String title;
    private int floorCount;
    /**
     * localType is 0 until set and sits beside the post fields; callers choose its values, not
     * this class.
     */
    private int localType;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFloorCount() {
        return floorCount;
    }

    public void setFloorCount(int floorCount) {
        this.floorCount = floorCount;
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }
}
