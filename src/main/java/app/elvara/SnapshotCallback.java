package app.elvara;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Receives the frame that the player shows now (see PlayerWrapperContract.awaitSnapshot).
 */
public interface SnapshotCallback {

    /**
     * The picture player's frame, or null when none could be taken.
     */
    void onSnapshot(Bitmap bitmap);

    /**
     * The video player's frame, as rows of 4-byte pixels. Receivers that only work on pictures
     * leave it alone.
     */
    default void onLoad(ByteBuffer buffer) {
    }
}
