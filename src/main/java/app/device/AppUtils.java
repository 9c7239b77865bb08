/*
 * Static helpers: a demand-limited drain of a queue into a Reactive Streams subscriber, device id
 * generation, trade token parsing and saving, escaping and canonicalizing X.500 attribute values
 * with Bouncy Castle, JSON getters with defaults, and small queue, pixel, read and membership
 * utilities. Only three links exist between them. drainQueue calls rethrowFatal so fatal errors
 * escape. saveTradeToken calls parseTradeToken. appendParam builds on encodeDn. The VIP checks
 * read state from instances returned by UserInfoHolder and ConfigManager getInstance.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Toast;

import app.dispatch.TextBuilder;
import app.editor.ExportConfig;
import app.gif.GifUtils;
import app.util.FileUtils2;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;
import com.brivaza.gifmaker.base.BaseApplication;

import android.util.Base64;
import crypto.StringHash;

import app.gifmaker.presenter.ConfigManager;
import app.gifmaker.presenter.UserInfoHolder;

import io.reactivex.internal.queue.SpscArrayQueue;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Hashtable;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.JsonObject;

import alipay.AlipayResultSource;

import storage.NativeAdController;

import io.reactivex.functions.BooleanSupplier;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERUniversalString;
import org.bouncycastle.asn1.ASN1String;

import org.bouncycastle.util.encoders.Hex;

import common.Marker;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import com.google.android.exoplayer2.upstream.DataReader;
import stats.EventLogger;
import org.reactivestreams.Subscriber;

public class AppUtils implements Marker {
    public static boolean sDebugEnabled;
    public static boolean sInitialized = false;


    /**
     * Returns true once the drain has terminated, either because the supplier reported true or
     * because the queue ran out and onComplete was sent. Returns false when demand in atomicLong
     * is used up and the counter has been lowered accordingly, leaving items for a later call.
     */
    public static <T> boolean drainQueue(long j, Subscriber<? super T> dr, Queue<T> queue, AtomicLong atomicLong, BooleanSupplier runnable) {
        // the sign bit of the counter is a flag, the lower bits hold the outstanding demand
        long emitted = j & 0x8000000000000000L;

        boolean finished;
        while (true) {
            // While emitted has not reached j there is demand left, so items are polled and
            // delivered one at a time.
            if (emitted != j) {
                try {
                    finished = runnable.getAsBoolean();
                } catch (Throwable throwable) {
                    // A non-fatal throw from the supplier is treated like true, so the drain stops
                    // without signalling the subscriber.
                    rethrowFatal(throwable);
                    finished = true;
                }
                if (finished) {
                    return true;
                } else {
                    T obj = queue.poll();
                    // An empty poll means everything queued has been delivered, so the subscriber
                    // is completed.
                    if (obj == null) {
                        dr.onComplete();
                        return true;
                    } else {
                        dr.onNext(obj);
                        emitted++;
                    }
                }
            } else {
                try {
                    finished = runnable.getAsBoolean();
                } catch (Throwable throwable) {
                    rethrowFatal(throwable);
                    finished = true;
                }
                if (finished) {
                    return true;
                }
                // Even with no demand left, an empty queue can be completed, because onComplete
                // needs no request.
                if (queue.isEmpty()) {
                    dr.onComplete();
                    return true;
                }
                // If no new request arrived, the delivered count is subtracted while the flag bit
                // is kept. Example: counter at flag|3 after 3 items drops to flag|0, so the method
                // returns false. If the counter grew meanwhile, the loop keeps going with the
                // larger j.
                j = atomicLong.get();
                if (j == emitted) {
                    j = atomicLong.addAndGet(-(emitted & 0x7fffffffffffffffL));
                    if ((j & 0x7fffffffffffffffL) == 0L) {
                        return false;
                    }
                    emitted = j & 0x8000000000000000L;
                }
            }
        }
    }

    public static void showToast(String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }

        Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The lookup result is returned when non-empty. Otherwise a random id is built. The context
     * argument is not read.
     */
    public static String generateDeviceId(Context context) {
        String str = null;
        if (StringHash.isNullOrEmpty(str)) {
            str = "";
            // Tries two system properties in turn, then a reflective static getCloudUUID call; any
            // exception there leaves the empty string.
            String cloudUuid = app.util2.AppUtils.getSystemProperty("ro.aliyun.clouduuid", "");
            if (TextUtils.isEmpty(cloudUuid)) {
                cloudUuid = app.util2.AppUtils.getSystemProperty("ro.sys.aliyun.clouduuid", "");
            }
            if (TextUtils.isEmpty(cloudUuid)) {
                try {
                    cloudUuid = (String) Class.forName("com.yunos.baseservice.clouduuid.CloudUUID").getMethod("getCloudUUID", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception unused) {
                    cloudUuid = str;
                }
            }
            str = cloudUuid;
        }
        if (!StringHash.isNullOrEmpty(str)) {
            return str;
        }
        // no cloud UUID: build a 16-byte id from time and random values
        int currentTimeMillis = (int) (System.currentTimeMillis() / 1000);
        int nanoTime = (int) System.nanoTime();
        int nextInt = new Random().nextInt();
        int nextInt2 = new Random().nextInt();
        byte[] intToBytes = FileUtils2.intToBytes(currentTimeMillis);
        byte[] intToBytes2 = FileUtils2.intToBytes(nanoTime);
        byte[] intToBytes3 = FileUtils2.intToBytes(nextInt);
        byte[] intToBytes4 = FileUtils2.intToBytes(nextInt2);
        // Layout: seconds since epoch, low 32 bits of nanoTime, then two random ints, each 4
        // bytes.
        byte[] idBytes = new byte[16];
        System.arraycopy(intToBytes, 0, idBytes, 0, 4);
        System.arraycopy(intToBytes2, 0, idBytes, 4, 4);
        System.arraycopy(intToBytes3, 0, idBytes, 8, 4);
        System.arraycopy(intToBytes4, 0, idBytes, 12, 4);
        // Sixteen bytes encode to 24 Base64 characters including padding, on a single line.
        return Base64.encodeToString(idBytes, Base64.NO_WRAP);
    }

    /**
     * Scans semicolon-separated parts for one shaped result={...} and reads trade_token from its
     * &-separated fields, quoted or bare. Example:
     * resultStatus={9000};result={a=1&trade_token="abc"} gives abc. A later matching part
     * overwrites an earlier token. Returns null for empty input or no token.
     */
    public static String parseTradeToken(String str) {

        if (TextUtils.isEmpty(str)) {
            return null;

        }
        String token = null;
        for (String part : str.split(";")) {
            if (part.startsWith("result={") && part.endsWith("}")) {
                // Offset 8 skips "result={" and the end drops the closing brace.
                for (String field : part.substring(8, part.length() - 1).split("&")) {
                    if (field.startsWith("trade_token=\"") && field.endsWith("\"")) {
                        // Offset 13 skips trade_token=" and the end drops the closing quote; the
                        // bare form skips the 12 characters of trade_token=.
                        token = field.substring(13, field.length() - 1);
                        break;
                    } else if (field.startsWith("trade_token=")) {
                        token = field.substring(12);
                        break;
                    }
                }
            }
        }
        return token;

    }

    /**
     * Stores the token only when one was found. Any throwable is recorded and logged rather than
     * passed to the caller.
     */
    public static void saveTradeToken(AlipayResultSource mspInvoker, Context activity, String str) {
        try {
            String parseTradeToken = parseTradeToken(str);
            FileUtils2.formatNonNull("mspl", "trade token: " + parseTradeToken);
            if (!TextUtils.isEmpty(parseTradeToken)) {
                NativeAdController.saveString(mspInvoker, activity, "pref_trade_token", parseTradeToken);
            }
        } catch (Throwable th) {
            EventLogger.recordError(mspInvoker, "biz", "SaveTradeTokenError", th);
            FileUtils2.logStackTrace(th);
        }
    }

    /**
     * String values other than DERUniversalString are used as text, with a leading # escaped so it
     * is not read as the hex form. Other values become # followed by the hex of their DER
     * encoding. Afterwards the characters , " \ + = < > ; each get a backslash, so a,b becomes
     * a\,b.
     */
    public static String encodeDn(ASN1Encodable name) {
        StringBuffer buffer = new StringBuffer();
        if (name instanceof ASN1String && !(name instanceof DERUniversalString)) {
            String str = ((ASN1String) name).getString();
            if (str.length() > 0 && str.charAt(0) == '#') {
                StringBuilder escaped = TextBuilder.newBuilder("\\");
                escaped.append(str);
                str = escaped.toString();
            }
            buffer.append(str);
        } else {
            StringBuilder hex = TextBuilder.newBuilder("#");
            byte[] encoded;
            try {
                encoded = Hex.encode(name.toASN1Primitive().getEncoded());
            } catch (IOException e) {
                // Only the I/O failure of getEncoded is mapped, turning into an unchecked
                // IllegalArgumentException.
                throw new IllegalArgumentException("Other value has no encoded form");
            }
            int length = encoded.length;
            char[] chars = new char[length];
            for (int i = 0; i != length; i++) {
                // Hex.encode yields ASCII bytes, so each byte maps directly to one char of 0-9 or
                // a-f, none of which need escaping below.
                chars[i] = (char) (encoded[i] & 255);
            }
            hex.append(new String(chars));
            buffer.append(hex.toString());
        }
        int length2 = buffer.length();
        // a leading "\#" stays unescaped
        int i2 = 2;
        if (buffer.length() < 2 || buffer.charAt(0) != '\\' || buffer.charAt(1) != '#') {
            i2 = 0;
        }
        for (int i3 = i2; i3 != length2; i3++) {
            if (buffer.charAt(i3) == ',' || buffer.charAt(i3) == '\"' || buffer.charAt(i3) == '\\' || buffer.charAt(i3) == '+' || buffer.charAt(i3) == '=' || buffer.charAt(i3) == '<' || buffer.charAt(i3) == '>' || buffer.charAt(i3) == ';') {
                // After inserting, i3 is moved onto the original character so the loop's own
                // increment steps past it; the character is escaped only once and length2 tracks
                // the longer buffer.
                buffer.insert(i3, "\\");
                i3++;
                length2++;
            }
        }
        return buffer.toString();
    }

    /**
     * Uses the label mapped to the attribute's type in hashtable, or the dotted OID when none is
     * mapped.
     */
    public static void appendParam(StringBuffer stringBuffer, AttributeTypeAndValue attribute, Hashtable hashtable) {
        String str = (String) hashtable.get(attribute.getType());
        if (str == null) {
            str = attribute.getType().getId();
        }
        stringBuffer.append(str);
        stringBuffer.append('=');
        stringBuffer.append(encodeDn(attribute.getValue()));
    }


    /**
     * Produces a comparable form: trimmed and case-folded, and a #hex value decoded to its string
     * content when it is an ASN.1 string. Runs of spaces are then collapsed to one, so "A   B"
     * becomes "a b". str must be non-null.
     */
    public static String canonicalName(String str) {
        String canonicalCase = GifUtils.toAsciiLowerCase(str.trim());
        if (canonicalCase.length() > 0 && canonicalCase.charAt(0) == '#') {
            try {
                ASN1Primitive decoded = ASN1Primitive.fromByteArray(Hex.decode(canonicalCase.substring(1)));
                // Non-string encodings keep their folded #hex text.
                if (decoded instanceof ASN1String) {
                    canonicalCase = GifUtils.toAsciiLowerCase(((ASN1String) decoded).getString().trim());
                }
            } catch (IOException e) {
                throw new IllegalStateException("unknown encoding in name: " + e);
            }
        }
        StringBuffer stringBuffer = new StringBuffer();
        if (canonicalCase.length() != 0) {
            char charAt = canonicalCase.charAt(0);
            stringBuffer.append(charAt);
            for (int i = 1; i < canonicalCase.length(); i++) {
                char charAt2 = canonicalCase.charAt(i);
                // charAt holds the previous input character, so only the first space of each run
                // is copied.
                if (!(charAt == ' ' && charAt2 == ' ')) {
                    stringBuffer.append(charAt2);
                }
                charAt = charAt2;
            }
        }
        return stringBuffer.toString();
    }


    /**
     * Null entries are skipped. An IOException from one close is printed and the rest still get
     * closed. Unchecked exceptions propagate.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError. Returns normally for anything
     * else, letting callers treat it as recoverable.
     */
    public static void rethrowFatal(Throwable opcode) {

        if (!(opcode instanceof VirtualMachineError)) {
            if (!(opcode instanceof ThreadDeath)) {
                if (opcode instanceof LinkageError) {
                    throw (LinkageError) opcode;
                }
            } else {
                throw (ThreadDeath) opcode;
            }
        } else {
            throw (VirtualMachineError) opcode;
        }
    }

    public static <T> SimplePlainQueue<T> newQueue(int capacity) {

        // Negative capacity selects the unbounded linked-array queue with chunks of -capacity
        // slots, for example -16 gives 16-slot chunks. Zero or more gives the bounded array queue.
        if (capacity < 0) {
            return new SpscLinkedArrayQueue<T>(-capacity);
        }

        return new SpscArrayQueue<>(capacity);

    }

    public static int dpToPx(Context context, float f) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so f is scaled by the display density.
        float applyDimension = TypedValue.applyDimension(1, f, context.getResources().getDisplayMetrics());
        int i = (int) (applyDimension + 0.5);
        // Adding 0.5 before truncating rounds positive values to nearest. A positive size that
        // rounds to 0, such as 0.3 px, becomes 1 so it does not vanish.
        return (i != 0 || !(applyDimension > 0.0f)) ? i : 1;
    }

    public static boolean getBoolean(JsonObject jsonObject, String str, boolean defaultValue) {
        try {
            // A missing key makes get return null and the call throw, so absent and wrong-typed
            // values both yield the default; the same holds for the getters below.
            return jsonObject.get(str).getAsBoolean();
        } catch (Exception unused) {
            return defaultValue;
        }
    }

    public static float getFloat(JsonObject jsonObject, String str, float f) {
        try {
            return jsonObject.get(str).getAsFloat();
        } catch (Exception unused) {
            return f;
        }
    }

    public static int getInt(JsonObject jsonObject, String str, int i) {
        try {
            return jsonObject.get(str).getAsInt();
        } catch (Exception unused) {
            return i;
        }
    }

    public static String getString(JsonObject jsonObject, String str, String defaultValue) {
        try {
            return jsonObject.get(str).getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Sums element hashes with int overflow wrapping, nulls counting 0, the formula Set.hashCode
     * specifies.
     */
    public static int setHashCode(Set<?> set) {
        int i = 0;
        for (Object next : set) {
            i = (next != null ? next.hashCode() : 0) + i;
        }
        return i;
    }

    public static boolean isEmptyText(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean isVip() {
        return UserInfoHolder.getInstance().userInfo.isVip();
    }

    /**
     * Non-VIP users also qualify when exportConfig.looping is set and its duration, compared as
     * epoch milliseconds, is later than now.
     */
    public static boolean isVipOrTrial() {
        boolean vip = UserInfoHolder.getInstance().userInfo.isVip();
        if (!vip) {
            ExportConfig c = ConfigManager.getInstance().exportConfig;
            boolean trial = false;
            if (c.looping && c.duration > System.currentTimeMillis()) {
                trial = true;
            }
            vip = trial ? true : trial;
        }
        return vip;
    }

    /**
     * Repeats reads until i2 bytes have arrived at offset i or the reader returns -1. Returns the
     * total read, fewer than i2 only at end of input; i2 of 0 reads nothing. Read exceptions
     * propagate.
     */
    public static int readFully(DataReader reader, byte[] bytes, int i, int i2) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException, IOException {
        int i3 = 0;
        while (i3 < i2) {
            int f = reader.read(bytes, i + i3, i2 - i3);
            if (f == -1) {
                break;
            }
            i3 += f;
        }
        return i3;
    }
}
