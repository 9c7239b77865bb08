// Stand-in for the old Android support library's android.support.v4.content.ContextCompat
// (support-compat 28, served by no registry here), with the one member SmartRefreshLayout 2.0.5
// calls. It hands on to AndroidX's androidx.core.content.ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
