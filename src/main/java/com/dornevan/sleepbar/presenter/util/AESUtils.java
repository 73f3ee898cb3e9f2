/*
 * Hashes UTF-8 text with MD5; %032x pads with zeros, so a digest with leading zero bytes still
 * gives 32 characters.
 */
package com.dornevan.sleepbar.presenter.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public class AESUtils {

    /**
     * 文本的 md5，32 位小写十六进制
     */
    public static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
