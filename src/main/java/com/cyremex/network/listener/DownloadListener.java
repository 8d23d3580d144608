/*
 * Callbacks for a single download: repeated onProgress with a percent and kilobyte counts, then
 * either onFinish with the written file or onFailed.
 */
package com.cyremex.network.listener;

import java.io.File;

/**
 * MagicNet.downApkProgress 的回调，在主线程调用
 */
public interface DownloadListener {

    void onFinish(File file);

    void onProgress(int progress, long downloadedLengthKb, long totalLengthKb);

    void onFailed(String errMsg);
}
