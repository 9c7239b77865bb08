/*
 * Supplies the root Android Context to callers that need one.
 */
package app.context;

import android.content.Context;

public interface ContextProvider {

    Context getRootContext();
}
