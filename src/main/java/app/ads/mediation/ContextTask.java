/*
 * Loads the interstitial with the stored context. After load returns, it records this class name
 * in AdExecutor's sampled preferences.
 */
package app.ads.mediation;

import android.content.Context;

public class ContextTask implements Runnable {

    public final InterstitialHolder task;
    public final Context context;

    public ContextTask(InterstitialHolder task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public void run() {
        task.load(context);
        AdExecutor.saveSampleRecord(ContextTask.class.getName(), context);
    }
}
