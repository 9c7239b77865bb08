/*
 * Adapts the platform's back-invoked callback to one of two handlers, chosen by the constructor
 * used. Kind 0 hands the stored Kotlin function to OnBackPressedDispatcher.Api33Impl.a. Any other
 * kind calls onBackPressed on the stored AppCompatDelegateImpl.
 */
package app.dispatch;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatDelegateImpl;

import kotlin.jvm.functions.Function0;

public final class BackInvoker implements OnBackInvokedCallback {
    public final Object target;
    public final int kind;

    public BackInvoker(Function0 function0) {
        this.kind = 0;
        this.target = function0;
    }

    public BackInvoker(AppCompatDelegateImpl appCompatDelegateImpl) {
        this.kind = 1;
        this.target = appCompatDelegateImpl;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                OnBackPressedDispatcher.Api33Impl.a((Function0) this.target);
                return;
            // Only kind 1, from the AppCompatDelegateImpl constructor, reaches this branch.
            default:
                ((AppCompatDelegateImpl) this.target).onBackPressed();
                return;
        }
    }
}
