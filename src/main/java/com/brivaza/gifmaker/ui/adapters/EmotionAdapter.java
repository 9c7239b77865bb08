/*
 * Shows a list of emotion image URLs as rows of images loaded by Glide, one ImageView per item,
 * with no click handling.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class EmotionAdapter extends RecyclerView.Adapter {

    public Context context;

    public LayoutInflater inflater;

    public List<String> emotionUrls;

    public EmotionAdapter(Context context, List<String> emotionUrls) {
        this.context = context;
        this.emotionUrls = emotionUrls;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return emotionUrls == null ? 0 : emotionUrls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmotionHolder vh = (EmotionHolder) holder;
        String url = emotionUrls.get(position);
        // Glide ties the request to the context's lifecycle and replaces any earlier request on
        // the same ImageView, so a recycled row does not end up showing a stale image.
        Glide.with(context).load(url).into(vh.image);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmotionHolder(inflater.inflate(R.layout.item_emotion_layout, parent, false));
    }

    public class EmotionHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public EmotionHolder(@NonNull View v) {
            super(v);
            image = v.findViewById(R.id.image);
        }
    }
}
