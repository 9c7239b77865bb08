/*
 * Runnable that renders the holder's express ad view when one is set; a null view makes the run a
 * no-op.
 */
package app.ads.mediation;

public class NativeRenderTask implements Runnable {
    public final AdProvider.AdHolder owner;

    @Override
    public void run() {
        if (this.owner.expressAdView != null) {
            this.owner.expressAdView.render();
        }
    }

    public NativeRenderTask(AdProvider.AdHolder owner) {
        this.owner = owner;
    }
}
