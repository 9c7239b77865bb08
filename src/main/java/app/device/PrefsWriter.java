/*
 * Writes every entry of data as a string into the named private SharedPreferences file. It commits
 * synchronously, so the call blocks until the write completes.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PrefsWriter {
    public static void saveToPrefs(Context ctx, String prefFileName, Map<String, String> data) {
        SharedPreferences.Editor edit = ctx.getSharedPreferences(prefFileName, 0).edit();
        if (edit != null) {
            for (String key : data.keySet()) {
                edit.putString(key, data.get(key));
            }
            // The boolean result of commit is ignored.
            edit.commit();
        }
    }
}
