/*
 * Sends the holder's adapter a win notification with the CPM cast to int, which drops any
 * fractional part.
 */
package app.ads.mediation;

public class SlotWinTask implements Runnable {

    public final AdLoader2 holder;

    public SlotWinTask(AdLoader2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.adapter.sendWinNotification((int) holder.getCpm());
    }
}
