package lambdas;

import streams.PacketStreamExtractor;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import playerutil.TimingCallback;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.o_2;
import com.brivaza.gifmaker.timeline.view.ElvaraView;

import framed.FramedExtractor;

import player.PlaybackListener;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import boxes.BoxExtractor;

import permission.PermissionListener;

/**
 * One instance per kind serves several callback interfaces. Only createExtractors reads kind;
 * decoder scoring, accept and interpolation behave the same for every constant.
 */
public final class SoftwareCodecCheck implements Interpolator,
                                     PlaybackListener,
                                     ExtractorsFactory,
                                     MediaCodecUtil.f_2,
                                     TimingCallback,
                                     PermissionListener,
                                     ElvaraView.Listener {

    public final int kind;

    public SoftwareCodecCheck(int kind) {
        this.kind = kind;
    }

    /**
     * Kind values run 0 to 11 with 3 skipped.
     */
    public static final SoftwareCodecCheck FIRST_KIND = new SoftwareCodecCheck(0);
    public static final SoftwareCodecCheck SECOND_KIND = new SoftwareCodecCheck(1);
    public static final SoftwareCodecCheck THIRD_KIND = new SoftwareCodecCheck(2);
    public static final SoftwareCodecCheck FIFTH_KIND = new SoftwareCodecCheck(4);
    public static final SoftwareCodecCheck SIXTH_KIND = new SoftwareCodecCheck(5);
    public static final SoftwareCodecCheck SEVENTH_KIND = new SoftwareCodecCheck(6);
    public static final SoftwareCodecCheck EIGHTH_KIND = new SoftwareCodecCheck(7);
    public static final SoftwareCodecCheck NINTH_KIND = new SoftwareCodecCheck(8);
    public static final SoftwareCodecCheck TENTH_KIND = new SoftwareCodecCheck(9);
    public static final SoftwareCodecCheck ELEVENTH_KIND = new SoftwareCodecCheck(10);
    public static final SoftwareCodecCheck TWELFTH_KIND = new SoftwareCodecCheck(11);

    /**
     * The argument must be an o_2.c_2; its b field is released, and nothing else on it is touched.
     */
    @Override
    public void accept(Object t) {
        ((o_2.c_2)t).b.release();
    }

    @Override
    public Extractor[] createExtractors() {
        // Kind 4 gives a FramedExtractor and kind 5 a BoxExtractor; kinds 0 to 2 and 6 to 11 all
        // get a PacketStreamExtractor.
        switch (kind) {
            case 4:
                return new Extractor[]{new FramedExtractor(0)};
            case 5:
                return new Extractor[]{new BoxExtractor(0)};
            default:
                return new Extractor[]{new PacketStreamExtractor()};
        }
    }

    @Override
    public int c(Object decoderInfo) {
        // Scores 1 only for names starting with OMX.google. Unlike DecoderPriority, c2.android
        // names score 0 and no decoder scores -1.
        return ((MediaCodecInfo) decoderInfo).name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public float getInterpolation(float input) {
        // Same curve for every kind.
        return Transition.b(input);
    }
}
