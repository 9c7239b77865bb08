// Stand-in for the old Android support library's android.support.v4.view.NestedScrollingParent
// (support-compat 28, served by no registry here), which SmartRefreshLayout 2.0.5
// (io.github.scwang90:refresh-layout-kernel) still names as its supertype and checks views
// against. The app uses AndroidX and never calls this interface; SmartRefreshLayout keeps its own
// implementations of the nested-scroll methods.
package android.support.v4.view;

public interface NestedScrollingParent {
}
