/*
 * Shows a grid of pictures with a remove button on each row, taken from one of two sources chosen
 * by the mode given at construction: a list of plain path strings or a list of frame entities. The
 * mode decides both the count and the binding branch, so the list that the mode selects must be
 * assigned to its public field before rows are bound. Each bind attaches fresh remove and open
 * click handlers that capture the row position.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.FrameEntity;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PictureListAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public LayoutInflater inflater;
    public List<FrameEntity> frames;
    public ArrayList<String> paths;
    public int mode;

    /**
     * Only the mode and inflater are set here. Frames and paths stay null, so the count is zero
     * until one of them is assigned.
     */
    public PictureListAdapter(Activity activity, int m) {
        this.activity = activity;
        this.mode = m;
        inflater = (LayoutInflater) activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    // Modes 0 and 3 show plain paths, the other modes show frames
    @Override
    public int getItemCount() {
        // In mode 3 with four paths the count is 4, whatever frames holds. In mode 1 only the size
        // of frames counts.
        return (mode == 0 || mode == 3) ? (paths == null ? 0 : paths.size()) : (frames == null ? 0 : frames.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureListHolder(inflater.inflate(R.layout.item_picture_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PictureListHolder pictureHolder = (PictureListHolder) holder;
        if (mode != 0 && mode != 3) {
            RequestOptions options = new RequestOptions().centerCrop();
            FrameEntity frameEntity = frames.get(position);
            // The frame's index is overwritten with its current position on every bind, so it
            // reflects the most recent bind and not the order of insertion.
            frameEntity.index = position;
            // A null or empty path skips loading, and the image view is cleared of whatever a
            // recycled row last loaded into it.
            if (!TextUtils.isEmpty(frameEntity.path)) {
                Glide.with(activity)
                        .load(frames.get(position).path)
                        .apply(options)
                        .into(pictureHolder.picture);
            } else {
                Glide.with(activity).clear(pictureHolder.picture);
                pictureHolder.picture.setImageDrawable(null);
            }

            // Each handler captures this bind's position. A row whose item has shifted gets a new
            // position only when it is bound again.
            pictureHolder.removeButton.setOnClickListener(new FrameRemoveClickListener(this, position));
            pictureHolder.picture.setOnClickListener(new PictureOpenClickListener(this, position, pictureHolder));
            
        } else {
            // Path rows have no empty check: each entry goes straight to Glide with centre
            // cropping.
            RequestOptions options = new RequestOptions().centerCrop();
            Glide.with(activity)
                    .load(paths.get(position))
                    .apply(options)
                    .into(pictureHolder.picture);

            pictureHolder.removeButton.setOnClickListener(new PathRemoveClickListener(this, position));
            pictureHolder.picture.setOnClickListener(new PictureListOpenClickListener(this, position, pictureHolder));
        }
    }

    public class PictureListHolder extends RecyclerView.ViewHolder {

        public ImageView picture, removeButton;

        public PictureListHolder(@NonNull final View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.film_list_item_image);
            removeButton = itemView.findViewById(R.id.film_list_item_remove);
        }
    }
}
