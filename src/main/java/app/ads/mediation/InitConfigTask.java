/*
 * Defers InitManager.applyConfig as a Runnable that holds the owner and config until run, so the
 * config is applied on whichever thread executes it.
 */
package app.ads.mediation;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class InitConfigTask implements Runnable {

    public final InitManager owner;
    public final MediationInitConfig config;

    public InitConfigTask(InitManager owner, MediationInitConfig config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public void run() {
        owner.applyConfig(config);
    }
}
