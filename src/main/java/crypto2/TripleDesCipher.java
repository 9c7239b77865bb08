/*
 * Encrypts and decrypts byte arrays with Triple DES in CBC mode with PKCS5 padding. Both methods
 * build a DESede key from the key string's bytes in the platform default charset and take the IV
 * from GifUtils.deriveKeyBytes, given the cipher and the IV string. When any step throws, for
 * example on a key of the wrong length, they print the stack trace and return null.
 */
package crypto2;

import app.gif.GifUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {
    public static byte[] decryptDesEde(String aes128Key, byte[] encryptedBytes, String aesIV) {
        byte[] decryptedBytes = null;
        try {
            SecretKeySpec chaveDES = new SecretKeySpec(aes128Key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // CBC needs an IV of exactly the cipher's block size, 8 bytes for DESede, or init
            // throws.
            cipher.init(Cipher.DECRYPT_MODE, chaveDES, new IvParameterSpec(GifUtils.deriveKeyBytes(cipher, aesIV)));

            decryptedBytes = cipher.doFinal(encryptedBytes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return decryptedBytes;
    }

    public static byte[] encryptDesEde(String aes192Key, byte[] decrptdBytes, String aesIV) {
        byte[] encryptedBytes = null;
        try {
            SecretKeySpec chaveDES = new SecretKeySpec(aes192Key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, chaveDES, new IvParameterSpec(GifUtils.deriveKeyBytes(cipher, aesIV)));

            encryptedBytes = cipher.doFinal(decrptdBytes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return encryptedBytes;
    }
}
