/*
 * Instances serve as small single-purpose callbacks for several interfaces at once, told apart
 * only by the int value given at construction. Only createExtractors reads value; accept, get and
 * getInterpolation give the same result for every instance. The shared constants cover the values
 * 0, 1, 2, 4, 7, 8 and 9.
 */
package app.motion;

import app.player.timing.DownloadInfo;

import androidx.constraintlayout.core.motion.parse.KeyParser;
import androidx.constraintlayout.core.motion.utils.TypedValues;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import callbacks.Callback;

import com.brivaza.gifmaker.ui.adapters.ConvertAdapter;

import container.ContainerExtractor;

import extraction.ExtractorFactory;
import extraction.StreamExtractor;

import formats.FormatExtractor;

import listeners.EventListener;

public final class MotionDataTypes implements KeyParser.DataType, Callback, com.google.android.exoplayer2.util.d_2.b_2, ExtractorFactory, Interpolator, DownloadInfo, ConvertAdapter.OnConvertClickListener {

    public  static final MotionDataTypes TYPE_ZERO = new MotionDataTypes(0);
    public  static final MotionDataTypes TYPE_ONE = new MotionDataTypes(1);
    public  static final MotionDataTypes TYPE_TWO = new MotionDataTypes(2);
    public  static final MotionDataTypes TYPE_FOUR = new MotionDataTypes(4);

    public  static final MotionDataTypes TYPE_SEVEN = new MotionDataTypes(7);

    public  static final MotionDataTypes TYPE_EIGHT = new MotionDataTypes(8);

    public static final MotionDataTypes TYPE_NINE = new MotionDataTypes(9);

    /**
     * Selector read by createExtractors, fixed once the instance is built.
     */
    public final int value;

    public MotionDataTypes(int value) {
        this.value = value;
    }

    @Override
    public StreamExtractor[] createExtractors() {
        switch (this.value) {
            default: {
                return new StreamExtractor[]{new ContainerExtractor()};
            }
            // None of the constants above holds 6, so only an instance built with new
            // MotionDataTypes(6) gets a FormatExtractor; every shared constant falls through to
            // the ContainerExtractor default.
            case 6: {
                return new StreamExtractor[]{new FormatExtractor(0)};
            }
        }
    }

    /**
     * Throws ClassCastException unless the object is a com.google.android.exoplayer2.drm.b_2.a_2.
     */
    @Override
    public void accept(Object object) {
        ((com.google.android.exoplayer2.drm.b_2.a_2)object).b();
    }

    @Override
    public void e(Object object, com.google.android.exoplayer2.util.b_2 flags) {
        EventListener listener = (EventListener)object;
    }

    @Override
    public int get(int type) {
        return TypedValues.AttributesType.getType(type);
    }

    @Override
    public float getInterpolation(float input) {
        return Transition.h(input);
    }
}
