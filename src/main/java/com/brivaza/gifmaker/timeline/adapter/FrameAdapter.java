/*
 * Feeds a frame timeline to a RecyclerView. Position 0 is a header and the last position is a
 * footer, each half the screen wide. Between them is one cell per frame, whose width grows with
 * the frame's duration and the zoom factor. Adapter position p maps to frame p−1. Header and frame
 * taps go to listener objects that read this adapter's public listener and list.
 */
package com.brivaza.gifmaker.timeline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.timeline.ExactItemAdapter;
import app.timing.FrameTiming;
import util.ScreenUtils;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.FrameEntity;
import com.lihang.ShadowLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.Glide;

public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        ExactItemAdapter {

    /**
     * Frames in display order; FrameDurationClickListener passes this same list on to the duration
     * confirm handler.
     */
    public final List<FrameEntity> entities;
    /**
     * Zoom multiplier applied to every frame cell width; 1 keeps the base width.
     */
    public float scale = 1F;
    /**
     * Both click listeners ignore taps while this is null and cast it to FrameItemListener
     * otherwise.
     */
    public FrameActionListener listener;

    public interface FrameActionListener {

    }

    public Context context;
    public LayoutInflater inflater;

    public FrameAdapter(Context context, @NotNull List<FrameEntity> entities) {
        // 返回值未使用
        ScreenUtils.dpToPx(34);
        this.context = context;
        this.entities = entities;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int sumItemWidths(int scrollX, int leftItemPosition, int rightItemPosition) {
        final int from = leftItemPosition;
        final int end = rightItemPosition;
        int sum = 0;
        for (int position = from; position < end; position++) {
            int type = getItemViewType(position);
            if (type == 2) {
                sum += ScreenUtils.getScreenWidth() / 2;
            } else if (type == 1) {
                sum += ScreenUtils.getScreenWidth() / 2;
            } else {
                sum += getItemWidth(getEntityAt(position));
            }
        }
        return sum;
    }

    public final int getItemWidth(FrameEntity entity) {
        // The null that getEntityAt returns for header and footer slots gives a zero width.
        if (entity == null) {
            return 0;
        }
        int pxInMillis = FrameTiming.scale;//px
        // FrameTiming.scale is pixels per 100 ms: at 50 px, a 300 ms frame gives 50 × 3 = 150, and
        // a scale of 2.0 makes it 300; the int casts truncate fractions.
        int maxWidth = (int) (pxInMillis * (entity.duration / 100F));
        return (int) (maxWidth * scale);
    }

    public final FrameEntity getEntityAt(int position) {
        int realIndex = position - 1;
        // The header, the footer or any out-of-range position yields null rather than throwing.
        if (realIndex < 0 || realIndex > entities.size() - 1) {
            return null;
        }
        return entities.get(realIndex);
    }

    @Override
    public int getItemCount() {
        // Adds two slots for the header and footer; a null list shows nothing, not even those two.
        return entities == null ? 0 : entities.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the header, type 2 the footer and 0 a frame; with an empty list the count is
        // 2, so positions 0 and 1 are header and footer.
        if (position == 0) {
            return 1;
        }
        if (position == getItemCount() - 1) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            int realWidth = ScreenUtils.getScreenWidth() / 2;
            layoutParams.width = realWidth;
            Log.d("FrameAdapter", "header position" + position + " realWidth:" + realWidth);
            holder.itemView.setLayoutParams(layoutParams);
            // A new listener is made per bind; it holds only this adapter, so it reads whatever
            // listener is set at tap time.
            holder.headerImage.setOnClickListener(new HeaderClickListener(this));
        } else if (viewType == 0) {
            FrameViewHolder holder = (FrameViewHolder) viewHolder;
            FrameEntity entity = getEntityAt(position);
            // An empty path clears any pending load and the old image, since a recycled holder may
            // still show a previous frame.
            if (!TextUtils.isEmpty(entity.path)) {
                Glide.with(context).load(entity.path)
                        .into(holder.thumbnail);
            } else {
                Glide.with(context).clear(holder.thumbnail);
                holder.thumbnail.setImageDrawable(null);
            }
            int realIndex = position - 1;
            int padding = ScreenUtils.dpToPx(3);
            // The first and last frames put the 3 dp value in different corner slots, and middle
            // frames get none; a lone frame matches only the first branch.
            if (realIndex == 0) {
                holder.shadowLayout.setSpecialCorner(padding, 0, padding, 0);
            } else if (realIndex == entities.size() - 1) {
                holder.shadowLayout.setSpecialCorner(0, padding, 0, padding);
            } else {
                holder.shadowLayout.setSpecialCorner(0, 0, 0, 0);
            }
            // Converts milliseconds to seconds with one decimal: 1250 ms shows as 1.3s, since the
            // formatter rounds half up and uses the default locale's separator.
            String duration = String.format("%.1f", entity.duration / 1000f);
            holder.durationText.setText(duration + "s");
            int realWidth = getItemWidth(entity);
            Log.d("FrameAdapter", "position:" + position + " realWidth:" + realWidth);
            ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
            layoutParams.width = realWidth;
            holder.container.setLayoutParams(layoutParams);
            // The listener captures this entity, so a duration change applies to the frame shown
            // at bind time.
            holder.shadowLayout.setOnClickListener(new FrameDurationClickListener(this, entity));
        } else {
            FooterViewHolder holder = (FooterViewHolder) viewHolder;
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            int realWidth = ScreenUtils.getScreenWidth() / 2;
            layoutParams.width = realWidth;
            holder.itemView.setLayoutParams(layoutParams);
            Log.d("FrameAdapter", "footer position:" + position + " realWidth:" + realWidth);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // These values must match getItemViewType: 0 is a frame, 1 the header, and anything else
        // the footer.
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_frame, parent, false);
            return new FrameViewHolder(itemView);
        } else if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.item_header, parent, false);
            return new HeaderViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(itemView);
        }
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView thumbnail;
        public TextView durationText;
        public ShadowLayout shadowLayout;

        public FrameViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.container);
            this.thumbnail = itemView.findViewById(R.id.thumbnail);
            this.durationText = itemView.findViewById(R.id.durationText);
            this.shadowLayout = itemView.findViewById(R.id.shadowLayout);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView headerImage;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.header_image);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
