/*
 * Key-value settings kept in an MMKV instance with ID "gif" and read through the SharedPreferences
 * interface. Each call fetches the instance again through prefs(). Getters return the default when
 * a key is absent, and every write goes through a synchronous commit().
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

import com.tencent.mmkv.MMKV;

public class Prefs {

    /**
     * The package name is passed as the instance's crypt key, so data written under it can only be
     * read back with the same value.
     */
    public static SharedPreferences prefs() {
        return MMKV.mmkvWithID("gif", Context.MODE_PRIVATE,
                AppContextHolder.context.getPackageName());
    }


    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs().edit();
        editor.putString(key, value);
        // The put methods ignore commit's success flag, while remove returns it.
        editor.commit();
    }

    public static String getString2(String key, String defValue) {
        return prefs().getString(key, defValue);
    }


    public static boolean getBoolean2(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
    public static int getInt2(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long getLong2(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }


    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs().edit();
        editor.putInt(key, value);
        editor.commit();
    }


    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs().edit();
        editor.putLong(key, value);
        editor.commit();
    }


    /**
     * The unsuffixed getters only delegate to the matching getter2 variants, so both read the same
     * store.
     */
    public static String getString(String key, String defValue) {
        return getString2(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getBoolean2(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getInt2(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getLong2(key, defValue);
    }

    /**
     * The put overloads pick putBoolean or putLong by the argument's type.
     */
    public static void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void put(String key, long value) {
        putLong(key, value);
    }


    /**
     * Returns commit's result, true when the removal was stored.
     */
    public static boolean remove(String key) {
        SharedPreferences.Editor editor = prefs().edit();
        editor.remove(key);
        boolean b = editor.commit();
        return b;
    }

}
