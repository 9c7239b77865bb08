// Stand-in for MasayukiSuda's ExoPlayerFilter (com.daasuu.epf, not served by any registry here):
// how EPlayerView sizes itself to the video.
package com.daasuu.epf;

public enum PlayerScaleType {
    RESIZE_FIT_WIDTH,
    RESIZE_FIT_HEIGHT,
    RESIZE_NONE
}
