// Stand-in for the old Android support library's android.support.v4.view.NestedScrollingParentHelper
// (support-compat 28, served by no registry here), which SmartRefreshLayout 2.0.5 keeps in its
// mNestedParent field. It hands every call on to AndroidX's androidx.core.view.NestedScrollingParentHelper.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public class NestedScrollingParentHelper {

    private final androidx.core.view.NestedScrollingParentHelper helper;

    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        helper = new androidx.core.view.NestedScrollingParentHelper(viewGroup);
    }

    public void onNestedScrollAccepted(View child, View target, int axes) {
        helper.onNestedScrollAccepted(child, target, axes);
    }

    public int getNestedScrollAxes() {
        return helper.getNestedScrollAxes();
    }

    public void onStopNestedScroll(View target) {
        helper.onStopNestedScroll(target);
    }
}
