/*
 * Builds a signed token for a user id. It HMAC-SHA256 signs a newline-separated text of the id,
 * app id, issue time and lifetime, puts the same fields plus the signature into JSON, compresses
 * that with zlib and Base64-encodes it with three characters swapped. Any exception yields an
 * empty string.
 */
package com.cyremex.babasmart.call;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 生成测试用 UserSig(TLS 2.0)：HMAC-SHA256 签名后的 JSON 经 zlib 压缩，再做 URL 安全的 Base64。
 * 正式环境应由业务服务端签发。
 */
public class GenerateTestUserSig {

    public static final int SDKAPPID = 0;
    //签名有效期 7 天(秒)
    private static final int EXPIRETIME = 604800;
    private static final String SECRETKEY = "YOUR_TRTC_SECRET_KEY";

    public static String genTestUserSig(String userId) {
        // Issue time in whole seconds, read once so the signed text and the JSON carry the same
        // value.
        long currTime = System.currentTimeMillis() / 1000;
        try {
            // The field order and each trailing newline are part of the signed bytes, so changing
            // either changes the signature.
            String content = "TLS.identifier:" + userId + "\n" + "TLS.sdkappid:" + SDKAPPID + "\n"
                    + "TLS.time:" + currTime + "\n" + "TLS.expire:" + EXPIRETIME + "\n";
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

            JSONObject json = new JSONObject();
            json.put("TLS.ver", "2.0");
            json.put("TLS.identifier", userId);
            json.put("TLS.sdkappid", SDKAPPID);
            json.put("TLS.expire", EXPIRETIME);
            json.put("TLS.time", currTime);
            json.put("TLS.sig", sig);

            Deflater deflater = new Deflater();
            deflater.setInput(json.toString().getBytes(StandardCharsets.UTF_8));
            deflater.finish();
            byte[] buffer = new byte[2048];
            int length = deflater.deflate(buffer);
            deflater.end();
            // None of the replacement characters is an input to another replacement, so the order
            // of the three swaps does not change the result.
            return Base64.encodeToString(Arrays.copyOf(buffer, length), Base64.NO_WRAP)
                    .replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get an empty string on any failure and should check for it before using the
            // result.
            return "";
        }
    }
}
