/*
 * User profile with id, avatar, nickname, gender, place, birth date and phone, each with a getter
 * and a setter. roleId has neither, so it only gets a value from outside the class and otherwise
 * reads as null.
 */
package com.cyremex.babasmart.bean;

public class UserBean {

    /**
     * id is a primitive int and reads as 0 when unset, while roleId is an Integer, so an absent
     * role reads as null rather than 0.
     */
    private int id;
    private String headImg;
    private String nick;
    private String gender;
    private String place;
    private String bornData;
    private String phone;
    //角色，1 为管理员（saveUserInfo 随资料保存）
    private Integer roleId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getBornData() {
        return bornData;
    }

    public void setBornData(String bornData) {
        this.bornData = bornData;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
