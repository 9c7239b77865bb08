// Stand-in for the frame callback of the app's fork of ExoPlayerFilter (com.daasuu.epf): its
// renderer hands the next drawn video frame to this callback as an android.media.Image.
package com.daasuu.epf;

import android.media.Image;

public interface FrameCallback {

    void onFrame(Image image);
}
