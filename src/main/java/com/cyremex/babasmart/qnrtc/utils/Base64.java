/*
 * Decodes Base64 text with the JDK MIME decoder, which skips characters outside the alphabet;
 * URL_SAFE first maps "-" and "_" back to "+" and "/".
 */
package com.cyremex.babasmart.qnrtc.utils;

import java.nio.charset.StandardCharsets;

/**
 * Base64 解码，flags 与 android.util.Base64 相同：URL_SAFE(8) 时按 "-" "_" 字母表解码；换行等非字母表字符被忽略。
 */
public class Base64 {

    private static final int URL_SAFE = 8;

    public static byte[] decode(String str, int flags) {
        String input = str;
        if ((flags & URL_SAFE) != 0) {
            input = input.replace('-', '+').replace('_', '/');
        }
        return java.util.Base64.getMimeDecoder().decode(input.getBytes(StandardCharsets.US_ASCII));
    }
}
