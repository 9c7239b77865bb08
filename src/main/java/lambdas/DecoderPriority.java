/*
 * One object filling several callback roles. Kind matters only in createExtractors; decoder
 * scoring, interpolation and release behave the same for every instance.
 */
package lambdas;

import playerutil.Util;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import boxes.FragmentedBoxExtractor;

import player.PlaybackListener;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import simple.SimpleExtractor;

import streams.FlaggedStreamExtractor;

public final class DecoderPriority implements Interpolator,
                                 PlaybackListener,
                                 com.google.android.exoplayer2.drm.c_2.b_2,
                                 ExtractorsFactory,
                                 MediaCodecUtil.f_2 {

    public final int kind;

    public DecoderPriority(int kind) {
        this.kind = kind;
    }

    public static final DecoderPriority FIRST_KIND = new DecoderPriority(0);
    public static final DecoderPriority SECOND_KIND = new DecoderPriority(1);
    public static final DecoderPriority THIRD_KIND = new DecoderPriority(3);
    public static final DecoderPriority SEVENTH_KIND = new DecoderPriority(6);
    public static final DecoderPriority EIGHTH_KIND = new DecoderPriority(7);

    @Override
    public void release() {
        // Calls the interface's static a(); no instance state is involved.
        com.google.android.exoplayer2.drm.c_2.b_2.a();
    }

    @Override
    public int c(Object decoderInfo) {
        // Any argument that isn't a MediaCodecInfo throws ClassCastException.
        String name = ((MediaCodecInfo) decoderInfo).name;
        // Names starting with OMX.google or c2.android score 1 on every SDK.
        // OMX.MTK.AUDIO.DECODER.RAW scores -1 below SDK 26 and 0 from 26 on, and every other name
        // scores 0.
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }

    @Override
    public float getInterpolation(float input) {
        // Passes the input straight to Transition.a; kind is ignored.
        return Transition.a(input);
    }

    @Override
    public Extractor[] createExtractors() {
        // Kind 4 gives a SimpleExtractor and kind 5 a FragmentedBoxExtractor(0). Any other kind,
        // e.g. 3, gives a FlaggedStreamExtractor(0); each comes in a new one-element array.
        switch (kind) {
            case 4:
                return new Extractor[]{new SimpleExtractor()};
            case 5:
                return new Extractor[]{new FragmentedBoxExtractor(0)};
            default:
                return new Extractor[]{new FlaggedStreamExtractor(0)};
        }
    }
}
