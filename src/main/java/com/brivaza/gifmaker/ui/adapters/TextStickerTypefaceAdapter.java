/*
 * Lists FontInfo entries as font rows followed by one trailing row that leads to font management.
 * Font rows show either a preview image or the file name depending on FontInfo.type, a check mark
 * for the selected font, and a download status badge from updateStatusIcon; taps go to a
 * TextTypefaceClickListener built with this adapter, the item and its position. The trailing row's
 * text gets a TypefaceManageClickListener built with this adapter. A bind that carries any payload
 * only refreshes the status badge, so download state can change without reloading the preview or
 * name.
 */
package com.brivaza.gifmaker.ui.adapters;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;

import sticker.FontInfo;

import java.util.List;

/**
 * 文字样式
 */
public class TextStickerTypefaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<FontInfo> typefaces;
    public LayoutInflater inflater;
    public OnSelectListener selectListener;
    public OnMoreListener moreListener;



    public TextStickerTypefaceAdapter(Context context, List<FontInfo> typefaces){
        this.context = context;
        this.typefaces = typefaces;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // 1: needs download, 0: downloaded, 2: downloading
    public final void updateStatusIcon(TextStickerTypefaceHolder holder, FontInfo item){
        // Values other than 0, 1 and 2 leave the border's visibility and background exactly as the
        // recycled view last had them.
        if(item.needDownload == 1){
            holder.border.setVisibility(View.VISIBLE);
            holder.border.setBackgroundResource(R.drawable.icon_font_download);
        } else if(item.needDownload == 0){
            holder.border.setVisibility(View.INVISIBLE);
        } else if(item.needDownload == 2){
            holder.border.setVisibility(View.VISIBLE);
            holder.border.setBackgroundResource(R.drawable.icon_font_downloading);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the trailing management row; 3 fonts give 4 rows. A null list gives 0
        // rows, so the trailing row is absent too.
        return typefaces == null ? 0 : typefaces.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets type 1; with 3 fonts, positions 0 to 2 are font rows and
        // position 3 is the management row, so a type 0 position indexes typefaces directly.
        return position<getItemCount()-1? 0:1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == 0){
            TextStickerTypefaceHolder textStickerTypefaceHolder = (TextStickerTypefaceHolder) holder;
            FontInfo item = typefaces.get(position);
            textStickerTypefaceHolder.name.setText(item.fileName);
            if(item.selected){
                textStickerTypefaceHolder.checkMark.setVisibility(View.VISIBLE);
            } else {
                textStickerTypefaceHolder.checkMark.setVisibility(View.INVISIBLE);
            }

            Log.d("TextStickerTypefaceAdap", item.previewPath+"~~~~~");

            // Types 0 and 3 load previewPath as given, type 1 treats it as a path inside the app's
            // assets folder, and any other type hides the preview and shows the file name as text
            // instead.
            if(item.type == 0){
                textStickerTypefaceHolder.preview.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.previewPath).into(textStickerTypefaceHolder.preview);
                textStickerTypefaceHolder.name.setVisibility(View.GONE);
            } else if(item.type == 1){
                textStickerTypefaceHolder.preview.setVisibility(View.VISIBLE);
                Glide.with(context).load("file:///android_asset/" + item.previewPath).into(textStickerTypefaceHolder.preview);
                textStickerTypefaceHolder.name.setVisibility(View.GONE);
            }
            else if(item.type == 3) {
                textStickerTypefaceHolder.preview.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.previewPath).into(textStickerTypefaceHolder.preview);
                textStickerTypefaceHolder.name.setVisibility(View.GONE);
            } else{
                textStickerTypefaceHolder.name.setVisibility(View.VISIBLE);
                textStickerTypefaceHolder.preview.setVisibility(View.INVISIBLE);
            }

            updateStatusIcon(textStickerTypefaceHolder, item);
            // A new listener is made on each bind, carrying the current item and position, so rows
            // must be rebound after the list changes for the position to stay correct.
            textStickerTypefaceHolder.container.setOnClickListener(new TextTypefaceClickListener(this, item, position));
        } else {
            TextTypefaceMoreHolder textTypefaceMoreHolder = (TextTypefaceMoreHolder) holder;
            textTypefaceMoreHolder.moreText.setOnClickListener(new TypefaceManageClickListener(this));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 0 ? new TextStickerTypefaceHolder(inflater.inflate(R.layout.item_text_sticker_typeface, parent, false))
                : new TextTypefaceMoreHolder(inflater.inflate(R.layout.item_text_sticker_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list falls back to a full bind through the two-argument
        // onBindViewHolder; any payload at all is treated as a status change, leaving name,
        // preview and check mark untouched.
        if(payloads == null || payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if(getItemViewType(position) == 0) {
                // Only font rows have a status badge, so a payload bind of the trailing row does
                // nothing.
                updateStatusIcon((TextStickerTypefaceHolder) holder, typefaces.get(position));
            }
        }
    }

    /**
     * A font was chosen for the text sticker.
     */
    public interface OnSelectListener {
        void selectTypeface(FontInfo fontInfo);
    }

    /**
     * A font that still has to be downloaded was tapped, at this row position.
     */
    public interface OnMoreListener {
        void downloadTypefaceAt(FontInfo fontInfo, int position);
    }

    public class TextStickerTypefaceHolder extends RecyclerView.ViewHolder{

        public TextView name;
        public ImageView checkMark, preview, border;
        public RelativeLayout container;

        public TextStickerTypefaceHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tv_text_sticker_typeface);
            checkMark = itemView.findViewById(R.id.check_mark);
            preview = itemView.findViewById(R.id.typeface_preview);
            container = itemView.findViewById(R.id.typeface_container);
            border = itemView.findViewById(R.id.typeface_border);
        }
    }

    public class TextTypefaceMoreHolder extends RecyclerView.ViewHolder{

        public TextView moreText;

        public TextTypefaceMoreHolder(@NonNull View itemView) {
            super(itemView);

            moreText = itemView.findViewById(R.id.tv_text_sticker_selch);
        }
    }


}
