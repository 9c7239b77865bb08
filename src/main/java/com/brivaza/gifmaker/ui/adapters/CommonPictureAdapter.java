/*
 * Pages through a list of picture strings in a ViewPager, each page a zoomable PhotoView filled by
 * Glide. instantiateItem creates the page view, attaches it and returns it, and that view then
 * serves as the page key. isViewFromObject matches on that identity, and destroyItem detaches the
 * same view. Tapping a picture goes back through the hosting activity.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.CommonPictureActivity;

import com.bumptech.glide.Glide;

import java.util.List;

public class CommonPictureAdapter extends PagerAdapter {

    public Context context;

    public LayoutInflater inflater;

    public List<String> pictures;

    public CommonPictureAdapter(Context context, List<String> pictures) {
        this.context = context;
        this.pictures = pictures;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return pictures == null ? 0 : pictures.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without attaching it, so it can be added to the container
        // explicitly below and returned as the key.
        View view = inflater.inflate(R.layout.picture_item_layout, container, false);
        PhotoView photoView = view.findViewById(R.id.photo_view);
        Glide.with(context).load(pictures.get(position)).into(photoView);
        container.addView(view);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing while listener is null. When it is set, listener must be a
                // CommonPictureActivity.PictureClickHandler, because it is cast to reach its
                // activity.
                if (listener != null) {
                    // 点击图片时返回上一页
                    ((CommonPictureActivity.PictureClickHandler) listener).activity.onBackPressed();
                }
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so a plain identity check
        // is enough.
        return view == object;
    }

    public interface OnPictureClickListener {
    }

    public OnPictureClickListener listener;
}
