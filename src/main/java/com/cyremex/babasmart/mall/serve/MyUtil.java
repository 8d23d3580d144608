/*
 * Static helpers that remember which phone number's chat is open and build the topic for replying
 * to that user.
 */
package com.cyremex.babasmart.mall.serve;

/**
 * 客服端工具：记录当前打开的会话手机号，生成发给该用户的主题
 */
public class MyUtil {

    //当前打开的会话，没有时为""
    private static volatile String msgPhone = "";

    public static String getMsgPhone() {
        return msgPhone;
    }

    public static void putMsgPhone(String phone) {
        // The value is stored as given, null included.
        msgPhone = phone;
    }

    //客服回复该手机号用户的主题，与 UserInfoManager.getTopicServer 的线路1相同
    public static String getTopicServer(String phone) {
        // For phone 123 this gives kefu/1/123/server.
        return "kefu/1/" + phone + "/server";
    }
}
