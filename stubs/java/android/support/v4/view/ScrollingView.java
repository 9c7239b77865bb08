// Stand-in for the old Android support library's android.support.v4.view.ScrollingView
// (support-compat 28, served by no registry here). SmartRefreshLayout 2.0.5 only checks views
// with instanceof against it; the app's AndroidX views implement androidx.core.view's version.
package android.support.v4.view;

public interface ScrollingView {
}
