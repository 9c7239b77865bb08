/*
 * Opens the typeface management screen from the adapter's context when tapped.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.brivaza.gifmaker.ui.activities.TypefaceManageActivity;

/**
 * 打开字体管理
 */
public class TypefaceManageClickListener implements View.OnClickListener {




    public final TextStickerTypefaceAdapter adapter;

    public TypefaceManageClickListener(TextStickerTypefaceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // No NEW_TASK flag is added, so the adapter's context must be one that can start
        // activities directly.
        Intent intent = new Intent(adapter.context, TypefaceManageActivity.class);
        adapter.context.startActivity(intent);
    }
}
