// Stand-in for the old Android support library's android.support.v4.view.ViewPager
// (support-core-ui 28, served by no registry here), which SmartRefreshLayout 2.0.5 only checks
// views against. It is AndroidX's androidx.viewpager.widget.ViewPager under the old name.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
