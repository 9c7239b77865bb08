/*
 * Computes an MD5 digest of a string, byte array or stream and renders it as 32 lowercase hex
 * characters. The string form encodes as UTF-8 and delegates to the byte form. The stream form
 * digests in 8 KB chunks and closes the stream itself.
 */
package com.brivaza.base.utils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@Keep
public class MD5Utils {
    @Keep
    public static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }
    @Keep
    public static String md5(byte[] raw) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        md.update(raw);
        byte[] digest = md.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xFF turns a negative byte into 0..255, so -1 gives "ff"; single-digit
            // values get a leading zero, so 0x0A becomes "0a".
            String hex = Integer.toHexString(0xFF & b);
            if (hex.length() < 2) {
                hexString.append("0");
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }
    @Keep
    @Nullable
    public static String md5(InputStream fileInputStream) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        try {
            byte[] buffer = new byte[8192];
            int byteCount;
            while ((byteCount = fileInputStream.read(buffer)) != -1) {
                // Only the first byteCount bytes of the buffer are fed each pass, since the last
                // read may fill it partly.
                md.update(buffer, 0, byteCount);
            }
            byte[] digest = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                String hex = Integer.toHexString(0xFF & b);
                if (hex.length() < 2) {
                    hexString.append("0");
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (IOException e) {
            // An I/O error returns null; the finally block closes the stream on every path, so
            // callers must not reuse it.
            return null;
        } finally {
            IOUtils.close(fileInputStream);
        }
    }
}
