/*
 * Single-method callback that receives a Uri once it is ready.
 */
package app.player;

import android.net.Uri;

public interface UriCallback {
    void onUriReady(Uri uri);
}
