// Stand-in for the old Android support library's android.support.design.widget.CoordinatorLayout
// (support design 28, served by no registry here), which SmartRefreshLayout 2.0.5 only checks its
// content against. It is AndroidX's androidx.coordinatorlayout.widget.CoordinatorLayout under the
// old name.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
