/*
 * Returns the integration SDK version from SDKStatus when called, so the lookup can run on an
 * executor thread.
 */
package app.ads.mediation;

import com.qq.e.comm.managers.status.SDKStatus;

import java.util.concurrent.Callable;

public class SdkVersionCallable implements Callable {

    public final InitManager owner;

    public SdkVersionCallable(InitManager owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return SDKStatus.getIntegrationSDKVersion();
    }
}
