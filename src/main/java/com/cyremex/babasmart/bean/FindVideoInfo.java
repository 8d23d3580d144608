/*
 * Holds one video entry as a Serializable data object: its author, counters, review status, paging
 * values and the viewer's relation flags. Accessors store and return fields unchanged, except
 * getAgreeNumber, getIsLike and getIsFollow, which turn a null Integer into 0.
 */
package com.cyremex.babasmart.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping fields changes it, and data serialized under the old shape no longer deserializes.
 */
public class FindVideoInfo implements Serializable {

    private int videoId;
    private String videoUrl;
    private String videoTitle;
    private String authorName;
    private String authorPictureUrl;
    private String videoDescribe;
    private String userPhone;
    private Integer agreeNumber;
    /**
     * playNumber is text while agreeNumber is an Integer, so the two counters need different
     * handling for arithmetic or comparison.
     */
    private String playNumber;
    private String createTime;
    private String updateTime;
    private String rejectReason;
    /**
     * approvalStatus is an int that defaults to 0 when never set, so an unset status reads the
     * same as status 0.
     */
    private int approvalStatus;
    private String reportReason;
    private String pageUrl;
    private int tntUserId;
    private String tntUserName;
    /**
     * pageNum and pageSize are plain ints that default to 0, while startIndex is a String; the
     * class derives none of them from the others.
     */
    private int pageNum;
    private int pageSize;
    private String startIndex;
    /**
     * isLike and isFollow are nullable Integers whose getters map null to 0, whereas isStoreup,
     * isShare and isFans are Strings returned as they are, possibly null.
     */
    private Integer isLike;
    private String isStoreup;
    private String isShare;
    private Integer isFollow;
    private String isFans;
    private boolean isCollect;
    private String loginUPhone;
    private String followUserPhone;

    /**
     * Under the JavaBeans boolean pattern, isCollect and setCollect describe a property named
     * collect rather than isCollect, so renaming either method changes what bean-based tools see.
     */
    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }


    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getAuthorPictureUrl() {
        return authorPictureUrl;
    }

    public void setAuthorPictureUrl(String authorPictureUrl) {
        this.authorPictureUrl = authorPictureUrl;
    }

    public String getVideoDescribe() {
        return videoDescribe;
    }

    public void setVideoDescribe(String videoDescribe) {
        this.videoDescribe = videoDescribe;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public Integer getAgreeNumber() {
        // Returning 0 for null lets callers unbox the result to an int without a
        // NullPointerException, but a stored null and a stored 0 read back the same; for example,
        // after setAgreeNumber(null) this getter gives 0.
        return agreeNumber!=null?agreeNumber:0;
    }

    public void setAgreeNumber(Integer agreeNumber) {
        this.agreeNumber = agreeNumber;
    }

    public String getPlayNumber() {
        return playNumber;
    }

    public void setPlayNumber(String playNumber) {
        this.playNumber = playNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getReportReason() {
        return reportReason;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public int getTntUserId() {
        return tntUserId;
    }

    public void setTntUserId(int tntUserId) {
        this.tntUserId = tntUserId;
    }

    public String getTntUserName() {
        return tntUserName;
    }

    public void setTntUserName(String tntUserName) {
        this.tntUserName = tntUserName;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public Integer getIsLike() {
        return isLike!=null?isLike:0;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public String getIsStoreup() {
        return isStoreup;
    }

    public void setIsStoreup(String isStoreup) {
        this.isStoreup = isStoreup;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    /**
     * Uses the same null-to-0 mapping as getIsLike, so setIsFollow(null) followed by this getter
     * returns 0.
     */
    public Integer getIsFollow() {
        return isFollow!=null?isFollow:0;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public String getIsFans() {
        return isFans;
    }

    public void setIsFans(String isFans) {
        this.isFans = isFans;
    }

    public String getLoginUPhone() {
        return loginUPhone;
    }

    public void setLoginUPhone(String loginUPhone) {
        this.loginUPhone = loginUPhone;
    }

    public String getFollowUserPhone() {
        return followUserPhone;
    }

    public void setFollowUserPhone(String followUserPhone) {
        this.followUserPhone = followUserPhone;
    }

}
