/*
 * Runnable that sends a loss notification for the loader's ad, passing zero, the stored code and
 * null as arguments.
 */
package app.ads.mediation;

public class LossNotifyTask implements Runnable {
    public final AdProvider.AdLoader2 owner;
    public final int code;

    public LossNotifyTask(AdProvider.AdLoader2 owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        this.owner.ad.sendLossNotification(0, this.code, null);
    }
}
