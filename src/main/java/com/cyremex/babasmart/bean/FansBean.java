/*
 * Read-only pair of an author picture address and a follower phone number, both strings.
 */
package com.cyremex.babasmart.bean;

public class FansBean {

    private String authorPictureUrl;
    private String followPostPhone;

    public String getAuthorPictureUrl() {
        return authorPictureUrl;
    }

    public String getFollowPostPhone() {
        return followPostPhone;
    }
}
