/*
 * Static helpers used across the app: zip extraction into a directory, precondition checks whose
 * messages come from a small %s-only formatter, Android conveniences for permissions, market links
 * and GIF recycling, SHA-1 hex hashing, a hand-written UTF-8 decoder and ASCII-only case
 * conversion. The Rx helpers completeOrError, handleSubscriberError, handleObserverError and
 * emitNext are meant to share one AtomicInteger work counter and one AtomicThrowable per
 * downstream. Whichever call raises the counter from zero first owns delivery, so onNext does not
 * overlap a terminal signal and at most one terminal signal goes out.
 */
package app.gif;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import io.reactivex.internal.util.AtomicThrowable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;

import common.Marker;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import app.util2.AppUtils;

/**
 * 通用静态工具方法.
 */
public class GifUtils implements Marker {

    public static Method cachedMethod;

    /**
     * Extracts every entry of zipFile under targetDirectory, creating the directory,
     * sub-directories and parent folders as needed and overwriting existing files. Any failure
     * throws IOException and leaves entries already written in place.
     */
    public static void unzip(String zipFile, String targetDirectory) throws IOException {
        File dir = new File(targetDirectory);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Failed to create destination directory: " + targetDirectory);
        }
        try (FileInputStream fileInputStream = new FileInputStream(zipFile); ZipInputStream zipInputStream = new ZipInputStream(fileInputStream)) {
            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                File file = new File(dir, zipEntry.getName());
                // Comparing canonical paths rejects an entry name such as ../x, or any name
                // resolving outside dir. The appended separator stops a sibling such as /out2 from
                // passing as inside /out.
                if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Zip entry is trying to escape the target directory: " + zipEntry.getName());
                }
                if (zipEntry.isDirectory()) {
                    if (!file.isDirectory() && !file.mkdirs()) {
                        throw new IOException("Failed to create directory: " + file.getAbsolutePath());
                    }
                } else {
                    File parent = file.getParentFile();
                    if (!parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException("Failed to create parent directory: " + parent.getAbsolutePath());
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        byte[] buffer = new byte[1024];
                        int len;
                        // read returns -1 at the end of the current entry, not the archive, so
                        // this copies one entry; closeEntry then moves on to the next.
                        while ((len = zipInputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                    }
                }
                zipInputStream.closeEntry();
            }
        }
    }

    public static byte[] deriveKeyBytes(Cipher cipher, String seed) {
        SecureRandom random = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        if (TextUtils.isEmpty(seed)) {
            seed = String.valueOf(random.nextDouble());
        }
        byte[] seedBytes = new byte[blockSize * 2];
        byte[] result = new byte[blockSize];
        random.nextBytes(result);
        for (int k = 1; k < seedBytes.length; k++) {
            seedBytes[k] = ((byte) (0x7F & seed.codePointAt(k % seed.length())));
            if (k >= blockSize) {
                seedBytes[k] = ((byte) (seedBytes[k] & seedBytes[0]));
            }
        }
        System.arraycopy(seedBytes, blockSize, result, 0, blockSize);
        return result;
    }

    /**
     * Spans of the same class with another range or other flags are kept, so the text may still
     * hold overlapping spans of that class.
     */
    public static void setSpanUnique(Spannable pSpannable, Object pSpan, int pStart, int pEnd, int pFlags) {
        // remove spans of the same type that already cover the same range with the same flags
        for (Object existingSpan : pSpannable.getSpans(pStart, pEnd, pSpan.getClass())) {
            if (pSpannable.getSpanStart(existingSpan) == pStart &&
                    pSpannable.getSpanEnd(existingSpan) == pEnd &&
                    pSpannable.getSpanFlags(existingSpan) == pFlags) {
                pSpannable.removeSpan(existingSpan);
            }
        }
        pSpannable.setSpan(pSpan, pStart, pEnd, pFlags);
    }

    /**
     * Builds the message for an index already known to be out of range. A negative index is
     * reported first, then a negative size throws IllegalArgumentException, and otherwise the
     * index is taken to exceed size, e.g. (7, 5, "end index") gives "end index (7) must not be
     * greater than size (5)".
     */
    public static String formatIndexError(int index, int size, String desc) {
        if (index < 0) {
            return format("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            return format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Accepts 0 <= index < size and returns the index unchanged, so it can wrap an expression.
     * Index 5 with size 5 throws IndexOutOfBoundsException with "index (5) must be less than size
     * (5)". A negative index is reported before size is looked at, and a negative size with a
     * non-negative index throws IllegalArgumentException.
     */
    public static int checkElementIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index >= 0) {
                if (size < 0) {
                    throw new IllegalArgumentException("negative size: " + size);
                }
                message = format("%s (%s) must be less than size (%s)", "index", index, size);
            } else {
                message = format("%s (%s) must not be negative", "index", index);
            }
            throw new IndexOutOfBoundsException(message);
        } else {
            return index;
        }
    }

    /**
     * Unlike checkElementIndex, an index equal to size passes, as for an insertion point or an
     * exclusive end; size 0 accepts only 0.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(formatIndexError(index, size, "index"));
        } else {
            return index;
        }
    }

    /**
     * Checks 0 <= start <= end <= size. The message blames start when it lies outside 0..size,
     * else end when it lies outside, else their order: start 3, end 2, size 5 gives "end index (2)
     * must not be less than start index (3)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    message = "end index (%s) must not be less than start index (%s)";
                    throw new IndexOutOfBoundsException(format(message, Integer.valueOf(end), Integer.valueOf(start)));
                } else {
                    message = formatIndexError(end, size, "end index");
                }
            } else {
                message = formatIndexError(start, size, "start index");
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Replaces each "%s" in order with the next argument through StringBuilder.append, so null
     * prints as "null"; no other specifier is read. Surplus placeholders stay literal and surplus
     * arguments are appended in brackets: format("%s of %s", 1) gives "1 of %s", and format("a
     * %s", 1, 2) gives "a 1 [2]".
     */
    public static String format(String pTemplate, Object... pArgs) {
        int i = pTemplate.length();
        // Sixteen characters per argument is only a sizing guess; longer arguments just grow the
        // builder.
        StringBuilder builder = new StringBuilder(i + pArgs.length * 16);
        int j = 0;
        int index;
        int start;
        for (start = 0; (j < pArgs.length) && ((index = pTemplate.indexOf("%s", start)) != -1); j++) {
            builder.append(pTemplate.substring(start, index));
            builder.append(pArgs[j]);
            start = 2 + index;
        }
        builder.append(pTemplate.substring(start));
        if (j < pArgs.length) {
            builder.append(" [");
            builder.append(pArgs[j++]);
            while (j < pArgs.length) {
                builder.append(", ");
                builder.append(pArgs[j++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED; any other result counts as not held.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    /**
     * 创建打开应用市场中某个应用详情页的 Intent
     *
     * @param packageName 包名
     */
    public static Intent createMarketIntent(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the intent be started from a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Frees a decoded GIF; a null or already recycled one is left alone.
     */
    public static void recycleGif(pl.droidsonroids.gif.GifDrawable gif) {
        if (gif != null && !gif.isRecycled()) {
            gif.recycle();
        }
    }

    /**
     * Completion path: if the counter was 0 (no onNext running, nothing terminated), it takes any
     * collected error and sends onError, else onComplete. If emitNext is mid-flight, the increment
     * leaves the counter above zero and emitNext sends the terminal signal itself after onNext
     * returns.
     */
    public static void completeOrError(Subscriber<?> s, AtomicInteger wip, AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                s.onError(ex);
            } else {
                s.onComplete();
            }
        }
    }

    public static void handleSubscriberError(Subscriber<?> observer, Throwable ex, AtomicInteger wip, AtomicThrowable error) {
        // addThrowable fails once the holder has been terminated, so an error arriving after the
        // terminal signal goes to the RxJavaPlugins global handler instead of the subscriber.
        if (!error.addThrowable(ex)) {
            RxJavaPlugins.onError(ex);
        } else {
            if (wip.getAndIncrement() == 0) {
                // terminate hands back the errors added so far and marks the holder, so later
                // addThrowable calls fail.
                observer.onError(error.terminate());
            }
        }
    }

    public static void handleObserverError(Observer<?> observer, Throwable ex, AtomicInteger wip, AtomicThrowable error) {
        // Same rule as handleSubscriberError, for an Observer.
        if (!error.addThrowable(ex)) {
            RxJavaPlugins.onError(ex);
        } else {
            if (wip.getAndIncrement() == 0) {
                observer.onError(error.terminate());
            }
        }
    }

    /**
     * Delivers value only when the counter is 0 and this call wins the CAS to 1. While another
     * onNext or a terminal signal holds the counter, the value is not delivered. The plain get()
     * before compareAndSet skips the atomic write when the counter is already busy.
     */
    public static <T> void emitNext(Subscriber<? super T> actual, T value, AtomicInteger wip, AtomicThrowable error) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {

            actual.onNext(value);

            // A nonzero result means a terminal call ran during onNext and left delivery to this
            // thread. For example, onError lifts the counter from 1 to 2, the decrement here
            // leaves 1, and the error is sent here.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    actual.onError(ex);
                } else {
                    actual.onComplete();
                }
            }
        }
    }

    /**
     * Opens the market page for this app's own package.
     */
    public static boolean openAppStore(Context context) {
        return openMarket(context, context.getPackageName());
    }

    public static boolean openMarket(Context context, String packageName) {
        // Any failure to start the activity, such as no app handling the market scheme, shows a
        // short toast and returns false instead of throwing.
        try {
            context.startActivity(createMarketIntent(packageName));
            return true;
        } catch (Exception e) {
            Toast.makeText(context, "请前往应用市场下载", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Returns the SHA-1 of the text's UTF-8 bytes as 40 lowercase hex digits, or null for text
     * AppUtils.isBlank accepts or if hashing throws.
     */
    public static String sha1Hex(String text) {
        try {
            if (AppUtils.isBlank(text)) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(text.getBytes("UTF-8"));
            byte[] hash = messageDigest.digest();
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < hash.length; j++) {
                // %02x on a Byte formats a negative value as its unsigned two digits, so 0xAB
                // (stored as -85) becomes "ab" and 0x05 becomes "05".
                builder.append(String.format("%02x", hash[j]));
            }
            return builder.toString();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Decodes in two passes: the first counts output chars from lead bytes, and the second fills
     * an array of exactly that size. Continuation bytes are not checked. A lead byte near the end
     * whose continuation bytes are missing reads past the array and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeUtf8(byte[] bytes) {
        int i = 0;
        char[] chars = null;
        for (int j = 0; j < bytes.length; j++) {
            i++;
            // A four-byte lead adds an extra char because a code point above U+FFFF needs a
            // surrogate pair. The masks are tested longest first, since a 0xF_ byte also matches
            // the 0xE0 and 0xC0 tests.
            if ((0xF0 & bytes[j]) == 240) {
                i++;
                j += 3;
            } else if ((0xE0 & bytes[j]) == 224) {
                j += 2;
            } else if ((bytes[j] & 0xC0) == 192) {
                j += 1;
            }
        }
        int j = 0;
        chars = new char[i];
        // i is reused as the write position, starting at 0 because j is 0 here.
        i = j;
        while (j < bytes.length) {
            int k;
            if ((0xF0 & bytes[j]) == 240) {
                k = (bytes[j] & 0x7) << 18 | (bytes[(j + 1)] & 0x3F) << 12 | (bytes[(j + 2)] & 0x3F) << 6 | bytes[(j + 3)] & 0x3F;
                // Example: F0 9F 98 80 gives k = 0x1F600, and minus 0x10000 that is 0xF600, so the
                // high surrogate is 0xD800 | 0x3D = 0xD83D and the low one is 0xDC00 | 0x200 =
                // 0xDE00.
                k -= 65536;
                int m = 0xDC00 | k & 0x3FF;
                chars[i] = ((char) (0xD800 | k >> 10));
                i++;
                chars[i] = ((char) m);
                j += 4;
            } else {
                if ((0xE0 & bytes[j]) == 224) {
                    k = (bytes[j] & 0xF) << 12 | (bytes[(j + 1)] & 0x3F) << 6 | bytes[(j + 2)] & 0x3F;
                    chars[i] = ((char) k);
                    j += 3;
                } else if ((bytes[j] & 0xD0) == 208) {
                    k = (bytes[j] & 0x1F) << 6 | bytes[(j + 1)] & 0x3F;
                    chars[i] = ((char) k);
                    j += 2;
                } else if ((bytes[j] & 0xC0) == 192) {
                    k = (bytes[j] & 0x1F) << 6 | bytes[(j + 1)] & 0x3F;
                    chars[i] = ((char) k);
                    j += 2;
                } else {
                    // Bytes matching no lead pattern, including plain ASCII, map to the char of
                    // their unsigned value.
                    chars[i] = ((char) (bytes[j] & 0xFF));
                    j += 1;
                }
            }
            i++;
        }
        return new String(chars);
    }

    /**
     * Only ASCII '0' to '9'; other Unicode digits return false.
     */
    public static boolean isDigit(char c) {
        return (c >= '0') && (c <= '9');
    }

    /**
     * Maps only A-Z to a-z by offset and leaves every other char, including non-ASCII letters, as
     * it is, so the result does not depend on the default locale. i flags a change. When nothing
     * changed, the same String instance is returned: "abc" comes back as is, while "aBc" becomes a
     * new "abc".
     */
    public static String toAsciiLowerCase(String text) {
        char[] chars = text.toCharArray();
        int i = 0;
        for (int j = 0; j != chars.length; j++) {
            int k = chars[j];
            if ((65 <= k) && (90 >= k)) {
                chars[j] = ((char) (97 + (k - 65)));
                i = 1;
            }
        }
        if (i != 0) {
            text = new String(chars);
        }
        return text;
    }

    /**
     * Works like toAsciiLowerCase but maps a-z to A-Z, and likewise returns the same instance when
     * no char changed.
     */
    public static String toAsciiUpperCase(String text) {
        char[] chars = text.toCharArray();
        int i = 0;
        for (int j = 0; j != chars.length; j++) {
            int k = chars[j];
            if ((97 <= k) && (122 >= k)) {
                chars[j] = ((char) (65 + (k - 97)));
                i = 1;
            }
        }
        if (i != 0) {
            text = new String(chars);
        }
        return text;
    }

}
