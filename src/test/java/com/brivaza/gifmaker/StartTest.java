package com.brivaza.gifmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivaza.gifmaker.ui.activities.DetainmentActivity;
import com.brivaza.gifmaker.ui.activities.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher, with the backend stand-in, and after consent shows its home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @ClassRule
    public static final ExternalResource SERVER = Host.server();

    @Test
    public void launcherReachesHomeWithItsFourTabsAfterConsent() throws Exception {
        Host.connectWifi();
        Host host = new Host();
        host.launch();
        assertTrue(host.runUntil(() -> Host.tap("guide_third_text"), 10_000));
        assertTrue(host.runUntil(() -> host.top() instanceof HomeActivity, 30_000));
        TabLayout tabs = host.top().findViewById(R.id.tab_activity_home);
        assertEquals(4, tabs.getTabCount());
        // back on the first tab asks before leaving
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.top() instanceof DetainmentActivity, 10_000));
        // choosing to leave there (退出) closes the app
        assertTrue(host.runUntil(() -> Host.tap("cancelText"), 5_000));
        assertTrue(host.runUntil(() -> host.top() == null, 10_000));
    }
}
