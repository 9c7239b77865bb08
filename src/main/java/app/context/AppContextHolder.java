/*
 * Static slots for a shared instance and an Android Context.
 */
package app.context;

import android.content.Context;

public class AppContextHolder {

    public static AppContextHolder instance;

    public static Context context;

}
