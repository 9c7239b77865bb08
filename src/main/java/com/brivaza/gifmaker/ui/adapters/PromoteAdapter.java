/*
 * Lists promotions as rows of a rounded-corner image and a title, and each row opens its promotion
 * when tapped. onBindViewHolder reads the promotion at the position, starts a Glide load of its
 * image URL and hands the same promotion object to the row's click handler.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;

import java.util.List;

import app.editor.AppPromotion;
import app.support.RoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PromoteAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AppPromotion> promotes;
    public LayoutInflater inflater;

    public PromoteAdapter(Context context, List<AppPromotion> data) {
        this.context = context;
        promotes = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return promotes == null ? 0 : promotes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PromoteHolder(inflater.inflate(R.layout.item_promote, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PromoteHolder promoteHolder = (PromoteHolder) holder;
        AppPromotion promotion = promotes.get(position);
        // A new options object is built on each bind. The placeholder drawable fills the image
        // while the URL loads, and RoundedCornersTransform is applied with the argument 5.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransform(5)).placeholder(R.drawable.ic_promote_placeholder);
        Glide.with(context)
                .load(promotion.imageUrl)
                .apply(options)
                .into(promoteHolder.image);
        promoteHolder.title.setText(promotion.title);
        // The handler receives the promotion object itself rather than the position, so it acts on
        // exactly what this bind displayed.
        promoteHolder.itemView.setOnClickListener(new PromoteItemClickListener(this, promotion));
    }

    public class PromoteHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;

        public PromoteHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.adapter_promote_image);
            title = itemView.findViewById(R.id.adapter_promote_title);
        }
    }
}
