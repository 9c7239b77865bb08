/*
 * One object filling several callback roles. Kind picks both the easing function and the
 * extractor, while matching and the accept callback are the same for every instance. Matching
 * rejects every identifier.
 */
package lambdas;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import metadata.FrameDecoder;

import mp3.Mp3Extractor;

import player.PlaybackListener;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import playerutil.TimingCallback;

import streams.StreamExtractor;

import waveform.WaveformExtractor;

public final class TransitionPreset implements Interpolator,
                                  PlaybackListener,
                                  TimingCallback,
                                  ExtractorsFactory,
                                  FrameDecoder.Matcher {

    /**
     * Read only by getInterpolation and createExtractors.
     */
    public final int kind;

    public TransitionPreset(int kind) {
        this.kind = kind;
    }

    public static final TransitionPreset FIRST_KIND = new TransitionPreset(0);
    public static final TransitionPreset SECOND_KIND = new TransitionPreset(1);
    public static final TransitionPreset FIFTH_KIND = new TransitionPreset(5);
    public static final TransitionPreset SIXTH_KIND = new TransitionPreset(6);
    public static final TransitionPreset SEVENTH_KIND = new TransitionPreset(7);
    public static final TransitionPreset EIGHTH_KIND = new TransitionPreset(8);

    /**
     * Casts the argument and calls its a(); an argument of any other type throws
     * ClassCastException.
     */
    @Override
    public void accept(Object t) {
        ((com.google.android.exoplayer2.drm.b_2.a_2)t).a();
    }

    @Override
    public boolean matches(int input, int byte0, int byte1, int byte2, int byte3) {
        // False whatever the input and bytes.
        return false;
    }

    @Override
    public float getInterpolation(float input) {
        // Kind 0 (FIRST_KIND) uses Transition.c; every other kind, e.g. 5, uses Transition.e.
        switch (kind) {
            case 0:
                return Transition.c(input);
            default:
                return Transition.e(input);
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Kind 5 gives a Mp3Extractor(0) and kind 6 a StreamExtractor. Any other kind, e.g. 0 or
        // 8, gives a WaveformExtractor; each comes in a new one-element array.
        switch (kind) {
            case 5:
                return new Extractor[]{new Mp3Extractor(0)};
            case 6:
                return new Extractor[]{new StreamExtractor()};
            default:
                return new Extractor[]{new WaveformExtractor()};
        }
    }
}
