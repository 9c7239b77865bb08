/*
 * Shows a pager of pictures from the "path" string list extra, opening at the "pos" extra, and
 * gives the adapter a PictureClickHandler bound to this activity.
 */
package com.brivaza.gifmaker.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.ui.adapters.CommonPictureAdapter;

import java.util.ArrayList;

public class CommonPictureActivity extends BaseActivity {

    public ViewPager viewPager;

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent=getIntent();
        // Without a pos extra the pager opens on the first picture.
        int position = intent.getIntExtra("pos",0);
        ArrayList<String> paths = intent.getStringArrayListExtra("path");

        CommonPictureAdapter adapter = new CommonPictureAdapter(mActivity, paths);
        viewPager.setAdapter(adapter);
        // Called after setAdapter, since ViewPager ignores setCurrentItem while it has no adapter.
        viewPager.setCurrentItem(position);

        // A tap on a picture goes back.
        adapter.listener = new PictureClickHandler(this);
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public int getRootView() {
        return R.layout.activity_common_picture;
    }

    /**
     * The pager's listener: holds this activity, which a tap on a picture sends back.
     */
    public static class PictureClickHandler implements CommonPictureAdapter.OnPictureClickListener {
        /**
         * Kept so that a picture tap can act on this screen; the handler lives as long as the
         * adapter holds it.
         */
        public final CommonPictureActivity activity;

        public PictureClickHandler(CommonPictureActivity activity) {
            this.activity = activity;
        }
    }
}
