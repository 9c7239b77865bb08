// Stand-in for the old Android support library's android.support.v4.app.FragmentActivity
// (support-fragment 28, served by no registry here). SmartRefreshLayout's ClassicsHeader 2.0.5
// checks its Context with instanceof against it; the app's activities are AndroidX
// (androidx.fragment.app.FragmentActivity), whose getSupportFragmentManager() returns AndroidX's
// FragmentManager, so this old type can't be one of them and only names the member the header calls.
package android.support.v4.app;

import android.app.Activity;

public abstract class FragmentActivity extends Activity {

    public abstract FragmentManager getSupportFragmentManager();
}
