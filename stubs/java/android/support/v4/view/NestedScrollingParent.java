// Stand-in for the support library's android.support.v4.view.NestedScrollingParent (support-compat),
// which SmartRefreshLayout 2.0.5 (io.github.scwang90:refresh-layout-kernel) still names as its
// supertype. The app uses AndroidX and never calls this interface; SmartRefreshLayout keeps its own
// implementations of the nested-scroll methods.
package android.support.v4.view;

public interface NestedScrollingParent {
}
