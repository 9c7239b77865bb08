/*
 * Keeps one shared RewardAdGate record that limits rewarded-ad views. reset starts a fresh gate
 * dated today with 5 chances. consumeChance, reached through either callback alias, takes one
 * chance and stamps the watch time. Each of them ends by calling save, which writes the whole gate
 * as JSON under "reward_limit". All the availability methods defer to the gate's own check.
 */
package app.gifmaker.presenter;

import com.brivaza.base.utils.Time;
import com.brivaza.base.bean.Rest;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.media.Prefs;
import app.editor.RewardAdGate;
import app.support.GsonUtils2;

public class AdManager {
    public RewardAdGate gate;
    /**
     * Gives a day-only string in the default time zone, so gate.date changes at local midnight.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static AdManager instance;
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public RewardAdGate getRewardGate() {
        return gate;
    }

    // 保存记录到缓存
    public final void save() {
        Prefs.putString("reward_limit", GsonUtils2.toJson(gate));
    }

    // 重置记录
    public final void reset() {
        this.gate = new RewardAdGate();
        // 当前日期
        String dateStr = dateFormat.format(new Date(Time.currentTime()));
        gate.date = dateStr;
        gate.remainingCount = 5;
        save();
    }

    // 检查当前是否还能观看
    public Rest<String> checkRewardAvailable() {
        // gate must already be set, for example by reset.
        return gate.checkRewardAvailable();
    }

    public Rest<String> checkAvailability() {
        return checkRewardAvailable();
    }

    public Rest<String> rewardStatus() {
        return checkRewardAvailable();
    }

    // 看完激励后调用消费次数
    public void consumeChance() {
        // 核心业务：扣除次数并记录看广告的时间
        gate.remainingCount = gate.remainingCount - 1;
        // Caps the count at 5, the same value that reset grants.
        if (gate.remainingCount > 5) {
            gate.remainingCount = 5;
        }
        // The save that follows persists the count and this time together.
        gate.lastWatchTime = Time.currentTime();
        save();
    }

    public void onRewardGranted() {
        consumeChance();
    }

    public void markRewardShown() {
        consumeChance();
    }
}
