/*
 * Makes the device signature for BotSdk registration by taking the MD5 of the device id followed
 * by the sign key. The result is returned as lowercase hex.
 */
package com.jalrovo.haitunjijiu.utils.botutils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * BotSdk 注册用的设备签名。
 */
public class BotSDKUtils {
    /**
     * 签名密钥，和 DuerOS 技能后台配置的一致
     */
    private static final String SIGN_KEY = "YOUR_BOT_SIGN_KEY";

    /**
     * 签名：设备 id 拼上密钥后取 MD5，32 位小写十六进制。
     */
    public static String sign(String deviceId) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // With UTF-8, the same device id always gives the same bytes on every device.
            byte[] digest = md5.digest((deviceId + SIGN_KEY).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // `& 0xff` turns a negative byte into 0 to 255, and `%02x` pads to two digits. For
                // example, byte -1 becomes "ff" and byte 10 becomes "0a", so the result is always
                // 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // 每个 Java 平台都必须带 MD5
            throw new IllegalStateException(e);
        }
    }
}
