package com.brivaza.gifmaker;

import static org.junit.Assert.assertTrue;

import com.brivaza.gifmaker.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

/** With the backend unreachable the splash stops at its retry dialog instead of going home. */
@RunWith(RobolectricTestRunner.class)
public class ServerDownTest {
    @Test
    public void unreachableServerStopsTheSplashAtItsRetryDialog() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("gifmaker.server", "http://127.0.0.1:" + closedPort);
        Host.connectWifi();
        Host host = new Host();
        host.launch();
        assertTrue(host.runUntil(() -> Host.tap("guide_third_text"), 10_000));
        assertTrue(host.runUntil(() -> Host.texts().contains("重试"), 30_000));
        assertTrue(host.top() instanceof SplashActivity);
        assertTrue(!host.top().isFinishing());
    }
}
