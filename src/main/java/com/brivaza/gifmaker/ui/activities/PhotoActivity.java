/*
 * Displays one image, given as the "data" string extra, in a zoomable PhotoView loaded through
 * Glide. A tap anywhere on the image closes the screen.
 */
package com.brivaza.gifmaker.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;

import com.bumptech.glide.Glide;

public class PhotoActivity extends BaseActivity {

    public PhotoView photoView;

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        final String data = intent.getStringExtra("data");
        // Pinch zoom goes up to five times. photoView must already be bound by initView when this
        // runs.
        photoView.setMaximumScale(5.0f);
        Glide.with(this).load(data).into(photoView);

    }

    @Override
    public void initView() {

        photoView = findViewById(R.id.photo_view);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getRootView() {
        return R.layout.activity_photo;
    }

    @Override
    public boolean isNeedImmersive() {
      return true;
    }

}
