/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using a key and IV held
 * in fields. The constructor builds one cipher per direction, and every call reuses them.
 * Ciphertext travels as hex: encryptBase64 turns UTF-8 text into hex, and decrypt reverses that
 * and strips every "_ei_" marker from the result.
 */
package com.fenvatec.ai_core.utils;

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

public class CryptoUtils {

    private String pwd = "YOUR_DES_KEY";
    private String iv = "YOUR_IV_";
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    public CryptoUtils() {
        try {
            encryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // DESKeySpec uses only the first 8 bytes of the key bytes and throws
            // InvalidKeyException if there are fewer; a DES CBC IV must be exactly 8 bytes.
            DESKeySpec keySpec = new DESKeySpec(pwd.getBytes());
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());

            encryptCipher.init(Cipher.ENCRYPT_MODE, factory.generateSecret(keySpec), ivSpec);
            decryptCipher.init(Cipher.DECRYPT_MODE, factory.generateSecret(keySpec), ivSpec);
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

    protected String encryptBase64(String decryptString) throws Exception {
        String question = decryptString;
        byte[] utf8 = question.getBytes("UTF8");
        // doFinal resets the cipher to its initial IV, so each call is independent of the previous
        // one.
        byte[] enc = encryptCipher.doFinal(utf8);
        // Output is hex, two characters per encrypted byte, not Base64.
        String question1 = new String(ConvertUtils.bytes2HexString(enc));
        return question1;
    }

    public String decrypt (String question) throws Exception {
        byte[] decodedValue = ConvertUtils.hexString2Bytes(question);
        byte[] decoded = decryptCipher.doFinal(decodedValue);
        String decStr = new String(decoded, "UTF8");
        // Removes every "_ei_" sequence anywhere in the plaintext, not only at the ends.
        decStr = decStr.replaceAll("_ei_", "");
        return decStr;
    }
}
