/*
 * Carries one comment on a video: the commenter's name, avatar address and text, plus a video id.
 */
package com.cyremex.babasmart.bean;

public class CommentBean {

    /**
     * Write-only: setVideoId assigns it, but no getter reads it back.
     */
    private int videoId;
    private String uname;
    private String uheadUrl;
    private String tcontent;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUheadUrl() {
        return uheadUrl;
    }

    public void setUheadUrl(String uheadUrl) {
        this.uheadUrl = uheadUrl;
    }

    public String getTcontent() {
        return tcontent;
    }

    public void setTcontent(String tcontent) {
        this.tcontent = tcontent;
    }
}
