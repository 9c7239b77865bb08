package app.gifmaker.presenter;

import app.editor.RewardAdGate;

/**
 * Parameterizes r5.a_2 with RewardAdGate. The constructor keeps no state.
 */
public class RewardLimitRepository extends r5.a_2<RewardAdGate> {
    public RewardLimitRepository(AdManager manager) {}
}
