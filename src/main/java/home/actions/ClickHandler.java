/*
 * Routes a view click to one of two static click handlers, passing along the object this listener
 * was built for; which constructor is used fixes the route.
 */
package home.actions;

import android.view.View;

import com.brivaza.gifmaker.ui.fragments.AssetFragment;
import com.valdano.library.dialog.ColorPickerDialog;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(ColorPickerDialog dialog) {
        this.kind = 1;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        // kind is 0 only from the AssetFragment constructor; the ColorPickerDialog constructor
        // sets 1, which falls to default.
        switch (kind) {
            case 0:
                AssetFragment.handleClick((AssetFragment) target, view);
                return;
            default:
                ColorPickerDialog.handleClick((ColorPickerDialog) target, view);
                return;
        }
    }

    public ClickHandler(AssetFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }
}
