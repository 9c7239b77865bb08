package com.brivaza.gifmaker;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app in its host, Robolectric, from the manifest's launcher, the way Android does
 * (README: "Start the app"). Not a test: surefire runs it only when asked, -Dtest=AppHost.
 * -Dtap=NAME taps the view with that id name once it shows (a person's tap, e.g. the consent
 * dialog's agree button); -Dshot=FILE is where the screenshot goes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws Exception {
        Host.connectWifi();
        Host host = new Host();
        host.launch();
        String tap = System.getProperty("tap", "");
        long settled = System.currentTimeMillis();
        Activity last = null;
        int lastTexts = -1;
        long end = System.currentTimeMillis() + Long.getLong("seconds", 60) * 1000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - settled < 8000) {
            host.runUntil(() -> false, 200);
            if (!tap.isEmpty()) {
                Host.tap(tap);
            }
            int texts = Host.texts().size();
            if (host.top() != last || texts != lastTexts) {
                last = host.top();
                lastTexts = texts;
                settled = System.currentTimeMillis();
            }
        }
        System.out.println("Resumed activity: " + (last == null ? "none" : last.getClass().getName()));
        System.out.println("Texts on screen: " + Host.texts());
        File shot = new File(System.getProperty("shot", "target/screenshot.png"));
        Host.screenshot(shot);
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }
}
