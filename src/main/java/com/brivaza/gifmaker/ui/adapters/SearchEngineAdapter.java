/*
 * Lists search engine flags by name and shows a check icon on each entry whose active field is
 * set. Every bind reads the flag directly, so changes to the list or to the flags appear only
 * after the rows are notified and bound again.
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
import java.util.Objects;

import app.editor.Flag;

public class SearchEngineAdapter extends RecyclerView.Adapter {

    public List<Flag> engines;
    public LayoutInflater inflater;

    public SearchEngineAdapter(Context context, List<Flag> engines) {
        this.engines = engines;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because this count has no null check.
        return engines.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchEngineHolder(inflater.inflate(R.layout.item_search_engine, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchEngineHolder engineHolder = (SearchEngineHolder) holder;
        Flag engine = engines.get(position);
        TextView name = engineHolder.name;
        // A null entry in the list throws NullPointerException here, before any view is touched.
        Objects.requireNonNull(engine);
        name.setText(engine.name);
        // Both branches set the visibility, so a recycled row never keeps the check of the engine
        // it showed before.
        if (engine.active) engineHolder.checkIcon.setVisibility(View.VISIBLE);
        else engineHolder.checkIcon.setVisibility(View.GONE);
        // The handler gets the Flag object itself, so it reads or changes the same active field
        // that this bind used.
        engineHolder.itemView.setOnClickListener(new SearchEngineClickListener(this, engine));
    }

    public class SearchEngineHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView checkIcon;

        public SearchEngineHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name_search_engine);
            checkIcon = itemView.findViewById(R.id.adapter_search_engine_image);
        }
    }
}
