/*
 * Keeps the MainActivity it is built with, as the receiver for MainTabAdapter tab clicks.
 */
package app.listeners;

import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.adapters.MainTabAdapter;

public class MainTabListener implements MainTabAdapter.OnTabClickListener {

    public final MainActivity activity;

    public MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

}
