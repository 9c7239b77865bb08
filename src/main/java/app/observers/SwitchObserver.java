/*
 * LiveData Observer in which a selector fixed at construction picks which static forwarder gets
 * the stored Function1 and each changed value. Selectors 0 to 3 map to AdVm, RewardAdWrapper,
 * CSJSplashVm and PayVm in that order.
 */
package app.observers;

import androidx.lifecycle.Observer;

import com.brivaza.adbase.base.AdVm;
import com.brivaza.adbase.reward.RewardAdWrapper;
import com.brivaza.adbase.splash.CSJSplashVm;
import com.brivaza.pay.viewmodels.PayVm;
import com.brivaza.vms.LoadingVm;

import kotlin.jvm.functions.Function1;

public final class SwitchObserver implements Observer {

    public final int selector;

    public final Function1 callback;

    public SwitchObserver(Function1 callback, int selector) {

        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {

        switch (selector) {

            case 0:
                AdVm.invokeLoadCallback(callback, obj);
                break;

            case 1:
                RewardAdWrapper.invokeWatchCallback(callback, obj);
                break;

            case 2:
                CSJSplashVm.forwardAdChange(callback, obj);
                break;

            case 3:
                PayVm.dispatchResult(callback, obj);
                break;

            // Every other selector, negative ones included, lands here.
            default:
                LoadingVm.forwardLoadingState(callback, obj);
        }
    }
}
