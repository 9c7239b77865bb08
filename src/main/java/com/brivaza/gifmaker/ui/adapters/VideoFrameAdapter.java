/*
 * Lays out video frame thumbnails as a strip between a blank header and a blank footer, each half
 * the screen wide, so the first and last thumbnails can be scrolled to the middle of the screen.
 * Each thumbnail row's width is FixedTimeScale.baseUnitNum scaled by the item's percent, and its
 * image is the frame Glide decodes at the item's extract position. sumItemWidths, from
 * ExactItemAdapter, totals the width of a range of rows using the same widths the views are given,
 * so the sum matches the layout without measuring views. setData swaps the list and rebinds all
 * rows.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.ThumbnailHolder;

import app.timeline.ExactItemAdapter;
import app.support.FfmpegGlideOptions;
import app.timeline.FixedTimeScale;
import app.util.FileUtils2;

import java.util.List;

public class VideoFrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        ExactItemAdapter {
    public Context context;
    public List<ThumbnailHolder> thumbnails;
    public LayoutInflater inflater;

    public VideoFrameAdapter(Context context, List<ThumbnailHolder> thumbnails) {
        this.context = context;
        this.thumbnails = thumbnails;

        inflater = LayoutInflater.from(context);
    }

    /**
     * Shows another list of thumbnails.
     */
    public void setData(List<ThumbnailHolder> thumbnails) {
        this.thumbnails = thumbnails;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Header and footer rows always exist; 10 thumbnails give 12 rows, and a null list still
        // gives 2.
        return thumbnails == null ? 2 : 2 + thumbnails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 1), the last position is the footer (type 2), and every
        // position between is a thumbnail (type 0) at list index position minus 1.
        return position == 0 ? 1 : position == getItemCount() - 1 ? 2 : 0;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 1) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
        } else if (type == 0) {
            FrameHolder frameHolder = (FrameHolder) holder;
            ThumbnailHolder item = thumbnails.get(position - 1);
            ViewGroup.LayoutParams layoutParams = frameHolder.itemView.getLayoutParams();
            // The width is set on every bind because recycled rows may come from thumbnails with
            // another percent; if getPercent returns 0.5 the row is half of baseUnitNum, and the
            // cast truncates any fraction.
            layoutParams.width = (int) (FixedTimeScale.baseUnitNum * item.getPercent());
            frameHolder.itemView.setLayoutParams(layoutParams);

            // VideoDecoder.TARGET_FRAME takes microseconds, so the extract position is read as
            // milliseconds and multiplied by 1000; a position of 1500 asks for the frame at
            // 1,500,000 microseconds, which is 1.5 seconds.
            Glide.with(context)
                    .asBitmap()
                    .load(item.getPath())
                    .set(VideoDecoder.TARGET_FRAME, item.getExtractPosition() * 1000L)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .set(FfmpegGlideOptions.videoThumbOption, true)
                    .into(frameHolder.frameImage);
        } else {
            FooterHolder footerHolder = (FooterHolder) holder;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // The int parameter receives the view type: 0 inflates a thumbnail row, 1 builds the
        // header spacer, and anything else builds the footer spacer.
        if (position == 0) {
            return new FrameHolder(inflater.inflate(R.layout
                    .item_tpl_extracted_frame, parent, false));
        } else if (position == 1) {
            FrameLayout frameLayout = new FrameLayout(context);
            // Half the screen width on each end is the same value sumItemWidths adds for header
            // and footer, so the two must change together.
            int offset = FileUtils2.getScreenWidth() / 2;
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(offset, ViewGroup.LayoutParams
                    .MATCH_PARENT));
            return new HeaderHolder(frameLayout);
        } else {
            FrameLayout frameLayout = new FrameLayout(context);
            int offset = FileUtils2.getScreenWidth() / 2;
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(offset, ViewGroup.LayoutParams
                    .MATCH_PARENT));
            return new FooterHolder(frameLayout);

        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    public class FrameHolder extends RecyclerView.ViewHolder {
        public ImageView frameImage;

        public FrameHolder(@NonNull View itemView) {
            super(itemView);

            TextView time = itemView.findViewById(R.id.time);
            frameImage = itemView.findViewById(R.id.frame_image);
        }
    }

    @Override
    public int sumItemWidths(int startPosition, int begin, int end) {
        int result = 0;
        for (int i = begin; i < end; i++) {
            int itemType = getItemViewType(i);
            if (itemType == 2) {
                result = result + FileUtils2.getScreenWidth() / 2;
            } else if (itemType == 1) {
                result = result + FileUtils2.getScreenWidth() / 2;
            } else {
                ThumbnailHolder thumbnailHolder = null;
                // Thumbnail positions are shifted by one because the header takes position 0.
                int index = i - 1;
                if (index >= 0 && index <= thumbnails.size() - 1) {
                    thumbnailHolder = thumbnails.get(i - 1);
                }
                result = result + ((int) (FixedTimeScale.baseUnitNum * thumbnailHolder.getPercent()));
            }
        }

        return result;
    }

}
