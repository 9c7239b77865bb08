package app.gifmaker.presenter;

import com.brivaza.base.utils.Time;
import com.brivaza.gifmaker.bean.Rest;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.media.Prefs;
import app.editor.RewardAdGate;
import app.support.GsonUtils2;

/**
 * Lazy singleton holding the reward-ad quota, which is persisted as JSON under "reward_limit".
 */
public class AdManager {
    public RewardAdGate record;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static AdManager instance;
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    // 保存记录到缓存
    public final void saveRecord() {
        Prefs.putString("reward_limit", GsonUtils2.toJson(record));
    }

    // 重置记录
    public final void resetRecord() {
        this.record = new RewardAdGate();
        // 当前日期
        String dateStr = dateFormat.format(new Date(Time.currentTime()));
        record.key = dateStr;
        // A reset grants 5 views, keyed by the current date in yyyy-MM-dd form.
        record.remainingCount = 5;
        saveRecord();
    }

    // 检查当前是否还能观看
    public Rest<String> fetchLimit() {
        // record must already be set, for example by resetRecord.
        return record.checkRewardAvailable();
    }

    // 看完激励后调用消费次数
    public void consumeChance() {
        // 核心业务：扣除次数并记录看广告的时间
        record.remainingCount = record.remainingCount - 1;
        // Caps the count at 5, the same value that resetRecord grants.
        if (record.remainingCount > 5) {
            record.remainingCount = 5;
        }
        record.lastWatchTime = Time.currentTime();
        saveRecord();
    }
}
