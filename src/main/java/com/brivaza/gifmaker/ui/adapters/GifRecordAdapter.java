/*
 * Lists saved GIF work records, each with a rounded thumbnail, a date and a label chosen by record
 * type, and supports a multi-select edit mode. The shared state is editMode plus each record's
 * isSelected flag. setEditMode and setAllSelected change that state and then redraw every row, and
 * binding shows the check view only in edit mode. deleteRecord removes a record's media either as
 * a file on disk, when the path has no URI scheme, or from MediaStore by the id that ends a
 * content URI. Row taps go to a GifRecordOpenClickListener and check taps go to a
 * GifRecordSelectListener; both are built from this adapter and the record.
 */
package com.brivaza.gifmaker.ui.adapters;

import app.support.RoundedCornersTransform;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.GifRecordBean;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class GifRecordAdapter extends RecyclerView.Adapter {
    /**
     * Kept for Glide requests and for the content resolver used in deleteRecord.
     */
    public Context context;
    public boolean editMode;
    public OnRecordClickListener onRecordClickListener;
    public LayoutInflater inflater;
    /**
     * Shared with the caller, and setAllSelected and setEditMode(false) write into its records.
     * Those calls need a non-null list; getItemCount alone treats null as empty.
     */
    public List<GifRecordBean> records;

    public GifRecordAdapter(Context context, List<GifRecordBean> records) {
        this.context = context;
        this.records = records;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setEditMode(boolean mode) {
        editMode = mode;
        // Leaving edit mode clears every selection, so old checks don't come back when edit mode
        // is turned on again. Entering edit mode keeps the existing flags.
        if (!editMode) {
            for (GifRecordBean record : records) {
                record.isSelected = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Deletes only the underlying media. The record stays in records and no change is notified, so
     * the caller has to remove it and refresh the list.
     */
    public final void deleteRecord(GifRecordBean record) {
        String path = record.getPath();
        if (TextUtils.isEmpty(path)) return;
        // A plain path such as /storage/x.gif parses with no scheme and is deleted as a File.
        // Anything with a scheme, such as a content URI, goes through MediaStore.
        if (Uri.parse(path).getScheme() == null) {
            File file = new File(path);
            if (file.exists()) file.delete();
        } else {
            // parseId reads the numeric last path segment, so a URI ending in 42 yields 42. It
            // throws if that segment is not a number.
            long id = ContentUris.parseId(Uri.parse(path));
            String[] selectionArgs = {"" + id};
            Uri sourceUri;
            // Type 4 is the record type labelled as GIF-to-video output, so its row lives in the
            // video table. Every other type is deleted from the image table.
            if (record.getType() == 4) {
                sourceUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else {
                sourceUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            // The id is passed as a selection argument instead of being written into the where
            // clause.
            context.getContentResolver().delete(sourceUri, "_id=?", selectionArgs);
        }
    }

    public void setAllSelected(boolean allSelected) {
        if (allSelected) {
            for (GifRecordBean record : records) {
                record.isSelected = true;
            }
        } else {
            for (GifRecordBean record : records) {
                record.isSelected = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GifRecordHolder recordHolder = (GifRecordHolder) holder;
        GifRecordBean record = records.get(position);
        // Options are built on each bind. 5 is the argument given to RoundedCornersTransform, and
        // the error drawable is shown when the path can't be loaded.
        RequestOptions imgOps = new RequestOptions().centerCrop().transform(new RoundedCornersTransform(5))
                .error(R.drawable.img_video_bg);
        // Glide loads asynchronously and ties the request to the target view, so this load
        // replaces any earlier load still pending on a recycled holder.
        Glide.with(context)
                .load(record.getPath())
                .apply(imgOps)
                .into(recordHolder.thumbView);
        recordHolder.dateView.setText(record.getDate());
        // Types 0 to 9 each get a fixed label. Any other value sets no text, so the row keeps
        // whatever label the recycled view showed before.
        switch (record.getType()) {
            case 0:
                recordHolder.typeView.setText("视频转gif");
                break;
            case 1:
                recordHolder.typeView.setText("gif美化");
                break;
            case 2:
                recordHolder.typeView.setText("照片合成gif");
                break;
            case 3:
                recordHolder.typeView.setText("gif压缩");
                break;
            case 4:
                recordHolder.typeView.setText("gif转视频");
                break;
            case 5:
                recordHolder.typeView.setText("gif拼接");
                break;
            case 6:
                recordHolder.typeView.setText("gif倒放");
                break;
            case 7:
                recordHolder.typeView.setText("gif缩放");
                break;
            case 8:
                recordHolder.typeView.setText("gif旋转");
                break;
            case 9:
                recordHolder.typeView.setText("gif裁剪");
                break;
        }

        // In edit mode the check icon mirrors isSelected and gets its own listener. Outside edit
        // mode it is hidden with GONE, so it takes no layout space.
        if (editMode) {
            recordHolder.checkView.setSelected(record.isSelected);
            recordHolder.checkView.setVisibility(View.VISIBLE);
            recordHolder.checkView.setOnClickListener(new GifRecordSelectListener(this, record));
        } else {
            recordHolder.checkView.setVisibility(View.GONE);
        }
        // The row itself stays tappable in both modes. What a tap does is left to
        // GifRecordOpenClickListener.
        recordHolder.itemView.setOnClickListener(new GifRecordOpenClickListener(this, record));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GifRecordHolder(inflater.inflate(R.layout.item_rv_gif_record, parent, false));
    }

    public class GifRecordHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TextView dateView;
        public TextView typeView;
        public ImageView checkView;

        public GifRecordHolder(@NonNull View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.img_item_rv_record_thumb);
            dateView = itemView.findViewById(R.id.tv_item_rv_record_date);
            typeView = itemView.findViewById(R.id.tv_item_rv_record_type);
            checkView = itemView.findViewById(R.id.img_item_rv_record_check);
        }
    }

    public interface OnRecordClickListener {
        void onItemClick();

        void onPlayButtonClick(int tag, GifRecordBean record);
    }
}
