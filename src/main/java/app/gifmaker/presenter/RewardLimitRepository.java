package app.gifmaker.presenter;

import app.editor.RewardAdGate;

/**
 * Parameterizes Gson TypeToken with RewardAdGate. The constructor keeps no state.
 */
public class RewardLimitRepository extends com.google.gson.reflect.TypeToken<RewardAdGate> {
    public RewardLimitRepository(AdManager manager) {}
}
