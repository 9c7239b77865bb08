/*
 * Shows the holder's loaded interstitial in the stored activity.
 */
package app.ads.mediation;

import android.app.Activity;

public class ShowActivityTask implements Runnable {

    public final InterstitialHolder task;
    public final Activity activity;

    public ShowActivityTask(InterstitialHolder task, Activity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing when no ad is loaded or the activity is null or finishing, so show is never
        // called on a closing activity.
        if (task.ad != null && activity != null && !activity.isFinishing()) {
            task.ad.show(activity);
        }
    }
}
