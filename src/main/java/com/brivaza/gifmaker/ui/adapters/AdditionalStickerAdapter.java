/*
 * Lists sticker packs in a RecyclerView. Each row shows a cover image loaded by Glide, the pack
 * name, and a VIP badge when the pack is marked VIP. Tapping a row opens EmotionActivity for that
 * pack through the hosting fragment's activity-result launcher, so the result goes back to that
 * fragment. Every row uses the single ServerHolder type.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.EmotionBean;
import com.brivaza.gifmaker.ui.activities.EmotionActivity;
import com.brivaza.gifmaker.ui.fragments.emotion.AdditionalFragment;

import com.bumptech.glide.Glide;

import java.util.List;

public class AdditionalStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public LayoutInflater inflater;

    public List<EmotionBean> emotions;

    public AdditionalStickerAdapter(Context context, List<EmotionBean> emotions) {
        this.context = context;
        this.emotions = emotions;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServerHolder(inflater.inflate(R.layout.adapter_additional_sticker_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return emotions == null ? 0 : emotions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This keeps the default single view type, which is what lets onBindViewHolder cast every
        // holder to ServerHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ServerHolder vh = (ServerHolder) holder;
        EmotionBean emotion = emotions.get(position);
        Glide.with(context).load(emotion.getCover()).into(vh.cover);
        vh.name.setText(emotion.getName());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing while listener is null. When it is set, listener must be an
                // AdditionalFragment.StickerClickHandler, because it is cast to reach that
                // handler's fragment and launcher.
                if (listener != null) {
                    // 打开表情详情页，结果由所在 Fragment 接收
                    AdditionalFragment.StickerClickHandler handler = (AdditionalFragment.StickerClickHandler) listener;
                    Intent intent = new Intent(handler.fragment.requireContext(), EmotionActivity.class);
                    // The pack and the row index from the last bind go along as the "data" and
                    // "position" extras.
                    intent.putExtra("data", emotion);
                    intent.putExtra("position", position);
                    handler.fragment.pickImageLauncher.launch(intent);
                }
            }
        });

        // 是否显示 vip
        if (emotion.isVip()) {
            // Both branches set the visibility, so a recycled row never keeps the badge state of
            // the pack it showed before.
            vh.vipBadge.setVisibility(View.VISIBLE);
        } else {
            vh.vipBadge.setVisibility(View.GONE);
        }
    }

    public class ServerHolder extends RecyclerView.ViewHolder {

        public ImageView cover;

        public ImageView vipBadge;

        public TextView name;

        public ServerHolder(@NonNull View v) {
            super(v);
            cover = v.findViewById(R.id.cover);
            name = v.findViewById(R.id.name);
            vipBadge = v.findViewById(R.id.vip_badge);
        }
    }

    /**
     * Declares no methods; it only gives the listener field a type, which onBindViewHolder then
     * casts to the concrete handler.
     */
    public interface OnStickerClickListener {
    }

    /**
     * 点击事件
     */
    public OnStickerClickListener listener;
}
