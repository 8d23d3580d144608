package com.cyremex.network.custom;

/**
 * 登录响应处理：信封同 TigerObserver，body 另带 "authorization"（token）；登录前没有 token，不发 TokenDisable
 */
public abstract class LoginObserver extends TigerObserver {

    @Override
    boolean postTokenDisable() {
        return false;
    }
}
