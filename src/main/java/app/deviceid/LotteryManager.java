package app.deviceid;

import java.util.Random;

/**
 * The coin lottery of the strategy tab: each draw pays 10 to 15 coins.
 */
public class LotteryManager {

    public static LotteryManager instance;

    // the hours between two draws; StrategyFragment keeps the 3-hour wait itself
    public final int intervalHours;
    private final Random random = new Random();

    public LotteryManager(int intervalHours) {
        this.intervalHours = intervalHours;
    }

    public int drawReward() {
        return 10 + random.nextInt(6);
    }
}
