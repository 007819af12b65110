/*
 * The same DES/CBC/PKCS5Padding hex codec, held as a lazily created single instance whose key
 * comes from a token. getInstance first derives the static key and IV from the token, then
 * constructs the instance, whose ciphers read those static fields. The token matters only on the
 * first call; later calls return the existing instance whatever argument they pass.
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
 * Description: 解密
 */

public class CryptoUtilsOneKey {
    /**
     * Filled by getPwd before the constructor runs; the constructor reads both.
     */
    private static String pwd = "";
    private static String iv = "";
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;
    private static CryptoUtilsOneKey cryptoUtilsOneKey;

    /**
     * Must run after getPwd: DESKeySpec needs at least 8 key bytes and CBC needs an 8-byte IV.
     */
    private CryptoUtilsOneKey() {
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
     * The token is used only when no instance exists yet; afterwards it is ignored.
     */
    public static CryptoUtilsOneKey getInstance(String tk) {
        if (cryptoUtilsOneKey == null) {
            //初始化
            getPwd(tk);
            cryptoUtilsOneKey = new CryptoUtilsOneKey();
        }
        return cryptoUtilsOneKey;
    }

    // 两两交换字符得到密钥，前8位作为向量
    private static void getPwd(String pwd_) {
        String aa = pwd_;
        char[] tk2 = aa.toCharArray();
        StringBuffer tk2Buffer = new StringBuffer("");
        for (int i = 0; i + 1 < tk2.length; i = i + 2) {
            tk2Buffer.append(tk2[i + 1]).append(tk2[i]);
        }
        // An odd-length token leaves its last char unswapped at the end.
        if (tk2.length % 2 != 0) {
            tk2Buffer.append(tk2[tk2.length - 1]);
        }
        pwd = tk2Buffer.toString();
        iv = pwd.substring(0, 8);
    }


    protected String encryptBase64(String str) throws Exception {
        byte[] utf8 = str.getBytes("UTF8");
        byte[] enc = encryptCipher.doFinal(utf8);
        return new String(ConvertUtils.bytes2HexString(enc));
    }

    public String decrypt(String str) throws Exception {
        byte[] dec = decryptCipher.doFinal(ConvertUtils.hexString2Bytes(str));
        return new String(dec, "UTF8").replaceAll("_ei_", "");
    }

}
