/*
 * Lists text-style templates, each row drawn by a FontTemplateView from its FontTemplateBean, and
 * reports taps by position through OnFontTemplateClickListener. The per-row click handler is built
 * with the adapter and the bound position.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.FontTemplateBean;
import com.brivaza.gifmaker.views.FontTemplateView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FontTemplateAdapter extends RecyclerView.Adapter {

    public List<FontTemplateBean> templates;

    public LayoutInflater inflater;

    public FontTemplateAdapter(Context context, List<FontTemplateBean> templates) {
        this.templates = templates;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return templates == null ? 0 : templates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        FontTemplateHolder vh = (FontTemplateHolder) holder;
        FontTemplateBean fontTemplateBean = templates.get(position);
        // The whole bean is handed to the view, which draws the template; the adapter keeps no
        // per-row state of its own.
        vh.templateView.setFontTemplateBean(fontTemplateBean);
        // A new handler is created on each bind and captures the current position, so a recycled
        // row reports its new index.
        vh.itemView.setOnClickListener(new FontTemplateItemClickListener(this, position));
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new FontTemplateHolder(inflater.inflate(R.layout.item_layout_font_template, parent, false));
    }

    public class FontTemplateHolder extends RecyclerView.ViewHolder {

        public FontTemplateView templateView;

        public FontTemplateHolder(@NonNull @NotNull View v) {
            super(v);
            templateView = v.findViewById(R.id.view_text);
        }
    }

    public interface OnFontTemplateClickListener {
        /**
         * Only the index is reported; the tapped bean is the one at that index in templates.
         */
        void onFontTemplateClicked(int position);
    }

    public OnFontTemplateClickListener listener;
}
