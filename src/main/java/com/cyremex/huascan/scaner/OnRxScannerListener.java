/*
 * onSuccess carries a decoded ZXing Result, and onFail carries a text message.
 */
package com.cyremex.huascan.scaner;

import com.google.zxing.Result;

/**
 * 扫码结果回调，type 表示结果来源
 */
public interface OnRxScannerListener {

    void onSuccess(String type, Result result);

    void onFail(String type, String message);
}
