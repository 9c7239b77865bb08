/*
 * Bundles an extractor factory, a key-parser id lookup and an interpolator in one class, with
 * instances told apart by an int value fixed at construction. createExtractors is the only method
 * that reads it; get and getInterpolation behave the same for every instance.
 */
package app.motion;

import app.permission.PermissionCallback;

import androidx.constraintlayout.core.motion.parse.KeyParser;
import androidx.constraintlayout.core.motion.utils.TypedValues;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import callbacks.Callback;

import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

import extraction.ExtractorFactory;
import extraction.StreamExtractor;

import transport.TransportStreamExtractor;

public final class MotionIdTypes implements KeyParser.Ids, Callback, ExtractorFactory, Interpolator, PermissionCallback {

    public static final MotionIdTypes ID_ZERO = new MotionIdTypes(0);
    public static final MotionIdTypes ID_ONE = new MotionIdTypes(1);
    public static final MotionIdTypes ID_FOUR = new MotionIdTypes(4);

    public static final MotionIdTypes ID_FIVE = new MotionIdTypes(5);

    public static final MotionIdTypes ID_SEVEN = new MotionIdTypes(7);

    public final int value;

    public MotionIdTypes(int value) {
        this.value = value;
    }

    @Override
    public StreamExtractor[] createExtractors() {
        switch (this.value) {
            default: {
                return new StreamExtractor[]{new TransportStreamExtractor(1, 0, 112800)};
            }
            // Of the shared constants only ID_FOUR reaches this branch; ID_ZERO, ID_ONE, ID_FIVE
            // and ID_SEVEN each get a new TransportStreamExtractor from the default.
            case 4: {
                return new StreamExtractor[]{new FlvExtractor()};
            }
        }
    }

    /**
     * Maps an attribute name to its id through the constraintlayout attribute tables, ignoring
     * value.
     */
    @Override
    public int get(String name) {
        return TypedValues.AttributesType.getId(name);
    }

    @Override
    public float getInterpolation(float input) {
        return Transition.g(input);
    }
}
