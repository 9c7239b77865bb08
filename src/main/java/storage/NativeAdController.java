package storage;

import android.content.Context;

import java.util.Collections;

import alipay.AlipayResultSource;
import app.device.PrefsWriter;

/**
 * Keeps a value of an Alipay call (such as its trade token) in the app's preferences.
 */
public class NativeAdController {
    public static void saveString(AlipayResultSource source, Context context, String key, String value) {
        PrefsWriter.saveToPrefs(context, "alipay_prefs", Collections.singletonMap(key, value));
    }
}
