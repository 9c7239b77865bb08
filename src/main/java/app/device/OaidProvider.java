/*
 * Acts as an id supplier that always reports itself unsupported and answers each id request with
 * an error. It also provides static helpers that keep string values encrypted in a named
 * SharedPreferences file using the PrefsCipher key. Both helpers lock on the class, so reads and
 * writes through them do not interleave.
 */
package app.device;

import android.content.Context;

import com.github.gzuliyujiang.oaid.OAIDException;

import app.util2.AppUtils;
import identity.IdCallback;
import identity.IdSupplier;
import security.PrefsCipher;

import java.util.HashMap;

public class OaidProvider implements IdSupplier {

    public OaidProvider(int i) {
    }

    /**
     * Returns null when context is null, either name is empty, nothing non-empty is stored, or
     * reading or decrypting throws. Mode 0 is the private mode.
     */
    public static String getStoredValue(Context context, String prefName, String key) {
        String encryptedAndStored;
        synchronized (OaidProvider.class) {
            encryptedAndStored = null;
            if (context != null && !AppUtils.isEmpty(prefName) && !AppUtils.isEmpty(key)) {
                try {
                    String encryptedVal = context.getSharedPreferences(prefName, 0).getString(key, "");
                    if (!AppUtils.isEmpty(encryptedVal)) {
                        encryptedAndStored = PrefsCipher.decrypt(PrefsCipher.getKey(), encryptedVal);
                    }
                } catch (Throwable unused) {
                }
            }
        }
        return encryptedAndStored;
    }

    @Override
    public void requestOaid(IdCallback onOAIDGetListener) {
        // A null listener is ignored. Otherwise the error callback runs synchronously on the
        // caller's thread.
        if (onOAIDGetListener == null) {
            return;
        }
        onOAIDGetListener.onOAIDGetError(new OAIDException("Unsupported"));
    }

    /**
     * Nothing is written when context is null or a name is empty. Encryption or write failures are
     * swallowed, so callers get no signal that the value was lost.
     */
    public static void putStoredValue(Context context, String prefName, String key, String value) {
        synchronized (OaidProvider.class) {
            if (!AppUtils.isEmpty(prefName) && !AppUtils.isEmpty(key) && context != null) {
                try {
                    String encrypted = PrefsCipher.encrypt(PrefsCipher.getKey(), value);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put(key, encrypted);
                    PrefsWriter.saveToPrefs(context, prefName, hashMap);
                } catch (Throwable unused) {
                }
            }
        }
    }


    @Override
    public boolean isSupported() {
        return false;
    }
}
