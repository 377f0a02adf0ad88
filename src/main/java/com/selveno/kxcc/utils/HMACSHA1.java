/*
 * Signs request text with HMAC-SHA1 under the fixed key held here, encoding key and text as UTF-8
 * and returning the 20-byte digest as 40 hex characters.
 */
package com.selveno.kxcc.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHA1 {

    private static final String MAC_NAME = "HmacSHA1";
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * 请求签名：data的HMAC-SHA1，小写十六进制
     */
    public static String getSignature(String data) {
        try {
            Mac mac = Mac.getInstance(MAC_NAME);
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), MAC_NAME));
            StringBuilder signature = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads to two digits and prints a negative byte as its low 8 bits, e.g.
                // (byte) -1 gives ff.
                signature.append(String.format("%02x", b));
            }
            return signature.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
