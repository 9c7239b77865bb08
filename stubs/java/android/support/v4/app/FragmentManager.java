// Stand-in for the old Android support library's android.support.v4.app.FragmentManager
// (support-fragment 28, served by no registry here), with the one member SmartRefreshLayout's
// ClassicsHeader 2.0.5 calls. It hands on to AndroidX's androidx.fragment.app.FragmentManager.
package android.support.v4.app;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentManager {

    private final androidx.fragment.app.FragmentManager manager;

    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
    }

    public List<Fragment> getFragments() {
        return manager.getFragments();
    }
}
