/*
 * Static helpers gathered in one class: little-endian byte packing and stream writers, AES/CBC
 * string encryption to and from uppercase hex, JSON merging, cache-directory selection, GIF
 * drawable loading and a click-rate throttle. Most methods stand alone. The shared pieces are
 * getIv, which gives the IV to both cipher methods so that encryptToHex and decryptFromHex
 * round-trip with the same vector, and the static lastClickTime, which isFastClick reads and
 * writes. Failures are mostly swallowed and turned into empty strings, null or fallback values.
 * The check methods and createGifDrawable throw instead.
 */
package app.deviceid;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;


import app.util.FileUtils2;
import crypto.Rc4Cipher;

public class AppUtils implements common.Marker {

    /**
     * Shared by every caller of isFastClick in the process and updated without synchronization; it
     * starts at zero, so a first call compares against zero and is not a fast click.
     */
    public static long lastClickTime;

    /**
     * True only for content URIs whose authority is exactly "media", the MediaStore provider; file
     * URIs, other providers and null give false.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static String getSystemProperty(String str) {
        try {
            // android.os.SystemProperties is hidden from the public SDK, so its static get(String)
            // is looked up and invoked by reflection; any failure, including the class being
            // unavailable, is caught below and yields an empty string.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getDeclaredMethod("get", new Class[]{String.class}).invoke(null, new Object[]{str});
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Builds a new object and copies the keys of the first argument, then those of the second, so
     * the second wins on a duplicate key: {"a":1} with {"a":2,"b":3} gives {"a":2,"b":3}. A null
     * argument is skipped, so two nulls give an empty object.
     */
    public static JSONObject mergeJson(JSONObject jSONObject, JSONObject jSONObject2) {
        JSONObject jSONObject3 = new JSONObject();
        try {
            for (JSONObject jSONObject4 : new JSONObject[]{jSONObject, jSONObject2}) {
                if (jSONObject4 != null) {
                    Iterator<String> keys = jSONObject4.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        jSONObject3.put(next, jSONObject4.get(next));
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException stops the copying, and the partial object with the keys copied so
            // far is returned.
            FileUtils2.logStackTrace(e);
        }
        return jSONObject3;
    }

    /**
     * Clears the JVM system property named str, then deletes .SystemConfig/<str> under the
     * external storage root when storage is available and the path is a regular file; a directory
     * of that name is left alone, and errors in either step are ignored.
     */
    public static void removeSystemConfig(String str, String str2) {
        try {
            System.clearProperty(str);
        } catch (Throwable th) {
        }
        if (FileUtils2.isExternalStorageAvailable()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(".SystemConfig");
            sb2.append(File.separator);
            sb2.append(str);
            String sb22 = sb2.toString();
            try {
                if (FileUtils2.isExternalStorageAvailable()) {
                    File file = new File(Environment.getExternalStorageDirectory(), sb22);
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Checks the key first: checkEntry("a", null) throws NullPointerException with "null value in
     * entry: a=null", and a null key puts the value into its message instead.
     */
    public static void checkEntry(Object obj, Object obj2) {
        StringBuilder sb2;
        if (obj == null) {
            sb2 = new StringBuilder();
            sb2.append("null key in entry: null=");
            sb2.append(obj2);
            throw new NullPointerException(sb2.toString());
        } else if (obj2 == null) {
            sb2 = new StringBuilder();
            sb2.append("null value in entry: ");
            sb2.append(obj);
            sb2.append("=null");
            throw new NullPointerException(sb2.toString());
        }
    }

    /**
     * Clears the JVM system property str and, when external storage is available, removes
     * .SystemConfig/<str> below the storage root's absolute path.
     */
    public static String clearSystemConfig(String str) {
        String str2;
        try {
            System.clearProperty(str);
        } catch (Throwable th) {
        }
        if (FileUtils2.isBlank("")) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(".SystemConfig");
            sb2.append(File.separator);
            sb2.append(str);
            String sb22 = sb2.toString();
            try {
                if (FileUtils2.isExternalStorageAvailable()) {
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), sb22);
                    // Any existing entry counts here, not only a regular file; after the delete
                    // attempt the method returns an empty string whether or not the delete
                    // succeeded, while a missing entry or an error falls through to null.
                    if (file.exists()) {
                        file.delete();
                        return "";
                    }
                }
            } catch (Exception e) {
            }
            str2 = null;
        } else {
            str2 = "";
        }
        return str2;
    }

    /**
     * Returns i unchanged when it is zero or positive; checkNonNegative(-3, "size") throws
     * IllegalArgumentException "size cannot be negative but was: -3".
     */
    public static int checkNonNegative(int i, String str) {
        if (i >= 0) {
            return i;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(str);
        sb2.append(" cannot be negative but was: ");
        sb2.append(i);
        throw new IllegalArgumentException(sb2.toString());
    }

    public static String formatSize(long j) {
        String str = "";
        // Zero and negative sizes give an empty string.
        if (j <= 0) {
            return str;
        }
        double d = (double) j;
        double d3 = d / 1024.0d;
        // Only values under 1024 take this branch: 500 gives 500/1024 ≈ 0.49, so the result is
        // "500.00Byte", formatted from the raw byte count rather than from d3.
        if (d3 < 1.0d && d3 > 0.0d) {
            return String.format("%.2fByte", new Object[]{Double.valueOf(d)});
        }
        // Each later step divides by 1024 again and stops at the first quotient below 1, then
        // formats the previous quotient with str.
        double d4 = d3 / 1024.0d;
        if (d4 < 1.0d) {
            return String.format(str, new Object[]{Double.valueOf(d3)});
        }
        double d5 = d4 / 1024.0d;
        if (d5 < 1.0d) {
            return String.format(str, new Object[]{Double.valueOf(d4)});
        }
        double d6 = d5 / 1024.0d;
        if (d6 < 1.0d) {
            return String.format(str, new Object[]{Double.valueOf(d5)});
        }
        return String.format(str, new Object[]{Double.valueOf(d6)});
    }

    public static final int readInt(byte[] bArr, int i) {
        // Reads four bytes little-endian from offset i, masking each with 255 so sign extension
        // cannot spill into higher bits: {0x01,0x02,0x03,0x04} gives 0x04030201. i+3 must lie
        // inside the array.
        return (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8) | ((bArr[i + 2] & 255) << 16) | ((bArr[i + 3] & 255) << 24);
    }

    public static final short readShort(byte[] bArr, int i) {
        // Here bArr[i] is the low byte and bArr[i+1] the high byte, so {0x34,0x12} gives 0x1234;
        // results with the top bit set wrap to negative shorts.
        return (short) ((((bArr[i + 1] & 255) + 0) << 8) + (bArr[i] & 255));
    }

    public static File getDiskCacheDir(Context context) {
        return getDiskCacheDirectory(context, true);
    }

    /**
     * Picks the first usable directory in this order: <external
     * storage>/Android/data/<package>/cache, then Context.getCacheDir, then a hard-coded
     * /data/data/<package>/cache/ path. The result is never null, but that last fallback is not
     * created here.
     */
    public static File getDiskCacheDirectory(Context context, boolean preferExternal) {
        String state = "";
        try {
            // When this call throws, the error is swallowed and state stays empty, which rules out
            // the external branch.
            state = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError e) {
        }
        File cacheDir;
        // The external directory needs all three conditions: the caller prefers it, the storage
        // state is "mounted", and WRITE_EXTERNAL_STORAGE is granted (0 is
        // PackageManager.PERMISSION_GRANTED).
        if (preferExternal && "mounted".equals(state)
                && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            cacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
            // An existing directory is used as it is. The .nomedia file, which keeps the media
            // scanner from indexing cached files, is created only along with a new directory, and
            // a failure to create it is only logged.
            if (!cacheDir.exists()) {
                if (cacheDir.mkdirs()) {
                    try {
                        new File(cacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                        app.imageloader.Logger.log(4, null, "Can't create \".nomedia\" file in application external cache directory");
                    }
                } else {
                    // When mkdirs fails, the external choice is dropped so that the internal cache
                    // is tried next.
                    app.imageloader.Logger.log(5, null, "Unable to create external cache directory");
                    cacheDir = null;
                }
            }
        } else {
            cacheDir = null;
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null) {
            String path = new StringBuilder("/data/data/").append(context.getPackageName()).append("/cache/").toString();
            app.imageloader.Logger.log(5, null, "Can't define system cache directory! '%s' will be used.", path);
            cacheDir = new File(path);
        }
        return cacheDir;
    }

    /**
     * The opposite of isFastClick: true unless this call comes within one second of the last.
     */
    public static boolean isNotFastClick() {
        return !isFastClick();
    }

    // A second call within one second counts as a fast click and resets the timer
    public static boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example with calls at t, t+500 and t+700 ms: the first stores t and returns false; the
        // second comes within 1000 ms, so it returns true and stores -1; the third compares
        // against -1, returns false and stores t+700. Rapid calls therefore alternate between true
        // and false.
        if (currentTimeMillis - lastClickTime < 1000) {
            lastClickTime = -1;
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    // Writes the bytes and pads with zeros up to 768 bytes
    public static void writePadded(OutputStream outputStream, byte[] bArr) throws IOException {
        outputStream.write(bArr, 0, bArr.length);
        // The loop writes 768 - length zeros, so a 700-byte array gets 68; arrays of 768 bytes or
        // more are written whole, with no padding and no truncation.
        for (int i = 768; i - bArr.length > 0; i--) {
            outputStream.write(0);
        }
    }

    /**
     * Inverse of readInt: stores i2 little-endian at bArr[i..i+3], low byte first, so 0x04030201
     * becomes {0x01,0x02,0x03,0x04}.
     */
    public static final void writeInt(byte[] bArr, int i, int i2) {
        bArr[i + 3] = (byte) (i2 >>> 24);
        bArr[i + 2] = (byte) (i2 >>> 16);
        bArr[i + 1] = (byte) (i2 >>> 8);
        bArr[i] = (byte) (i2 & 255);
    }

    public static void writeString(OutputStream outputStream, String str) throws IOException {
        // Writes one byte per char and keeps only its low 8 bits, so 'A' becomes 0x41 and any
        // character above U+00FF loses its high byte; no length or terminator is written.
        for (int i = 0; i < str.length(); i++) {
            outputStream.write((byte) str.charAt(i));
        }
    }

    /**
     * Inverse of readShort: the low byte goes to i and the high byte to i+1.
     */
    public static final void writeShort(byte[] bArr, int i, short s) {
        bArr[i + 1] = (byte) (s >>> 8);
        bArr[i] = (byte) (s & 255);
    }

    public static byte[] getIv() {
        // The bytes from Rc4Cipher.crypt become the CBC initialization vector; any exception gives
        // a 16-byte zero array instead. AES/CBC needs exactly 16 IV bytes, and with any other
        // length Cipher.init throws, so both cipher methods return null.
        try {
            return Rc4Cipher.crypt(Base64.decode("".getBytes("UTF-8"), 2));
        } catch (Exception e) {
            return new byte[16];
        }
    }

    /**
     * Encrypts the platform-default bytes of str with AES/CBC/PKCS5Padding (mode 1 is
     * Cipher.ENCRYPT_MODE), keyed by the Rc4Cipher.crypt output and using getIv, and returns
     * uppercase hex; a null str or any failure in key setup or encryption returns null.
     */
    public static String encryptToHex(String str) {
        byte[] bArr;
        try {
            byte[] crypt = Rc4Cipher.crypt(new byte[]{});
            byte[] bytes = str.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(crypt, "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance.init(1, secretKeySpec, new IvParameterSpec(getIv()));
            bArr = instance.doFinal(bytes);
        } catch (Exception e) {
            bArr = null;
        }
        if (bArr == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer(bArr.length * 2);
        int i = 0;
        // Each byte becomes two hex digits, high nibble first, and masking with 15 undoes sign
        // extension: byte -89 (0xA7) shifts to -6, masks to 10 and prints "A7". The output is
        // always twice the ciphertext length.
        while (i < bArr.length) {
            stringBuffer.append("0123456789ABCDEF".charAt((bArr[i] >> 4) & 15));
            stringBuffer.append("0123456789ABCDEF".charAt(bArr[i] & 15));
            i++;
        }
        return stringBuffer.toString();
    }

    /**
     * Reverses encryptToHex with the same key and IV (mode 2 is Cipher.DECRYPT_MODE) and decodes
     * the plaintext with the platform default charset; invalid hex, bad padding or any other error
     * returns null.
     */
    public static String decryptFromHex(String str) {
        try {
            byte[] crypt = Rc4Cipher.crypt(new byte[]{});
            // Hex is read in pairs, so an odd trailing character is ignored; "A7" parses to 167,
            // and byteValue wraps it to -89, which restores the original byte.
            int length = str.length() / 2;
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                bArr[i] = Integer.valueOf(str.substring(i2, i2 + 2), 16).byteValue();
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(crypt, "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance.init(2, secretKeySpec, new IvParameterSpec(getIv()));
            return new String(instance.doFinal(bArr));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Turns a plain path into a file URI and keeps any string with a scheme as given. It checks
     * that the content decodes as a bitmap, then builds the drawable from the same URI through the
     * ContentResolver.
     */
    public static pl.droidsonroids.gif.GifDrawable createGifDrawable(Context context, String str) throws IOException {
        Uri uri;
        Uri parse = Uri.parse(str);
        if (parse.getScheme() == null) {
            uri = Uri.fromFile(new File(str));
        } else {
            uri = parse;
        }
        boolean z = false;
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding reads the header without allocating pixels; a positive width is
            // the only test, so any format BitmapFactory can measure passes.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            if (options.outWidth > 0) {
                z = true;
            }
        } catch (FileNotFoundException e) {
            // A missing file is only printed; z stays false, so the caller gets IOException "NOT
            // GIF" rather than FileNotFoundException.
            e.printStackTrace();
        } catch (Throwable th) {
            // Other errors close the stream before rethrowing, like the normal path just below.
            FileUtils2.closeQuietly(inputStream);
            throw th;
        }
        FileUtils2.closeQuietly(inputStream);
        if (!z) {
            throw new IOException("NOT GIF");
        }
        // The probe stream is already closed at this point; GifDrawable opens the URI again by
        // itself.
        ContentResolver contentResolver = context.getContentResolver();
        return new pl.droidsonroids.gif.GifDrawable(contentResolver, uri);
    }

    public static void recycleGif(pl.droidsonroids.gif.GifDrawable gifInfo) {
        // Null drawables and drawables already recycled are skipped, so this helper calls recycle
        // at most once per drawable.
        if (gifInfo != null && !gifInfo.isRecycled()) {
            gifInfo.recycle();
        }
    }

    public static boolean isValidSize(int i, int i2) {
        // False when either value is Integer.MIN_VALUE, when the first exceeds 512 or when the
        // second exceeds 384: (512, 384) passes and (513, 1) fails. Negative values other than
        // MIN_VALUE pass.
        if (i == Integer.MIN_VALUE || i2 == Integer.MIN_VALUE || i > 512 || i2 > 384) {
            return false;
        }
        return true;
    }
}
