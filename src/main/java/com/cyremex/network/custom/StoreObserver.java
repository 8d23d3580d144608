package com.cyremex.network.custom;

/**
 * 商城（ShopService）响应处理：body 可以是裸 JSON，只有带 code 时才检查（见 TigerObserver 开头）
 */
public abstract class StoreObserver extends TigerObserver {

    @Override
    boolean needEnvelope() {
        return false;
    }
}
