/*
 * Shows a PickColorView over a caller-supplied bitmap and passes the first accepted color to an
 * optional listener, then closes itself. The caller sets bitmap and listener before the view is
 * built. initView removes the fragment when no bitmap was given, initData wires the color callback
 * and then hands the bitmap to the view, and onDestroy recycles that bitmap through MediaUtils.
 */
package com.brivaza.gifmaker.ui.fragments;

import android.graphics.Bitmap;
import android.view.View;

import app.media.MediaUtils;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.views.PickColorView;
import com.valdano.library.base.BaseFragment;

public class ColorPickerFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0x0;
    public ColorPickedListener listener;
    public PickColorView colorView;
    public Bitmap bitmap;

    public interface ColorPickedListener {
        void onColorPicked(int color);
    }

    @Override
    public int getRootView() {
        return R.layout.fragment_picker;
    }

    @Override
    public void initData() {
        colorView.setAllTrigger(false);
        colorView.setColorChangeListener(new PickColorView.OnColorChangeListener() {
            @Override
            public void onColorChanged(int color, boolean availableColor) {
                // Colors the view marks as unavailable are dropped, and the picker stays open
                // until an accepted color arrives.
                if (!availableColor) return;
                int value = DEFAULT_VALUE;
                String content = Integer.toHexString(color);
                if (content.length() == 8) {
                    content = content.substring(2);
                }
                if (null != listener) {
                    listener.onColorPicked(color);
                }
                // Removal happens whether or not a listener is set, so each accepted color closes
                // the picker.
                removeSelf();
            }
        });

        colorView.setBitmap(bitmap);
    }

    @Override
    public void initView(View view) {
        colorView = (PickColorView) view.findViewById(R.id.views_picker_color);
        if (null == bitmap) {
            removeSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaUtils.recycleBitmap(bitmap);
    }

    public final void removeSelf() {
        // The fragment is removed only while attached and before its state is saved, because
        // commit() after onSaveInstanceState throws IllegalStateException.
        if (isAdded() && !isStateSaved()) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
