/*
 * Builds styled Toasts from one custom layout: a nine-patch frame tinted to a background colour,
 * an optional tinted icon, and text in a shared typeface and size. Every variant funnels into
 * makeToast with a fixed colour pair. makeDefaultToast picks light or dark from the night-mode
 * setting or the API level. Static fields act as global settings read at build time, and lastToast
 * keeps the latest toast so the next one can cancel it. Toasts are returned unshown, and the
 * caller must call show().
 */
package app.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.brivaza.gifmaker.R;

@SuppressLint("InflateParams")
public class ToastFactory {

    /**
     * These static settings are read on each makeToast call, so changing them affects toasts built
     * afterwards, not ones already made.
     */
    public static Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    public static int textSize = 16; // in sp
    /**
     * When true, the icon is tinted with the text colour.
     */
    public static boolean tintIcon = true;

    /**
     * This flag has no effect on gravity; it only gates the cancel-previous step in makeToast.
     */
    public static boolean useDefaultGravity = true;
    /**
     * -1 means keep the Toast's own value; any other value overrides it. For example, xOffset 0
     * forces a zero offset while gravity -1 keeps the default gravity.
     */
    public static int gravity = -1;
    public static int xOffset = -1;
    public static int yOffset = -1;

    /**
     * When true on Android 10 and later, makeDefaultToast follows the system night mode.
     */
    public static boolean customToast = true;
    /**
     * Written only when useDefaultGravity is false.
     */
    public static Toast lastToast = null;

    @CheckResult
    @SuppressLint("ShowToast")
    public static Toast makeToast(@NonNull Context context, @NonNull CharSequence message,
                                           Drawable icon, @ColorInt int backgroundColor,  @ColorInt int textColor,
                                           int duration, boolean withIcon, boolean shouldTint) {
        // Inflate the layout for this toast
        Toast currentToast = Toast.makeText(context, "", duration);
        // The layout is inflated with no parent, hence the InflateParams suppression. toast_icon
        // and toast_text must exist, or the later calls on them throw NullPointerException.
        View toastLayout = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.toast_layout, null);

        LinearLayout toastRoot = (LinearLayout) toastLayout.findViewById(R.id.toast_root);
        ImageView toastIcon = (ImageView) toastLayout.findViewById(R.id.toast_icon);
        TextView toastTextView = (TextView) toastLayout.findViewById(R.id.toast_text);
        Drawable drawableFrame;

        // Tint or not to tint the shape
        if (shouldTint) {
            // The cast requires toast_frame to resolve to a NinePatchDrawable, or it throws
            // ClassCastException. SRC_IN fills the frame's opaque pixels with backgroundColor and
            // keeps its shape.
            drawableFrame = (NinePatchDrawable) AppCompatResources.getDrawable(context, R.drawable.toast_frame);
            drawableFrame.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
        }
        else drawableFrame = AppCompatResources.getDrawable(context, R.drawable.toast_frame);
        // Without shouldTint the frame keeps its own colours and backgroundColor is ignored.
        toastLayout.setBackground(drawableFrame);

        // Set the icon
        if (withIcon){
            // makeDefaultToast passes a null icon together with withIcon false, so it never
            // reaches this throw.
            if (icon == null)
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            // The icon takes textColor to match the text and is set as the ImageView background
            // rather than its image.
            if (tintIcon) icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            toastIcon.setBackground(icon);
        } else toastIcon.setVisibility(View.GONE);

        // This'll tint the text accordingly to the icon
        toastTextView.setText(message);
        toastTextView.setTextColor(textColor);
        toastTextView.setTypeface(typeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);

        // Replaces the default view of the toast created with empty text above, so only this
        // layout shows.
        currentToast.setView(toastLayout);

        // Unless the flag is set, cancel the previous toast and remember this one.
        if (!useDefaultGravity) {
            if (lastToast != null) lastToast.cancel();
            lastToast = currentToast;
        }

        // Custom gravity and offsets
        currentToast.setGravity(
                gravity == -1? currentToast.getGravity() : gravity,
                xOffset == -1? currentToast.getXOffset() : xOffset,
                yOffset == -1? currentToast.getYOffset() : yOffset
        );
        return currentToast;
    }

    /**
     * Success, warning, error and info toasts share this shape: a white icon, textColorLight text
     * and a status-coloured frame, all tinted.
     */
    @CheckResult
    public static Toast makeSuccessToast(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return makeToast(context, message, AppCompatResources.getDrawable(context, R.drawable.ic_check_white_24dp),
                ContextCompat.getColor(context, R.color.successColor), ContextCompat.getColor(context, R.color.textColorLight),
                duration, true, true);
    }

    @CheckResult
    public static Toast makeWarningToast(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return makeToast(context, message, AppCompatResources.getDrawable(context, R.drawable.ic_error_outline_white_24dp),
                ContextCompat.getColor(context, R.color.warningColor), ContextCompat.getColor(context, R.color.textColorLight),
                duration, true, true);
    }

    @CheckResult
    public static Toast makeDefaultToast(@NonNull Context context, @NonNull CharSequence message, int duration) {
        // If device's Android version is more than or equal to android 10 then return default theme supported toast.
        if (customToast && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The mask keeps only the night bits of uiMode. Only UI_MODE_NIGHT_NO gives light, so
            // an undefined night mode falls through to dark.
            int theme = context.getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK;

            if (theme == Configuration.UI_MODE_NIGHT_NO)
                return makeLightToast(context, message, null, duration, false);
            else return makeDarkToast(context, message, null, duration, false);
        } else {
            // Without the night-mode branch, API 27 and above get light and older versions get
            // dark; API 26 gives dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                return makeLightToast(context, message, null, duration, false);
            else return makeDarkToast(context, message, null, duration, false);
        }
    }

    @CheckResult
    public static Toast makeErrorToast(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return makeToast(context, message, AppCompatResources.getDrawable(context, R.drawable.ic_clear_white_24dp),
                ContextCompat.getColor(context, R.color.errorColor), ContextCompat.getColor(context, R.color.textColorLight),
                duration, true, true);
    }

    @CheckResult
    public static Toast makeInfoToast(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return makeToast(context, message, AppCompatResources.getDrawable(context, R.drawable.ic_info_outline_white_24dp),
                ContextCompat.getColor(context, R.color.infoColor), ContextCompat.getColor(context, R.color.textColorLight),
                duration, true, true);
    }

    /**
     * Dark frame with light text. icon and withIcon pass straight through, so a null icon with
     * withIcon true throws.
     */
    public static Toast makeDarkToast(@NonNull Context context, @NonNull CharSequence message, Drawable icon,
                                      int duration, boolean withIcon) {
        return makeToast(context, message, icon, ContextCompat.getColor(context, R.color.defaultDarkColor),
                ContextCompat.getColor(context, R.color.textColorLight), duration, withIcon, true);
    }

    /**
     * Swaps the dark pair: textColorLight becomes the frame colour and defaultDarkColor the text
     * colour.
     */
    public static Toast makeLightToast(@NonNull Context context, @NonNull CharSequence message, Drawable icon,
                                       int duration, boolean withIcon) {
        return makeToast(context, message, icon, ContextCompat.getColor(context, R.color.textColorLight),
                ContextCompat.getColor(context, R.color.defaultDarkColor), duration, withIcon, true);

    }

}
