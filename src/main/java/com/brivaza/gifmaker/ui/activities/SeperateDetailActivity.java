/*
 * Shows the bitmap that SeperateActivity keeps in its static cache under "seperate" in a zoomable
 * PhotoView. A tap goes back, and a long press asks for confirmation and then saves a PNG copy to
 * shared storage. From Android Q the copy goes through MediaUtils.saveToMediaStore, and on older
 * versions it is written as a file under a public directory.
 */
package com.brivaza.gifmaker.ui.activities;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.dialogs.DownloadConfirmDialog;
import com.valdano.library.utils.MimeTypeEnum;

import app.save.ImageSaveTask;
import app.media.MediaUtils;
import app.util2.AppUtils;

/**
 * 分割图片预览页面
 */
public class SeperateDetailActivity extends BaseActivity {

    public PhotoView photoView;

    @Override
    public int getRootView() {
        return R.layout.activity_seperate_detail;
    }

    @Override
    public void initData(Bundle bundle) {
        // The bitmap is owned by SeperateActivity's cache and may already be recycled there when
        // that page is destroyed, so it is only displayed and copied here.
        final Bitmap bitmap = SeperateActivity.bitmapCache.get("seperate");
        if (bitmap != null) {
            Glide.with(mActivity).load(bitmap).into(photoView);
        }
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final DownloadConfirmDialog dialog = new DownloadConfirmDialog();
                dialog.setCallback(new DownloadConfirmDialog.Callback() {
                    @Override
                    public void call() {
                        String name = System.currentTimeMillis() + ".png";
                        MimeTypeEnum mime = MimeTypeEnum.PNG;

                        // Saving works on a copy, so the finally block can recycle task.bitmap
                        // without touching the bitmap on screen. The quality passed is 100.
                        ImageSaveTask task = new ImageSaveTask(bitmap.copy(bitmap.getConfig(), false), mime,100);
                        try {
                            // From Q, shared storage is written through MediaStore. Below Q a file
                            // path is built and written directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                MediaUtils.saveToMediaStore(task,"",name);
                            }else{
                                boolean isviedo = mime.isVideo();
                                String path = isviedo ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() : AppUtils.getDcimPath();
                                MediaUtils.saveToFile(task, path+"",name, false,true);
                            }
                        }finally {
                            // The copy is recycled whether the save returns or throws. The toast
                            // and dismiss below run only if no exception escapes.
                            MediaUtils.recycleBitmap(task.bitmap);
                        }
                        Toast.makeText(mActivity,"",Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                dialog.safeShow(getSupportFragmentManager(),"download_dialog");
                return true;
            }
        });
    }

    @Override
    public void initView() {
        photoView = findViewById(R.id.seperate_photo_view);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single tap anywhere on the image closes the preview.
                onBackPressed();
            }
        });
    }

}
