/*
 * Lists FontInfo entries for managing fonts, each row showing the file name, a preview loaded by
 * Glide from previewPath, and a delete button. Delete taps are handled by a
 * TypefaceManageClickListener2 built with this adapter and the row position, and the listener
 * field holds the OnDeleteClickListener whose callback takes the whole list and a position. The
 * list must be non-null whenever the RecyclerView asks for the count, because getItemCount reads
 * its size directly.
 */
package com.brivaza.gifmaker.ui.adapters;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;

import sticker.FontInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TypefaceManageAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<FontInfo> typefaces;
    public LayoutInflater inflater;
    public OnDeleteClickListener listener;

    public TypefaceManageAdapter(Context context, List<FontInfo> typefaces){
        this.context = context;
        this.typefaces = typefaces;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // Rows map one to one onto typefaces, with no extra header or trailing row.
        return typefaces.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        TypefaceManageHolder typefaceManageHolder = (TypefaceManageHolder) holder;

        FontInfo item = typefaces.get(position);
        typefaceManageHolder.name.setText(item.fileName);
        Glide.with(context).load(item.previewPath).into(typefaceManageHolder.preview);
        // The click listener is rebuilt on every bind, so the position it carries is the one from
        // the latest bind; after an entry is removed, rows have to be rebound for positions to
        // line up with the list again.
        typefaceManageHolder.deleteButton.setOnClickListener(new TypefaceManageClickListener2(this, position));
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new TypefaceManageHolder(inflater.inflate(R.layout.item_sticker_typeface, parent, false));
    }

    /**
     * A font's delete button was tapped: the whole list and the row position.
     */
    public interface OnDeleteClickListener {
        void confirmDelete(List<FontInfo> typefaces, int position);
    }

    public class TypefaceManageHolder extends RecyclerView.ViewHolder{

        public TextView name;
        public ImageView preview, deleteButton;

        public TypefaceManageHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            this.name = itemView.findViewById(R.id.typeface_manage_name);
            preview = itemView.findViewById(R.id.typeface_manage_preview);
            deleteButton = itemView.findViewById(R.id.typeface_manage_delete_button);
        }
    }
}
