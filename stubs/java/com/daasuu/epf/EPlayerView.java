// Stand-in for MasayukiSuda's ExoPlayerFilter EPlayerView (com.github.MasayukiSuda:ExoPlayerFilter,
// not served by any registry here; the original draws through a GLSurfaceView with GL filters).
// A FrameLayout that shows the video of the ExoPlayer given to setSimpleExoPlayer on a
// TextureView and, like the original, sizes itself to the video's aspect ratio: with
// RESIZE_FIT_WIDTH it keeps its width and takes the matching height, with RESIZE_FIT_HEIGHT the
// other way round, with RESIZE_NONE it keeps the size its layout gives it.
package com.daasuu.epf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;

public class EPlayerView extends FrameLayout implements VideoListener {

    private final TextureView textureView;
    private SimpleExoPlayer player;
    private float videoAspect = 1f;
    private PlayerScaleType playerScaleType = PlayerScaleType.RESIZE_FIT_WIDTH;

    /**
     * Set to receive the next drawn frame (the app's fork of the library exposes its renderer's
     * frame callback). This stand-in shows the video on a TextureView, which gives no
     * android.media.Image, so the callback is kept but not called.
     */
    public FrameCallback frameCallback;

    private app.render.TextureRenderer glFilter;

    public EPlayerView(Context context) {
        this(context, null);
    }

    public EPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Shows this player's video here; a player shown before is released. */
    public EPlayerView setSimpleExoPlayer(SimpleExoPlayer player) {
        if (this.player != null) {
            this.player.removeVideoListener(this);
            this.player.clearVideoTextureView(textureView);
            this.player.release();
        }
        this.player = player;
        if (player != null) {
            player.addVideoListener(this);
            player.setVideoTextureView(textureView);
        }
        return this;
    }

    /**
     * Filters the video with the given GL renderer (the app's fork takes the app's
     * app.render.TextureRenderer here). This stand-in does not draw through GL, so the renderer
     * is kept but not applied.
     */
    public void setGlFilter(app.render.TextureRenderer glFilter) {
        this.glFilter = glFilter;
    }

    public void setPlayerScaleType(PlayerScaleType playerScaleType) {
        this.playerScaleType = playerScaleType;
        requestLayout();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (width <= 0 || height <= 0) {
            return;
        }
        boolean rotated = unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270;
        float aspect = width * pixelWidthHeightRatio / height;
        videoAspect = rotated ? 1f / aspect : aspect;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        switch (playerScaleType) {
            case RESIZE_FIT_WIDTH:
                height = (int) (width / videoAspect);
                break;
            case RESIZE_FIT_HEIGHT:
                width = (int) (height * videoAspect);
                break;
            default:
                return;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
