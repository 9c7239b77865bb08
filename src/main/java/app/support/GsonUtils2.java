/*
 * Wraps one shared Gson instance that converts objects to JSON and back; CoinManager uses it to
 * persist its config.
 */
package app.support;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils2 {
    public static Gson gson = new Gson();
    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
