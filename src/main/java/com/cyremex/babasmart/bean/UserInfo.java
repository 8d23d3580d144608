/*
 * Wrapper whose only content is a UserBean; getUser() returns null when no user was filled in.
 */
package com.cyremex.babasmart.bean;

public class UserInfo {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }
}
