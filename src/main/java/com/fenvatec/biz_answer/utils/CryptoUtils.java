/*
 * Symmetric DES in CBC mode with PKCS5 padding: the constructor builds one encrypt and one decrypt
 * cipher from a fixed key string and a fixed IV string, and both methods reuse them. Encryption
 * turns UTF-8 text into a hex string; decryption reverses that and strips every "_ei_" marker from
 * the plaintext.
 */
package com.fenvatec.biz_answer.utils;

import com.blankj.utilcode.util.ConvertUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Description:解密
 */

public class CryptoUtils {
    private String pwd = "DES_KEY_PLACEHOLDER";
    private String iv = "IV_PLACE";
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    /**
     * Both ciphers share one key and IV, so output of encryptBase64 decrypts with decrypt. The
     * listed checked setup exceptions are printed rather than rethrown, so the object is still
     * constructed.
     */
    public CryptoUtils() {
        SecretKeyFactory keyFactory;
        try {
            encryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            DESKeySpec desKeySpec = new DESKeySpec(pwd.getBytes());
            keyFactory = SecretKeyFactory.getInstance("DES");
            IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
            encryptCipher.init(Cipher.ENCRYPT_MODE, keyFactory.generateSecret(desKeySpec), ips);
            decryptCipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(desKeySpec), ips);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the ciphertext hex-encoded through ConvertUtils, not Base64.
     */
    protected String encryptBase64(String str) throws Exception {
        byte[] utf8 = str.getBytes("UTF8");
        // doFinal resets the cipher to its initialized state, so the shared instance can be reused
        // on the next call.
        byte[] enc = encryptCipher.doFinal(utf8);
        return new String(ConvertUtils.bytes2HexString(enc));
    }

    /**
     * Input must be hex; the decrypted bytes are read as UTF-8 and every literal "_ei_" is
     * removed, e.g. "a_ei_b" becomes "ab".
     */
    public String decrypt(String str) throws Exception {
        byte[] dec = decryptCipher.doFinal(ConvertUtils.hexString2Bytes(str));
        return new String(dec, "UTF8").replaceAll("_ei_", "");
    }

}
