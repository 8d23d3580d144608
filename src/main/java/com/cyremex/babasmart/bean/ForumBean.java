/*
 * Read-only, serializable forum post: id, title, body, author name and avatar, creation time,
 * image list, and numeric type, count and status.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;
import java.util.List;

public class ForumBean implements Serializable {

    private int id;
    private String title;
    private String content;
    private String username;
    private String hostImg;
    private String createTime;
    /**
     * Serialization only succeeds if the list instance stored here is itself serializable; the
     * field is null when never filled.
     */
    private List<String> imgs;
    private int type;
    private int count;
    private int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUsername() {
        return username;
    }

    public String getHostImg() {
        return hostImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }
}
