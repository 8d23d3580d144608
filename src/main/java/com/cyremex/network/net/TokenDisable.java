package com.cyremex.network.net;

/**
 * EventBus 事件：token 失效（1004 = 退出登录，由 MainActivity 处理）
 */
public class TokenDisable {
    private final int eventFrom;

    public TokenDisable(int eventFrom) {
        this.eventFrom = eventFrom;
    }

    public int getEventFrom() {
        return eventFrom;
    }
}
