/*
 * Sends the banner slot's adapter a loss notification with the stored price, passing 0 and null as
 * the other arguments; the adapter must be non-null when this runs.
 */
package app.ads.mediation;

public class LossNotifyRunnable implements Runnable {

    public final BannerSlot holder;
    public final int lossPrice;

    public LossNotifyRunnable(BannerSlot holder, int lossPrice) {
        this.holder = holder;
        this.lossPrice = lossPrice;
    }

    @Override
    public void run() {
        holder.adapter.sendLossNotification(0, lossPrice, null);
    }
}
