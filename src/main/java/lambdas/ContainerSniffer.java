/*
 * One object filling several callback roles. Kind changes only which extractors createExtractors
 * builds; matching, interpolation and the accept callback behave alike for every instance.
 */
package lambdas;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import metadata.FrameDecoder;

import player.PlaybackListener;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import playerutil.TimingCallback;

import streams.PayloadExtractor;

public final class ContainerSniffer implements Interpolator,
                                  PlaybackListener,
                                  TimingCallback,
                                  ExtractorsFactory,
                                  FrameDecoder.Matcher {

    public final int kind;

    public ContainerSniffer(int kind) {
        this.kind = kind;
    }

    public static final ContainerSniffer FIRST_KIND = new ContainerSniffer(0);
    public static final ContainerSniffer SECOND_KIND = new ContainerSniffer(1);
    public static final ContainerSniffer FOURTH_KIND = new ContainerSniffer(4);
    public static final ContainerSniffer FIFTH_KIND = new ContainerSniffer(5);

    /**
     * Casts the argument and calls its c(); an argument of any other type throws
     * ClassCastException.
     */
    @Override
    public void accept(Object t) {
        ((com.google.android.exoplayer2.drm.b_2.a_2)t).c();
    }

    // accepts the ids C,O,M,M and M,L,L,T (last byte free when input is 2)
    @Override
    public boolean matches(int input, int byte0, int byte1, int byte2, int byte3) {
        // With input 2 only the first three bytes count, so 77,76,76,0 matches, while with input 1
        // the same bytes fail. 67,79,77,77 matches for any input.
        return byte0 == 67 && byte1 == 79 && byte2 == 77 && (byte3 == 77 || input == 2)
                || byte0 == 77 && byte1 == 76 && byte2 == 76 && (byte3 == 84 || input == 2);
    }

    @Override
    public float getInterpolation(float input) {
        // Passes the input straight to Transition.d; kind is ignored.
        return Transition.d(input);
    }

    @Override
    public Extractor[] createExtractors() {
        // Only kind 3 returns the default extractor set; any other kind, e.g. 0 or 4, gets a new
        // one-element array holding a PayloadExtractor.
        switch (kind) {
            case 3:
                return ExtractorsFactory.createDefault();
            default:
                return new Extractor[]{new PayloadExtractor()};
        }
    }
}
