/*
 * Computes an MD5 digest and writes it as hex by splitting each byte into its high and low nibble,
 * each looked up in HEX.
 */
package org.cocos2dx.javascript.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具。
 */
public class XRDigestUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** The MD5 of the bytes as 32 lower-case hex digits. */
    public static String md5DigestAsHex(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            char[] hex = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask removes the sign bits that the shift copies in: byte 0xFF is -1, -1 >>
                // 4 is still -1, and -1 & 0xF is 15, which gives 'f'.
                hex[i * 2] = HEX[(digest[i] >> 4) & 0xF];
                hex[i * 2 + 1] = HEX[digest[i] & 0xF];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; it is rethrown
            // unchecked so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
