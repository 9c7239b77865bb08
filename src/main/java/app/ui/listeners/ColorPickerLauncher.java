/*
 * Kotlin function callback that takes an image Uri and opens the color picker activity on behalf
 * of the paint sticker fragment. The picker's result comes back under the request code fixed at
 * construction.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import com.brivaza.gifmaker.ui.activities.ColorPickerActivity;
import com.brivaza.gifmaker.ui.fragments.operate.PaintStickerFragment;

import kotlin.jvm.functions.Function1;

public final class ColorPickerLauncher implements Function1 {

    public final PaintStickerFragment paintStickerFragment;
    public final int requestCode;

    public ColorPickerLauncher(PaintStickerFragment paintStickerFragment, int requestCode) {
        this.paintStickerFragment = paintStickerFragment;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object __uri) {
        PaintStickerFragment that = paintStickerFragment;

        Uri uri = (Uri) __uri;
        Intent intent = new Intent(that.getContext(), ColorPickerActivity.class);
        // The Uri is passed as its string form under the "path" extra, so the picker has to read
        // it back from that key.
        intent.putExtra("path", uri.toString());
        that.startActivityForResult(intent, this.requestCode);

        // Nothing is returned to the caller; the picked result reaches the fragment later as an
        // activity result carrying requestCode.
        return null;
    }

}
