/*
 * Routes callbacks from permission requests, clicks, typeface lists, snapshots and activity
 * results to static handlers on whichever screen was passed in. Most callbacks only forward their
 * arguments. The snapshot path does its own work: it hides the loading dialog and sets up the
 * eraser view's magnifier from the bitmap and view sizes.
 */
package lambdas;

import app.elvara.SnapshotCallback;
import app.permission.ResultCallback;
import app.support.Callback2;
import strokes.MagnifierView;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import androidx.activity.result.ActivityResultCallback;

import com.brivaza.base.ui.activity.InstallWxApkActivity;
import com.brivaza.gifmaker.handpaint.EraserView;
import com.brivaza.gifmaker.ui.activities.user.OrderListActivity;
import com.brivaza.gifmaker.ui.adapters.ServerTtfAdapter;
import com.brivaza.gifmaker.ui.adapters.TextStickerTypefaceAdapter;
import com.brivaza.gifmaker.ui.fragments.RingFragment;
import com.brivaza.gifmaker.ui.fragments.StrategyFragment;
import com.brivaza.gifmaker.ui.fragments.operate.EraserFragment;
import com.brivaza.gifmaker.ui.fragments.text.TextTypefaceFragment;
import com.brivaza.gifmaker.ui.fragments.typeface.DownloadFragment;
import com.brivaza.gifmaker.utils.LoadingDialogHelper;
import com.brivaza.image_picker.MultiImagePickerFragment;

import sticker.FontInfo;

import java.util.List;

/**
 * Each constructor stores one target, and each callback casts target to the type it expects. Only
 * the callback matching the constructor's argument may be invoked; any other throws
 * ClassCastException.
 *
 * The decompiled class also merged lambdas of library internals (LocationManagerCompat's
 * CancellableLocationListener, ConstraintLayout's Transition easing, ExoPlayer's codec scoring,
 * listener set, DRM event dispatch and extractor registry): those are private or renamed in the
 * libraries the app builds with, which carry their own, so they are not here. The order list and
 * the search page kept no method in this class, so only their constructors remain.
 */
