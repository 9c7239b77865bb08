/*
 * Lists downloadable fonts, each with its name, a preview image and a status text that also acts
 * as the download button. The full bind sets everything. The payload bind runs when a change
 * notification carries a payload, and it redraws only the status text and its click handler from
 * the font's needDownload value. Both binds map the same states: 0 and 2 show fixed text with no
 * handler, while 3 and every other value attach a handler that receives the font and its position.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.annotation.SuppressLint;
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

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.Glide;
import sticker.FontInfo;

public class ServerTtfAdapter extends RecyclerView.Adapter {

    public Context context;
    public ServerTtfAdapter.OnDownloadClickListener listener;
    public LayoutInflater inflater;
    public List<FontInfo> fonts;

    public ServerTtfAdapter(Context context, List<FontInfo> data) {
        this.context = context;
        fonts = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return fonts == null ? 0 : fonts.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServerTtfHolder(inflater.inflate(R.layout.item_server_ttf, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final @SuppressLint("RecyclerView") int position) {
        ServerTtfHolder fontHolder = (ServerTtfHolder) holder;
        // The font object is passed to the click handlers, which lets them change its needDownload
        // state before a refresh.
        final FontInfo font = fonts.get(position);
        fontHolder.name.setText(font.fileName);

        Glide.with(context)
                .load(font.previewPath)
                .into(fontHolder.image);

        // A needDownload of 0 or 2 clears the handler, so tapping the text does nothing. A value
        // of 3 gets one handler class, and 1 or any other value falls to default and gets another.
        switch (font.needDownload) {
            case 0:
                fontHolder.status.setText("\u5df2\u4e0b\u8f7d");
                // The handler must be cleared because rows are recycled. Without this, a row that
                // last showed a downloadable font would keep that font's handler.
                fontHolder.status.setOnClickListener(null);
                break;
            case 2:
                fontHolder.status.setText("\u4e0b\u8f7d\u4e2d");
                fontHolder.status.setOnClickListener(null);
                break;
            case 3:
                fontHolder.status.setText("\u91cd\u8bd5");
                fontHolder.status.setOnClickListener(new ServerTtfItemTapListener(this, font, position));
                break;
            default:
                fontHolder.status.setText("\u4e0b\u8f7d");
                fontHolder.status.setOnClickListener(new ServerTtfItemClickListener(this, font, position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final @SuppressLint("RecyclerView") int position, @NonNull List payloads) {
        ServerTtfHolder fontHolder = (ServerTtfHolder) holder;
        // An empty payload list means a full rebind, and the base class routes that to the
        // two-argument onBindViewHolder above.
        if(payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(fontHolder, position, payloads);
            return;
        }

        // 局部刷新，不闪烁
        final FontInfo font = fonts.get(position);
        // The name and preview are left as they are, so Glide does not reload the image during
        // status updates. Separate handler classes are used here for state 3 and for the default
        // case.
        switch (font.needDownload) {
            case 0:
                fontHolder.status.setText("\u5df2\u4e0b\u8f7d");
                fontHolder.status.setOnClickListener(null);
                break;
            case 2:
                fontHolder.status.setText("\u4e0b\u8f7d\u4e2d");
                fontHolder.status.setOnClickListener(null);
                break;
            case 3:
                fontHolder.status.setText("\u91cd\u8bd5");
                fontHolder.status.setOnClickListener(new ServerTtfItemSelectListener(this, font, position));
                break;
            default:
                fontHolder.status.setText("\u4e0b\u8f7d");
                fontHolder.status.setOnClickListener(new ServerTtfItemPressListener(this, font, position));
        }
    }

    public class ServerTtfHolder extends RecyclerView.ViewHolder {

        public TextView name, status;
        public ImageView image;

        public ServerTtfHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_typeface);
            image = itemView.findViewById(R.id.ttf_item_preview);
            status = itemView.findViewById(R.id.tv_preview_server_ttf);
        }
    }

    /**
     * A tap on a font row that can be downloaded: the font and its row position.
     */
    public interface OnDownloadClickListener {
        void onDownloadProgress(FontInfo fontInfo, int position);
    }
}
