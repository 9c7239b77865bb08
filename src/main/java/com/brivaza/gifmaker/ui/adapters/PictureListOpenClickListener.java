/*
 * Opens the full picture viewer at the tapped position, hands it the adapter's whole path list,
 * and animates the row's picture into it as a shared element.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.brivaza.gifmaker.ui.activities.CommonPictureActivity;

/**
 * 预览图片
 */
public class PictureListOpenClickListener implements View.OnClickListener {

    public final PictureListAdapter adapter;
    public final int position;
    public final PictureListAdapter.PictureListHolder holder;

    public PictureListOpenClickListener(PictureListAdapter adapter, int position, PictureListAdapter.PictureListHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View itemView) {
        Intent intent = new Intent(adapter.activity, CommonPictureActivity.class);
        intent.putExtra("pos", position);
        // The same list object the adapter displays is placed in the intent, so the viewer's index
        // lines up with the rows.
        intent.putExtra("path", adapter.paths);

        // The name "shareElement" must match the transition name on the viewer's target view, or
        // no shared-element animation plays.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(adapter.activity, holder.picture, "shareElement");
        Bundle bundle = options.toBundle();
        // Without this options bundle the activity would open with its default animation.
        adapter.activity.startActivity(intent, bundle);
    }
}