public final class ListenerAdapter implements ResultCallback,
                                 Callback2,
                                 SnapshotCallback,
                                 TextStickerTypefaceAdapter.OnSelectListener,
                                 ServerTtfAdapter.OnDownloadClickListener,
                                 ActivityResultCallback {

    /**
     * Final and set once, so an adapter stays bound to one screen for its whole life.
     */
    public final Object target;

    public ListenerAdapter(InstallWxApkActivity target) {
        this.target = target;
    }

    public ListenerAdapter(OrderListActivity target) {
        this.target = target;
    }

    public ListenerAdapter(RingFragment target) {
        this.target = target;
    }

    public ListenerAdapter(StrategyFragment target) {
        this.target = target;
    }

    public ListenerAdapter(EraserFragment target) {
        this.target = target;
    }

    public ListenerAdapter(TextTypefaceFragment target) {
        this.target = target;
    }

    public ListenerAdapter(DownloadFragment target) {
        this.target = target;
    }

    public ListenerAdapter(MultiImagePickerFragment target) {
        this.target = target;
    }

    /**
     * Forwards the grant flag and both raw lists unchanged.
     */
    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        InstallWxApkActivity.handlePermissionResult((InstallWxApkActivity) target, allGranted, grantedList, deniedList);
    }

    /**
     * Takes no arguments; the event reaches StrategyFragment.onLotteryClick.
     */
    @Override
    public void call() {
        StrategyFragment.onLotteryClick((StrategyFragment)target);
    }

    /**
     * Forwards the font and its list position to DownloadFragment.downloadTypeface.
     */
    @Override
    public void onDownloadProgress(FontInfo fontInfo, int position) {
        DownloadFragment.downloadTypeface((DownloadFragment)target, fontInfo, position);
    }

    @Override
    public void selectTypeface(FontInfo fontInfo) {
        TextTypefaceFragment.selectTypeface((TextTypefaceFragment) target, fontInfo);
    }

    @Override
    public void onSnapshot(Bitmap bitmap) {
        // Snapshots take the same path as a directly loaded bitmap.
        onBitmapLoaded(bitmap);
    }

    /**
     * When the bitmap is non-null, builds a new magnifier for the fragment's eraser view on each
     * call, replacing any earlier one. The view must already be measured, since every size below
     * comes from its measured width and height.
     */
    public void onBitmapLoaded(Bitmap bitmap) {
        EraserFragment fragment = (EraserFragment) target;
        // Runs before the null check, so the loading dialog closes even when no bitmap arrived.
        LoadingDialogHelper.INSTANCE.hideLoading();
        EraserView eraserView = fragment.eraserView;
        if (bitmap != null) {
            eraserView.magnifierEnabled = true;
            eraserView.magnifier = new MagnifierView(eraserView.getContext());
            MagnifierView magnifier = eraserView.magnifier;
            magnifier.viewWidth = eraserView.getMeasuredWidth();
            magnifier.viewHeight = eraserView.getMeasuredHeight();
            // For a recycled bitmap the magnifier stays enabled but gets no bitmap, lens or image
            // geometry.
            if (!bitmap.isRecycled()) {
                magnifier.bitmap = bitmap;
                int centerX = magnifier.viewWidth / 2;
                int centerY = magnifier.viewHeight / 2;

                // lens square centered in the view
                RectF lensRect = magnifier.lensRect;
                int lensSize = magnifier.lensSize;
                // With a 1080x1920 view and lensSize 200, the center is 540,960 and the lens runs
                // from 440,860 to 640,1060. An odd size such as 201 halves to 100, so the square
                // extends one extra pixel right and down.
                int halfLens = lensSize / 2;
                float left = lensRect.left = centerX - halfLens;
                float top = lensRect.top = centerY - halfLens;
                lensRect.right = left + lensSize;
                lensRect.bottom = top + lensSize;

                // fit the bitmap into the view, centered, keeping its aspect ratio
                int width = bitmap.getWidth();
                int height = magnifier.bitmap.getHeight();
                float bitmapWidth = width * 1.0F;
                float bitmapRatio = bitmapWidth / height;
                float viewWidth = magnifier.viewWidth;
                float viewHeight = magnifier.viewHeight;
                float viewRatio = 1.0F * viewWidth / viewHeight;
                float drawHeight;
                float drawWidth;
                // A 2000x1000 bitmap (ratio 2.0) in a 1080x1920 view (ratio 0.5625) is wider, so
                // it fills the width at 1080x540. A taller bitmap fills the height, and equal
                // ratios fill both.
                if (bitmapRatio > viewRatio) {
                    drawHeight = viewWidth / bitmapRatio;
                    drawWidth = viewWidth;
                } else {
                    if (bitmapRatio < viewRatio) {
                        drawWidth = bitmapRatio * viewHeight;
                    } else {
                        drawWidth = viewWidth;
                    }
                    drawHeight = viewHeight;
                }
                float imageLeft = (viewWidth - drawWidth) / 2.0F;
                magnifier.imageLeft = imageLeft;
                // The leftover space is split evenly: 1920-540 halved gives imageTop 690, and
                // imageLeft is 0 for the example above.
                float imageTop = (viewHeight - drawHeight) / 2.0F;
                magnifier.imageTop = imageTop;
                // The integer copies truncate, e.g. 12.5 becomes 12.
                magnifier.offsetX = (int) imageLeft;
                magnifier.offsetY = (int) imageTop;
                RectF imageRect = magnifier.imageRect;
                imageRect.left = imageLeft;
                imageRect.top = imageTop;
                imageRect.right = imageLeft + drawWidth;
                imageRect.bottom = imageTop + drawHeight;
                // Bitmap pixels per view pixel across the drawn image; the example gives
                // 2000/1080, about 1.85.
                magnifier.scale = bitmapWidth / imageRect.width();

                // oval lens painted with the bitmap as shader
                BitmapShader shader = new BitmapShader(magnifier.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                magnifier.lensDrawable = new ShapeDrawable(new OvalShape());
                magnifier.lensDrawable.getPaint().setShader(shader);
                int margin = magnifier.margin;
                int radius = MagnifierView.radius;
                int end = radius * 2 + margin;
                // The lens drawable is a square of side 2*radius inset by margin; margin 10 and
                // radius 100 give bounds 10,10 to 210,210.
                magnifier.lensDrawable.setBounds(margin, margin, end, end);
                magnifier.halfBitmapWidth = magnifier.bitmap.getWidth() / 2;
                int halfBitmapHeight = magnifier.bitmap.getHeight() / 2;
                // Radius minus half the bitmap size; radius 100 with the 2000x1000 bitmap gives
                // shiftX -900 and shiftY -400.
                magnifier.shiftX = radius - magnifier.halfBitmapWidth;
                magnifier.shiftY = radius - halfBitmapHeight;
                // Starts the magnifier at the view center, the same point the lens rectangle was
                // built around.
                magnifier.moveTo(centerX, centerY);
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // The result is cast to a raw List; a non-List result throws ClassCastException.
        MultiImagePickerFragment.pickFromList((MultiImagePickerFragment) target, (List) result);
    }
}
