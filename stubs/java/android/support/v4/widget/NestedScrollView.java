// Stand-in for the old Android support library's android.support.v4.widget.NestedScrollView
// (support-core-ui 28, served by no registry here), which SmartRefreshLayout 2.0.5 checks views
// against and flings. It is AndroidX's androidx.core.widget.NestedScrollView under the old name.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
