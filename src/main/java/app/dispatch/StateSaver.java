/*
 * Supplies a saved-state Bundle for SavedStateRegistry from one of two owners picked at
 * construction. saveState() returns whatever ComponentActivity.k or SavedStateHandle.a builds for
 * the stored target.
 */
package app.dispatch;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object target;

    public StateSaver(ComponentActivity componentActivity) {
        this.kind = 0;
        this.target = componentActivity;
    }

    public StateSaver(SavedStateHandle savedStateHandle) {
        this.kind = 1;
        this.target = savedStateHandle;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        // Kind 0 means a ComponentActivity target; the default branch serves kind 1, the
        // SavedStateHandle.
        switch (this.kind) {
            case 0:
                return ComponentActivity.k((ComponentActivity) this.target);
            default:
                return SavedStateHandle.a((SavedStateHandle) this.target);
        }
    }
}
