/*
 * Hashes a string's default-charset bytes with MD5 and returns the digest as 32 lowercase hex
 * digits.
 */
package com.telvavan.ugou.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("md5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有md5这个算法！");
        }
        String s = new BigInteger(1, hash).toString(16);
        // BigInteger drops leading zeros: a digest starting with byte 0x0a prints 31 digits, so
        // one zero is added back.
        for (int i = s.length(); i < 32; i++)
            s = "0" + s;
        return s;
    }
}
