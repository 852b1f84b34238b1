/*
 * Pins the signing rule by rebuilding the expected MD5 by hand: keys sorted ignoring case, pairs
 * joined as key=value with &, then the salt appended.
 */
package com.albetix.migrate.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The request-signing rule that every signed request rests on. */
public class UtilListSignTest {

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the digest positive, and %032x pads leading zeros so every hash has 32
        // hex digits.
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void signSortsKeysIgnoringCaseAndEncodesLikePhp() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("time", "1700000000");
        params.put("Business", "1");
        params.put("a key", "x y(!*)~'中");
        // Sorting ignores case, so "a key" comes before "Business"; encoding turns spaces into +,
        // the punctuation ( ! * ) ~ ' into %XX escapes and the last character into its three UTF-8
        // bytes.
        assertEquals(md5("a+key=x+y%28%21%2A%29%7E%27%E4%B8%AD&Business=1&time=1700000000YOUR_SIGN_SALT"),
                UtilList.getSign(params));
    }

    @Test
    public void signObjLeavesKeysUnencoded() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("b", 2);
        params.put("A k", "v w");
        assertEquals(md5("A k=v+w&b=2YOUR_SIGN_SALT"), UtilList.getSignObj(params));
    }
}
