/*
 * Fixed storage paths under one folder on the primary external storage, built once when the class
 * loads.
 */
package com.cyremex.common.util;

import android.os.Environment;

public class CommonConstant {

    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/babasmart";

    /**
     * 缓存目录（下载的安装包、压缩的视频），设置里可清空
     */
    public static final String CACHE_PATH = ROOT_PATH + "/cache";

    /**
     * 录音及截图目录，以 / 结尾，直接拼接文件名
     */
    public static final String VOICE_PATH = ROOT_PATH + "/voice/";
}
