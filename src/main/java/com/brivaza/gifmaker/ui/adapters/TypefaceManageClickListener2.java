/*
 * Asks the font manager adapter's listener to confirm deleting the font at the captured position,
 * handing over the adapter's whole typefaces list along with that index. If no listener is set,
 * the tap is ignored.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

public class TypefaceManageClickListener2 implements View.OnClickListener {

    public final TypefaceManageAdapter adapter;
    public final int position;

    public TypefaceManageClickListener2(TypefaceManageAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.confirmDelete(adapter.typefaces, position);
        }
    }
}
