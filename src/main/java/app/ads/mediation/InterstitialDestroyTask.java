/*
 * Runnable that destroys the holder's interstitial ad if one exists, then clears the field so a
 * repeat run does nothing.
 */
package app.ads.mediation;

public class InterstitialDestroyTask implements Runnable {
    public final InterstitialHolder owner;

    @Override
    public void run() {
        if (this.owner.interstitialAd != null) {
            this.owner.interstitialAd.destroy();
            this.owner.interstitialAd = null;
        }
    }

    public InterstitialDestroyTask(InterstitialHolder owner) {
        this.owner = owner;
    }
}
