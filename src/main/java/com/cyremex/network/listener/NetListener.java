/*
 * Receives either the whole response body text or a failure message.
 */
package com.cyremex.network.listener;

/**
 * MagicNet.callAppData / callWebData 的回调，在主线程调用
 */
public interface NetListener {

    void onSuccess(String json);

    void onFailed(String message);
}
