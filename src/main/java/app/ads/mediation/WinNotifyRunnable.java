/*
 * Sends the banner slot's adapter a win notification with the CPM cast to int, so any fraction is
 * truncated.
 */
package app.ads.mediation;

public class WinNotifyRunnable implements Runnable {

    public final BannerSlot holder;

    public WinNotifyRunnable(BannerSlot holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.adapter.sendWinNotification((int) holder.getCpm());
    }
}
