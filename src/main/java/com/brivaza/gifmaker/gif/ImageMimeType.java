/*
 * Identifies an image format either from a MIME type string or from a stream's first bytes. Header
 * detection reads up to LEN_HEADER bytes, turns them into hex and returns the first constant, in
 * declaration order, whose header is a prefix of that hex. Every lookup returns null when nothing
 * matches, and stream reads also return null when reading fails.
 */
package com.brivaza.gifmaker.gif;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.device.AppUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public enum ImageMimeType {
    JPG("ffd8ff", "image/jpeg", "image/jpg"),
    PNG("89504e470d0a1a0a", "image/png"),
    WEBP("52494646", "image/webp"),
    GIF("47494638", "image/gif");

    /**
     * Eight bytes give 16 hex characters, enough for the longest header prefix declared above.
     */
    private static final int LEN_HEADER = 8;
    private final String fileHeader;
    private final Set<String> mimeTypes = new HashSet<>();

    ImageMimeType(String fileHeader, String... types) {
        this.fileHeader = fileHeader;
        Collections.addAll(mimeTypes, types);
    }

    /**
     * Each byte becomes two uppercase hex digits, padding with a leading zero, so 0x0A gives "0A";
     * a null or empty array gives null.
     */
    private static String bytesToHexString(byte[] csrc) {
        StringBuilder stringBuilder = new StringBuilder();
        if (csrc == null || csrc.length <= 0) {
            return null;
        }
        for (int i = 0; i < csrc.length; i++) {
            int v = csrc[i] & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    @Nullable
    public static ImageMimeType find(String mimeType) {
        ImageMimeType[] values = ImageMimeType.values();
        for (ImageMimeType type : values) {
            if (type.mimeTypes.contains(mimeType)) {
                return type;
            }
        }
        return null;
    }

    @Nullable
    public static ImageMimeType findByHeader(String headerHex) {
        if (headerHex == null) {
            return null;
        }
        for (ImageMimeType type : values()) {
            // The hex text is lowercased because bytesToHexString produces uppercase while the
            // declared headers are lowercase.
            if (headerHex.toLowerCase().startsWith(type.fileHeader)) {
                return type;
            }
        }
        return null;
    }

    public static ImageMimeType getType(InputStream inputStream, boolean autoClose) {
        return findByHeader(readHeader(inputStream, autoClose));
    }

    /**
     * Any exception yields null; with autoClose the stream is closed whether reading succeeds or
     * fails.
     */
    public static String readHeader(InputStream inputStream, boolean autoClose) {
        try {
            byte[] header = new byte[LEN_HEADER];
            inputStream.read(header, 0, LEN_HEADER);
            return bytesToHexString(header);
        } catch (Exception e) {
            return null;
        } finally {
            if (autoClose) {
                AppUtils.closeQuietly(inputStream);
            }
        }
    }

    /**
     * The stream opened from the content resolver is always closed after reading; a URI that
     * cannot be opened gives null.
     */
    public static ImageMimeType getType(Context context, Uri uri) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            return getType(inputStream, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
