package com.brivaza.gifmaker;

import static org.junit.Assert.assertEquals;

import app.editor.RewardAdGate;
import app.gifmaker.presenter.AdManager;
import app.media.Prefs;
import app.support.GsonUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The saved reward-ad limit holds only on the day it was written for; on another day it resets. */
@RunWith(RobolectricTestRunner.class)
public class RewardLimitTest {
    /** Saves a limit of 2 views written at that time, then starts the app and agrees. */
    private static int remainingAfterStart(long writtenAt) throws Exception {
        RewardAdGate saved = new RewardAdGate();
        saved.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(writtenAt));
        saved.remainingCount = 2;
        Prefs.putString("reward_limit", GsonUtils2.toJson(saved));
        Host host = new Host();
        host.launch();
        host.runUntil(() -> Host.tap("guide_third_text"), 10_000);
        return AdManager.getInstance().gate.remainingCount;
    }

    @Test
    public void todaysLimitIsKept() throws Exception {
        assertEquals(2, remainingAfterStart(System.currentTimeMillis()));
    }

    @Test
    public void yesterdaysLimitIsReset() throws Exception {
        assertEquals(5, remainingAfterStart(System.currentTimeMillis() - 24L * 3600 * 1000));
    }
}
