/*
 * Decides whether a rewarded ad may be watched. It returns a Rest failure carrying a user message,
 * or a Rest success.
 */
package app.editor;

import com.brivaza.adbase.base.AdType;
import com.brivaza.base.utils.Time;
import com.brivaza.gifmaker.ad.AdInfo;
import com.brivaza.base.bean.Rest;

public class RewardAdGate {

    // the day (yyyy-MM-dd) this limit was written for
    public String date;

    public int remainingCount;
    public long lastWatchTime;

    public Rest<String> checkRewardAvailable() {
        if (!AdInfo.INSTANCE.canShowAd(AdType.REWARD)) {
            return Rest.fail("广告获取失败，鉴于应用平台的合规要求，当前渠道暂时无法提供符合要求的广告素材。");
        } else if (remainingCount <= 0) {
            return Rest.fail("当日次数已用完，请明日再试!");
        } else if (Math.abs(Time.currentTime() - lastWatchTime) < 5 * 60 * 1000) {
            return Rest.fail("观看视频过于频繁，请喝杯茶再来试试吧!");
        }
        return Rest.success("success");
    }

}
