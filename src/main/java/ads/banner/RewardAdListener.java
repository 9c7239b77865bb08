/*
 * Relays a reward grant to the owning RewardAd's callback as an event-60007 result that also
 * carries the reward map under key 50010.
 */
package ads.banner;

import android.util.SparseArray;

import com.qq.e.comm.listeners.ADRewardListener;

import java.util.Map;

import app.ads.mediation.EventReporter;

public class RewardAdListener implements ADRewardListener {

    public final RewardAd rewardAd;

    public RewardAdListener(RewardAd rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void onReward(Map<String, Object> map) {
        FileWriter.write("onReward map = ", map);
        // With no callback the reward is only written out through FileWriter.
        if (rewardAd.callback != null) {
            SparseArray<Object> result = new SparseArray<>();
            EventReporter.putEvent(60007, result, -99999987, -99999985, Void.class);
            result.put(50010, map);
            rewardAd.callback.apply(result);
        }
    }
}
