package lambdas;

import com.brivaza.gifmaker.timeline.view.ElvaraView;

/**
 * One instance per kind. The app uses the kind-10 instance as the timeline's change listener,
 * which reacts to nothing.
 *
 * The decompiled class also merged lambdas of library internals (ExoPlayer's extractor factories,
 * codec scoring and media-period release, ConstraintLayout's Transition easing, a permission
 * callback); those are private or renamed in the libraries the app builds with, which carry their
 * own, so they are not here.
 */
public final class SoftwareCodecCheck implements ElvaraView.Listener {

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
}
