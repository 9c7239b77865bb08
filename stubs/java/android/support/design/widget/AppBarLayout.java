// Stand-in for the old Android support library's android.support.design.widget.AppBarLayout
// (support design 28, served by no registry here), which SmartRefreshLayout 2.0.5 looks for inside
// a CoordinatorLayout content and listens to. It is Material's
// com.google.android.material.appbar.AppBarLayout under the old name; listeners of the old type are
// handed on to it.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnOffsetChangedListener(final OnOffsetChangedListener listener) {
        addOnOffsetChangedListener(new com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(com.google.android.material.appbar.AppBarLayout appBarLayout, int verticalOffset) {
                listener.onOffsetChanged(AppBarLayout.this, verticalOffset);
            }
        });
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
