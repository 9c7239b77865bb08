package com.brivaza.gifmaker;

import static org.junit.Assert.assertTrue;

import com.brivaza.gifmaker.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Refusing the consent dialog closes the splash without going on. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void refusingConsentFinishesTheSplash() throws Exception {
        Host.connectWifi();
        Host host = new Host();
        host.launch();
        SplashActivity splash = (SplashActivity) host.top();
        assertTrue(host.runUntil(() -> Host.tap("guide_second_text"), 10_000));
        assertTrue(host.runUntil(() -> host.top() == null, 5_000));
        assertTrue(splash.isFinishing());
    }
}
