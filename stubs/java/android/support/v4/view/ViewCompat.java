// Stand-in for the old Android support library's android.support.v4.view.ViewCompat
// (support-compat 28, served by no registry here), with the one member SmartRefreshLayout 2.0.5
// calls. It hands on to AndroidX's androidx.core.view.ViewCompat.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
