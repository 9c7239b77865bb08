/*
 * Keeps OkHttp cookies in an MMKV store and mirrors them in memory, grouped by host and then by
 * cookie key. The constructor rebuilds the in-memory map once from storage. It treats every stored
 * key as a domain whose value lists cookie keys separated by commas, then reads each listed key
 * back as a hex string and Java-deserializes it into a SerializableOkHttpCookies wrapper.
 * getCookies reads only the in-memory map. encodeCookie produces the uppercase hex text that
 * decodeCookie turns back into bytes.
 */
package app.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.brivaza.base.net.SerializableOkHttpCookies;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {
    private final static String TAG = "PersistentCookieStore";
    private static final String COOKIE_PREFS = "Cookies_Prefs";
    /**
     * Set by getInstance on its first call and reused afterwards.
     */
    public static PersistentCookieStore instance;
    public final SharedPreferences preferences;
    /**
     * Host to (cookie key to cookie); the outer map is a HashMap and each inner map is a
     * ConcurrentHashMap.
     */
    public final Map<String, Map<String, Cookie>> cookies;

    public PersistentCookieStore() {
        // The MMKV instance is held as SharedPreferences, and the allKeys call below casts it back
        // to MMKV.
        this.preferences = MMKV.mmkvWithID(COOKIE_PREFS, Context.MODE_PRIVATE);
        this.cookies = new HashMap<>();
        String[] allDomains = ((MMKV) preferences).allKeys();
        // With nothing stored, the in-memory map stays empty.
        if (allDomains == null) {
            return;
        }
        for (String domain : allDomains) {
            // A domain value of "" splits into no keys, so that domain adds nothing.
            String[] mCookieKeys = TextUtils.split(this.preferences.getString(domain, ""), ",");
            String name;
            for (String mCookieKey : mCookieKeys) {
                name = mCookieKey;
                String encodedCookie = this.preferences.getString(name, null);
                Cookie decodedCookie = null;
                if (encodedCookie != null) {
                    decodedCookie = decodeCookie(encodedCookie);
                }
                // Keys with a missing value or a failed decode are skipped, and a domain's inner
                // map is created only when its first cookie decodes, so no host maps to an empty
                // map.
                if (decodedCookie != null) {
                    if (!this.cookies.containsKey(domain)) {
                        this.cookies.put(domain, new ConcurrentHashMap());
                    }
                    this.cookies.get(domain).put(name, decodedCookie);
                }
            }
        }
    }

    /**
     * One store per process, created on first use.
     */
    public static synchronized PersistentCookieStore getInstance(Context context) {
        if (instance == null) {
            instance = new PersistentCookieStore();
        }
        return instance;
    }

    /**
     * The cookies kept for the url's host; an empty list when there are none.
     */
    public List<Cookie> getCookies(HttpUrl url) {
        // A new list is built on each call, so callers can change it without touching the store.
        List<Cookie> list = new ArrayList<>();
        Map<String, Cookie> hostCookies = this.cookies.get(url.host());
        if (hostCookies != null) {
            list.addAll(hostCookies.values());
        }
        return list;
    }

    private Cookie decodeCookie(String cookieString) {
        // Each pair of hex digits becomes one byte: for "4A", digit('4') = 4 shifted left by 4
        // gives 64, plus digit('A') = 10, giving 74; the input is expected to have an even length,
        // as encodeCookie writes it.
        byte[] bytes = new byte[cookieString.length() / 2];
        for (int i = 0; i < cookieString.length(); i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(cookieString.charAt(i), 16) << 4)
                    + Character.digit(cookieString.charAt(i + 1), 16));
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        Cookie cookie = null;
        // Read failures and unknown classes are logged and leave the result null, which the
        // constructor treats as no cookie.
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableOkHttpCookies) objectInputStream.readObject()).getCookies();
        } catch (IOException e) {
            Log.d(TAG, "IOException in decodeCookie", e);
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "ClassNotFoundException in decodeCookie", e);
        }
        return cookie;
    }

    public String encodeCookie(SerializableOkHttpCookies cookie) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // A serialization failure is logged and the method returns null instead of hex text.
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            Log.d(TAG, "IOException in encodeCookie", e);
            return null;
        }
        byte[] bytes = os.toByteArray();
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        byte aByte;
        for (byte b : bytes) {
            aByte = b;
            // Masking turns the signed byte into 0 to 255, so byte -1 becomes 255, written "ff".
            int value = aByte & 0xFF;
            // Values below 16 get a leading zero so that every byte takes exactly two digits: 0x0A
            // becomes "0a", and later "0A".
            if (value < 16) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(value));
        }
        // Locale.US keeps the uppercasing the same under any device locale.
        return builder.toString().toUpperCase(Locale.US);
    }
}
