/*
 * Sends the reward slot's adapter a loss notification with the stored price, passing 0 and null as
 * the other arguments; the adapter must be non-null at run time.
 */
package app.ads.mediation;

public class LossNotifyTask2 implements Runnable {

    public final RewardSlot holder;
    public final int lossPrice;

    public LossNotifyTask2(RewardSlot holder, int lossPrice) {
        this.holder = holder;
        this.lossPrice = lossPrice;
    }

    @Override
    public void run() {
        holder.adapter.sendLossNotification(0, lossPrice, null);
    }
}
