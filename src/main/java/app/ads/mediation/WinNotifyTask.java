/*
 * Reward-slot win notification; the CPM is cast to int, truncating any fraction, before it reaches
 * the adapter.
 */
package app.ads.mediation;

public class WinNotifyTask implements Runnable {

    public final RewardSlot h;

    public WinNotifyTask(RewardSlot holder) {
        h = holder;
    }

    @Override
    public void run() {
        h.adapter.sendWinNotification((int) h.getCpm());
    }
}
