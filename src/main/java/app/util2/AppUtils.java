/*
 * Static helpers with no shared state except appContext, which must be assigned before
 * getAppContext is called. They read system properties by reflection, parse semicolon-separated
 * result strings, build an audio header list with nanosecond timings, compile GL shaders and set
 * texture parameters, move and scale RectF objects in place, check strings while tolerating null,
 * digest with SHA-1 and produce a length-prefixed gzip plus Base64 encoding.
 */
package app.util2;

import analytics.ErrorReporter;

import app.dispatch.TextBuilder;

import util.FilePaths;


import alipay.AlipayResultSource;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alipay.sdk.m.j.c;
import com.google.common.collect.Ordering;
import com.google.common.collect.SortedMultiset;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public class AppUtils {

    //反射获取系统属性
    public static String getSystemProperty(String key, String defaultValue) {
        // Any failure, such as the class being absent outside Android, is swallowed, and
        // defaultValue comes back unchanged.
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", new Class[]{String.class, String.class});
            defaultValue = (String)method.invoke(cls, new Object[]{key, defaultValue});
        }
        catch (Exception exception) {
        }
        return defaultValue;
    }

    /**
     * Each semicolon-separated entry must contain "={"; otherwise indexOf returns -1 and substring
     * throws out of this method, so an empty string throws as well. For a duplicate key the last
     * entry wins, and each value stops at its entry's last '}'.
     */
    public static Map<String, String> parseResultFields(String result) {
        String[] entries = result.split(";");
        HashMap<String, String> hashMap = new HashMap<String, String>();
        int count = entries.length;
        for (int i= 0; i < count; ++i) {
            String entry = entries[i];
            int keyEnd = entry.indexOf("={");
            String key = entry.substring(0, keyEnd);
            String sign = FilePaths.join(key, "");
            int start = entry.indexOf(sign) + sign.length();
            int end = entry.lastIndexOf("}");
            hashMap.put(key, entry.substring(start, end));
        }
        return hashMap;
    }

    /**
     * The default map (resultStatus, memo, empty result) survives only when parsing throws; on
     * success it is replaced, not merged, so keys missing from the result string are missing from
     * the returned map.
     */
    public static Map<String, String> parseAlipayResult(AlipayResultSource alipayResultSource, String result) {
        // c is the SDK's result status; e is its CANCELED entry and b(int) looks a status up by code.
        c status = c.b(c.e.b());
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("resultStatus", Integer.toString(status.b()));
        hashMap.put("memo", status.a());
        hashMap.put("result", "");
        try {
            hashMap = AppUtils.parseResultFields(result);
        }
        catch (Throwable throwable) {
            ErrorReporter.report(alipayResultSource, "", "FormatResultEx", throwable);
        }
        return hashMap;
    }

    public static String extractByRegex(String source, String name) {
        try {
            // name supplies the regex, so it needs at least two groups; with fewer, group(2)
            // throws, the error is logged and "?" is returned, just as for no match or bad syntax.
            Matcher matcher = Pattern.compile("" + name + "").matcher(source);
            if (matcher.find()) {
                return matcher.group(2);
            }
        }
        catch (Throwable throwable) {
            app.util.FileUtils2.logStackTrace(throwable);
        }
        return "?";
    }

    /**
     * Each entry is split at its first '=', both sides are trimmed, and the value's first and last
     * characters are stripped, so "a=\"x\"; b = \"yz\"" with key "b" gives yz. A later match
     * overwrites an earlier one. A matched value shorter than two characters throws, and after
     * logging, the last good value or null is returned.
     */
    public static String extractField(String source, String key) {
        String value = null;
        try {
            String[] entries = source.split(";");
            int count = entries.length;
            for (int i = 0; i < count; ++i) {
                String[] pair = entries[i].split("=", 2);
                if (pair.length != 2) continue;
                String name = pair[0].trim();
                String quoted = pair[1].trim();
                if (!TextUtils.equals(name, key)) continue;
                value = quoted.substring(1, quoted.length() - 1);
            }
        }
        catch (Throwable throwable) {
            app.util.FileUtils2.logStackTrace(throwable);
        }
        return value;
    }

    public static List<byte[]> buildSampleHeaders(byte[] header) {
        // Bytes 10 and 11 form a little-endian 16-bit count, and the product is taken in long
        // before dividing. For example, bytes 0x38 and 0x01 give 312, and 312 × 10^9 / 48000 =
        // 6,500,000 ns. The header needs at least 12 bytes.
        int sampleCount = (header[11] & 255) << 8 | header[10] & 255;
        long durationNs = 1000000000L * (long)sampleCount / 48000L;
        ArrayList<byte[]> arrayList = new ArrayList<byte[]>(3);
        arrayList.add(header);
        arrayList.add(AppUtils.toNativeLongBytes(durationNs));
        arrayList.add(AppUtils.toNativeLongBytes(80000000L));
        return arrayList;
    }

    public static byte[] toNativeLongBytes(long value) {
        // Eight bytes in the device's byte order, so on a little-endian device 1 becomes 01
        // followed by seven zero bytes.
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }

    public static String getDcimPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    /**
     * Read only by getAppContext, which throws RuntimeException while this is null.
     */
    public static Context appContext;

    public static Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        throw new RuntimeException("not inited, need invoke App.init(Context)");
    }

    public static int scaleSize(int result) {
        // Values below 2, including zero and negatives, come back unscaled. Larger ones are
        // multiplied by FileUtils2.scaleFactor and truncated toward zero, so with a factor of 1.5,
        // 3 becomes 4.
        if (result < 2) {
            return result;
        }
        result = (int) (result * FileUtils2.scaleFactor);
        return result;
    }

    public static boolean isSameComparator(Comparator<?> comparator, Iterable<?> iterable) {
        Comparator<?> comparator2;
        Objects.requireNonNull(comparator);
        Objects.requireNonNull(iterable);
        // A SortedSet without a comparator uses natural ordering, so it is compared against
        // Ordering.natural(). An iterable that is neither a SortedSet nor a SortedMultiset returns
        // false, even if its elements are sorted.
        if (iterable instanceof SortedSet) {
            comparator2 = ((SortedSet)iterable).comparator();
            if (comparator2 == null) {
                comparator2 = Ordering.natural();
            }
        } else if (iterable instanceof SortedMultiset) {
            comparator2 = ((SortedMultiset)iterable).comparator();
        } else {
            return false;
        }
        return comparator.equals(comparator2);
    }


    public static int loadShader(String source, int type) {
        int[] status = new int[1];
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        // 35713 is GL_COMPILE_STATUS
        GLES20.glGetShaderiv(shader, 35713, status, 0);
        // On a compile failure the info log is written and 0 is returned, so callers must test for
        // 0 before attaching the shader.
        if (status[0] == 0) {
            Log.d("Load Shader Failed", TextBuilder.create("Compilation\n").append(GLES20.glGetShaderInfoLog(shader)).toString());
            return 0;
        }
        return shader;
    }

    /**
     * Rotates the rectangle's center about the pivot by degrees and offsets the rectangle to put
     * its center there, keeping its size and axis alignment. For example, center (10,0) with pivot
     * (0,0) at 90° gives offsets (-10, 10).
     */
    public static void rotateRect(RectF rectF, float pivotX, float pivotY, float degrees) {
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        float sin = (float)Math.sin(Math.toRadians(degrees));
        float cos = (float)Math.cos(Math.toRadians(degrees));
        float dx = centerX - pivotX;
        float dy = centerY - pivotY;
        rectF.offset(dx * cos + pivotX - dy * sin - centerX, dx * sin + (dy * cos + pivotY) - centerY);
    }

    /**
     * Same computation as rotateRect, so the two give identical results.
     */
    public static void rotateRectAlt(RectF rectF, float pivotX, float pivotY, float degrees) {
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        float sin = (float)Math.sin(Math.toRadians(degrees));
        float cos = (float)Math.cos(Math.toRadians(degrees));
        float dx = centerX - pivotX;
        float dy = centerY - pivotY;
        rectF.offset(dx * cos + pivotX - dy * sin - centerX, dx * sin + (dy * cos + pivotY) - centerY);
    }

    /**
     * Resizes the rectangle about its center by scale, splitting the change between opposite
     * sides: width 10 at scale 1.5 gives dx 2.5, so width becomes 15. A scale below 1 shrinks it.
     */
    public static void expandRect(RectF rectF, float scale) {
        float width = rectF.width();
        float height = rectF.height();
        float dx = (scale * width - width) / 2.0f;
        float dy = (scale * height - height) / 2.0f;
        rectF.left -= dx;
        rectF.top -= dy;
        rectF.right += dx;
        rectF.bottom += dy;
    }

    /**
     * Same computation as expandRect.
     */
    public static void expandRectAlt(RectF rectF, float scale) {
        float width = rectF.width();
        float height = rectF.height();
        float dx = (scale * width - width) / 2.0f;
        float dy = (scale * height - height) / 2.0f;
        rectF.left -= dx;
        rectF.top -= dy;
        rectF.right += dx;
        rectF.bottom += dy;
    }

    // Sets min/mag filters and clamps both wrap modes to edge
    public static void setTextureParams(int target, int minFilter, int magFilter) {
        // glTexParameter acts on the texture currently bound to target, so bind it first; the
        // filters are passed through the float variant.
        GLES20.glTexParameterf(target, 10240, (float)magFilter);
        GLES20.glTexParameterf(target, 10241, (float)minFilter);
        GLES20.glTexParameteri(target, 10242, 33071);
        GLES20.glTexParameteri(target, 10243, 33071);
    }


    public static String stackTraceToString(Throwable t) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        t.printStackTrace(printWriter);
        return stringWriter.toString();
    }

    /**
     * A null map, a missing key and a key mapped to null all yield defaultValue.
     */
    public static String getMapValue(Map<String, String> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        String value = map.get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean isBlank(String str) {
        if (str != null) {
            int len = str.length();
            if (len != 0) {
                for (int i = 0; i < len; i++) {
                    // Character.isWhitespace is false for a non-breaking space, so a string of
                    // those is not blank, while null and empty strings are.
                    if (!Character.isWhitespace(str.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean equalsNullSafe(String s1, String s2) {
        if (s1 == null) {
            return s2 == null;
        }
        return s1.equals(s2);
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static String sha1Hex(String input) {
        try {
            // Blank input returns null before any hashing, and any exception also yields null.
            if (isBlank(input)) {
                return null;
            }
            MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            mDigest.update(input.getBytes("UTF-8"));
            byte[] b = mDigest.digest();
            StringBuilder buf = new StringBuilder();
            for (int offset = 0; offset < b.length; offset++) {
                buf.append(String.format("", new Object[]{Byte.valueOf(b[offset])}));
            }
            return buf.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String gzipBase64(String str) {
        try {
            // The little-endian prefix holds str.length() in UTF-16 chars, not the UTF-8 byte
            // count, so "héllo" records 05 00 00 00 while 6 bytes are compressed.
            byte[] lengthBuf = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();
            ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length());
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(str.getBytes("UTF-8"));
            gzip.close();
            bos.close();
            byte[] lengthAndGzip = new byte[(bos.toByteArray().length + 4)];
            System.arraycopy(lengthBuf, 0, lengthAndGzip, 0, 4);
            System.arraycopy(bos.toByteArray(), 0, lengthAndGzip, 4, bos.toByteArray().length);
            return Base64.encodeToString(lengthAndGzip, 8);
        } catch (Exception e) {
            return "";
        }
    }
}
