/*
 * Opens the full picture viewer over the frame list. Each frame's path is copied into a new list,
 * the viewer starts at the tapped position, and the row's picture animates into it as a shared
 * element.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.ui.activities.CommonPictureActivity;

import java.util.ArrayList;

/**
 * 预览图片
 */
public class PictureOpenClickListener implements View.OnClickListener {

    public final PictureListAdapter adapter;

    public final int position;

    public final PictureListAdapter.PictureListHolder holder;

    public PictureOpenClickListener(PictureListAdapter adapter, int position, PictureListAdapter.PictureListHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public void onClick(View itemView) {
        // With no frame list there is nothing to show, so the tap is ignored.
        if (adapter.frames == null) {
            return;
        }

        // The viewer takes plain paths, so they are copied in list order. This keeps index
        // position pointing at the tapped frame, e.g. position 2 is the third frame's path.
        ArrayList<String> result = new ArrayList<>();
        for (FrameEntity frame : adapter.frames) {
            result.add(frame.path);
        }

        Intent intent = new Intent(adapter.activity, CommonPictureActivity.class);
        intent.putExtra("pos", position);
        intent.putExtra("path", result);

        // Uses the same "shareElement" transition name as the path-list variant, matching the
        // viewer's target view.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(adapter.activity, holder.picture, "shareElement");
        Bundle bundle = options.toBundle();
        adapter.activity.startActivity(intent, bundle);
    }
}
