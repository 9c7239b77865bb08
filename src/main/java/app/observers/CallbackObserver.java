/*
 * LiveData Observer that routes each change to one of several static forwarders, passing the
 * stored Function1 and the new value. A selector fixed at construction picks the forwarder: 0 to 5
 * each map to a different one, and any other value, negative included, goes to
 * LoadingVm.forwardLoadingChange.
 */
package app.observers;

import androidx.lifecycle.Observer;

import com.brivaza.adbase.base.AdWrapper;
import com.brivaza.adbase.splash.CSJSplashVm;
import com.brivaza.base.ui.activity.InstallWxApkActivity;
import com.brivaza.pay.ui.AlipayWebActivity;
import com.brivaza.pay.ui.BasePayActivity;
import com.brivaza.pay.ui.WxLoginFragment;
import com.brivaza.vms.LoadingVm;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {

    public final int selector;

    public final Function1 callback;

    public CallbackObserver(Function1 callback, int selector) {

        this.selector = selector;

        // Every branch stores the callback the same way, so the selector matters only in
        // onChanged.
        switch (selector) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                this.callback = callback;
                break;

            default:
                this.callback = callback;
        }
    }

    @Override
    public final void onChanged(Object obj) {

        // For example, selector 3 sends the value to AlipayWebActivity.invokeObserverCallback,
        // while selector 9 falls to the default.
        switch (selector) {

            case 0:
                AdWrapper.dispatchDisplay(callback, obj);
                break;

            case 1:
                CSJSplashVm.forwardWindowChange(callback, obj);
                break;

            case 2:
                InstallWxApkActivity.onRestChanged(callback, obj);
                break;

            case 3:
                AlipayWebActivity.invokeObserverCallback(callback, obj);
                break;

            case 4:
                BasePayActivity.callInitViewLambda(callback, obj);
                break;

            case 5:
                WxLoginFragment.invokeCallback(callback, obj);
                break;

            default:
                LoadingVm.forwardLoadingChange(callback, obj);
        }
    }
}
