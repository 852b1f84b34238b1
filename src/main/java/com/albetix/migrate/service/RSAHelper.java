/*
 * Encrypts a string with RSA and PKCS#1 v1.5 padding under a public key, then returns the
 * ciphertext as Base64 text. The key arrives as a Base64 string from HelloJni.sciFromJNI(), and
 * getPublicKey parses it as an X.509-encoded key. Every failure, including empty input or an empty
 * key, ends in an empty-string result, so callers cannot tell an error from nothing to encrypt.
 */
package com.albetix.migrate.service;

import android.text.TextUtils;
import android.util.Base64;

import com.albetix.migrate.utils.HelloJni;
import com.albetix.migrate.utils.LogUtil;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAHelper {
    public static String encrypt(String src) {

        // Null or empty input returns "" before any cipher or key work.
        if (TextUtils.isEmpty(src)) return "";
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            String rsaPublicKey = HelloJni.sciFromJNI();
            // A null or empty key string also yields "" instead of an exception.
            if (rsaPublicKey == null || rsaPublicKey.isEmpty()) return "";
            RSAPublicKey publicKey = getPublicKey(rsaPublicKey);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            LogUtil.d("debugRSA", "public: " + publicKey.toString());
            // PKCS#1 padding limits the input to the key size in bytes minus 11, e.g. 245 bytes
            // for a 2048-bit key. Longer input throws IllegalBlockSizeException and ends as "".
            // The CRLF flag makes the encoded output use CRLF line breaks.
            return Base64.encodeToString(cipher.doFinal(src.getBytes()), Base64.CRLF);
        }  catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //获取公钥  
    private static RSAPublicKey getPublicKey(String key) throws Exception {
        byte[] keyBytes;

        // 通用
        keyBytes = Base64.decode(key, Base64.CRLF);

        // The decoded bytes must be a DER-encoded X.509 SubjectPublicKeyInfo. That is the body of
        // a "BEGIN PUBLIC KEY" block without its header and footer lines.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        return publicKey;
    }
}
