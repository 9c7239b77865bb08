/*
 * Reads display width and status bar height, and turns dp and sp into pixels. Variants without a
 * Context use Resources.getSystem(), the device's system metrics, while those with one use that
 * context's resources. Most other methods forward to these under another name.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen metrics: width, status bar height and dp/sp to px conversion. Methods without a Context
 * read the system display metrics.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        // System metrics ignore anything set on the app's own resources, so this can differ from
        // the Context variant.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * Returns the screen width in px as a float, nothing more.
     */
    public static float px() {
        return getScreenWidth();
    }

    public static int getWidth(Activity activity) {
        return getScreenWidth(activity);
    }

    /**
     * 0 when the system has no status_bar_height dimension.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        Resources resources = context.getResources();
        // getIdentifier gives 0 when the dimension does not exist, which the check below relies on
        // to leave the height at 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static int getStateBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    public static int dpToPx(int dp) {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 10 dp at density 2.75 is
        // 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * metric.density + 0.5f);
    }

    public static float dpToPx(Context context, float dp) {
        // Unlike the int variant this is not rounded, e.g. 10 dp at density 2.75 stays 27.5.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The scale of this screen against the 750 px design width, as FileUtils2.scale.
     */
    public static float adapt(Context context) {
        // E.g. a 1080 px wide screen gives 1080 / 750 = 1.44.
        return getScreenWidth(context) / 750f;
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static int spToPx(int sp) {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        // scaledDensity also carries the user's font size setting, so the same sp can give more px
        // than the same dp.
        return (int) (sp * metric.scaledDensity + 0.5f);
    }
}
