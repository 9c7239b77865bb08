// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Every load succeeds and shows a placeholder ad: a solid-colour view with the word "AD".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The screen a reward or full-screen video ad plays on. Like the SDK's own video screen it covers
 * the app's activity, which pauses and resumes around it: it shows the placeholder ad, plays for a
 * second, then closes itself.
 */
public class PlaceholderVideoActivity extends Activity {

    /** What happens to the ad as its video plays. */
    interface Playback {
        void shown();

        void played();

        void closed();
    }

    static final long PLAY_MILLIS = 1000;
    private static final String EXTRA_PLAYBACK = "playback";
    private static final Map<Integer, Playback> PLAYBACKS = new HashMap<>();
    private static int nextId;

    private Playback playback;

    static void play(Activity activity, Playback playback) {
        int id = ++nextId;
        PLAYBACKS.put(id, playback);
        activity.startActivity(new Intent(activity, PlaceholderVideoActivity.class).putExtra(EXTRA_PLAYBACK, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(TTAdSdk.placeholderView(this));
        playback = PLAYBACKS.remove(getIntent().getIntExtra(EXTRA_PLAYBACK, 0));
        if (playback == null) {
            finish();
            return;
        }
        playback.shown();
        TTAdSdk.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                playback.played();
                // closes once what the end of the video posted has run
                TTAdSdk.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }, PLAY_MILLIS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playback != null) {
            playback.closed();
        }
    }
}
